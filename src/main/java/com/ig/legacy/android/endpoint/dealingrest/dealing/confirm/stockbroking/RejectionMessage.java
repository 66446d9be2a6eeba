/*
 * Title and body text of a rejection, held as plain strings with no formatting or validation.
 */
package com.ig.legacy.android.endpoint.dealingrest.dealing.confirm.stockbroking;

import java.io.Serializable;

public class RejectionMessage implements Serializable{
    private String body;
    private String title;

    public String getBody() {
        return body;
    }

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
