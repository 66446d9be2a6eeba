/*
 * Submits a demo-account application through the nested Retrofit interface, using a POST with no
 * body, and maps a successful response to true.
 */
package com.ig.legacy.myaccounts.action;

import com.ig.utils.Validate;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.http.POST;

public class CreateDemoAccountRetrofitGateway implements CreateDemoAccountGateway {

    private final CreateDemoAccountApi api;

    @Inject
    CreateDemoAccountRetrofitGateway(CreateDemoAccountApi api) {
        this.api = Validate.notNull(api);
    }

    @Override
    public Single<Boolean> createDemoAccount() {
        // The response content is never read; only success versus error matters to callers.
        return api.createDemoAccount()
                .map(responseBody -> true);
    }

    public interface CreateDemoAccountApi {
        @POST("/mobile-gateway/productapplicationsgateway/demo/existing/submit")
        Single<ResponseBody> createDemoAccount();
    }
}
