/*
 * Activity opened through newIntent with a url and a description extra. It injects itself, sets
 * the container layout and passes both extras to the presenter, which titles the screen and, on a
 * fresh start, puts the form fragment into formContainer.
 */
package com.zenmeria.onboarding.pendingrequirements.generic.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.generic.di.GenericPendingRequirementComponentHolder
import javax.inject.Inject

/**
 * Hosts the web form of a pending requirement that has no screen of its own.
 */
class GenericPendingRequirementActivity : BaseActivity(), GenericPendingRequirementView {

    @Inject
    lateinit var presenter: GenericPendingRequirementPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first, so presenter is set before attach uses it below.
        GenericPendingRequirementComponentHolder.getInstance(this).injectActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_container)
        // The url extra must be present, or !! throws, while a missing description becomes an
        // empty title. savedInstanceState == null marks a first start, so after recreation the
        // form the fragment manager restores is kept instead of being replaced.
        presenter.attach(this, intent.getStringExtra(EXTRA_URL)!!, intent.getStringExtra(EXTRA_DESCRIPTION).orEmpty(), savedInstanceState == null)
    }

    override fun showTitle(title: String) {
        setTitle(title)
    }

    /**
     * replace rather than add, so formContainer holds a single form.
     */
    override fun showForm(url: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.formContainer, GenericPendingRequirementFormFragment.newInstance(url))
            .commit()
    }

    companion object {
        private const val EXTRA_URL = "url"
        private const val EXTRA_DESCRIPTION = "description"

        fun newIntent(context: Context, url: String, description: String): Intent =
            Intent(context, GenericPendingRequirementActivity::class.java)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_DESCRIPTION, description)
    }
}
