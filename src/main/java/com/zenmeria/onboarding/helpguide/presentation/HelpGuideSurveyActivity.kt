/*
 * The survey that follows the help guide. It exposes its button clicks and a combined Feedback
 * stream to HelpGuideSurveyPresenter, which is bound in onCreate and disposed in onDestroy. The
 * presenter reacts through dismiss, which closes the screen, or restartGuide, which opens the
 * guide again in its place.
 */
package com.zenmeria.onboarding.helpguide.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.debouncedClicks
import com.jakewharton.rxbinding2.widget.RxRadioGroup
import com.jakewharton.rxbinding2.widget.RxTextView
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityComponentHolder
import io.reactivex.Observable
import io.reactivex.functions.Function3
import kotlinx.android.synthetic.main.activity_help_guide_survey.*
import javax.inject.Inject

/**
 * The survey after the help guide: two yes/no questions and a comment.
 */
class HelpGuideSurveyActivity : BaseActivity(), HelpGuideSurveyView {

    @Inject
    lateinit var presenter: HelpGuideSurveyPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        SupportAndCommunityComponentHolder.getComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_guide_survey)
        presenter.bind(this)
    }

    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun dismiss() {
        finish()
    }

    override fun restartGuide() {
        // A new guide screen replaces this one, and the survey is finished.
        startActivity(HelpGuideActivity.createIntent(this))
        finish()
    }

    override fun submitClicks(): Observable<Unit> = submitSurvey.debouncedClicks()

    override fun closeButtonClicks(): Observable<Unit> = closeSurvey.debouncedClicks()

    override fun replayGuideButtonClicks(): Observable<Unit> = replayGuide.debouncedClicks()

    /**
     * combineLatest emits only after all three sources have emitted. RxBinding's checked-change
     * and text-change streams emit their current value on subscribe, so a first Feedback, with
     * blank answers on a fresh screen, arrives at once and then again on each change.
     */
    override fun feedback(): Observable<Feedback> = Observable.combineLatest(
        RxRadioGroup.checkedChanges(firstQuestion).map { answerOf(it, R.id.firstYes, R.id.firstNo) },
        RxRadioGroup.checkedChanges(secondQuestion).map { answerOf(it, R.id.secondYes, R.id.secondNo) },
        RxTextView.textChanges(surveyComment).map { it.toString().trim() },
        Function3 { first: BinaryAnswer, second: BinaryAnswer, comment: String -> Feedback(first, second, comment) }
    )

    /**
     * A RadioGroup reports -1 when nothing is checked, and that value, like any id other than the
     * two given, maps to BLANK.
     */
    private fun answerOf(checkedId: Int, yesId: Int, noId: Int): BinaryAnswer = when (checkedId) {
        yesId -> BinaryAnswer.YES
        noId -> BinaryAnswer.NO
        else -> BinaryAnswer.BLANK
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, HelpGuideSurveyActivity::class.java)
    }
}
