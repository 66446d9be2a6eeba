/*
 * Hosts a dialog whose content view can be swapped while it is shown. A view type set by show or
 * showError picks either a built-in processing or error view or a view supplied by the subclass.
 * The view type and error texts are kept in fields, written to the saved-state bundle and read
 * back in onCreate, so a recreated fragment rebuilds the same view in onCreateView. show either
 * adds the fragment under a tag, first removing whatever is there, or rebuilds the view in place
 * if the dialog is already showing.
 */
package com.ig.legacy.android.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.ContextExtensions;
import com.ig.legacy.R;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentProgressView;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;
import com.ig.legacy.android.ui.tab.stockbroking.SimpleDialogFragmentView;

public abstract class BindableDialogFragment extends DialogFragment {

    private static final String CLASS_TAG = BindableDialogFragment.class.getSimpleName();

    public enum DialogFragmentViewType {
        ERROR,
        ERROR_WITH_ICON,
        PROCESSING
    }

    private static final String DIALOG_FRAGMENT_VIEW_TYPE = "DIALOG_FRAGMENT_VIEW_TYPE";

    /**
     * Either a DialogFragmentViewType constant, which selects a built-in view, or another enum,
     * which is handed to the subclass's getDialogFragmentView.
     */
    protected Enum<?> dialogViewType;

    /**
     * Used only by the error views; set by showError or restored in onCreate.
     */
    private String errorTitle;
    private String errorMessage;

    /**
     * The view currently shown. onPause, onResume and onSaveInstanceState act on it;
     * onSaveInstanceState calls saveState on it without a null check, so it must be set by then.
     */
    private DialogFragmentView dialogFragmentView;

    /**
     * Holds the restored bundle only when onCreate found a saved view type; otherwise it stays
     * null.
     */
    protected Bundle savedArguments;

    abstract protected DialogFragmentView getDialogFragmentView();

    abstract protected String getLogTag();

    /**
     * Text resource for the PROCESSING view; subclasses may override it.
     */
    protected int getProcessingString(){
        return R.string.service_connection_indicator_message_loading;
    }

    protected boolean isProcessingCancellable(){
        return true;
    }

    private DialogFragmentView resolveDialogFragmentView() {
        // A null view type also goes to the subclass view, because instanceof is false for null.
        if (dialogViewType instanceof DialogFragmentViewType) {
            return getSimpleDialogFragmentView();
        }
        return getDialogFragmentView();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        dialog.getWindow().setWindowAnimations(android.R.style.Animation_Dialog);
        // Touching outside the dialog does not cancel it; this is reapplied each time the dialog
        // is created.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onPause() {
        super.onPause();
        if (dialogFragmentView != null) {
            dialogFragmentView.deactivate();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dialogFragmentView != null) {
            dialogFragmentView.activate();
        }
    }

    /**
     * Sets a no-title style themed from the dialogTheme attribute. It does nothing when the
     * fragment has no context yet. As with any DialogFragment style, it must run before the dialog
     * is created to have effect.
     */
    protected static void applyDialogTheme(BindableDialogFragment dialogFragment) {
        if (dialogFragment.getContext() != null) {
            dialogFragment.setStyle(STYLE_NO_TITLE,
                    ContextExtensions.getResourceIdFromAttribute(dialogFragment.getContext(), R.attr.dialogTheme));
        }
    }

    /**
     * The icon variant adds the order-rejected drawable.
     */
    private SimpleDialogFragmentView createSimpleDialogView(String title, String message, boolean showIcon) {
        SimpleDialogFragmentView simpleDialogFragmentView;
        if (showIcon) {
            simpleDialogFragmentView = new SimpleDialogFragmentView(getActivity(), title, message, com.ig.legacy.R.drawable.order_rejected);
        } else {
            simpleDialogFragmentView = new SimpleDialogFragmentView(getActivity(), title, message);
        }
        return simpleDialogFragmentView;
    }

    /**
     * Built from the stored title and message, so those fields must be set first; the cancel
     * button is wired here.
     */
    private DialogFragmentView createErrorDialogView(boolean showIcon) {
        SimpleDialogFragmentView simpleDialogFragmentView = createSimpleDialogView(errorTitle, errorMessage, showIcon);
        bindCancelButton(simpleDialogFragmentView);
        return simpleDialogFragmentView;
    }

    private DialogFragmentView getSimpleDialogFragmentView(){
        DialogFragmentView dialogFragmentView = null;
        // PROCESSING uses the overridable text and cancellable flag; ERROR and ERROR_WITH_ICON
        // differ only in the icon.
        switch ((DialogFragmentViewType) dialogViewType) {
            case PROCESSING:
                dialogFragmentView = createProgressView(getProcessingString(), isProcessingCancellable());
                break;
            case ERROR:
                dialogFragmentView = createErrorDialogView(false);
                break;
            case ERROR_WITH_ICON:
                dialogFragmentView = createErrorDialogView(true);
        }
        return dialogFragmentView;
    }

