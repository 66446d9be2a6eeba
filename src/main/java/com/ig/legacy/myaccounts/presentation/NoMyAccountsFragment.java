/*
 * Shows the empty state of an accounts tab and lets the user start creating an account from it.
 * newInstance stores the tab's enum name in the arguments, and getTab reads it back for every
 * presenter call. onViewCreated binds the views, injects the fragment from the host activity's
 * component and attaches the presenter. The presenter then fills the title, the subtitle and one
 * button through the NoMyAccountsView methods. Confirmation, progress and error dialogs live in
 * the child fragment manager, and confirm callbacks return by tag. onDestroyView detaches the
 * presenter before the views are torn down.
 */
package com.ig.legacy.myaccounts.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.dialog.DualActionDialogFragment;
import com.ig.android.core.base.dialog.Linking;
import com.ig.android.core.base.dialog.ProgressDialogFragment;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.android.core.base.tracking.RegistrationSource;
import com.ig.legacy.R;
import com.ig.legacy.android.ui.tab.NewBaseFragment;
import com.ig.legacy.android.util.ContactHelpdeskMessageFormatter;
import com.ig.legacy.myaccounts.di.MyAccountsIoCContainer;
import com.ig.legacy.navigation.LegacyFeaturesNavigator;
import com.ig.utils.Validate;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class NoMyAccountsFragment extends NewBaseFragment implements NoMyAccountsView, DualActionDialogFragment.Listener {
    /**
     * The injected fields are package-private so the members injector in this package can assign
     * them directly; making them private would stop that.
     */
    @Inject
    NoMyAccountsPresenter presenter;

    @Inject
    LegacyFeaturesNavigator navigator;

    private TextView emptyStateTitleView;
    private TextView emptyStateSubtitleView;
    private Button liveAccountsButton;
    private Button demoAccountsButton;

    /**
     * Stores the enum name rather than the enum, so getTab must recover it with valueOf; for
     * example DEMO is stored as "DEMO".
     */
    public static NoMyAccountsFragment newInstance(@NonNull MyAccountsTab tab) {
        NoMyAccountsFragment noMyAccountsFragment = new NoMyAccountsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("myAccountsTab", tab.name());
        noMyAccountsFragment.setArguments(bundle);
        return noMyAccountsFragment;
    }

    private void bindViews(View view) {
        emptyStateTitleView = view.findViewById(R.id.empty_state_title);
        emptyStateSubtitleView = view.findViewById(R.id.empty_state_subtitle);

        liveAccountsButton = view.findViewById(R.id.empty_live_accounts_button);
        //noinspection Convert2Lambda
        InstrumentationCallbacks.setOnClickListenerCalled(liveAccountsButton, new View.OnClickListener() {
            @Override public void onClick(View view) {
                presenter.onCreateAccountClicked(getTab());
            }
        });
        demoAccountsButton = view.findViewById(R.id.empty_demo_accounts_button);
        //noinspection Convert2Lambda
        InstrumentationCallbacks.setOnClickListenerCalled(demoAccountsButton, new View.OnClickListener() {
            @Override public void onClick(View view) {
                presenter.onCreateAccountClicked(getTab());
            }
        });
    }

    /**
     * Expects arguments written by newInstance; MyAccountsTab.valueOf throws for a null or
     * unrecognised name.
     */
    private MyAccountsTab getTab() {
        Bundle args = getArguments();
        Validate.notNull(args);
        return MyAccountsTab.valueOf(args.getString("myAccountsTab"));
    }

    @Override
    public void showCreateDemoAccountDialog() {
        // This tag must match the one onConfirm checks, otherwise agreeing would not create the
        // account.
        DualActionDialogFragment.Companion.newInstance(
                "CREATE_DEMO_ACCOUNT_DIALOG",
                getString(R.string.create_demo_account),
                getString(R.string.create_demo_account_agreement),
                getString(R.string.i_agree),
                getString(R.string.cancel)
        ).show(getChildFragmentManager());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);

        ((MyAccountsIoCContainer) getActivity()).getMyAccountsComponent().inject(this);
        presenter.attach(this, getTab());
    }

    @Override
    public void navigateToRegistration(RegistrationSource source) {
        navigator.openRegistration(requireContext(), source);
    }

    @Override
    public void onConfirm(@NotNull String tag, @NotNull Bundle args) {
        // Only the demo-creation confirmation acts; confirms carrying any other tag are ignored.
        if (tag.equals("CREATE_DEMO_ACCOUNT_DIALOG")) {
            presenter.createDemoAccount();
        }
    }

    @Override
    public void onNegativeClick(@NotNull String tag, @NotNull Bundle args) {}

    @Override
    public void showError(@NonNull String phoneNumber) {
        // The phone number is the primary support number that the presenter reads from its contact
        // details provider.
        String errorMessage = ContactHelpdeskMessageFormatter.getMessage(
                getContext(), R.string.service_unexpectederror, phoneNumber, R.string.service_unexpectederror_no_phone_number
        );

        SingleActionDialogFragment.Companion.newInstance(
                "ERROR_CREATE_DEMO_ACCOUNT_DIALOG",
                getString(R.string.error_alert_service_connection_failed),
                errorMessage,
                Linking.WithLinkifying.Regular.INSTANCE,
                false,
                Bundle.EMPTY,
                getString(R.string.ok)
        ).show(getChildFragmentManager());
    }

    @Override
    public void onDismissed(@NotNull String tag, @NotNull Bundle args) {}

    @Override
    protected int getLayout() {
        return R.layout.account_list_empty_state;
    }

    @Override
    public void showProgress() {
        ProgressDialogFragment.Companion.show(
                getChildFragmentManager(),
                R.string.create_demo_account
        );
    }

    @Override
    public void hideProgress() {
        ProgressDialogFragment.Companion.dismiss(getChildFragmentManager());
    }

    @Override
    public void onDestroyView() {
        // Detaching first points the presenter at its placeholder view and clears its
        // subscriptions, so stream callbacks stop reaching views that are being destroyed.
        presenter.detach();
        super.onDestroyView();
    }

    @Override
    public void setEmptyStateSubtitle(@NonNull String empty_state_subtitle) {
        emptyStateSubtitleView.setText(empty_state_subtitle);
    }

    @Override
    public void setEmptyStateTitle(@NonNull String empty_state_title) {
        emptyStateTitleView.setText(empty_state_title);
    }

    @Override
    public void showNoInternetDialog() {
        // A null positive listener leaves the OK button with the standard behaviour of simply
        // dismissing the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.error_no_internet_connection_title)
                .setMessage(R.string.error_no_internet_connection_message)
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    @Override
    public void showLiveAccountsButton() {
        liveAccountsButton.setVisibility(View.VISIBLE);
        liveAccountsButton.setActivated(true);
    }

    @Override
    public void showDemoAccountsButton() {
        demoAccountsButton.setVisibility(View.VISIBLE);
        demoAccountsButton.setActivated(true);
    }
}
