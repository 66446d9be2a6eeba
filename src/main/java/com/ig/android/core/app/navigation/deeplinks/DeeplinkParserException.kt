/*
 * Message-only exception the parser builds to report a uri it could not turn into a specific
 * deeplink.
 */
package com.ig.android.core.app.navigation.deeplinks

class DeeplinkParserException(message: String) : Exception(message)
