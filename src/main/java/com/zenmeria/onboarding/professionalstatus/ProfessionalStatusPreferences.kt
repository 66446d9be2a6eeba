/*
 * Stores two per-locale upgrade statuses and the last seen splash screen revision in
 * SharedPreferences, and compares the stored revision with the one from the A/B test repository.
 */
package com.zenmeria.onboarding.professionalstatus

import android.content.SharedPreferences

import com.zenmeria.onboarding.OnboardingAccountInfoProvider
import com.zenmeria.onboarding.professionalstatus.gateway.ProfessionalStatusUpgradeApplicationStatus

import javax.inject.Inject

/**
 * The status keys are prefixes that buildKey completes; the splash revision key is used as is, so
 * it is shared across locales.
 */
private const val PRO_UPGRADE_STATUS_KEY = "last_upgrade_status"
private const val NEW_PRO_UPGRADE_STATUS_KEY = "new_upgrade_status"
private const val SPLASH_SCREEN_REVISION_KEY = "r2p_splash_screen_last_seen_revision"

class ProfessionalStatusPreferences @Inject constructor(
        private val sharedPrefs: SharedPreferences,
        private val swrveRepository: ProfessionalStatusUpgradeSwrveRepository,
        private val accountInfoProvider: OnboardingAccountInfoProvider) {

    var lastUpgradeStatus: ProfessionalStatusUpgradeApplicationStatus
            get() = readStatus(PRO_UPGRADE_STATUS_KEY)
            set(status) = writeStatus(status, PRO_UPGRADE_STATUS_KEY)

    var newUpgradeStatus: ProfessionalStatusUpgradeApplicationStatus
            get() = readStatus(NEW_PRO_UPGRADE_STATUS_KEY)
            set(status) = writeStatus(status, NEW_PRO_UPGRADE_STATUS_KEY)

    /**
     * A missing entry falls back to UNKNOWN's name before it is handed to parse.
     */
    private fun readStatus(format: String): ProfessionalStatusUpgradeApplicationStatus =
            ProfessionalStatusUpgradeApplicationStatus.parse(sharedPrefs.getString(buildKey(format), ProfessionalStatusUpgradeApplicationStatus.UNKNOWN.name))

    private fun writeStatus(status: ProfessionalStatusUpgradeApplicationStatus, format: String) =
            sharedPrefs.edit().putString(buildKey(format), status.name).apply()

    /**
     * Example: the prefix new_upgrade_status with a locale that renders as en_GB gives
     * new_upgrade_status_en_GB.
     */
    private fun buildKey(format: String) =
            "%s_%s".format(format, accountInfoProvider.locale)

    fun markSplashScreenSeen() {
        swrveRepository.getRevision()?.let {
            sharedPrefs.edit().putString(SPLASH_SCREEN_REVISION_KEY, it).apply()
        }
    }

    /**
     * Returns false when the repository has no revision; otherwise returns true unless
     * markSplashScreenSeen stored this same revision.
     */
    fun hasNewSplashRevision() = swrveRepository.getRevision()?.let {
        sharedPrefs.getString(SPLASH_SCREEN_REVISION_KEY, "") != it
    } ?: false


}
