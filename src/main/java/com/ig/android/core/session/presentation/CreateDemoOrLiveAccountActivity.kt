/*
 * Shows two buttons and hands each tap to the presenter, which opens the demo sign-up or the live
 * sign-up through the session navigator.
 */
package com.ig.android.core.session.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.session.R
import com.ig.android.core.session.di.LoginComponentHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_create_demo_or_live_account.*

/**
 * Lets a new user choose between a demo and a live account.
 */
class CreateDemoOrLiveAccountActivity : BaseActivity() {

    @Inject lateinit var presenter: CreateDemoOrLiveAccountPresenter

    override val refreshSessionRequired: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate so the lateinit presenter is set before any
        // lifecycle code can reach it; reading it uninjected throws.
        LoginComponentHolder.getComponent(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_demo_or_live_account)
        // Each listener passes the activity as the Context the navigator starts from.
        demoAccountButton.setOnClickListener { presenter.onDemoAccountSelected(this) }
        liveAccountButton.setOnClickListener { presenter.onLiveAccountSelected(this) }
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, CreateDemoOrLiveAccountActivity::class.java)
    }
}
