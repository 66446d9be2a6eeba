/*
 * Keys naming the two response values that listeners can bind to.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

public enum DocumentRequirementsResponseUpdatableField {

    MODIFIABLE_DOCUMENT_REQUIREMENTS, FILE_CONSTRAINTS
}
