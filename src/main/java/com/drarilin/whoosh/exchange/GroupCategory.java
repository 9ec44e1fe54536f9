/*
 * Required category of a Group: setCategory throws on null and validate reports it Missing.
 */
package com.drarilin.whoosh.exchange;

public enum GroupCategory {
    ALL, GENDER, AGE, MILEAGE, RESIDENCE_PROVINCE, CAR_BRAND, PREDEFINED, USERDEFINED
}
