/*
 * Help guide screen contract: it exposes page, next, back and skip input as observables and takes
 * commands for steps, title, loading, retry, progress, page position and opening the survey.
 */
package com.zenmeria.onboarding.helpguide.presentation

import androidx.annotation.StringRes
import com.zenmeria.onboarding.helpguide.HelpGuideStep
import io.reactivex.Observable

interface HelpGuideView {

    val pageChanges: Observable<Int>

    val nextClicks: Observable<Unit>

    val backClicks: Observable<Unit>

    val skipClicks: Observable<Unit>

    fun showSteps(steps: List<HelpGuideStep>, isSkipVisible: Boolean)

    fun showTitle(@StringRes titleRes: Int)

    fun showLoading()

    fun showRetry()

    fun hideRetry()

    fun setSkipVisible(isVisible: Boolean)

    fun setNextEnabled(isEnabled: Boolean)

    fun setProgressVisible(isVisible: Boolean)
    fun showPage(position: Int)
    fun openSurvey()
}
