/*
 * Checked signal that a validator's failure box has filled, ending its checks.
 */
package com.ig.legacy.validator;

public class BoxFullException extends Exception {
}
