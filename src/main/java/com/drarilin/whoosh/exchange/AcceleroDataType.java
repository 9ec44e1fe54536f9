/*
 * Values for AcceleroData's dataType, which setDataType refuses to set to null.
 */
package com.drarilin.whoosh.exchange;

public enum AcceleroDataType {
    ONE_D, TWO_D
}
