/*
 * Holds the development preferences fragment in a plain container layout, started through the
 * Intent from getIntent.
 */
package com.ig.android.core.app.developmentpreferences.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ig.android.core.app.R
import com.ig.android.core.base.BaseActivity

/**
 * Hosts the development preferences; reachable from the login screen's debug menu.
 */
class DevelopmentPreferencesActivity : BaseActivity() {

    override val refreshSessionRequired: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_container)
        // Only on first creation: after recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragmentContainer, DevelopmentPreferencesFragment())
                .commit()
        }
    }

    companion object {
        fun getIntent(context: Context) = Intent(context, DevelopmentPreferencesActivity::class.java)
    }
}
