/*
 * Retrofit endpoints for company events and economic events, which take the same event type,
 * from/to bounds and paging query parameters. Each call returns an RxJava Single that emits the
 * whole Retrofit Response, so callers see the HTTP status and any error body and not just the
 * parsed body. The Single still emits for non-2xx statuses and fails only on transport or
 * conversion errors.
 */
package com.ig.legacy.economiccalendar.econ.network;

import com.ig.legacy.economiccalendar.econ.company.event.CompanyEventListResponse;
import com.ig.legacy.economiccalendar.list.EconomicEventListResponse;

import io.reactivex.Single;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit endpoints for the Economic Calendar.
 */
public interface EconomicCalendarApi {

    /**
     * from and to go out as the string form of their long values; pageNumber and pageSize choose
     * which slice of the results comes back.
     */
    @GET("research/events/company")
    Single<Response<CompanyEventListResponse>> getCompanyEvents(@Query("eventType") String eventType,
                                                         @Query("from") long from,
                                                         @Query("to") long to,
                                                         @Query("pageNumber") int pageNumber,
                                                         @Query("pageSize") int pageSize);

    /**
     * The path and parameters match getCompanyEvents, but the body is parsed as
     * EconomicEventListResponse with raw event maps.
     */
    @GET("research/events/economic")
    Single<Response<EconomicEventListResponse>> getEconomicEvents(@Query("eventType") String eventType,
                                                                  @Query("from") long from,
                                                                  @Query("to") long to,
                                                                  @Query("pageNumber") int pageNumber,
                                                                  @Query("pageSize") int pageSize);
}
