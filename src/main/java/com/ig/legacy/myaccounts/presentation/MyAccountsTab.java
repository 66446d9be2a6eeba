/*
 * Names the live and demo tabs; the fragment stores the name and reads it back with valueOf.
 */
package com.ig.legacy.myaccounts.presentation;

public enum MyAccountsTab {
    LIVE, DEMO
}
