/*
 * Headless fragment that makes an account the default and reports the outcome in dialogs.
 * newInstance captures the account id, the name and whether the status is DISABLED.
 * onActivityCreated injects from the parent list fragment, attaches the presenter and, on first
 * creation only, asks it to set the default. The presenter answers through SetDefaultAccountView
 * with a progress dialog while loading, a success dialog naming the account, or an error dialog.
 * The error carries either a generic message or a support-contact message. Confirming any of these
 * dialogs makes the presenter close the fragment.
 */
package com.ig.legacy.myaccounts.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.NoUiFragment;
import com.ig.android.core.base.dialog.Linking;
import com.ig.android.core.base.dialog.ProgressDialogFragment;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.legacy.R;
import com.ig.legacy.android.util.ContactHelpdeskMessageFormatter;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.AccountStatus;
import com.ig.utils.Validate;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class SetDefaultAccountFragment extends NoUiFragment implements SetDefaultAccountView, SingleActionDialogFragment.Listener {
    @Inject
    SetDefaultAccountPresenter presenter;

    public static SetDefaultAccountFragment newInstance(@NonNull AccountDetailsModel accountDetails) {
        Bundle args = new Bundle();
        // Only the DISABLED status counts as suspended; every other status takes the request path.
        // The id and name are checked here, so a missing value shows up when the fragment is
        // built.
        args.putBoolean("argIsAccountSuspended", accountDetails.getStatus() == AccountStatus.DISABLED);
        String accountId = accountDetails.getAccountId();
        Validate.notNull(accountId);
        args.putString("argAccountId", accountId);
        String accountName = accountDetails.getAccountName();
        Validate.notNull(accountName);
        args.putString("argAccountName", accountName);
        SetDefaultAccountFragment fragment = new SetDefaultAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void showError(@NonNull final String message) {
        SingleActionDialogFragment.Companion.newInstance(
                "defaultAccountChangeError",
                getString(R.string.error),
                message,
                Linking.WithLinkifying.Regular.INSTANCE,
                false,
                Bundle.EMPTY,
                getString(R.string.ok)
        ).show(getChildFragmentManager());
    }

    private String getAccountIdArgument() {
        final String accountId = getNonNullArguments().getString("argAccountId");
        Validate.notNull(accountId);
        return accountId;
    }

    private String getAccountNameArgument() {
        final String accountName = getNonNullArguments().getString("argAccountName");
        Validate.notNull(accountName);
        return accountName;
    }

    private boolean getIsAccountSuspendedArgument() {
        // getBoolean yields false when the key is missing.
        return getNonNullArguments().getBoolean("argIsAccountSuspended");
    }

    @NonNull
    private Bundle getNonNullArguments() {
        final Bundle args = getArguments();
        Validate.notNull(args);
        return args;
    }

    private void showProgress() {
        ProgressDialogFragment.Companion.show(
                getChildFragmentManager(),
                R.string.my_account_updating_account_progress
        );
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    private void hideProgress() {
        ProgressDialogFragment.Companion.dismiss(getChildFragmentManager());
    }

    @Override
    public void showGenericError() {
        showError(getString(R.string.accounts_maintenance_setting_as_default_generic_error));
    }

    @Override
    public void showContactDetails(@NonNull ContactDetailsProvider contactDetailsProvider) {
        // Shown for suspended accounts in place of a request; the support number comes from the
        // provider the presenter passes in.
        String formatted = ContactHelpdeskMessageFormatter.getMessage(getActivity(),
            R.string.switch_failed_suspended_phone,
            contactDetailsProvider.getPrimarySupportPhoneNumber(),
            R.string.switch_failed_suspended_no_phone
        );
        showError(formatted);
    }

    @Override
    public void onConfirm(@NotNull String tag, @NotNull Bundle args) {
        // Every confirm, whatever its tag, closes the fragment, so OK on either the success or the
        // error dialog ends the flow.
        presenter.dismiss();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MyAccountsListFragment) getParentFragment()).getMyAccountsComponentInjector().inject(this);
        presenter.attach(this);

        // Skipped on recreation so the request is not sent a second time.
        if (savedInstanceState == null) {
            presenter.setDefaultAccount(
                    getAccountIdArgument(),
                    getIsAccountSuspendedArgument()
            );
        }
    }

    @Override
    public void showDefaultAccountChanged() {
        SingleActionDialogFragment.Companion.newInstance(
                "defaultAccountChanged",
                getString(R.string.my_account_default_account_changed_dialog_title_format, new Object[]{getAccountNameArgument()}),
                getString(R.string.my_account_default_account_changed_dialog_message),
                Linking.WithLinkifying.Regular.INSTANCE,
                false,
                Bundle.EMPTY,
                getString(R.string.ok)
        ).show(getChildFragmentManager());
    }

    @Override
    public void onDismissed(@NotNull String tag, @NotNull Bundle args) {}

    @Override
    public void close() {
        final FragmentManager fragmentManager = getFragmentManager();

        Validate.notNull(fragmentManager);

        final String tag = getTag();
        Validate.notNull(tag);
        // Looks the fragment up by its own tag in the manager that holds it and removes it if it
        // is found. commit() throws if the state has already been saved.
        final Fragment fragment = fragmentManager.findFragmentByTag(tag);

        if (fragment != null) {
            fragmentManager.beginTransaction()
                    .remove(fragment)
                    .commit();
        }
    }

    @Override
    public void setLoadingEnabled(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.detach();
    }
}