    private void setDialogViewType(Enum<?> dialogViewType) {
        this.dialogViewType = dialogViewType;
        Log.d(getLogTag(), "dialogViewType: " + dialogViewType);
    }

    /**
     * Rebuilds the view for the current type and replaces the dialog content. Needs a live dialog.
     * A null result keeps the old content on screen but leaves dialogFragmentView null.
     */
    protected void refreshDialogView() {
        dialogFragmentView = resolveDialogFragmentView();
        if (dialogFragmentView != null) {
            getDialog().setContentView(dialogFragmentView);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The same object is returned as the fragment's view and kept for activate, deactivate and
        // saveState.
        dialogFragmentView = resolveDialogFragmentView();

        return dialogFragmentView;
    }

    protected DialogFragmentProgressView createProgressView(int processingString,
                                                         boolean isCancelledByUser) {
        DialogFragmentProgressView dialogFragmentProgressView =
                new DialogFragmentProgressView(getActivity(), getString(processingString), isCancelledByUser);

        return dialogFragmentProgressView;
    }

    /**
     * The view's layout must contain sb_summary_cancel; a click cancels the dialog through the
     * instrumentation wrapper.
     */
    protected void bindCancelButton(DialogFragmentView dialogFragmentView) {
        Button cancelButton = dialogFragmentView.findViewById(R.id.sb_summary_cancel);
        InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, view -> getDialog().cancel());
    }

    public void show(Enum<?> dialogViewType, FragmentManager fragmentManager, String tag) {
        // The type is stored first, so onCreateView or refreshDialogView builds the view that
        // matches it.
        setDialogViewType(dialogViewType);
        Dialog dialog = getDialog();
        if (null == dialog || !dialog.isShowing()) {
            FragmentTransaction fragTransaction = fragmentManager.beginTransaction();
            // The existing fragment under this tag, of whatever type, is removed before the new
            // show.
            Fragment prev = fragmentManager.findFragmentByTag(tag);
            if (prev != null) {
                Log.d(CLASS_TAG, " remove fragment, tag: " + tag);
                fragTransaction.remove(prev);
                fragTransaction.commit();
                // The removal is committed and then fragmentManager.executePendingTransactions() is called before the new
                // show, so the old and new dialogs under the tag are not both added.
                fragmentManager.executePendingTransactions();
            }
            // The new dialog is added at once too, so a view type that arrives before a later
            // commit would have run finds it under the tag instead of making a second one.
            showNow(fragmentManager, tag);
        } else {
            // Already showing: only the content changes, and the fragment and dialog stay the same
            // objects.
            refreshDialogView();
        }
    }

    /**
     * Calls getDialog() directly, so the dialog must already exist. Type and texts are stored
     * before the view is built, so a later save or refresh recreates the same error view.
     */
    public void showError(String title, String message, boolean showIcon) {
        setDialogViewType(showIcon ? DialogFragmentViewType.ERROR_WITH_ICON : DialogFragmentViewType.ERROR);
        errorTitle = title;
        errorMessage = message;
        dialogFragmentView = createErrorDialogView(showIcon);
        getDialog().setContentView(dialogFragmentView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // State is restored only when the bundle holds a view type; otherwise the fields keep
        // their defaults.
        if (savedInstanceState != null && savedInstanceState.containsKey(DIALOG_FRAGMENT_VIEW_TYPE)) {
            savedArguments = savedInstanceState;
            setDialogViewType((Enum<?>) savedArguments.getSerializable(DIALOG_FRAGMENT_VIEW_TYPE));
            errorTitle = savedArguments.getString(ERROR_TITLE);
            errorMessage = savedArguments.getString(ERROR_MESSAGE);
        }
    }

    /**
     * Bundle keys for the error texts, shared by onSaveInstanceState and onCreate.
     */
    private static final String ERROR_MESSAGE = "ERROR_MESSAGE";
    private static final String ERROR_TITLE = "ERROR_TITLE";

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Enums are Serializable, so the type round-trips through the bundle. A null type is
        // stored too, so containsKey is still true when the state is restored.
        outState.putSerializable(DIALOG_FRAGMENT_VIEW_TYPE, dialogViewType);
        outState.putString(ERROR_MESSAGE, errorMessage);
        outState.putString(ERROR_TITLE, errorTitle);
        // The current view adds its own state to the same bundle.
        dialogFragmentView.saveState(outState);
    }
}
