package com.ig.android.core.dealing.history

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.ig.android.core.base.locale.LocaleProvider
import com.ig.android.core.base.locale.LocaleStore
import com.ig.android.core.base.time.DateFormatProvider
import com.ig.android.core.dealing.DealingAccountInfoProvider
import com.ig.android.core.dealing.DealingRig
import com.ig.android.core.dealing.history.gateway.HistoryApi
import com.ig.android.core.dealing.history.gateway.HistoryRepository
import com.ig.android.core.dealing.history.interactors.TransactionsHistoryInteractor
import com.ig.android.core.dealing.history.mapper.ActivitiesHistoryToModelMapper
import com.ig.android.core.dealing.history.mapper.TransactionsHistoryToModelMapper
import com.ig.android.core.dealing.history.model.TransactionHistoryModel
import com.ig.android.core.dealing.history.model.TransactionType
import com.ig.android.core.dealing.history.presentation.HistoryLastDuration
import com.ig.android.core.dealing.history.presentation.HistoryRequestData
import com.ig.android.core.dealing.history.presentation.SearchOption
import com.ig.android.core.dealing.history.presentation.TransactionsHistoryPresenter
import com.ig.android.core.dealing.history.presentation.TransactionsHistoryView
import com.ig.android.core.dealing.history.presentation.TransactionsType
import com.ig.core.android.commons.actions.DelayedActions
import com.ig.core.android.commons.network.NetworkConnectionObserver
import com.ig.core.android.commons.resources.ResourceStringResolver
import com.zenmeria.android.payments.none
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    private val rig = DealingRig()

    @After
    fun stop() = rig.backend.stop()

    @Test
    fun `lists the transactions of the last days and shows a deal's details`() {
        val app = RuntimeEnvironment.getApplication()
        val locale = LocaleProvider(
            LocaleStore(app.getSharedPreferences("locale", Context.MODE_PRIVATE).apply { edit().putString("site_id_key", "igi").commit() }),
            none(), none(), none()
        )
        val accountInfo = none<DealingAccountInfoProvider>()
        val repository = HistoryRepository(
            rig.services.createService(HistoryApi::class.java),
            ActivitiesHistoryToModelMapper(accountInfo),
            TransactionsHistoryToModelMapper(DateFormatProvider(locale))
        )
        val connection = NetworkConnectionObserver(app, DelayedActions(Handler(Looper.getMainLooper())))
        val presenter = TransactionsHistoryPresenter(TransactionsHistoryInteractor(repository, connection), ResourceStringResolver(app.resources), accountInfo)
        val view = RecordingView()

        presenter.attach(view, HistoryRequestData(SearchOption.LAST, HistoryLastDuration.SEVEN_DAYS, null, null, TransactionsType.ALL))
        for (i in 0 until 50) {
            if (view.transactions != null) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val transactions = view.transactions!!
        assertEquals(setOf(TransactionType.DEAL, TransactionType.WITH), transactions.map { it.transactionType }.toSet())
        presenter.showTransaction(transactions.first { it.transactionType == TransactionType.DEAL })
        assertEquals("FTSE 100", view.detailTitle)
        assertTrue(view.details!!.any { it.first == "Opening level" })
        presenter.detach()
    }

    private class RecordingView : TransactionsHistoryView {
        var transactions: List<TransactionHistoryModel>? = null
        var detailTitle: String? = null
        var details: List<Pair<String, String>>? = null

        override fun showTransactions(transactions: List<TransactionHistoryModel>) {
            this.transactions = transactions
        }

        override fun clearTransactions() {}
        override fun showProgress() {}
        override fun hideProgress() {}
        override fun showError() {}

        override fun showTransactionDetail(title: String, details: List<Pair<String, String>>) {
            detailTitle = title
            this.details = details
        }
    }
}
