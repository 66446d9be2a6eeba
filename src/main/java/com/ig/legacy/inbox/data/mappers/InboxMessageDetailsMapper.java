/*
 * Converts inbox message detail responses into model objects, so that the model never receives
 * null text. A missing response, or any missing subject, description or body, becomes an empty
 * string.
 */
package com.ig.legacy.inbox.data.mappers;

import com.ig.legacy.inbox.data.InboxMessageDetailsResponse;
import com.ig.legacy.inbox.model.InboxMessageDetails;
import com.ig.legacy.mappers.Mapper;

public class InboxMessageDetailsMapper implements Mapper<InboxMessageDetails, InboxMessageDetailsResponse> {

    public InboxMessageDetailsMapper() {
    }

    @Override
    public InboxMessageDetailsResponse toData(InboxMessageDetails modelItem) {
        return new InboxMessageDetailsResponse("", "", "");
    }

    @Override
    public InboxMessageDetails toModel(InboxMessageDetailsResponse data) {
        // A null response is replaced by an all-empty one so that it follows the same path as real
        // data. Null input therefore gives a details model of three empty strings.
        if (data == null) {
            data = new InboxMessageDetailsResponse("", "", "");
        }
        String subject = data.getSubject() == null ? "" : data.getSubject();
        String description = data.getDescription() == null ? "" : data.getDescription();
        String body = data.getBody() != null ? data.getBody() : "";

        return new InboxMessageDetails(subject, description, body);
    }
}
