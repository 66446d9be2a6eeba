/*
 * Maps single inbox messages between the network response and the model, building both through
 * their Builders. Null on either side maps to a placeholder with empty strings and zero timestamps
 * instead of null. Going to the model, the read flag is derived from the read timestamp. Going to
 * data, the attachments flag is written as false in both branches.
 */
package com.ig.legacy.inbox.data.mappers;

import com.ig.legacy.inbox.data.InboxMessageResponse;
import com.ig.legacy.inbox.model.InboxMessage;
import com.ig.legacy.mappers.Mapper;

public class InboxMessageMapper implements Mapper<InboxMessage, InboxMessageResponse> {

    public InboxMessageMapper() {
    }

    @Override
    public InboxMessageResponse toData(InboxMessage modelItem) {
        InboxMessageResponse.Builder messageResponseBuilder;
        // A null model gives a response with empty subject, description and id, zero read and sent
        // timestamps, and no attachments.
        if (modelItem == null) {
            messageResponseBuilder = new InboxMessageResponse.Builder()
                    .setDescription("")
                    .setHasAttachments(false)
                    .setMessageId("")
                    .setReadTimestamp(0L)
                    .setSentTimestamp(0L)
                    .setSubject("");
        } else {
            messageResponseBuilder = new InboxMessageResponse.Builder()
                    .setDescription(modelItem.getDescription())
                    .setMessageId(modelItem.getMessageId())
                    .setHasAttachments(false)
                    .setReadTimestamp(modelItem.getReadTimestamp())
                    .setSentTimestamp(modelItem.getSentTimestamp())
                    .setSubject(modelItem.getSubject());
        }
        return messageResponseBuilder.build();
    }

    @Override
    public InboxMessage toModel(InboxMessageResponse data) {
        InboxMessage.Builder inboxMessageBuilder;
        // A null response gives an unread placeholder with empty text and both timestamps at zero.
        // This agrees with the read rule below, because a zero read timestamp means unread.
        if (data == null) {
            inboxMessageBuilder = new InboxMessage.Builder()
                    .setDescription("")
                    .setRead(false)
                    .setMessageId("")
                    .setReadTimestamp(0L)
                    .setSentTimestamp(0L)
                    .setSubject("");
        } else {
            // A message counts as read only when its read timestamp is strictly positive: a
            // timestamp of 5 gives read true, while 0 or any negative value gives false. The other
            // fields are copied as they are, so null text in the response reaches the model
            // unchanged.
            inboxMessageBuilder = new InboxMessage.Builder()
                    .setDescription(data.getDescription())
                    .setRead(data.getReadTimestamp() > 0)
                    .setMessageId(data.getMessageId())
                    .setReadTimestamp(data.getReadTimestamp())
                    .setSentTimestamp(data.getSentTimestamp())
                    .setSubject(data.getSubject());
        }
        return inboxMessageBuilder.build();
    }
}
