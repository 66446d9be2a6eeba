/*
 * Maps a quick-close position model to a non-null string using TicketTypeMapper.fromQuickClose.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.QuickClosePositionModel

internal class QuickClosePositionTypeMapper(mapper: TicketTypeMapper) :
    Function1<QuickClosePositionModel, String> by mapper::fromQuickClose
