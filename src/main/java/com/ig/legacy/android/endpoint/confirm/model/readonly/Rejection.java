/*
 * Read-only rejection message split into a title and a body.
 */
package com.ig.legacy.android.endpoint.confirm.model.readonly;

public interface Rejection {

    String getBody();
    String getTitle();
}
