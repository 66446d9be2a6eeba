/*
 * Fields that a value extractor can read from an upload response container.
 */
package com.ig.legacy.thirtydaytrading.android.documentupload;

public enum DocumentUploadResponseUpdatableField {

    SUCCESSFUL

}
