/*
 * Injects itself, sets up the list with the injected adapter and attaches the presenter. The
 * presenter then drives progress, the list and the error through the AddableAccountsView calls,
 * and detaching in onDestroy ends the request.
 */
package com.zenmeria.android.accounts.addaccount.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.changeVisibility
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.addaccount.AddableAccount
import com.zenmeria.android.accounts.di.AccountsComponentHolder
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_addable_accounts.*

/**
 * Lists the account types the client can still open; each opens its application form.
 */
class AddableAccountsActivity : BaseActivity(), AddableAccountsView {

    @Inject
    lateinit var presenter: AddableAccountsPresenter

    @Inject
    lateinit var adapter: AddableAccountsAdapter

    override val refreshSessionRequired: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, so presenter and adapter are already set when the base
        // class's onCreate runs.
        AccountsComponentHolder.componentFor(this).injectAddableAccountsActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_addable_accounts)
        addableAccountsList.layoutManager = LinearLayoutManager(this)
        addableAccountsList.adapter = adapter
        // Attaching starts the load at once, so the list and its adapter are set up before this
        // call.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach()
        super.onDestroy()
    }

    override fun setProgressVisible(visible: Boolean) = progressBar.changeVisibility(visible)

    override fun showAccounts(accounts: List<AddableAccount>) {
        // The empty message shows only for an empty list and is hidden otherwise; the adapter is
        // updated either way.
        addableAccountsEmpty.changeVisibility(accounts.isEmpty())
        adapter.setAccounts(accounts)
    }

    override fun showError() = addableAccountsError.changeVisibility(true)

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, AddableAccountsActivity::class.java)
    }
}
