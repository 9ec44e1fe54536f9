/*
 * Values for Driver's optional gender field, which may also stay null apart from UNKNOWN.
 */
package com.drarilin.whoosh.exchange;

public enum Gender {
    UNKNOWN, MALE, FEMALE
}
