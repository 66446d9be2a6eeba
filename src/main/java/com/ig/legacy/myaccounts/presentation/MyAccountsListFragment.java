/*
 * Shows one tab's list of accounts, live or demo, and turns presenter callbacks into screen
 * changes. The tab travels as an enum name in the fragment arguments. onViewCreated binds views,
 * picks an active or idle injector by comparing the tab with the client's demo flag, injects the
 * fields, wires the adapter and then attaches the presenter. The presenter then pushes accounts,
 * progress, empty and error states back through the MyAccountsListView methods. Empty, error and
 * per-account action screens are child fragments, found again later by their tags; pager
 * visibility pauses and resumes streaming, and onDestroyView detaches the presenter.
 */
package com.ig.legacy.myaccounts.presentation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.android.core.base.FragmentDecorator;
import com.ig.android.core.base.PagerVisibilityAwareFragment;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.android.core.base.error.ErrorFragment;
import com.ig.legacy.R;
import com.ig.legacy.android.ui.SmoothScrollableLinearLayoutManager;
import com.ig.legacy.android.util.ContactHelpdeskMessageFormatter;
import com.ig.legacy.myaccounts.di.MyAccountsComponent;
import com.ig.legacy.myaccounts.di.MyAccountsIoCContainer;
import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.navigation.LegacyFeaturesNavigator;
import com.ig.utils.Validate;

import java.util.List;

import javax.inject.Inject;

/**
 * Acts as the presenter's view and as the adapter's switch and add listeners, so every row click
 * lands here and is forwarded to the presenter.
 */
