/*
 * A dialog for editing the book cost of one stockbroking position, chosen by the "epic" argument,
 * that moves from an edit screen to processing, a progress view, a confirmation or an error.
 * BookCostProvider messages drive these steps in onMessage, and StockbrokingConfirmProvider
 * callbacks switch the view type or show a rejection. Heartbeat data is passed into the book cost
 * provider, but only between onResume and onPause, while the heartbeat listener is registered. The
 * positions, confirm and heartbeat providers are activated in onResume and retried there when they
 * are flagged and the network is connected. The listeners added in onCreate are removed in
 * onDetach.
 */
package com.ig.legacy.android.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.R;
import com.ig.legacy.android.dataprovider.BaseProvider;
import com.ig.legacy.android.dataprovider.DataProviderListener;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.Content;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.EditBookCostDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingConfirmProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking.StockbrokingDialogFragmentViewType;
import com.ig.legacy.android.endpoint.dealingrest.dealing.position.list.PositionsProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.BookCostProvider;
import com.ig.legacy.android.endpoint.dealingrest.dealing.stockbroking.EditBookCostValidationEnum;
import com.ig.legacy.android.heartbeat.HeartbeatProvider;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentProgressView;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.android.ui.framework.parser.SymbolAppendParser;
import com.ig.legacy.android.ui.framework.parser.stockbroking.BookCostValidationEnumParser;
import com.ig.legacy.android.ui.tab.stockbroking.EditBookCostView;
import com.ig.legacy.android.ui.tab.stockbroking.SimpleDialogFragmentView;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.stockbroking.di.EditStockbrokingConfirmProvider;
import com.ig.legacy.stockbroking.di.StockbrokingComponentHolder;

import java.text.DecimalFormat;

import javax.inject.Inject;

/**
 * One instance acts as both the data-provider listener and the confirm listener, so every step of
 * the flow reports back to this fragment.
 */
public class EditBookCostDialogFragment extends BindableDialogFragment implements DataProviderListener, StockbrokingConfirmProvider.StockbrokingConfirmListener {

    public static final String TAG = EditBookCostDialogFragment.class.getSimpleName();
    /**
     * The same value as TAG, returned by getLogTag and used for the debug log in
     * resolveDialogFragmentView.
     */
    private static final String logTag = EditBookCostDialogFragment.TAG;

    /**
     * The injected fields are package-private so the members injector in this package can assign
     * them, and they stay null until injectDependencies runs at the start of onCreate.
     */
    @Inject
    BookCostProvider bookCostProvider;

    @Inject
    ContactDetailsProvider contactDetailsProvider;

    @Inject
    NetworkConnectionObserver networkConnectionObserver;

    @Inject
    DecimalFormat decimalFormat;

    @Inject
    protected HeartbeatProvider heartbeatProvider;

    /**
     * The qualifier picks the confirm provider bound for the edit flow rather than any other
     * StockbrokingConfirmProvider binding.
     */
    @Inject
    @EditStockbrokingConfirmProvider
    StockbrokingConfirmProvider stockbrokingConfirmProvider;

    @Inject
    PositionsProvider positionsProvider;

    /**
     * Built for CONFIRM_RECEIVED: each label string goes through SymbolAppendParser, then its
     * value is appended, with a blank line between the new book cost part and the deal reference
     * part.
     */
    private DialogFragmentView createConfirmView() {
        SymbolAppendParser symbolParser = new SymbolAppendParser(getResources(), SymbolAppendParser.Mode.COLON_AND_SPACE);
        String message = symbolParser.parse(getString(R.string.stock_broking_new_book_cost)) + bookCostProvider.getNewBookCost() + "\n\n" +
                symbolParser.parse(getString(R.string.reference)) + stockbrokingConfirmProvider.getDealReference();

        SimpleDialogFragmentView simpleDialogFragmentView = new SimpleDialogFragmentView(getActivity(), getString(R.string.stock_broking_edit_book_cost), message, R.drawable.order_filled);
        bindCancelButton(simpleDialogFragmentView);

        return simpleDialogFragmentView;
    }

    /**
     * Reads the "epic" argument, so the fragment must have been created through newInstance, or
     * getArguments has nothing to read from.
     */
    private EditBookCostView createEditBookCostView() {
        EditBookCostView editBookCostView = new EditBookCostView(getActivity(), this.getArguments().getString("epic"), positionsProvider, bookCostProvider, stockbrokingConfirmProvider, decimalFormat);
        bindCancelButton(editBookCostView);
        return editBookCostView;
    }

