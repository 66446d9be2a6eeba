/*
 * Declares an abstract base type with no members of its own.
 */
package com.ig.legacy.android.framework;

public abstract class IntentVerifier
{
}
