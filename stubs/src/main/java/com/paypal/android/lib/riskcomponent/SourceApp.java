// Stand-in for the PayPal risk component library (no version is served): the app that hosts the
// component, of which the app names only UNKNOWN.
package com.paypal.android.lib.riskcomponent;

public enum SourceApp {
    UNKNOWN
}
