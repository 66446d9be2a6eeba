/*
 * Fixed set of document categories that a requirement can belong to.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements.model;

public enum DocumentType {
    ADDRESS, ID, BANK, RISK, TERMS;
}
