/*
 * Outcomes of a rename, covering success, a duplicate name, and other failures.
 */
package com.zenmeria.android.markets.network.gateway

enum class RenameWatchlistStatus {
    SUCCESS,
    FAILED_NAME_ALREADY_EXISTS,
    FAILED_UNKNOWN_EXCEPTION
}
