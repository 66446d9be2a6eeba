/*
 * Dagger module that wires the password reset flow. A retrofit API built by the session-unaware
 * ServiceFactory and a call executor feed the gateway; the gateway feeds the interactor, and the
 * interactor, email validation, message parser and navigation command feed the presenter. Only the
 * presenter and the navigation command carry the activity scope, so each component keeps one of
 * each; every other binding builds a new object whenever it is requested.
 */
package com.ig.legacy.passwordreset.android.di;

import android.content.res.Resources;

import androidx.collection.ArrayMap;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.SessionUnawareClient;
import com.ig.android.core.commons.api.ServiceFactory;
import com.ig.core.android.commons.network.NetworkConnectionObserver;
import com.ig.legacy.R;
import com.ig.legacy.android.createaccount.model.demo.email.AndroidEmailAddressValidator;
import com.ig.legacy.api.clientsecurity.password.reset.PasswordResetRetrofitGateway;
import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetResponse;
import com.ig.legacy.di.scope.LegacyActivityScope;
import com.ig.legacy.interactors.InteractorInvoker;
import com.ig.legacy.mappers.Mapper;
import com.ig.legacy.network.ResponseErrorParser;
import com.ig.legacy.network.errorhandler.GlobalErrors;
import com.ig.legacy.network.executor.GatewayCallExecutor;
import com.ig.legacy.passwordreset.android.model.PasswordResetMapper;
import com.ig.legacy.passwordreset.android.model.PasswordResetMessage;
import com.ig.legacy.passwordreset.android.model.PasswordResetMessagesParser;
import com.ig.legacy.passwordreset.android.presentation.PasswordSentNavigationCommand;
import com.ig.legacy.passwordreset.core.action.PasswordResetInteractor;
import com.ig.legacy.passwordreset.core.model.PasswordResetGateway;
import com.ig.legacy.passwordreset.core.model.PasswordResetParser;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;
import com.ig.legacy.passwordreset.core.presentation.PasswordResetPresenter;
import com.ig.legacy.validator.email.EmailAddressValidator;
import com.ig.legacy.validator.email.EmailValidatorInteractor;

import dagger.Provides;

import java.util.Collections;
import java.util.Map;

@dagger.Module
public class PasswordResetModule {

    /**
     * Uses the ServiceFactory bound under the SessionUnawareClient qualifier, not the default one,
     * to create the RecoverPasswordApi interface implementation.
     */
    @Provides
    PasswordResetRetrofitGateway.RecoverPasswordApi provideRecoverPasswordApi(
        @SessionUnawareClient ServiceFactory serviceFactory) {
        return serviceFactory.createService(PasswordResetRetrofitGateway.RecoverPasswordApi.class);
    }

    /**
     * The executor is typed on PasswordResetStatus and PasswordResetResponse; it takes the mapper
     * from provideMapper plus the shared global-error parser and network observer from the parent
     * graph.
     */
    @Provides
    GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse> provideCallExecutor(
        Mapper<PasswordResetStatus, PasswordResetResponse> mapper,
        ResponseErrorParser<GlobalErrors> globalErrorsParser, NetworkConnectionObserver networkConnectionObserver) {
        return new GatewayCallExecutor<>(mapper, globalErrorsParser, networkConnectionObserver);
    }

    @Provides
    PasswordResetInteractor provideInteractor(PasswordResetGateway passwordResetGateway) {
        return new PasswordResetInteractor(passwordResetGateway);
    }

    /**
     * The gateway takes the API first and the executor second, the reverse of this method's
     * parameter order.
     */
    @Provides
    PasswordResetGateway provideGateway(
        GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse> executor,
        PasswordResetRetrofitGateway.RecoverPasswordApi api) {
        return new PasswordResetRetrofitGateway(api, executor);
    }

    /**
     * The parser gets the unmodifiable message map from provideMessagesMap together with the app
     * Resources.
     */
    @Provides
    PasswordResetParser providePasswordResetResultParser(Resources resources, Map<String, PasswordResetMessage> messages) {
        return new PasswordResetMessagesParser(resources, messages);
    }

    /**
     * Activity-scoped, so every injection within one component receives the same presenter and the
     * state it holds.
     */
    @LegacyActivityScope
    @Provides
    PasswordResetPresenter providePresenter(
        PasswordResetInteractor interactor, EmailValidatorInteractor emailValidatorInteractor,
        ContactDetailsProvider contactDetailsProvider, PasswordResetParser parser, PasswordSentNavigationCommand sentNavigationCommand,
        InteractorInvoker invoker) {
        return new PasswordResetPresenter(
            interactor, emailValidatorInteractor, contactDetailsProvider, parser, sentNavigationCommand, invoker);
    }

    @Provides
    EmailAddressValidator provideEmailAddressValidator() {
        return new AndroidEmailAddressValidator();
    }

    @Provides
    EmailValidatorInteractor provideEmailValidatorInteractor(EmailAddressValidator validator) {
        return new EmailValidatorInteractor(validator);
    }

    @Provides
    Mapper<PasswordResetStatus, PasswordResetResponse> provideMapper() {
        return new PasswordResetMapper();
    }

    /**
     * Keys are strings, so one map holds both PasswordResetStatus names and the literal dotted key
     * below. The map holds five keys for four message objects, because the two suspended statuses
     * share one instance.
     */
    @Provides
    Map<String, PasswordResetMessage> provideMessagesMap() {
        // The initial capacity of 5 matches the number of put calls below.
        Map<String, PasswordResetMessage> messages = new ArrayMap<>(5);
        messages.put(
            PasswordResetStatus.MATCH_NOT_FOUND.name(),
            new PasswordResetMessage(R.string.lost_details_email_does_not_match_our_records)
        );
        messages.put(
            PasswordResetStatus.DUPLICATE_MATCH.name(), new PasswordResetMessage(R.string.lost_details_email_duplicate_match)
        );
        // This message uses the two-argument constructor, a title and a body, while the other
        // messages pass a single string resource.
        PasswordResetMessage suspendedMessage =
            new PasswordResetMessage(R.string.lost_details_account_suspended_title, R.string.lost_details_account_suspended_message);
        messages.put(PasswordResetStatus.SUSPENDED_CLIENT.name(), suspendedMessage);
        messages.put(PasswordResetStatus.SUSPENDED_ACCOUNT.name(), suspendedMessage);
        // A literal key that matches no enum name, so any lookup must pass exactly this string.
        messages.put(
            "service.clientsecurity.error.password.recovery.invalid.email",
            new PasswordResetMessage(R.string.lost_details_email_invalid)
        );
        // The wrapper stops the parser or any other consumer from changing the entries after they
        // are provided.
        return Collections.unmodifiableMap(messages);
    }

    /**
     * Activity-scoped like the presenter, so the presenter and any other injection in the same
     * component share one navigation command.
     */
    @LegacyActivityScope
    @Provides
    PasswordSentNavigationCommand providePasswordSentNavigationCommand(){
        return new PasswordSentNavigationCommand();
    }
}
