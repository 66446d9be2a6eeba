/*
 * Fixed set of client categories, with UNKNOWN as a member.
 */
package com.ig.legacy.endpoint.dealingrest.authentication.login;

public enum ClientType {
    LINKED,
    MULTIFUND,
    CLIENT,
    LEGACY_SIMPLE_ACCOUNT,
    UNKNOWN
}
