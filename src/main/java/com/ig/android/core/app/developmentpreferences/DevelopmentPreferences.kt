package com.ig.android.core.app.developmentpreferences

import android.content.SharedPreferences
import androidx.core.content.edit
import com.ig.android.core.base.ApplicationScope
import com.ig.android.core.base.DebugFlag
import com.ig.android.core.base.devpreferences.DebuggingPreferences
import com.ig.android.core.dealing.DealingDevelopmentPreferences
import com.ig.android.core.session.SessionDevelopmentPreferences
import com.ig.legacy.LegacyAccountsDevelopmentPreferences
import javax.inject.Inject

/**
 * Switches of the development preferences screen, kept in the app's shared preferences. They take
 * effect only in debug builds; any other build reads every switch as off.
 */
@ApplicationScope
class DevelopmentPreferences @Inject constructor(
    private val sharedPreferences: SharedPreferences,
    @DebugFlag private val isDebugBuild: Boolean
) : DebuggingPreferences, DealingDevelopmentPreferences, SessionDevelopmentPreferences,
    LegacyAccountsDevelopmentPreferences {

    override val isDebugEnabled: Boolean get() = getSwitch(Key.DEBUG_SERVER)

    override fun getDebugServerUrl(): String =
        sharedPreferences.getString(Key.DEBUG_SERVER_URL.key, null).orEmpty()

    override val isResultingPositionPreviewEnabled: Boolean get() = getSwitch(Key.RESULTING_POSITION_PREVIEW)

    override val isStopTypesPreviewEnabled: Boolean get() = getSwitch(Key.STOP_TYPES_PREVIEW)

    override val isNewDealTicketEnabled: Boolean get() = getSwitch(Key.NEW_DEAL_TICKET)

    override fun useJapaneseAlwaysATest(): Boolean = getSwitch(Key.JAPANESE_ALWAYS_A_TEST)

    override fun isLgtEnabled(): Boolean = getSwitch(Key.LGT)

    override fun isDevelopmentModeEnabled(): Boolean = getSwitch(Key.DEVELOPMENT_MODE)

    fun getForceShowDynamicDemoForm(): Boolean = getSwitch(Key.FORCE_DYNAMIC_DEMO_FORM)

    fun isAddAccountEnabled(): Boolean = getSwitch(Key.ADD_ACCOUNT)

    fun isNewsEnabled(): Boolean = getSwitch(Key.NEWS)

    /**
     * Read by the theme when dark mode is switched off: with high contrast on, the light theme is
     * used instead of the manifest theme.
     */
    fun isHighContrastEnabled(): Boolean = getSwitch(Key.HIGH_CONTRAST)

    fun isBottomNavigationEnabled(): Boolean = getSwitch(Key.BOTTOM_NAVIGATION)

    fun isEnabled(key: Key): Boolean = getSwitch(key)

    fun setEnabled(key: Key, enabled: Boolean) {
        sharedPreferences.edit { putBoolean(key.key, enabled) }
    }

    fun setDebugServerUrl(url: String) {
        sharedPreferences.edit { putString(Key.DEBUG_SERVER_URL.key, url) }
    }

    private fun getSwitch(key: Key): Boolean =
        isDebugBuild && sharedPreferences.getBoolean(key.key, false)

    /**
     * The stored keys; renaming one drops the value saved under it.
     */
    enum class Key(val key: String) {
        DEBUG_SERVER("dev_debug_server_enabled"),
        DEBUG_SERVER_URL("dev_debug_server_url"),
        DEVELOPMENT_MODE("dev_development_mode"),
        FORCE_DYNAMIC_DEMO_FORM("dev_force_dynamic_demo_form"),
        ADD_ACCOUNT("dev_add_account"),
        NEWS("dev_news"),
        HIGH_CONTRAST("dev_high_contrast"),
        BOTTOM_NAVIGATION("dev_bottom_navigation"),
        RESULTING_POSITION_PREVIEW("dev_resulting_position_preview"),
        STOP_TYPES_PREVIEW("dev_stop_types_preview"),
        NEW_DEAL_TICKET("dev_new_deal_ticket"),
        LGT("dev_lgt"),
        JAPANESE_ALWAYS_A_TEST("dev_japanese_always_a_test")
    }
}
