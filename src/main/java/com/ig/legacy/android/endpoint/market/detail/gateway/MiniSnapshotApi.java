/*
 * Declares the Retrofit call that fetches a market snapshot, with the epic in the path and the
 * last update time as a query parameter, returning the full HTTP response.
 */
package com.ig.legacy.android.endpoint.market.detail.gateway;

import com.ig.legacy.android.endpoint.market.detail.MiniMarketSnapshotData;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MiniSnapshotApi {
    @GET("/deal/markets/snapshot/{epic}/paid")
    Single<Response<MiniMarketSnapshotData>> fetchSnapshot(@Path("epic") String epic,
                                                                 @Query("lastUpdateTime") String lastUpdateTime);
}
