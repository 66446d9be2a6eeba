/*
 * Immutable list message built only through its nested Builder. Read state is held twice, as the
 * read flag and the read timestamp. withReadTimestamp keeps the two in step by building a fresh
 * copy with the flag set, and InboxInMemoryStore swaps that copy in place of the old one.
 */
package com.ig.legacy.inbox.model;

/**
 * One message of the inbox list: id, texts, whether it has been read and when it was sent and
 * read (milliseconds since the epoch, 0 when not read).
 */
public class InboxMessage {

    private final String messageId;
    private final String subject;
    private final String description;
    private final boolean read;
    private final long sentTimestamp;
    private final long readTimestamp;

    /**
     * Private, so every instance comes from Builder.build; fields not set on the builder arrive as
     * null, false or 0.
     */
    private InboxMessage(Builder builder) {
        this.messageId = builder.messageId;
        this.subject = builder.subject;
        this.description = builder.description;
        this.read = builder.read;
        this.sentTimestamp = builder.sentTimestamp;
        this.readTimestamp = builder.readTimestamp;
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

    public boolean isRead() {
        return read;
    }

    public long getSentTimestamp() {
        return sentTimestamp;
    }

    public long getReadTimestamp() {
        return readTimestamp;
    }

    /**
     * Returns a copy of this message marked as read at the given time.
     */
    public InboxMessage withReadTimestamp(long timestamp) {
        // Copies every field except read and readTimestamp, so any new field must be copied here
        // as well or it is lost when a message is marked read. For example,
        // withReadTimestamp(5000L) on an unread message gives read true and readTimestamp 5000,
        // with the same id, texts and sent time.
        return new Builder().setMessageId(messageId).setSubject(subject).setDescription(description)
                .setRead(true).setSentTimestamp(sentTimestamp).setReadTimestamp(timestamp).build();
    }

    /**
     * Mutable and reusable. build reads the current values, so later setter calls do not change
     * messages already built.
     */
    public static class Builder {
        private String messageId;
        private String subject;
        private String description;
        private boolean read;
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

        public Builder setRead(boolean read) {
            this.read = read;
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

        public InboxMessage build() {
            return new InboxMessage(this);
        }
    }
}
