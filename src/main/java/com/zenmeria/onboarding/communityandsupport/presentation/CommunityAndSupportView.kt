/*
 * Contract in three groups: show methods reveal rows, click methods expose taps as streams, and
 * open methods leave for another screen or an address.
 */
package com.zenmeria.onboarding.communityandsupport.presentation

import androidx.annotation.StringRes
import io.reactivex.Observable

/**
 * The support and community screen as its presenter drives it.
 */
interface CommunityAndSupportView {
    /**
     * Activity.setTitle(int) already satisfies this, so an implementing activity need not override
     * it.
     */
    fun setTitle(@StringRes titleRes: Int)
    fun showCommunity()
    fun showContactUs()
    fun showFeedback()
    fun showDailyFxLink()
    fun showIgAcademyLink()
    fun showHelpGuideLink()
    fun showHelpAndSupportLink()
    fun communityClicks(): Observable<Unit>
    fun contactUsClicks(): Observable<Unit>
    fun feedbackClicks(): Observable<Unit>
    fun helpAndSupportClicks(): Observable<Unit>
    fun dailyFxClicks(): Observable<Unit>
    fun igAcademyClicks(): Observable<Unit>
    fun helpGuideClicks(): Observable<Unit>
    fun openUrl(url: String)
    fun openContactUs()
    fun openFeedback()
    fun openHelpGuide()
}
