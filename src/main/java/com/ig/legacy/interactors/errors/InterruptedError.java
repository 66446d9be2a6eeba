/*
 * NetworkError subtype with no added state, built only through its implicit no-argument
 * constructor.
 */
package com.ig.legacy.interactors.errors;

public class InterruptedError extends NetworkError {
}
