/*
 * Shows the support phone number and email address that the presenter supplies and passes taps
 * back to it. The presenter then asks this screen to open the dialer or a mail app with the
 * matching value.
 */
package com.zenmeria.onboarding.communityandsupport.contactus

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityComponentHolder
import kotlinx.android.synthetic.main.activity_contact_us.*
import javax.inject.Inject

/**
 * The support contact details; a tap calls or writes to support.
 */
class ContactUsActivity : BaseActivity(), ContactUsView {

    @Inject
    lateinit var presenter: ContactUsPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injects before super.onCreate, so presenter is set by the time the click listeners and
        // attach use it.
        SupportAndCommunityComponentHolder.getComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        phoneNumber.setOnClickListener { presenter.onPhoneNumberClicked() }
        emailAddress.setOnClickListener { presenter.onEmailClicked() }
        // Attaches after setContentView and the listeners, because attach writes straight into the
        // two text views.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showPhoneNumber(phoneNumber: String) {
        this.phoneNumber.text = phoneNumber
    }

    override fun showEmailAddress(emailAddress: String) {
        this.emailAddress.text = emailAddress
    }

    override fun call(phoneNumber: String) {
        // ACTION_DIAL only fills in the dialer and the client still places the call, so no call
        // permission is needed.
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
    }

    override fun email(emailAddress: String) {
        // ACTION_SENDTO with a mailto address limits the choice to apps that handle mail.
        startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$emailAddress")))
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, ContactUsActivity::class.java)
    }
}
