/*
 * Jackson builds this immutable reply through the annotated constructor, binding the subject,
 * description and body fields by name. It is the reply type handled by the gateway's details
 * executor.
 */
package com.ig.legacy.inbox.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The content of one message; the body is HTML.
 */
public class InboxMessageDetailsResponse {

    private final String subject;
    private final String description;
    private final String body;

    /**
     * The JSON property names on each parameter tell Jackson which field feeds which argument.
     */
    @JsonCreator
    public InboxMessageDetailsResponse(@JsonProperty("subject") String subject,
                                       @JsonProperty("description") String description,
                                       @JsonProperty("body") String body) {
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
