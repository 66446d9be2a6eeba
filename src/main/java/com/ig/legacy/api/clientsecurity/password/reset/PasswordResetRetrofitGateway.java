/*
 * Implements PasswordResetGateway over HTTP. The email address is wrapped in a
 * PasswordResetRequest and POSTed through the Retrofit interface RecoverPasswordApi. The resulting
 * Single is handed to a GatewayCallExecutor, which turns the response into a PasswordResetStatus.
 * The gateway adds no logic of its own, so all error and status mapping is done by the injected
 * executor.
 */
package com.ig.legacy.api.clientsecurity.password.reset;

import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetRequest;
import com.ig.legacy.api.clientsecurity.password.reset.model.PasswordResetResponse;
import com.ig.legacy.network.executor.GatewayCallExecutor;
import com.ig.legacy.passwordreset.core.model.PasswordResetGateway;
import com.ig.legacy.passwordreset.core.model.PasswordResetStatus;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class PasswordResetRetrofitGateway implements PasswordResetGateway {

    private final RecoverPasswordApi api;
    private final GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse> callExecutor;

    public PasswordResetRetrofitGateway(final RecoverPasswordApi api,
                                        final GatewayCallExecutor<PasswordResetStatus, PasswordResetResponse> callExecutor) {
        this.api = api;
        this.callExecutor = callExecutor;
    }

    @Override
    public PasswordResetStatus requestPasswordReset(final String emailAddress) {
        // This only builds the call. Running it and reading the response are left entirely to
        // callExecutor.
        final Single<Response<PasswordResetResponse>> call = api.requestPasswordReset(new PasswordResetRequest(emailAddress));
        return callExecutor.execute(call);
    }

    public interface RecoverPasswordApi {
        /**
         * The path is relative to the Retrofit base URL. Wrapping the body in Response lets the
         * executor see the HTTP status and error body, instead of getting a failure for non-2xx
         * codes.
         */
        @POST("clientsecurity/password/reset")
        Single<Response<PasswordResetResponse>> requestPasswordReset(@Body PasswordResetRequest request);
    }
}
