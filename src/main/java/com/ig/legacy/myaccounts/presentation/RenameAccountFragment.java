/*
 * Headless fragment that runs the account-rename flow through dialogs in its child fragment
 * manager. newInstance stores the account id and current name. onActivityCreated injects from the
 * parent list fragment and attaches the presenter, which opens the rename dialog on first creation
 * only. Confirming reads the edited text back from that dialog and passes it with the id to the
 * presenter. Cancel, dismiss and any other confirm close the flow, and the presenter reports
 * progress, errors and completion back through the RenameAccountView methods.
 */
package com.ig.legacy.myaccounts.presentation;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.android.core.base.NoUiFragment;
import com.ig.android.core.base.dialog.DualActionDialogFragment;
import com.ig.android.core.base.dialog.ProgressDialogFragment;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.legacy.R;
import com.ig.legacy.android.dialog.DualActionDialogWithEditText;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.utils.Validate;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class RenameAccountFragment extends NoUiFragment implements RenameAccountView, DualActionDialogFragment.Listener {
    @Inject
    RenameAccountPresenter presenter;

    /**
     * The current name is stored under "text" and prefills the rename dialog.
     */
    public static RenameAccountFragment newInstance(@NonNull final AccountDetailsModel accountDetails) {
        final Bundle args = new Bundle();
        args.putString("accountId", accountDetails.getAccountId());
        args.putString("text", accountDetails.getAccountName());
        RenameAccountFragment fragment = new RenameAccountFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String getAccountId() {
        String accountId = getArguments().getString("accountId");
        Validate.notNull(accountId);
        return accountId;
    }

    private String getText() {
        String text = getArguments().getString("text");
        Validate.notNull(text);
        return text;
    }

    private void showProgress() {
        ProgressDialogFragment.Companion.show(
                getChildFragmentManager(),
                R.string.accounts_maintenance_editing_account_label
        );
    }

    private void hideProgress() {
        ProgressDialogFragment.Companion.dismiss(getChildFragmentManager());
    }

    @Override
    public void showRenameDialog(@NonNull String accountName) {
        Validate.notNull(accountName);
        DualActionDialogWithEditText.newInstance(
                "rename_account",
                getString(R.string.accounts_maintenance_menu_set_account_name),
                accountName,
                getString(R.string.ok),
                getString(R.string.cancel),
                3, 20
        ).show(getChildFragmentManager());
    }

    @Override
    public void onConfirm(@NotNull String tag, @NotNull Bundle args) {
        if ("rename_account".equals(tag)) {
            // The dialog is found by the same tag showRenameDialog used, so the two must match;
            // the cast assumes that tag holds a DualActionDialogWithEditText.
            final DualActionDialogWithEditText dialog = (DualActionDialogWithEditText) getChildFragmentManager()
                    .findFragmentByTag(tag);
            final String accountName = dialog.getText();
            presenter.renameAccount(accountName, getAccountId());
        } else {
            presenter.dismiss();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((MyAccountsListFragment) getParentFragment()).getMyAccountsComponentInjector().inject(this);
        // After recreation the child fragment manager restores the dialog itself, so a new one is
        // shown only when savedInstanceState is null.
        presenter.attach(this, getText(), savedInstanceState == null);
    }

    @Override
    public void onNegativeClick(@NotNull String tag, @NotNull Bundle args) {
        presenter.dismiss();
    }

    @Override
    public void onDismissed(@NotNull String tag, @NotNull Bundle args) {
        presenter.dismiss();
    }

    @Override
    public void close() {
        // commitAllowingStateLoss lets the removal run even after the state is saved, for example
        // when a result arrives while the screen is in the background.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            showProgress();
        } else {
            hideProgress();
        }
    }

    @Override
    public void showRenameError() {
        SingleActionDialogFragment.Companion.newInstance(
                "rename_failed",
                getString(R.string.error),
                getString(R.string.accounts_maintenance_custom_id_error_message),
                getString(R.string.ok)
        ).show(getChildFragmentManager());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the rename subscription and resets the presenter's view.
        presenter.detach();
    }
}
