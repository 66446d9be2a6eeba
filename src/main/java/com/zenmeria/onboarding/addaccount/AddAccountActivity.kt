/*
 * Titles the screen from the intent's name. On first creation only, it puts an AddAccountFragment
 * for the intent's address into the form container.
 */
package com.zenmeria.onboarding.addaccount

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.R

/**
 * Hosts the form with which a logged-in client adds an account.
 */
class AddAccountActivity : BaseActivity() {

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_form_container)
        title = intent.getStringExtra(EXTRA_NAME)
        // On re-creation the fragment manager restores the existing fragment, so no fresh fragment
        // replaces it and reloads the form.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.formContainer, AddAccountFragment.newInstance(intent.getStringExtra(EXTRA_URL)!!))
                .commit()
        }
    }

    companion object {
        private const val EXTRA_NAME = "name"
        private const val EXTRA_URL = "url"

        /**
         * Both extras are needed: without the url, the fragment creation in onCreate throws.
         */
        fun getIntent(context: Context, name: String, url: String): Intent =
            Intent(context, AddAccountActivity::class.java)
                .putExtra(EXTRA_NAME, name)
                .putExtra(EXTRA_URL, url)
    }
}
