/*
 * Inflates the screen, injects the presenter and attaches it in onCreate, and detaches it in
 * onDestroy. The presenter's callbacks toggle the progress bar and error view and rebuild the list
 * of details. Each creation, including re-creation, attaches again and so requests the details
 * again.
 */
package com.zenmeria.android.payments.wiretransfer.deposit.screen

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.changeVisibility
import com.zenmeria.android.payments.R
import com.zenmeria.android.payments.customviews.TitleWithContentView
import com.zenmeria.android.payments.di.PaymentsLiveComponentHolder
import com.zenmeria.android.payments.wiretransfer.deposit.presentation.WireTransferDepositDetailsPresenter
import com.zenmeria.android.payments.wiretransfer.deposit.presentation.WireTransferDepositDetailsView
import javax.inject.Inject

/**
 * The details to fund the account by wire transfer.
 */
class WireTransferDepositDetailsActivity : BaseActivity(), WireTransferDepositDetailsView {

    @Inject
    lateinit var presenter: WireTransferDepositDetailsPresenter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_wire_transfer_deposit_details)
        // Must come before attach, since presenter is a lateinit field filled here.
        PaymentsLiveComponentHolder.from(this).inject(this)
        // Comes after setContentView, because the callbacks look up views in the inflated layout.
        presenter.attach(this)
    }

    override fun onDestroy() {
        // Detaching before super cancels the request, so no callback reaches a destroyed activity.
        presenter.detach()
        super.onDestroy()
    }

    override fun setLoading(loading: Boolean) {
        findViewById<ProgressBar>(R.id.progressBar).changeVisibility(loading)
    }

    override fun showDetails(rows: List<Pair<String, String>>) {
        val container = findViewById<LinearLayout>(R.id.wireTransferDetails)
        // Clearing first makes a second delivery, such as a reload after reconnecting, replace the
        // rows rather than append to them.
        container.removeAllViews()
        // Adds one TitleWithContentView per pair, in the order the list gives.
        rows.forEach { (title, content) ->
            container.addView(TitleWithContentView(this).apply {
                this.title = title
                this.content = content
            })
        }
    }

    override fun setErrorVisible(visible: Boolean) {
        findViewById<View>(R.id.wireTransferError).changeVisibility(visible)
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, WireTransferDepositDetailsActivity::class.java)
    }
}
