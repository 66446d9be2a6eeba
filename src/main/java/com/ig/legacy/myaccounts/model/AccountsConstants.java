/*
 * Declares no constants or methods; implementing it adds nothing to a class.
 */
package com.ig.legacy.myaccounts.model;

public interface AccountsConstants {
}
