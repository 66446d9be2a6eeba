/*
 * The immutable model of one message's content that the details executor produces from
 * InboxMessageDetailsResponse. It reaches the message screen through InboxMessageDetailsService
 * and GetInboxMessageDetailsInteractor.
 */
package com.ig.legacy.inbox.model;

/**
 * The full content of one message; the body is HTML.
 */
public class InboxMessageDetails {

    private final String subject;
    private final String description;
    private final String body;

    public InboxMessageDetails(String subject, String description, String body) {
        this.subject = subject;
        this.description = description;
        this.body = body;
    }

    public String getSubject() {
        return subject;
    }

    public String getDescription() {
        return description;
    }

    public String getBody() {
        return body;
    }
}
