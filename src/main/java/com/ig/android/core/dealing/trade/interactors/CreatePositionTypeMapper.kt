/*
 * Maps a create-position model to a non-null string by delegating to
 * TicketTypeMapper.fromCreatePosition.
 */
package com.ig.android.core.dealing.trade.interactors

import com.ig.android.core.dealing.trade.positions.data.models.CreatePositionModel

internal class CreatePositionTypeMapper(mapper: TicketTypeMapper) :
    Function1<CreatePositionModel, String> by mapper::fromCreatePosition
