/*
 * Shows one row per account id with its balance figure, and the presenter fills them through the
 * AccountInfoView calls. The fragment is injected and attached once its view exists. Streaming
 * then follows pager visibility: it starts when the fragment is shown, pauses when it is hidden
 * and stops when the view is destroyed. Ids and balances arrive separately, so the row count
 * follows the ids alone.
 */
package com.zenmeria.android.accounts.account.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.di.AccountsComponentHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_account_balances.*

/**
 * The account tab's balance figures, streamed while the tab is on screen.
 */
class AccountBalancesFragment : PagerVisibilityAwareFragment(), AccountInfoView {

    @Inject
    lateinit var presenter: AccountBalancesPresenter

    private val adapter = BalancesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_account_balances, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // presenter is lateinit and injected only here, so nothing may use it before
        // onViewCreated.
        AccountsComponentHolder.componentFor(this).injectAccountBalancesFragment(this)
        balancesList.layoutManager = LinearLayoutManager(context)
        balancesList.adapter = adapter
        presenter.attachView(this)
    }

    override fun dispatchShown() {
        super.dispatchShown()
        presenter.startStreaming()
    }

    override fun dispatchHidden() {
        super.dispatchHidden()
        presenter.pauseStreaming()
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, so streaming ends while the view still exists.
        presenter.stopStreaming()
        super.onDestroyView()
    }

    override fun showAccountIds(ids: List<Int>) {
        adapter.titles = ids
        adapter.notifyDataSetChanged()
    }

    override fun showBalances(balances: List<AccountBalanceValue>) {
        adapter.values = balances
        adapter.notifyDataSetChanged()
    }

    private class BalancesAdapter : RecyclerView.Adapter<AccountBalancesViewHolder>() {
        var titles: List<Int> = emptyList()
        var values: List<AccountBalanceValue> = emptyList()

        override fun getItemCount(): Int = titles.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                AccountBalancesViewHolder(parent.inflate(R.layout.list_item_account_balance))

        /**
         * getOrNull stops a position past the end of values from throwing. For example, with three
         * ids and two balances, the third row is bound with null.
         */
        override fun onBindViewHolder(holder: AccountBalancesViewHolder, position: Int) =
                holder.bind(titles[position], values.getOrNull(position))
    }

    companion object {
        private const val TAG = "account_balances"

        /**
         * replace swaps out any fragment already in the container, and the transaction is
         * committed under the tag account_balances.
         */
        fun add(fragmentManager: FragmentManager, @IdRes containerId: Int) {
            fragmentManager.beginTransaction()
                    .replace(containerId, AccountBalancesFragment(), TAG)
                    .commit()
        }
    }
}
