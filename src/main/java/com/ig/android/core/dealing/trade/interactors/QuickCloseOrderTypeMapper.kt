/*
 * Maps a quick-close position model to a nullable order-type string through
 * OrderTypeMapper.fromQuickClose.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel

internal class QuickCloseOrderTypeMapper(mapper: OrderTypeMapper) : Function1<QuickClosePositionModel, String?> by mapper::fromQuickClose
