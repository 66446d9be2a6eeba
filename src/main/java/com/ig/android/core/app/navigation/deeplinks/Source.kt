/*
 * Origin of a deeplink, which ParsedDeeplinkProvider sets to NOTIFICATION or INTERNAL.
 */
package com.ig.android.core.app.navigation.deeplinks

enum class Source {
    INTERNAL, NOTIFICATION, LINK, APP_SHORTCUT
}
