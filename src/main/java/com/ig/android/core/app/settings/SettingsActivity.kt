/*
 * Shows one of four settings screens, chosen by the enum name stored in the intent extra. The
 * title, the tracked screen name and the fragment all come from that enum constant. The companion
 * builders are the only code here that sets the extra, so any new screen needs both a constant and
 * a builder.
 */
package com.ig.android.core.app.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ig.android.core.app.R
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.tracking.TrackableScreen
import com.ig.android.core.dealing.settings.presentation.DealSettingsFragment
import com.ig.android.core.dealing.settings.presentation.MtfDealSettingsFragment
import com.ig.android.core.dealing.settings.presentation.NetOffForceOpenFragment
import com.zenmeria.android.accounts.account.presentation.SettingsFragment

/**
 * Holds Screen.name, not an ordinal, so the order of the constants can change without breaking
 * intents.
 */
private const val EXTRA_SCREEN = "settings_screen"

/**
 * Hosts the settings: the app settings (biometric login, dark and compact mode, start screen...),
 * the deal settings opened from them, or the net off / force open choice opened from those.
 */
class SettingsActivity : BaseActivity(), TrackableScreen {

    /**
     * A missing extra gives SETTINGS; a name that matches no constant makes valueOf throw
     * IllegalArgumentException, for example after a constant is renamed.
     */
    private val screen: Screen
        get() = intent.getStringExtra(EXTRA_SCREEN)?.let { Screen.valueOf(it) } ?: Screen.SETTINGS

    override val refreshSessionRequired: Boolean = true

    /**
     * Read through the intent on each access, so it always matches the screen on show.
     */
    override val screenName: String get() = screen.screenName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        setTitle(screen.titleRes)
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, screen.fragment())
                .commit()
        }
    }

    /**
     * fragment is a factory, so each call builds a new instance; DEAL_SETTINGS and
     * MTF_DEAL_SETTINGS share title and screen name and differ only in the fragment.
     */
    private enum class Screen(val titleRes: Int, val screenName: String, val fragment: () -> Fragment) {
        SETTINGS(R.string.settings, "Settings", { SettingsFragment() }),
        DEAL_SETTINGS(R.string.deal_settings, "Deal settings", { DealSettingsFragment() }),
        MTF_DEAL_SETTINGS(R.string.deal_settings, "Deal settings", { MtfDealSettingsFragment() }),
        NET_OFF_FORCE_OPEN(R.string.deal_settings_force_open, "Net off or force open", { NetOffForceOpenFragment() })
    }

    companion object {
        fun getIntent(context: Context): Intent = intent(context, Screen.SETTINGS)

        fun getDealSettingsIntent(context: Context): Intent = intent(context, Screen.DEAL_SETTINGS)

        fun getMtfDealSettingsIntent(context: Context): Intent = intent(context, Screen.MTF_DEAL_SETTINGS)

        fun getNetOffForceOpenIntent(context: Context): Intent = intent(context, Screen.NET_OFF_FORCE_OPEN)

        /**
         * Every builder funnels through here, so the extra is always a valid constant name.
         */
        private fun intent(context: Context, screen: Screen) =
            Intent(context, SettingsActivity::class.java).putExtra(EXTRA_SCREEN, screen.name)
    }
}
