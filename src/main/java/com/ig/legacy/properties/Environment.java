/*
 * Names deployment environments; key() gives the lower-cased name, e.g. UAT becomes uat.
 */
package com.ig.legacy.properties;

public enum Environment {
    TEST,
    UAT,
    DEMO,
    PROD,
    MOCK,
    NONE;

    public String key() {
        return toString().toLowerCase();
    }

}
