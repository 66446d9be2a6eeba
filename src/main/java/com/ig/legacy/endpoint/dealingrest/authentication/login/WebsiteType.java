/*
 * Site types: three concrete kinds plus an UNKNOWN member.
 */
package com.ig.legacy.endpoint.dealingrest.authentication.login;

public enum WebsiteType {
    CFD,
    SPREAD_BET,
    PHYSICAL,
    UNKNOWN;
}
