package com.ig.legacy.inbox;

import com.ig.legacy.inbox.data.InboxUnreadMessageCountResponse;

import io.reactivex.Single;
import retrofit2.http.GET;

/**
 * The inbox call the app shell makes for its badge: the unread count of the current account.
 */
public interface InboxApi {

    @GET("inbox/messages/unread")
    Single<InboxUnreadMessageCountResponse> getUnreadMessageCount();
}
