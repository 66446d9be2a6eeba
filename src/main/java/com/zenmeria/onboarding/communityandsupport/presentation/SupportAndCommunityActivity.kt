/*
 * Support screen acting as the presenter's view. Each show method makes its row visible, and each
 * click method returns that row's taps as a stream. The open methods start the contact, feedback
 * or help guide screen, or hand an address to the system. The privacy policy fragment is shown
 * from onCreate and the component is held per activity.
 */
package com.zenmeria.onboarding.communityandsupport.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.debouncedClicks
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.contactus.ContactUsActivity
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityComponentHolder
import com.zenmeria.onboarding.communityandsupport.feedback.FeedbackActivity
import com.zenmeria.onboarding.helpguide.presentation.HelpGuideActivity
import com.zenmeria.onboarding.privacypolicy.PrivacyPolicyFragment
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_support_and_community.*
import javax.inject.Inject

/**
 * Where the client finds help: the online help pages, contact details, feedback, the community,
 * partner sites, the help guide and the privacy policy.
 */
class SupportAndCommunityActivity : BaseActivity(), CommunityAndSupportView {

    @Inject
    lateinit var presenter: SupportAndCommunityPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so presenter is set before attach below.
        SupportAndCommunityComponentHolder.getComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_support_and_community)
        PrivacyPolicyFragment.show(supportFragmentManager)
        // Attaches after setContentView, because every show and click method here reads a row from
        // the layout.
        presenter.attach(this)
    }

    override fun onDestroy() {
        // Detaches before super.onDestroy, so the presenter stops calling into this screen as it
        // goes.
        presenter.detach()
        super.onDestroy()
    }

    /**
     * The show methods only reveal rows. Nothing here hides one again, so a row stays visible for
     * the life of the screen.
     */
    override fun showCommunity() = communityRow.setVisible(true)

    override fun showContactUs() = contactUsRow.setVisible(true)

    override fun showFeedback() = feedbackRow.setVisible(true)

    override fun showDailyFxLink() = dailyFxRow.setVisible(true)

    override fun showIgAcademyLink() = igAcademyRow.setVisible(true)

    override fun showHelpGuideLink() = helpGuideRow.setVisible(true)

    override fun showHelpAndSupportLink() = helpAndSupportRow.setVisible(true)

    override fun communityClicks(): Observable<Unit> = communityRow.debouncedClicks()

    override fun contactUsClicks(): Observable<Unit> = contactUsRow.debouncedClicks()

    override fun feedbackClicks(): Observable<Unit> = feedbackRow.debouncedClicks()

    override fun helpAndSupportClicks(): Observable<Unit> = helpAndSupportRow.debouncedClicks()

    override fun dailyFxClicks(): Observable<Unit> = dailyFxRow.debouncedClicks()

    override fun igAcademyClicks(): Observable<Unit> = igAcademyRow.debouncedClicks()

    override fun helpGuideClicks(): Observable<Unit> = helpGuideRow.debouncedClicks()

    override fun openUrl(url: String) {
        // ACTION_VIEW lets the system pick an app that can open the address.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun openContactUs() {
        // The other screens open on top of this one without finishing it, so back returns here.
        startActivity(ContactUsActivity.createIntent(this))
    }

    override fun openFeedback() {
        startActivity(FeedbackActivity.createIntent(this))
    }

    override fun openHelpGuide() {
        startActivity(HelpGuideActivity.createIntent(this))
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SupportAndCommunityActivity::class.java)
    }
}
