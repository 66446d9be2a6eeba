/*
 * Outcomes a watchlist creation reply can report: two successes and two failures.
 */
package com.zenmeria.android.markets.network.gateway

enum class CreateWatchlistStatus {
    SUCCESS_CREATED,
    SUCCESS_NOT_ALL_ADDED,
    FAILED_NAME_ALREADY_EXISTS,
    FAILED_UNKNOWN_EXCEPTION
}
