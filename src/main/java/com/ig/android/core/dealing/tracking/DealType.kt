/*
 * Lists the tracked deal actions, grouped into position operations and order operations.
 */
package com.ig.android.core.dealing.tracking

enum class DealType {
    // position
    OPEN_POSITION,
    EDIT_POSITION_INDIVIDUAL,
    EDIT_POSITION_AGGREGATED,
    CLOSE_POSITION_INDIVIDUAL,
    CLOSE_POSITION_AGGREGATED,

    // order
    CREATE_ORDER,
    EDIT_ORDER,
    DELETE_ORDER
}
