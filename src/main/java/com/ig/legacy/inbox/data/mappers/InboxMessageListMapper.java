/*
 * Turns a message list response into an InboxMessageList. It hands the raw messages to the
 * injected ListMapper, which applies a per-message mapper to each entry, and copies the total and
 * unread counts across. A null response yields a list model whose message list is empty and
 * non-null.
 */
package com.ig.legacy.inbox.data.mappers;

import com.ig.legacy.inbox.data.InboxMessageListResponse;
import com.ig.legacy.inbox.data.InboxMessageResponse;
import com.ig.legacy.inbox.model.InboxMessage;
import com.ig.legacy.inbox.model.InboxMessageList;
import com.ig.legacy.mappers.ListMapper;
import com.ig.legacy.mappers.Mapper;

import java.util.ArrayList;

public class InboxMessageListMapper implements Mapper<InboxMessageList, InboxMessageListResponse> {

    /**
     * Per-item mapper for the messages in a list. Both service locators build it as a ListMapper
     * wrapped around an InboxMessageMapper.
     */
    private final ListMapper<InboxMessage, InboxMessageResponse> messageListMapper;

    public InboxMessageListMapper(ListMapper<InboxMessage, InboxMessageResponse> messageListMapper) {
        this.messageListMapper = messageListMapper;
    }

    @Override
    public InboxMessageListResponse toData(InboxMessageList modelItem) {
        return new InboxMessageListResponse();
    }

    @Override
    public InboxMessageList toModel(InboxMessageListResponse data) {
        InboxMessageList inboxMessageList = new InboxMessageList();
        // Null input still returns a model with an empty, non-null message list, so callers can
        // iterate over it without checking. On this path totalFound and unreadFound are not set
        // and keep whatever InboxMessageList starts with.
        if (data == null) {
            inboxMessageList.setInboxMessages(new ArrayList<InboxMessage>());
            return inboxMessageList;
        }

        inboxMessageList.setInboxMessages(messageListMapper.toModel(data.getInboxMessages()));
        inboxMessageList.setTotalFound(data.getTotalFound());
        inboxMessageList.setUnreadFound(data.getUnreadFound());
        return inboxMessageList;
    }
}
