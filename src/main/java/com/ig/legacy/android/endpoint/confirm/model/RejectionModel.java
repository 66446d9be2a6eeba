/*
 * Mutable title and body of a rejection message; ConfirmDisplayDataModelDeserializer has Jackson
 * build it when the JSON carries a rejectionMessage object.
 */
package com.ig.legacy.android.endpoint.confirm.model;

import com.ig.legacy.android.endpoint.confirm.model.readonly.Rejection;

public class RejectionModel implements Rejection {

    private String body;
    private String title;

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
