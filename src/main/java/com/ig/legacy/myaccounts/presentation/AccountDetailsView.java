/*
 * View contract for one account's detail card. Text setters fill the name, number, funds,
 * available, equity, equity percentage, margin, profit and option rows. Visibility setters show or
 * hide the profit, number, available, equity percentage, option and additional rows, as well as
 * the switch-account control and the active-account marker. The remaining calls show a loading
 * indicator or set up the card's action for a given account.
 */
package com.ig.legacy.myaccounts.presentation;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.model.AccountDetailsInfo;

public interface AccountDetailsView {
    void setAccountName(@NonNull String title);

    void setAccountNumber(@NonNull String title);

    void setAccountFundsValue(@NonNull String value);

    void setAccountAvailable(@NonNull String value);

    void setAccountAvailableValue(@NonNull String value);

    void setAccountEquity(@NonNull String value);

    void setAccountEquityPctLabel(@NonNull String value);

    void setAccountEquityPctValue(@NonNull String value);

    void setAccountMargin(@NonNull String value);

    void setAccountProfitValueWithColor(@NonNull String value);

    void setAccountEquityValue(@NonNull String value);

    void setAccountMarginValue(@NonNull String value);

    void setSwitchAccountVisible(boolean visible);

    void setAccountProfitVisible(boolean visible);

    void setAccountNumberVisible(boolean visible);

    void setAccountAvailableVisible(boolean visible);

    void setAdditionalFieldsVisible(boolean visible);

    void setAccountEquityPctVisible(boolean visible);

    void setActiveAccountIndicatorVisible(boolean visible);

    void showLoadingIndicator();

    void setupAccountAction(@NonNull AccountDetailsInfo accountInfo);

    void setAccountFunds(@NonNull String funds);

    void setSoldOptionVisible(boolean option) ;

    void setSoldOptionValue(@NonNull String option);

    void setBoughtOptionVisible(boolean option);

    void setBoughtOptionValue(@NonNull String option);
}
