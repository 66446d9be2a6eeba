/*
 * The entry screen of the knowledge requirement. Its presenter writes the description for the
 * account type. Its two buttons open the quiz or the course with URLs taken from this screen's
 * intent, so the screen must be started through newIntent. The screen stays open beneath the quiz
 * or course it launches.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di.ConfirmKnowledgeComponentHolder
import kotlinx.android.synthetic.main.activity_confirm_trading_knowledge.*
import javax.inject.Inject

/**
 * The appropriateness requirement: the client takes the quiz, or the course first.
 */
class ConfirmTradingKnowledgeActivity : BaseActivity(), ConfirmTradingKnowledgeView {

    @Inject
    lateinit var presenter: ConfirmTradingKnowledgePresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        ConfirmKnowledgeComponentHolder.from(this).inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm_trading_knowledge)
        takeQuizButton.setOnClickListener {
            // The URL is read when the button is clicked, and a missing extra throws here.
            startActivity(TradingQuizActivity.newIntent(this, intent.getStringExtra(EXTRA_QUIZ_URL)!!))
        }
        takeCourseButton.setOnClickListener {
            startActivity(TradingCourseActivity.newIntent(this, intent.getStringExtra(EXTRA_TRAINING_URL)!!))
        }
        // attach sets the description at once and keeps no reference to the view, so no detach
        // follows.
        presenter.attach(this)
    }

    override fun showDescription(description: String) {
        knowledgeDescription.text = description
    }

    companion object {
        private const val EXTRA_QUIZ_URL = "quiz_url"
        private const val EXTRA_TRAINING_URL = "training_url"

        fun newIntent(context: Context, quizUrl: String, trainingUrl: String): Intent =
            Intent(context, ConfirmTradingKnowledgeActivity::class.java)
                .putExtra(EXTRA_QUIZ_URL, quizUrl)
                .putExtra(EXTRA_TRAINING_URL, trainingUrl)
    }
}
