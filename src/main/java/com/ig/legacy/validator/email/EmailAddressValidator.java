/*
 * Contract that decides whether one address string is an acceptable email address.
 */
package com.ig.legacy.validator.email;

public interface EmailAddressValidator {
  boolean isValidAddress(String address);
}
