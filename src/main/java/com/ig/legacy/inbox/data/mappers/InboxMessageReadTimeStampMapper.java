/*
 * Copies a message's single read timestamp between response and model in both directions. Null on
 * either side becomes a timestamp of zero instead of null.
 */
package com.ig.legacy.inbox.data.mappers;

import com.ig.legacy.inbox.data.InboxMessageReadTimeStampResponse;
import com.ig.legacy.inbox.model.InboxMessageReadTimeStamp;
import com.ig.legacy.mappers.Mapper;

public class InboxMessageReadTimeStampMapper implements Mapper<InboxMessageReadTimeStamp, InboxMessageReadTimeStampResponse> {

    @Override
    public InboxMessageReadTimeStampResponse toData(InboxMessageReadTimeStamp modelItem) {
        // Null input maps to 0L, the same value that InboxMessageMapper treats as unread.
        if (modelItem == null) {
            return new InboxMessageReadTimeStampResponse(0L);
        }
        return new InboxMessageReadTimeStampResponse(modelItem.getReadTimestamp());
    }

    @Override
    public InboxMessageReadTimeStamp toModel(InboxMessageReadTimeStampResponse data) {
        if (data == null) {
            return new InboxMessageReadTimeStamp(0L);
        }
        return new InboxMessageReadTimeStamp(data.getReadTimestamp());
    }
}
