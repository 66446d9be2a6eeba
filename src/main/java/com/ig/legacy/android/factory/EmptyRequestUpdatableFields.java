/*
 * Enum with no constants, used as the field type of EmptyRequestValueExtractor.
 */
package com.ig.legacy.android.factory;

public enum EmptyRequestUpdatableFields {
    ;
}
