/*
 * Renames an account with a PUT to the nested Retrofit interface. The RenameAccountRequest body
 * carries the id and name, and the account id is also sent in a request header.
 */
package com.ig.legacy.myaccounts.action;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.model.RenameAccountRequest;

import io.reactivex.Single;

import javax.inject.Inject;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public class ActiveRenameAccountRetrofitGateway implements RenameAccountGateway {

    private final RenameAccountApi api;


    @Inject
    ActiveRenameAccountRetrofitGateway(RenameAccountApi api) {
        this.api = api;
    }

    @Override
    public Single<Boolean> renameAccount(@NonNull String accountName, @NonNull String accountId) {
        // The request takes accountId first and accountName second, the reverse of this method's
        // parameter order.
        RenameAccountRequest body = new RenameAccountRequest(accountId, accountName);

        // The response body is ignored and success maps to true, so failures arrive as errors on
        // the Single, never as false.
        return api.renameAccount(body, accountId)
                .map(responseBody -> true);
    }

    public interface RenameAccountApi {

        @PUT("/deal/v2/client/account/name")
        Single<ResponseBody> renameAccount(@Body RenameAccountRequest renameAccountRequest, @Header("IG-ACCOUNT-ID") String accountIdentifier);
    }
}
