/*
 * Declares the Retrofit API that posts to the client security tokens endpoint and yields a single
 * TokensResponse; the injected interactor wraps that call in a CachedRequest when it is
 * constructed.
 */
package com.ig.legacy.clientsecurity.tokens.action;

import com.ig.android.core.commons.request.CachedRequest;
import com.ig.legacy.clientsecurity.tokens.model.TokensResponse;
import com.ig.legacy.di.scope.LegacyActivityScope;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.http.POST;

@LegacyActivityScope
public class GetTokensInteractor {
    @Inject
    GetTokensInteractor(GetTokensApi api) {
        new CachedRequest<>(api.getTokens());
    }

    public interface GetTokensApi {
        @POST("/clientsecurity/tokens")
        Single<TokensResponse> getTokens();
    }
}
