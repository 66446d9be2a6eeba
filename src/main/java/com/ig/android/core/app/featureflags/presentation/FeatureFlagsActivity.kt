/*
 * Shows every feature flag as a switch, plus a reset button that clears all overrides. The
 * presenter is injected and attached in onCreate and detached in onDestroy. It pushes the whole
 * flag map to showFlags, or calls showNoFlags when the map is empty. Flipping a switch sets an
 * override. The service then publishes a new map, which rebuilds the list.
 */
package com.ig.android.core.app.featureflags.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.base.BaseActivity
import kotlinx.android.synthetic.main.activity_feature_flags.*
import javax.inject.Inject

/**
 * Lists the feature flags with a switch each; a switch sets an override for its flag.
 */
class FeatureFlagsActivity : BaseActivity(), FeatureFlagsView {

    @Inject
    lateinit var presenter: FeatureFlagsPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must come before attachView, since presenter is a lateinit that throws if read
        // unset.
        IgApplication.component().inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feature_flags)
        resetFeatureFlags.setOnClickListener { presenter.onResetClicked() }
        presenter.attachView(this)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun showFlags(flags: Map<String, Boolean>) {
        noFeatureFlags.visibility = View.GONE
        // The list is rebuilt from scratch on each update, so an override published by a switch
        // replaces that switch too.
        featureFlagsList.removeAllViews()
        flags.forEach { (name, enabled) ->
            featureFlagsList.addView(SwitchCompat(this).apply {
                text = name
                // isChecked is set before the listener is attached, so building the list does not
                // report flags back as changed.
                isChecked = enabled
                setOnCheckedChangeListener { _, checked -> presenter.onFlagChanged(name, checked) }
            })
        }
    }

    override fun showNoFlags() {
        featureFlagsList.removeAllViews()
        noFeatureFlags.visibility = View.VISIBLE
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, FeatureFlagsActivity::class.java)
    }
}
