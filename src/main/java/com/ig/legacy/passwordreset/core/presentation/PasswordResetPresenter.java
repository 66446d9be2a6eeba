/*
 * Validates an email address and, when it passes, submits the reset interactor through the
 * invoker, turning each outcome into a view update. The view is attached and detached with the
 * screen, and the asynchronous callbacks check it for null, so results that arrive after
 * detachView are dropped; a sent password still runs the navigation command. Every status other
 * than PASSWORD_SENT, and every network or interrupted failure, goes through onFailure. There the
 * parser turns the result string and the primary support phone number into a title and a message.
 */
package com.ig.legacy.passwordreset.core.presentation;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.legacy.interactors.InteractorExecution;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.interactors.InteractorResult;
import com.ig.legacy.interactors.errors.InterruptedError;
import com.ig.legacy.interactors.errors.NetworkError;
import com.ig.legacy.interactors.errors.NoNetworkConnectivityError;
import com.ig.legacy.passwordreset.android.presentation.PasswordSentNavigationCommand;
import com.ig.legacy.passwordreset.core.action.PasswordResetInteractor;
import com.ig.legacy.passwordreset.core.model.PasswordResetParser;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;
import com.ig.legacy.validator.FormValidationResult;
import com.ig.legacy.validator.email.EmailValidatorInteractor;

/**
 * Checks the email address, asks for the reset and leads to the sent screen when the server sent
 * the details; any other answer is shown as a message.
 */
public class PasswordResetPresenter {
    private final PasswordResetInteractor interactor;
    private final EmailValidatorInteractor emailValidatorInteractor;
    private final ContactDetailsProvider contactDetailsProvider;
    private final PasswordResetParser parser;
    private final PasswordSentNavigationCommand sentNavigationCommand;
    private final InteractorInvoker invoker;
    /**
     * Null until attachView and again after detachView.
     */
    private PasswordResetView view;

    public PasswordResetPresenter(PasswordResetInteractor interactor, EmailValidatorInteractor emailValidatorInteractor,
                                  ContactDetailsProvider contactDetailsProvider, PasswordResetParser parser,
                                  PasswordSentNavigationCommand sentNavigationCommand, InteractorInvoker invoker) {
        this.interactor = interactor;
        this.emailValidatorInteractor = emailValidatorInteractor;
        this.contactDetailsProvider = contactDetailsProvider;
        this.parser = parser;
        this.sentNavigationCommand = sentNavigationCommand;
        this.invoker = invoker;
    }

    public void attachView(PasswordResetView view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }

    /**
     * Needs an attached view, since the validation branches call it without a null check.
     * EMPTY_FIELD is tested first, so any other result that is not VALIDATION_PASSED shows the
     * invalid-email error.
     */
    public void onResetPassword(String email) {
        FormValidationResult validation = emailValidatorInteractor.setEmail(email).call().getResult();
        if (validation == FormValidationResult.EMPTY_FIELD) {
            view.showEmailEmptyError();
        } else if (validation != FormValidationResult.VALIDATION_PASSED) {
            view.showEmailInvalidError();
        } else {
            // Each result path below turns progress off again: onStatus, onFailure or the
            // no-connection handler.
            view.showProgress(true);
            InteractorExecution.create(interactor.setEmail(email))
                    .setInteractorResult(this::onStatus)
                    .addResultHandler(NetworkError.class, (InteractorResult<NetworkError>) error -> onFailure(error.getResult()))
                    .addResultHandler(InterruptedError.class, (InteractorResult<InterruptedError>) error -> onFailure(null))
                    .addResultHandler(NoNetworkConnectivityError.class, (InteractorResult<NoNetworkConnectivityError>) error -> {
                        if (view != null) {
                            view.showProgress(false);
                            view.showNoConnection();
                        }
                    })
                    .submit(invoker);
        }
    }

    private void onStatus(PasswordResetStatus status) {
        if (status == PasswordResetStatus.PASSWORD_SENT) {
            if (view != null) {
                view.showProgress(false);
            }
            // Runs whether or not a view is attached.
            sentNavigationCommand.execute();
        } else {
            // The enum name, e.g. "MATCH_NOT_FOUND", is the string the parser receives for this
            // status.
            onFailure(status.name());
        }
    }

    /**
     * result is null when the call was interrupted.
     */
    private void onFailure(String result) {
        if (view != null) {
            view.showProgress(false);
            view.showMessage(parser.parseTitle(result), parser.parseMessage(result, contactDetailsProvider.getPrimarySupportPhoneNumber()));
        }
    }
}