    /**
     * Puts the epic into the fragment arguments rather than a field, so the value is still there
     * when Android recreates the fragment.
     */
    public static EditBookCostDialogFragment newInstance(String epic) {
        EditBookCostDialogFragment dlg = new EditBookCostDialogFragment();
        applyDialogTheme(dlg);

        Bundle args = new Bundle();
        args.putString("epic", epic);

        dlg.setArguments(args);

        return dlg;
    }

    /**
     * If the support number is empty, the text without a number is used; otherwise the text is
     * formatted with the deal reference and the number, in that order.
     */
    private String getPollingExpiredMessage() {
        String phoneNumber = contactDetailsProvider.getPrimarySupportPhoneNumber();
        String message;
        if (phoneNumber.isEmpty()) {
            message = getString(R.string.deal_rejected_missingconfirms_unverified_no_phone_number);
        } else {
            message = getString(R.string.deal_rejected_missingconfirms_unverified, stockbrokingConfirmProvider.getDealReference(), contactDetailsProvider.getPrimarySupportPhoneNumber());
        }

        return message;
    }

    /**
     * A polling timeout shows the expired message with no title and no way to cancel.
     */
    @Override
    public void onTimeout() {
        showError(null, getPollingExpiredMessage(), false);
    }

    /**
     * The progress view for DEAL_REFERENCE_CONFIRMED shows the current deal reference and passes
     * true for the flag that StockbrokingDialogFragment names cancellable.
     */
    protected DialogFragmentProgressView resolveDialogFragmentView() {
        Log.d(logTag, "createProgressWheel reference: " + stockbrokingConfirmProvider.getDealReference() + " ... loading ...");
        return new DialogFragmentProgressView(getActivity(), getString(R.string.stock_broking_deal_submitting), stockbrokingConfirmProvider.getDealReference(), true);
    }

    /**
     * Must run before any injected field is used, and onCreate calls it before registering
     * listeners.
     */
    protected void injectDependencies() {
        StockbrokingComponentHolder.getComponent(getActivity()).inject(this);
    }

    /**
     * For book cost messages, DATA_REQUESTED maps to PROCESSING and DATA_RECEIVED maps to
     * DEAL_REFERENCE_CONFIRMED, and both then reach show; DATA_FAILED shows an error and returns;
     * any other message is ignored.
     */
    @Override
    public void onMessage(BaseProvider<?> provider, Message message) {
        if (provider instanceof BookCostProvider) {
            Enum type;
            // This local cast shadows the injected field of the same name inside this branch.
            BookCostProvider bookCostProvider = (BookCostProvider) provider;
            boolean cancellable = true;
            switch (message) {
                case DATA_REQUESTED: {
                    type = DialogFragmentViewType.PROCESSING;
                    break;
                }
                case DATA_RECEIVED: {
                    type = StockbrokingDialogFragmentViewType.DEAL_REFERENCE_CONFIRMED;
                    break;
                }
                case DATA_FAILED: {
                    String title;
                    String errorMessage;
                    EditBookCostValidationEnum validationResult = bookCostProvider.getValidationResult();
                    // A valid validation result means the failure came from the request itself,
                    // not from the input, so the global error path is taken.
                    if (validationResult.isValid()) {
                        GlobalErrors errorData = provider.getErrorData();
                        // If error data is present, its first global error is shown without a
                        // cancel option and the method returns before the generic error is set.
                        if (errorData != null) {
                            showError(getString(R.string.error), provider.getErrorData().getGlobalErrors().get(0), false);
                            return;
                        }
                        // With no error data, a generic internal error is shown and cannot be
                        // cancelled.
                        cancellable = false;
                        title = getString(R.string.error);
                        errorMessage = getString(R.string.request_processing_internal_error);
                    } else {
                        // An invalid input keeps cancellable true and shows the validation enum
                        // turned into text by BookCostValidationEnumParser.
                        title = getString(R.string.update_cancelled);
                        errorMessage = new BookCostValidationEnumParser(getResources()).parse(validationResult);
                    }
                    showError(title, errorMessage, cancellable);
                    return;
                }
                default:
                    return;
            }

            // Only the DATA_REQUESTED and DATA_RECEIVED cases get here, because every other case
            // returns first.
            show(type, getActivity().getSupportFragmentManager(), TAG);
        } else if (provider instanceof HeartbeatProvider && DataProviderListener.Message.DATA_RECEIVED.equals(message)) {
            bookCostProvider.setHeartbeat(heartbeatProvider.getData());
        }
    }

