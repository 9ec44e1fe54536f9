/*
 * Enumerates seven fuel kinds, with UNKNOWN declared as the first constant.
 */
package com.drarilin.whoosh.exchange;

public enum FuelType {
    UNKNOWN, DIESEL, PETROL, ELECTRIC, LPG, ALCOHOL, CNG
}
