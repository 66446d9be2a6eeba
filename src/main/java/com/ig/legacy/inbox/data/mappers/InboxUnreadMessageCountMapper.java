/*
 * Reads the unread-message count out of its response into the model object. Both service locators
 * pair this mapper with their unread-count gateway executor.
 */
package com.ig.legacy.inbox.data.mappers;

import com.ig.legacy.inbox.data.InboxUnreadMessageCountResponse;
import com.ig.legacy.inbox.model.InboxUnreadMessageCount;
import com.ig.legacy.mappers.Mapper;

public class InboxUnreadMessageCountMapper implements Mapper<InboxUnreadMessageCount, InboxUnreadMessageCountResponse> {

    @Override
    public InboxUnreadMessageCountResponse toData(InboxUnreadMessageCount modelItem) {
        return null;
    }

    @Override
    public InboxUnreadMessageCount toModel(InboxUnreadMessageCountResponse data) {
        // A missing response is reported as zero unread messages, so callers always get a count
        // object back.
        if (data == null) {
            return new InboxUnreadMessageCount(0);
        }
        return new InboxUnreadMessageCount(data.getUnread());
    }
}