public class MyAccountsListFragment extends PagerVisibilityAwareFragment
        implements MyAccountsListView, MyAccountsListAdapter.OnSwitchAccountClickListener,
        MyAccountsListAdapter.OnAddAccountClickListener {

    /**
     * These four fields are assigned by the injector called in onViewCreated; they stay null
     * before that, so no earlier lifecycle step may use them.
     */
    @Inject
    MyAccountsPresenter presenter;
    @Inject
    MyAccountsListAdapter adapter;
    @Inject
    LegacyFeaturesNavigator navigator;
    @Inject
    FragmentDecorator fragmentDecorator;

    /**
     * Lets showEmptyState add the empty-state fragment only once and lets removeEmptyState find it
     * again.
     */
    private static final String EMPTY_MY_ACCOUNTS_FRAGMENT_TAG = "EMPTY_MY_ACCOUNTS_FRAGMENT_TAG";
    /**
     * Argument key under which newInstance stores the tab's enum name for getTab to read back.
     */
    private static final String EXTRA_MY_ACCOUNTS_TAB = "myAccountsTab";

    private ProgressBar progressBar;
    private RecyclerView accountsList;

    /**
     * Needs accountsList bound and adapter injected first, which is why onViewCreated calls it
     * after bindViews and inject.
     */
    private void setupAccountsList() {
        final LinearLayoutManager layoutManager = new SmoothScrollableLinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        accountsList.setLayoutManager(layoutManager);

        // Tells the RecyclerView that adapter changes do not change its own size, so it can skip a
        // full relayout on each update.
        accountsList.setHasFixedSize(true);
        accountsList.setAdapter(adapter);
        adapter.setSwitchAccountClickListener(this);
        adapter.setAddAccountClickListener(this);
    }

    /**
     * Rename and set-default screens share the "actionFragment" tag, so a previous one is removed
     * before a new one is added.
     */
    private void removeActionFragment() {
        Fragment actionFragment = getChildFragmentManager().findFragmentByTag("actionFragment");
        if (actionFragment != null) {
            removeFragment(actionFragment);
        }
    }

    /**
     * Stores the tab by name; getTab turns it back into the enum with valueOf.
     */
    public static MyAccountsListFragment newInstance(@NonNull MyAccountsTab myAccountsTab) {
        MyAccountsListFragment fragment = new MyAccountsListFragment();
        Bundle arguments = new Bundle();
        arguments.putString(EXTRA_MY_ACCOUNTS_TAB, myAccountsTab.name());
        fragment.setArguments(arguments);
        return fragment;
    }

    private void removeFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction().remove(fragment).commit();
    }

    private void bindViews(@NonNull View rootView) {
        accountsList = rootView.findViewById(R.id.accounts);
        progressBar = rootView.findViewById(R.id.progress_bar);
    }

    private Fragment getEmptyMyAccountsFragment() {
        return getChildFragmentManager().findFragmentByTag(EMPTY_MY_ACCOUNTS_FRAGMENT_TAG);
    }

    /**
     * The host activity must implement MyAccountsIoCContainer, or this cast throws
     * ClassCastException.
     */
    private MyAccountsComponent getMyAccountsComponent() {
        return ((MyAccountsIoCContainer) getActivity()).getMyAccountsComponent();
    }

    /**
     * True when the client's demo flag matches the tab: a demo client on the DEMO tab gives true
     * == true, so active; a demo client on the LIVE tab gives true == false, so idle.
     */
    private boolean isActiveEnvironment() {
        final boolean demoClient = getMyAccountsComponent().getAccountInfoProvider().getDemoClient();
        final boolean isDemoFragment = getTab() == MyAccountsTab.DEMO;
        return demoClient == isDemoFragment;
    }


    @Override
    public void notifyNetworkAbsent() {
        // Shown through the parent fragment manager rather than the child one, unlike the empty,
        // error and action screens.
        SingleActionDialogFragment.Companion.newInstance("no_internet_tag",
                getString(R.string.error_no_internet_connection_title),
                getString(R.string.error_no_internet_connection_message),
                getString(R.string.ok))
                .show(getFragmentManager());
    }

    @Override
    public void refreshList() {
        // Only turns off renaming in the adapter; the presenter calls this on attach when its
        // locale check isFxoOrFxc passes.
        adapter.disableRename();
    }

    @Override
    public void onAddAccountClicked() {
        // Add-account clicks go to the presenter, which calls back navigateToFunding on this view.
        presenter.requestFunding();
    }

    @Override
    public void showEmptyState() {
        // The presenter can report an empty list on several emissions; the tag lookup keeps a
        // second empty-state fragment from replacing the first.
        if (getEmptyMyAccountsFragment() == null) {
            getChildFragmentManager()
                    .beginTransaction()
                    .replace(R.id.content, NoMyAccountsFragment.newInstance(getTab()), EMPTY_MY_ACCOUNTS_FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    public void showError() {
        ErrorFragment.addFragment(getChildFragmentManager(), R.id.content);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.content_myaccounts_list, container, false);
    }

    @Override
    public void scrollToPosition(int position) {
        accountsList.scrollToPosition(position);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bindViews(view);

        // The upgrade bar container exists only after this stub is inflated, so only on the LIVE
        // tab; the presenter calls showUpgradeStatusBar only for LIVE too.
        if (getTab() == MyAccountsTab.LIVE) {
            final View stub = view.findViewById(R.id.upgradeStatusBarContainerStub);
            ((ViewStub) stub).inflate();
        }

        // Must run before decorate, setupAccountsList and attachView, since all three use injected
        // fields.
        getMyAccountsComponentInjector().inject(this);

        fragmentDecorator.decorate(this, savedInstanceState);

        setupAccountsList();

        // The last argument is true only on first creation, with no saved state; the presenter
        // then scrolls to the first expanded account.
        presenter.attachView(this, getTab(), savedInstanceState == null);

        adapter.setActionListener(new MyAccountsListAdapter.ActionListener() {
            @Override
            public void onRenameAccount(@NonNull AccountDetailsInfo account) {
                presenter.requestRename(account);
            }

            @Override
            public void onSetDefaultAccount(@NonNull AccountDetailsInfo account) {
                presenter.requestSetDefault(account);
            }
        });
    }

    @Override
    public void showSetDefaultAccount(@NonNull AccountDetailsInfo account) {
        // Replaces any earlier action screen with a set-default screen built from the row's
        // account details.
        removeActionFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(SetDefaultAccountFragment.newInstance(account.getAccountDetails()), "actionFragment").commit();
    }

    @Override
    public void showRenameAccount(@NonNull AccountDetailsModel accountDetails) {
        removeActionFragment();
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // commitAllowingStateLoss still applies the transaction after state has been saved, where
        // the plain commit used for set-default throws IllegalStateException.
        transaction.add(RenameAccountFragment.newInstance(accountDetails), "actionFragment")
                .commitAllowingStateLoss();
    }

    @Override
    public void showAccounts(@NonNull List<AccountDetailsInfo> accounts, boolean showUpgradeBar) {
        adapter.setAccounts(accounts, showUpgradeBar);
    }

    @Override
    public void dispatchHidden() {
        // Streaming stops while the pager page is hidden and restarts in dispatchShown.
        presenter.pauseStreaming();
        super.dispatchHidden();
    }

    @Override
    public void onSwitchAccountClicked(@NonNull AccountDetailsInfo account) {
        presenter.switchAccount(account);
    }

    @Override
    public void dispatchShown() {
        super.dispatchShown();
        presenter.resumeStreaming();
    }

    @Override
    public void removeErrorFragment() {
        ErrorFragment.removeFragment(getChildFragmentManager());
    }

    @Override
    public void showUpgradeStatusBar() {
        // Relies on the inflated LIVE stub; getView is non-null only while the view exists, and
        // the presenter stops calling once detached in onDestroyView.
        final View upgradeStatusBar = getView().findViewById(R.id.upgradeStatusBarContainer);
        upgradeStatusBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Records whether the activity is being recreated for a configuration change.
        outState.putBoolean("configChange", getActivity().isChangingConfigurations());
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // GONE, not INVISIBLE, so the hidden bar takes no layout space.
        progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeEmptyState() {
        final Fragment emptyFragment = getEmptyMyAccountsFragment();
        if (emptyFragment != null) {
            removeFragment(emptyFragment);
        }
    }

    /**
     * Picks the injector from isActiveEnvironment, which needs the host activity's component.
     */
    MyAccountsComponent.MyAccountsComponentInjector getMyAccountsComponentInjector() {
        return isActiveEnvironment() ?
                getMyAccountsComponent().getActiveMyAccountsComponent() : getMyAccountsComponent().getIdleMyAccountsComponent();
    }

    public MyAccountsTab getTab() {
        final Bundle arguments = getArguments();
        Validate.notNull(arguments);
        // valueOf throws IllegalArgumentException if the stored name matches no MyAccountsTab
        // constant, for example after a constant is renamed.
        return MyAccountsTab.valueOf(arguments.getString(EXTRA_MY_ACCOUNTS_TAB));
    }

    @Override
    public boolean isListEmpty() {
        // The presenter asks this while loading so the progress bar only appears over an empty
        // list.
        return adapter.getItemCount() == 0;
    }

    @Override
    public void navigateToFunding() {
        navigator.openEconomicCalendar(getActivity());
    }

    @Override
    public void onDestroyView() {
        // Detaching first stops the stream and points the presenter at its placeholder, so late
        // callbacks do not touch views; clearing the adapter unregisters the RecyclerView from it.
        presenter.detachView();
        accountsList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void showSuspendedAccountDialog(String phoneNumber) {
        // Passes the support number and both message resources to the formatter, which builds the
        // dialog text.
        final String msg = ContactHelpdeskMessageFormatter
                .getMessage(getActivity(),
                        R.string.switch_failed_suspended_phone, phoneNumber,
                        R.string.switch_failed_suspended_no_phone);

        SingleActionDialogFragment.Companion.newInstance("tag_suspend_account",
                getString(R.string.error),
                msg,
                getString(R.string.ok))
                .show(getFragmentManager());
    }

    @Override
    public void navigateToAccount(@NonNull String accountId) {
        // Reached from presenter.switchAccount only after the disabled-account and connection
        // checks pass.
        navigator.showDialog(getActivity(), accountId);
    }
}
