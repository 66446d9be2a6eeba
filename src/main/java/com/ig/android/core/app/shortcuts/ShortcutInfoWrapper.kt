/*
 * Data class holding just one platform ShortcutInfo value.
 */
package com.ig.android.core.app.shortcuts

import android.content.pm.ShortcutInfo

data class ShortcutInfoWrapper(val shortcutInfo: ShortcutInfo)
