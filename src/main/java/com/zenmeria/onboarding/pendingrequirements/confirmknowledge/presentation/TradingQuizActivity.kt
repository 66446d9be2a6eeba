/*
 * Hosts the quiz web form and shows what TradingQuizPresenter reports: a result message, a session
 * refresh or a close. The form fragment is added only on the first creation, and the close button
 * goes through the presenter.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.onboarding.OnboardingNavigator
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeComponentHolder
import kotlinx.android.synthetic.main.activity_trading_quiz.*
import javax.inject.Inject

/**
 * Hosts the appropriateness quiz form.
 */
class TradingQuizActivity : BaseActivity(), TradingQuizView {

    @Inject
    lateinit var presenter: TradingQuizPresenter

    @Inject
    lateinit var navigator: OnboardingNavigator

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ConfirmKnowledgeComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trading_quiz)
        // On recreation the fragment manager restores the form, so the quiz is not restarted from
        // its URL.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.formContainer, TradingQuizFormFragment.newInstance(intent.getStringExtra(EXTRA_URL)!!))
                .commit()
        }
        closeButton.setOnClickListener { presenter.onClose() }
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun showResult(message: String) {
        quizResult.text = message
        // The result view starts hidden and is shown only once a result message arrives.
        resultView.setVisible(true)
    }

    override fun refreshSession() {
        // The session refresh is opened and this screen finished, so going back does not return to
        // the finished quiz.
        navigator.navigateToRefreshSession(this, true)
        finish()
    }

    override fun close() {
        finish()
    }

    companion object {
        private const val EXTRA_URL = "url"

        fun newIntent(context: Context, url: String): Intent =
            Intent(context, TradingQuizActivity::class.java).putExtra(EXTRA_URL, url)
    }
}
