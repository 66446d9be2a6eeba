/*
 * Sets up the form container and adds the URN form fragment on first creation only.
 */
package com.zenmeria.onboarding.submiturn.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.R

/**
 * Hosts the URN form that ends the trial-trading period.
 */
class SubmitUrnActivity : BaseActivity() {

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_container)
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            SubmitUrnFragment.addTo(supportFragmentManager, R.id.formContainer)
        }
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SubmitUrnActivity::class.java)
    }
}
