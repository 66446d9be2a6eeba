/*
 * Marks an account as the client's default by issuing a PUT whose path embeds the account id, and
 * reports success as true.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import com.ig.utils.Validate;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.http.PUT;
import retrofit2.http.Path;

public class ActiveSetDefaultAccountGateway implements SetDefaultAccountGateway {


    private final SetDefaultAccountApi api;

    @Inject
    ActiveSetDefaultAccountGateway(SetDefaultAccountApi api) {
        this.api = api;
    }

    @Override
    public Single<Boolean> setDefaultAccount(@NonNull String accountId) {
        // Validate.notNull runs as soon as setDefaultAccount is called, before any Single exists.
        // Its return value is what becomes the path parameter.
        return api.setDefaultAccount(Validate.notNull(accountId))
                .map(responseBody -> true);
    }


    public interface SetDefaultAccountApi {
        @PUT("/deal/client/account/default/{accountId}")
        Single<ResponseBody> setDefaultAccount(@Path("accountId") String accountId);
    }
}
