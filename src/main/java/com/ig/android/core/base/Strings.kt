/*
 * Empty singleton object with no members declared here.
 */
package com.ig.android.core.base

object Strings
