/*
 * The account tab screen. It inflates its layout, injects dependencies, adds a balances child
 * fragment on first creation, wires the buttons and the navigation list to the presenter, and then
 * attaches the presenter as its view. The presenter answers through the AccountView methods: it
 * toggles the withdrawal button, sets the toolbar titles, fills the list or runs work against the
 * host activity. Button subscriptions live in one CompositeDisposable that is cleared in
 * onDestroyView, just before the presenter is detached. In onViewCreated, injection must come
 * first because every other step uses the lateinit fields.
 */
package com.zenmeria.android.accounts.account.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.ig.android.core.base.FragmentDecorator
import com.ig.android.core.base.HomeTabChangedObservable
import com.ig.android.core.base.HomeTabType
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.TabChangeObserver
import com.ig.android.core.base.ToolbarTitleChanger
import com.ig.android.core.base.debouncedClicks
import com.ig.core.android.commons.view.setVisible
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.di.AccountsComponentHolder
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class AccountFragment :
    PagerVisibilityAwareFragment(),
    AccountView,
    TabChangeObserver {

    @Inject
    lateinit var fragmentDecorator: FragmentDecorator

    @Inject
    lateinit var presenter: AccountPresenter

    @Inject
    lateinit var accountAdapter: AccountAdapter

    /**
     * Holds only the button click subscriptions. clear() rather than dispose() keeps it usable if
     * the view is created again.
     */
    private val disposables = CompositeDisposable()

    private fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.content).apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // The divider drawable is resolved with the activity theme, and with a null theme if
            // the fragment is already detached.
            DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL)
                .apply {
                    setDrawable(
                        resources.getDrawable(
                            R.drawable.divider,
                            activity?.theme
                        )
                    )
                    addItemDecoration(this)
                }
            layoutManager = LinearLayoutManager(this.context)
            // Each row tap in the list is routed to presenter.navigate.
            accountAdapter.setNavigationClickListener(navigationClickListener)
            adapter = accountAdapter
        }
    }

    private fun setupButtons() {
        // Clicks are debounced before they reach the presenter, so rapid taps don't fire several
        // navigations.
        requireView().findViewById<MaterialButton>(R.id.deposit).run {
            debouncedClicks().subscribe {
                presenter.openAccountDetails()
            }.addTo(disposables)
        }

        requireView().findViewById<MaterialButton>(R.id.withdrawal).run {
            debouncedClicks().subscribe {
                presenter.openManageAccounts()
            }.addTo(disposables)
        }
    }

    private val navigationClickListener = { item: NavigationItem ->
        presenter.navigate(item)
    }

    private fun injectDependencies() {
        AccountsComponentHolder.componentFor(this).injectAccountFragment(this)
    }

    override fun setWithdrawalAvailable(isWithdrawalAvailable: Boolean) {
        requireView().findViewById<MaterialButton>(R.id.withdrawal).setVisible(isWithdrawalAvailable)
    }

    /**
     * Starts the presenter's app update flow.
     */
    override fun startAppUpdate() {
        presenter.startAppUpdate()
    }

    override fun installAppUpdate() {
        presenter.installAppUpdate()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_account, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run before anything touches fragmentDecorator, presenter or accountAdapter, or
        // the lateinit fields throw UninitializedPropertyAccessException.
        injectDependencies()
        fragmentDecorator.decorate(this, savedInstanceState)
        // After a restore the child FragmentManager recreates the balances fragment itself, so
        // adding it again would duplicate it.
        if (savedInstanceState == null) {
            AccountBalancesFragment.add(childFragmentManager, R.id.accountInfoContainer)
        }

        setupButtons()
        setupRecyclerView()
        // Attaching comes last so presenter callbacks find the buttons and adapter ready.
        presenter.attach(this)

        (activity as? HomeTabChangedObservable)?.addTabChangedObserver(this)
    }

    override fun onTabChanged(type: HomeTabType) {
        presenter.onTabSelected(type)
    }

    // Runs the command only while the fragment is attached to an activity.
    override fun withActivity(command: (FragmentActivity) -> Unit) {
        activity?.let { command(it) }
    }

    /**
     * The host activity must implement ToolbarTitleChanger, otherwise the cast throws
     * ClassCastException.
     */
    override fun showAccountHeader(title: String, subtitle: String) {
        (activity as ToolbarTitleChanger).setToolbarTitles(title, subtitle)
    }

    override fun displayNavigationItems(navItems: List<NavigationItem>) {
        accountAdapter.setItems(navItems)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Subscriptions are dropped before detaching so no click reaches a detached presenter.
        disposables.clear()
        presenter.detach()
    }
}
