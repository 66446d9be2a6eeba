/*
 * Builds the platform ShortcutInfo for a Shortcut. Labels come from resources localized to the
 * device locale and the icon from the enum's drawable. The tap intent comes from AppNavigator and
 * carries the printed deeplink.
 */
package com.ig.android.core.app.shortcuts

import android.content.Context
import android.content.Intent.ACTION_VIEW
import android.content.pm.ShortcutInfo
import android.content.res.Resources
import android.graphics.drawable.Icon
import com.ig.android.core.app.navigation.AppNavigator
import com.ig.android.core.app.navigation.deeplinks.DeeplinkPrinter
import com.ig.android.core.base.localize
import com.ig.android.core.base.locale.LocaleProvider
import javax.inject.Inject

class ShortcutsMapper @Inject constructor(
    private val context: Context,
    private val localeProvider: LocaleProvider,
    private val appNavigator: AppNavigator,
    private val deeplinkPrinter: DeeplinkPrinter
) {


    /**
     * A getter rather than a stored value, so each access localizes the context again for the
     * current device locale.
     */
    private val localizedResources: Resources
        get() = context.localize(localeProvider.getDeviceLocale()).resources

    /**
     * The enum name is the id, so building the same Shortcut again updates the existing entry
     * instead of adding a new one. The short and long labels share one string.
     */
    fun createShortcutInfo(shortcut: Shortcut) = ShortcutInfoWrapper(
        ShortcutInfo.Builder(context, shortcut.name)
            .setShortLabel(localizedResources.getString(shortcut.labelRes))
            .setLongLabel(localizedResources.getString(shortcut.labelRes))
            .setIcon(Icon.createWithResource(context, shortcut.iconRes))
            .setIntent(
                appNavigator.createNotificationIntent(context, deeplinkPrinter.print(shortcut.deeplink))
                    .setAction(ACTION_VIEW)
            )
            .build()
    )

}
