/*
 * Retrofit endpoints that return RxJava Singles. They fetch the signal list, post filter changes
 * that reply with a signals response, and read or update the signal centre feature settings. The
 * list and filter calls wrap their body in a Retrofit Response, so callers can inspect the HTTP
 * status.
 */
package com.ig.legacy.android.signals;

import com.ig.legacy.android.endpoint.signals.list.Filters;
import com.ig.legacy.android.endpoint.signals.list.SignalsResponse;
import com.ig.legacy.android.endpoint.usermanagement.features.signalcentre.SignalsFeature;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface SignalsApi {

  @GET("/signals-gateway/signals/0/100")

  Single<Response<SignalsResponse>> getSignalsList();

  @POST("/signals-gateway/modifyFilters/0/100")
  Single<Response<SignalsResponse>> modifyFilters(@Body final Filters filters);

  @GET("/usermanagement/features/signalCentre")
  Single<SignalsFeature> getSignalsFeature();

  /**
   * Posts with no request body.
   */
  @POST("/usermanagement/features/signalCentre")
  Single<SignalsFeature> postSignalsFeature();

}
