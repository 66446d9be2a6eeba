/*
 * Shows the activity history results. onCreate injects from the history component, connects the
 * list to the injected adapter and attaches the presenter with the request data from the intent,
 * and onDestroy detaches it. From then on, the presenter drives the progress bar, the list, one
 * message line used for both the empty and the error state, and the detail bottom sheet.
 */
package com.ig.android.core.dealing.history.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.error.ErrorHandlingComponent
import com.ig.android.core.base.error.ErrorHandlingContainer
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.history.di.HistoryComponentHolder
import com.ig.android.core.dealing.history.model.ActivityHistoryModel
import com.ig.android.core.dealing.utils.HistoryDetailsBottomSheetDialogFragment
import javax.inject.Inject

/**
 * Account activity for the period chosen on the history selection screen.
 */
class ActivitiesHistoryActivity : BaseActivity(), ActivitiesHistoryView, ErrorHandlingContainer {

    @Inject
    lateinit var presenter: ActivitiesHistoryPresenter

    @Inject
    lateinit var adapter: ActivitiesAdapter

    override val refreshSessionRequired: Boolean = true

    override val errorHandlingComponent: ErrorHandlingComponent
        get() = HistoryComponentHolder.getComponentFor(this)

    /**
     * Looked up on each access rather than cached, so these getters only work after
     * setContentView.
     */
    private val list: RecyclerView
        get() = findViewById(R.id.historyList)

    private val message: TextView
        get() = findViewById(R.id.historyMessage)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_history_results)
        // Injection must come before the adapter is read on the following lines, because both
        // lateinit fields are filled here.
        HistoryComponentHolder.getComponentFor(this).injectActivitiesHistory(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        // The request data extra is required; getIntent always sets it, and the !! fails for an
        // intent built any other way.
        presenter.attach(this, intent.getParcelableExtra<HistoryRequestData>(EXTRA_REQUEST_DATA)!!)
    }

    override fun onDestroy() {
        // Detaching first drops the subscription and the view reference, so no result reaches a
        // destroyed activity.
        presenter.detach()
        super.onDestroy()
    }

    override fun showProgress() {
        findViewById<ProgressBar>(R.id.historyProgress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        findViewById<ProgressBar>(R.id.historyProgress).visibility = View.GONE
    }

    override fun showError() {
        showMessage(R.string.history_error)
    }

    override fun showTransactionDetail(title: String, details: List<Pair<String, String>>) {
        HistoryDetailsBottomSheetDialogFragment.newInstance(title, null, details)
            .show(supportFragmentManager, DETAILS_TAG)
    }

    override fun showActivities(activities: List<ActivityHistoryModel>) {
        adapter.setItems(activities)
        // An empty result shows the empty message in the same text view the error uses; otherwise
        // that message is hidden.
        if (activities.isEmpty()) showMessage(R.string.history_empty) else message.visibility = View.GONE
    }

    override fun clearActivities() {
        // Called when a load starts, so the rows and any earlier message disappear before the
        // progress shows.
        adapter.setItems(emptyList())
        message.visibility = View.GONE
    }

    private fun showMessage(textRes: Int) {
        message.setText(textRes)
        message.visibility = View.VISIBLE
    }

    companion object {
        private const val EXTRA_REQUEST_DATA = "history_request_data"
        private const val DETAILS_TAG = "history_details"

        fun getIntent(context: Context, requestData: HistoryRequestData): Intent =
            Intent(context, ActivitiesHistoryActivity::class.java).putExtra(EXTRA_REQUEST_DATA, requestData)
    }
}