    /**
     * Quote content has no use in this dialog, so the callback does nothing.
     */
    @Override
    public void onQuoteContent(Content data) {

    }

    @Override
    public void onViewType(StockbrokingDialogFragmentViewType viewType) {
        // Lets the confirm provider move the dialog on; for example, CONFIRM_RECEIVED makes
        // getDialogFragmentView build createConfirmView.
        show(viewType, getActivity().getSupportFragmentManager(), TAG);
    }

    @Override
    public void onRejected(String title, String message) {
        // A rejection is always shown as a non-cancellable error.
        showError(title, message, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        injectDependencies();

        // Listeners are registered here and removed in onDetach, so callbacks stop once the view goes
        // away.
        bookCostProvider.addListener(this);
        stockbrokingConfirmProvider.setStockbrokingConfirmListener(this);

        // On a fresh start the positions provider resumes after connecting; on recreation the
        // confirm provider instead takes back the state written in onSaveInstanceState.
        if (savedInstanceState == null) {
            positionsProvider.resumeAfterConnect();
        } else {
            stockbrokingConfirmProvider.restoreState(savedInstanceState);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with restoreState in onCreate so an in-flight deal reference survives recreation.
        stockbrokingConfirmProvider.saveState(outState);
    }

    /**
     * EDIT_BOOK_COST_SCREEN gives the edit view, DEAL_REFERENCE_CONFIRMED the progress view and
     * CONFIRM_RECEIVED the confirm view; any other type or value returns null.
     */
    @Override
    protected DialogFragmentView getDialogFragmentView() {
        if (dialogViewType instanceof EditBookCostDialogFragmentViewType) {
            switch ((EditBookCostDialogFragmentViewType) dialogViewType) {
                case EDIT_BOOK_COST_SCREEN:
                    return createEditBookCostView();
            }
        } else if (dialogViewType instanceof StockbrokingDialogFragmentViewType) {
            switch ((StockbrokingDialogFragmentViewType) dialogViewType) {
                case DEAL_REFERENCE_CONFIRMED:
                    return resolveDialogFragmentView();
                case CONFIRM_RECEIVED:
                    return createConfirmView();
            }
        }
        return null;
    }

    @Override
    protected String getLogTag() {
        return logTag;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        bookCostProvider.removeListener(this);
        stockbrokingConfirmProvider.setStockbrokingConfirmListener(null);
    }

    @Override
    public void onPause() {
        super.onPause();

        // getChangingConfigurations is 0 when the pause is not for a configuration change, so a
        // new request is flagged only on a real pause, not on a rotation.
        if (positionsProvider.isRequestOnResume() && getActivity().getChangingConfigurations() == 0) {
            positionsProvider.setNewRequestRequired(true);
        }
        if (heartbeatProvider.isRequestOnResume() && getActivity().getChangingConfigurations() == 0) {
            heartbeatProvider.setNewRequestRequired(true);
        }
        // Heartbeat listening and activation are paired with onResume, so heartbeat updates only arrive
        // while resumed.
        heartbeatProvider.removeListener(this);
        heartbeatProvider.deactivate(getContext());
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Only when the confirmation was on screen is the confirm provider restored from the
        // database; the deal reference is not cleared here.
        if (dialogViewType == StockbrokingDialogFragmentViewType.CONFIRM_RECEIVED) {
            stockbrokingConfirmProvider.restoreFromDatabase();
        }
        super.onCancel(dialog);
    }

    /**
     * Each provider follows the same steps: activate it with the application context, then retry
     * only if it asks for a request on resume and the network is connected; the heartbeat listener
     * is added last, after activation.
     */
    @Override
    public void onResume() {
        super.onResume();

        positionsProvider.activate(getContext().getApplicationContext());
        if (positionsProvider.isRequestOnResume() && networkConnectionObserver.isConnected()) {
            positionsProvider.retry();
        }

        stockbrokingConfirmProvider.activate(getContext().getApplicationContext());
        if (stockbrokingConfirmProvider.isRequestOnResume() && networkConnectionObserver.isConnected()) {
            stockbrokingConfirmProvider.retry();
        }
        heartbeatProvider.activate(getContext().getApplicationContext());
        if (heartbeatProvider.isRequestOnResume() && networkConnectionObserver.isConnected()) {
            heartbeatProvider.retry();
        }
        heartbeatProvider.addListener(this);
    }
}
