/*
 * Fetches client accounts over HTTP. Retrofit's ClientDetailsApi declares two GET calls on the
 * same path, each sending a version 3 header. getClientDetails hands the Response-wrapped Single
 * to the injected executor, and the executor's execute returns the Client.
 */
package com.ig.legacy.myaccounts.client;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.client.model.Client;
import com.ig.legacy.myaccounts.client.model.network.ClientData;
import com.ig.legacy.network.executor.GatewayCallExecutor;
import com.ig.utils.Validate;

import io.reactivex.Single;

import javax.inject.Inject;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Headers;

public class ClientDetailsNetworkGateway implements ClientDetailsProvider {

  public interface ClientDetailsApi {
    @GET("deal/client/accounts")
    @Headers("version:3")
    Single<Response<ClientData>> getClientDetailsResponse();

    @GET("deal/client/accounts")
    @Headers("version:3")
    Single<ClientData> getClientDetails();
  }

  @NonNull private final ClientDetailsApi api;
  @NonNull private final GatewayCallExecutor<Client, ClientData> executor;

  @Inject
  public ClientDetailsNetworkGateway(
      @NonNull GatewayCallExecutor<Client, ClientData> executor,
      @NonNull ClientDetailsApi clientDetailsApi
  ) {
    this.api = Validate.notNull(clientDetailsApi);
    this.executor = Validate.notNull(executor);
  }

  @Override
  public Client getClientDetails() {
    // The Response wrapper passes the executor the HTTP status and headers together with the
    // ClientData body.
    return executor.execute(api.getClientDetailsResponse());
  }
}
