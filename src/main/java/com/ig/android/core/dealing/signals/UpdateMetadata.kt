/*
 * Holds one update's header line and its optional body text.
 */
package com.ig.android.core.dealing.signals

class UpdateMetadata(val header: String, val content: String?)
