/*
 * Jackson builds this immutable list entry through the annotated constructor, binding each JSON
 * field by name. The Builder creates the same object in code, leaving any field it was not given
 * at its default. Unlike the model InboxMessage, it has hasAttachments and no read flag, so read
 * state here can only come from the read timestamp.
 */
package com.ig.legacy.inbox.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One message entry of the inbox list as the server sends it; timestamps are milliseconds since
 * the epoch and the read timestamp is 0 for an unread message.
 */
public class InboxMessageResponse {

    private final String messageId;
    private final String subject;
    private final String description;
    /**
     * InboxMessage has no matching field.
     */
    private final boolean hasAttachments;
    private final long sentTimestamp;
    private final long readTimestamp;

    /**
     * Each parameter names its JSON property, so Jackson does not depend on parameter names being
     * kept at runtime.
     */
    @JsonCreator
    public InboxMessageResponse(@JsonProperty("messageId") String messageId,
                                @JsonProperty("subject") String subject,
                                @JsonProperty("description") String description,
                                @JsonProperty("hasAttachments") boolean hasAttachments,
                                @JsonProperty("sentTimestamp") long sentTimestamp,
                                @JsonProperty("readTimestamp") long readTimestamp) {
        this.messageId = messageId;
        this.subject = subject;
        this.description = description;
        this.hasAttachments = hasAttachments;
        this.sentTimestamp = sentTimestamp;
        this.readTimestamp = readTimestamp;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public boolean hasAttachments() {
        return hasAttachments;
    }

    public long getSentTimestamp() {
        return sentTimestamp;
    }

    public long getReadTimestamp() {
        return readTimestamp;
    }

    /**
     * Builds entries without JSON, passing values in the same order the Jackson constructor takes
     * them. Fields never set stay null, false or 0, so a builder given only an id yields an unread
     * entry with a sent time of 0.
     */
    public static class Builder {
        private String messageId;
        private String subject;
        private String description;
        private boolean hasAttachments;
        private long sentTimestamp;
        private long readTimestamp;

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder setSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setHasAttachments(boolean hasAttachments) {
            this.hasAttachments = hasAttachments;
            return this;
        }

        public Builder setSentTimestamp(long sentTimestamp) {
            this.sentTimestamp = sentTimestamp;
            return this;
        }

        public Builder setReadTimestamp(long readTimestamp) {
            this.readTimestamp = readTimestamp;
            return this;
        }

        /**
         * Each call creates a new instance from the builder's current values, so one builder can
         * produce several entries, each with the changes made before it.
         */
        public InboxMessageResponse build() {
            return new InboxMessageResponse(messageId, subject, description, hasAttachments, sentTimestamp, readTimestamp);
        }
    }
}
