/*
 * Shows the help guide pages in a ViewPager and turns page selections and button clicks into
 * streams for HelpGuidePresenter, which drives the screen back through the show and set methods.
 * Page selections pass through a subject that the pager listener feeds. When the presenter calls
 * openSurvey, this screen is replaced by HelpGuideSurveyActivity.
 */
package com.zenmeria.onboarding.helpguide.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.debouncedClicks
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityComponentHolder
import com.zenmeria.onboarding.helpguide.HelpGuideStep
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import kotlinx.android.synthetic.main.activity_help_guide.*
import javax.inject.Inject

/**
 * The help guide: a few pages about using the app, then a short survey.
 */
class HelpGuideActivity : BaseActivity(), HelpGuideView {

    @Inject
    lateinit var presenter: HelpGuidePresenter

    override val refreshSessionRequired: Boolean = true

    /**
     * A PublishSubject delivers only to current subscribers, so selections made before the
     * presenter subscribes in attach are not replayed.
     */
    private val pageChangesSubject = PublishSubject.create<Int>()

    override val pageChanges: Observable<Int> get() = pageChangesSubject
    /**
     * Each read builds a new debounced stream; the presenter reads each of these once, in attach.
     */
    override val nextClicks: Observable<Unit> get() = nextButton.debouncedClicks()
    override val backClicks: Observable<Unit> get() = backButton.debouncedClicks()
    override val skipClicks: Observable<Unit> get() = skipButton.debouncedClicks()

    override fun onCreate(savedInstanceState: Bundle?) {
        SupportAndCommunityComponentHolder.getComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_help_guide)
        // onPageSelected fires for swipes and also when showPage sets the current item, so the
        // presenter's position follows both.
        guidePager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageChangesSubject.onNext(position)
            }
        })
        // Retry rebuilds the activity, so onCreate and attach run again from the start.
        retryButton.setOnClickListener { recreate() }
        // attach comes last because it subscribes to the streams and calls showSteps at once,
        // which needs the layout and the listener in place.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showSteps(steps: List<HelpGuideStep>, isSkipVisible: Boolean) {
        // Each step becomes its own fragment, which carries the step's resource ids in its
        // arguments.
        guidePager.adapter = HelpGuidePagerAdapter(supportFragmentManager, steps.map { HelpGuideFragment.newInstance(it) })
        setSkipVisible(isSkipVisible)
    }

    override fun showTitle(titleRes: Int) {
        setTitle(titleRes)
    }

    override fun showLoading() = setProgressVisible(true)

    override fun showRetry() = retryButton.setVisible(true)

    override fun hideRetry() = retryButton.setVisible(false)

    override fun setSkipVisible(isVisible: Boolean) = skipButton.setVisible(isVisible)

    override fun setNextEnabled(isEnabled: Boolean) {
        nextButton.isEnabled = isEnabled
    }

    override fun setProgressVisible(isVisible: Boolean) = guideProgress.setVisible(isVisible)

    override fun showPage(position: Int) {
        // A change of the current item fires onPageSelected, which reports the new position back
        // to the presenter.
        guidePager.currentItem = position
    }

    override fun openSurvey() {
        startActivity(HelpGuideSurveyActivity.createIntent(this))
        // The guide is finished, so going back from the survey does not return to it.
        finish()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, HelpGuideActivity::class.java)
    }
}
