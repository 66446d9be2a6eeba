package com.zenmeria.onboarding.professionalstatus.presentation

import androidx.annotation.StringRes
import com.ig.android.core.base.locale.LocaleProvider
import com.zenmeria.onboarding.R
import javax.inject.Inject

/**
 * The texts of the upgrade offer; Australian clients apply for wholesale status rather than
 * professional status.
 */
class ProfessionalStatusUpgradeTextResProvider @Inject constructor(private val localeProvider: LocaleProvider) {

    @StringRes
    fun getBarLabelResId(): Int =
        if (localeProvider.isAum) R.string.wholesale_status_upgrade_bar_label else R.string.professional_status_upgrade_bar_label

    @StringRes
    fun getSplashTitleResId(): Int =
        if (localeProvider.isAum) R.string.wholesale_status_splash_title else R.string.professional_status_splash_title
}
