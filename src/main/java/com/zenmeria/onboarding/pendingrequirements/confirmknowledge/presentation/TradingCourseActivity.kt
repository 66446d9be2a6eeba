/*
 * Hosts the course web form. TradingCoursePresenter decides whether to add the form fragment and
 * handles the close button by calling back close.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeComponentHolder
import kotlinx.android.synthetic.main.activity_trading_course.*
import javax.inject.Inject

/**
 * Hosts the trading course the client may take before the quiz.
 */
class TradingCourseActivity : BaseActivity(), TradingCourseView {

    @Inject
    lateinit var presenter: TradingCoursePresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ConfirmKnowledgeComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trading_course)
        closeButton.setOnClickListener { presenter.onClose() }
        // A null savedInstanceState marks the first start. On recreation the fragment manager
        // restores the existing form instead of replacing it with a new one that would reload the
        // page.
        presenter.attach(this, intent.getStringExtra(EXTRA_URL)!!, savedInstanceState == null)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showCourse(url: String) {
        // replace puts the course form into formContainer, in place of any fragment already there.
        supportFragmentManager.beginTransaction()
            .replace(R.id.formContainer, TradingCourseFormFragment.newInstance(url))
            .commit()
    }

    override fun close() {
        finish()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun newIntent(context: Context, url: String): Intent =
            Intent(context, TradingCourseActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
