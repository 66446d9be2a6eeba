/*
 * Activity that injects itself through the roadblock component, wires the list adapter into the
 * RecyclerView and attaches the presenter. The presenter then sets the title, fills the adapter or
 * finishes the screen.
 */
package com.zenmeria.onboarding.pendingrequirements.roadblock

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.BaseActivity
import com.zenmeria.onboarding.OnboardingParentApp
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.pendingrequirements.model.Requirement
import kotlinx.android.synthetic.main.activity_roadblock.*
import javax.inject.Inject

/**
 * Lists the pending requirements that stand between the client and trading.
 */
class RoadblockActivity : BaseActivity(), RoadblockView {

    @Inject
    lateinit var presenter: RoadblockPresenter

    @Inject
    lateinit var adapter: PendingRequirementsListAdapter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as OnboardingParentApp).parentComponent.onboardingComponent().roadblockComponent().inject(this)
        // Injection ran just above, before super.onCreate, so presenter and adapter are set before
        // they are used here.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_roadblock)
        requirementsList.layoutManager = LinearLayoutManager(this)
        // The adapter is set before attach, so requirements the presenter pushes go into the list
        // on screen.
        requirementsList.adapter = adapter
        presenter.attach(this)
    }

    override fun onDestroy() {
        // Detaching clears the subscription, so no update reaches a destroyed activity.
        presenter.detach()
        super.onDestroy()
    }

    override fun showTitle(title: String) {
        roadblockTitle.text = title
    }

    override fun showRequirements(requirements: List<Requirement>) {
        adapter.setRequirements(requirements)
    }

    override fun close() {
        finish()
    }

    companion object {
        fun newIntent(context: Context) = Intent(context, RoadblockActivity::class.java)
    }
}
