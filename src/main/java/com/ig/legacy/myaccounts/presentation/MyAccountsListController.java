/*
 * Renders one account into an AccountDetailsView in two stages. bindAccount sets the name, number,
 * indicator and visibility from the item's current state, then lets the item's card binder adjust
 * the card. bindValues subscribes to live account figures, writes each one into the value fields
 * and puts the subscription in a container owned by the caller, which clearSubscriptions empties.
 */
package com.ig.legacy.myaccounts.presentation;

import android.content.res.Resources;

import androidx.annotation.NonNull;

import com.ig.android.core.base.StringsKt;
import com.ig.legacy.R;
import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.MyAccountInfo;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * Binds AccountDetailsModel to view
 */
public class MyAccountsListController {

    private final Resources resources;

    @Inject
    MyAccountsListController(Resources resources) {
        this.resources = resources;
    }

    /**
     * Changes only the item's state; nothing on screen changes until bindAccount runs again, which
     * the adapter triggers with notifyItemChanged.
     */
    public void toggleExpanded(@NonNull AccountDetailsInfo accountDetailsItem) {
        boolean currentState = accountDetailsItem.isExpanded();
        accountDetailsItem.setExpanded(!currentState);
    }

    void bindAccount(@NonNull AccountDetailsView view, @NonNull AccountDetailsInfo accountDetailsItem) {
        // Resets the optional groups of fields first, so the calls below and the card binder
        // decide afresh what shows.
        view.showLoadingIndicator();

        AccountDetailsModel accountDetails = accountDetailsItem.getAccountDetails();

        boolean isActive = accountDetailsItem.isActive();
        boolean expanded = accountDetailsItem.isExpanded();

        view.setActiveAccountIndicatorVisible(isActive);
        // The button shows only on an expanded card whose account is not the active one. For
        // example, an expanded active card hides it and an expanded inactive card shows it.
        view.setSwitchAccountVisible(expanded && !isActive);

        view.setupAccountAction(accountDetailsItem);

        view.setAdditionalFieldsVisible(expanded);
        view.setAccountNumberVisible(expanded);

        view.setAccountName(accountDetails.getAccountName());
        view.setAccountNumber(resources.getString(R.string.my_account_number, accountDetails.getAccountId()));

        // Runs last, so the card binder can override any visibility or label set above.
        accountDetailsItem.getCardBinder().bind(view);
    }

    void bindValues(@NonNull AccountDetailsView view,
                    @NonNull Flowable<MyAccountInfo> flowable,
                    @NonNull CompositeDisposable disposables,
                    @NonNull AccountDetailsModel details) {
        // Each emission overwrites every value field; the caller stops updates by clearing
        // disposables.
        Disposable accountInfoSubscription =
                flowable.subscribe((MyAccountInfo info) -> {
                    view.setAccountAvailableValue(info.getAvailable());
                    view.setAccountFundsValue(info.getBalance());
                    // For product code MTFTURBO the margin field shows the account value; for any
                    // other product it shows the deposit.
                    String accountValue = details.getProductCode().equals("MTFTURBO") ? info.getAccountValue() :
                            info.getDeposit();
                    view.setAccountMarginValue(accountValue);
                    view.setAccountProfitValueWithColor(info.getProfitLoss());
                    view.setAccountEquityValue(info.getEquity());
                    String accountEquityPct = StringsKt.formatPercentage(info.getEquityPct());
                    view.setAccountEquityPctValue(accountEquityPct);
                    view.setSoldOptionValue(info.getSoldOptionValue());
                    view.setBoughtOptionValue(info.getBoughtOptionValue());
                });
        disposables.add(accountInfoSubscription);
    }

    void clearSubscriptions(@NonNull CompositeDisposable disposables) {
        disposables.clear();
    }
}
