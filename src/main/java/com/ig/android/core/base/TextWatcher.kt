/*
 * Re-exposes android.text.TextWatcher as an interface in this package.
 */
package com.ig.android.core.base

interface TextWatcher : android.text.TextWatcher
