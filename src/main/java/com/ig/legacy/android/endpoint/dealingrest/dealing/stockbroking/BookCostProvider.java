/*
 * Edits the book cost of a position. Callers set the current book cost, the position size and the
 * new book cost, then call submitBookCostEdit with a deal id. That method validates against live
 * connection state and the recorded values; on a pass it stamps the request with heartbeat time
 * and a deal reference and sends it through EditBookCostApi with requestData, and on a fail it
 * sends DATA_FAILED to each listener. One request object is created in the constructor and reused,
 * so its fields carry over between submissions.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking;

import com.ig.android.core.base.FormattersKt;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dataprovider.DataProviderListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.DealResponse;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.gateway.EditBookCostApi;
import com.ig.legacy.android.framework.RequestStateDatabase;
import com.ig.legacy.android.heartbeat.Heartbeat;
import com.ig.legacy.android.lightstreamer.LightstreamerController;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.utils.Validate;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * Responsible for submitting a bookcost request via the {@link EditBookCostApi}.
 */
@LegacyActivityScope
public class BookCostProvider extends BaseProvider<DealResponse> {

    private final DecimalFormat decimalFormat;
    private final LightstreamerController lightstreamerController;
    private final NetworkConnectionObserver networkObserver;
    private Heartbeat heartbeat;
    private EditBookCostApi api;
    private EditBookCostRequest request;
    private String currencyCode;
    /**
     * Result of the latest submitBookCostEdit; null before the first call.
     */
    private EditBookCostValidationEnum validationResult;
    private BigDecimal currentBookCost;
    /**
     * Size the request held before the latest setCurrentPositionSize call; null until that method
     * has run twice.
     */
    private BigInteger previousPositionSize;

    @Inject
    public BookCostProvider(
            final DecimalFormat bookcostDecimalFormat,
            final LegacyAccountInfoProvider accountInfoProvider,
            final LightstreamerController lightstreamerController,
            final NetworkConnectionObserver networkObserver,
            final RequestStateDatabase requestStateDatabase,
            final EditBookCostApi api) {
        super(accountInfoProvider, BookCostProvider.class.getName(), requestStateDatabase);

        Validate.notNull(lightstreamerController);
        this.lightstreamerController = lightstreamerController;

        Validate.notNull(networkObserver);
        this.networkObserver = networkObserver;

        Validate.notNull(bookcostDecimalFormat);
        this.decimalFormat = bookcostDecimalFormat;

        Validate.notNull(api);
        this.api = api;

        this.request = new EditBookCostRequest();
    }

    /**
     * Built per call so it captures the connection state at that moment together with the current
     * request and recorded values.
     */
    private EditBookCostValidator getValidator() {
        return new EditBookCostValidator(
                lightstreamerController.isConnected(),
                networkObserver.isConnected(),
                this.request,
                this.previousPositionSize,
                this.currentBookCost
        );
    }

    public void submitBookCostEdit(final String dealId) {
        validationResult = getValidator().validate();

        if (validationResult.isValid()) {
            // setHeartbeat must have been called before any submission that passes validation.
            final long currentServerTime = this.heartbeat.getIntervalMillis();
            this.request.setSubmittedTimestamp(currentServerTime);

            this.request.setDealReference(generateDealReference(currentServerTime));
            this.requestData(this.api.editBookCost(dealId, this.request, "PUT"));
        } else {
            // The failure reason is not sent here; listeners read it through getValidationResult.
            for (DataProviderListener listener : getListeners()) {
                listener.onMessage(this, DataProviderListener.Message.DATA_FAILED);
            }
        }
    }

    public void setCurrentBookCost(BigDecimal currentBookCost, DisplaySettings displaySettings) {
        this.currentBookCost = currentBookCost;
        // A null displaySettings yields a null currency code, which is what getNewBookCost then
        // formats with.
        this.currencyCode = displaySettings == null ? null :
                (String) displaySettings.get(DisplaySettings.Field.ISO_CURRENCY_CODE);
    }

    public String getDealReference() {
        return request.getDealReference();
    }

    public String getNewBookCost() {
        // Formats the request's new book cost with the injected format and currency code, rounding
        // down.
        return FormattersKt.formatCurrency(decimalFormat, currencyCode, request.getBookCost(), false, RoundingMode.DOWN);
    }

    public EditBookCostValidationEnum getValidationResult() {
        return validationResult;
    }

    public void setCurrentPositionSize(final BigInteger currentPositionSize) {
        // The old size is kept before overwriting so the validator can spot a change: setting 100
        // then 120 leaves previous 100 against current 120, which fails with FAIL_SIZE_CHANGED.
        previousPositionSize = request.getCurrentPositionSize();
        request.setCurrentPositionSize(currentPositionSize);
    }

    public void setHeartbeat(final Heartbeat heartbeat){
        this.heartbeat = heartbeat;
    }

    public void setNewBookCost(final BigDecimal newBookCost) {
        request.setBookCost(newBookCost);
    }
}
