/*
 * Implements the inbox network gateway over a Retrofit interface. Each method asks LegacyInboxApi
 * for a Single of the raw Response and hands it to the executor for that reply type, which returns
 * the model object. Apart from the injected api and executors, no state is kept between calls.
 */
package com.ig.legacy.inbox.data;

import com.ig.legacy.inbox.model.InboxMessageDetails;
import com.ig.legacy.inbox.model.InboxMessageList;
import com.ig.legacy.inbox.model.InboxMessageReadTimeStamp;
import com.ig.legacy.inbox.model.InboxNetworkGateway;
import com.ig.legacy.inbox.model.InboxUnreadMessageCount;
import com.ig.legacy.network.executor.GatewayCallExecutor;

import io.reactivex.Single;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Runs the inbox calls through their executors, which map the replies and turn failures into the
 * network exceptions.
 */
public class InboxRetrofitGateway implements InboxNetworkGateway {

    /**
     * The implementation Retrofit builds from the nested interface. A Single from the RxJava
     * adapter does not send its request until it is subscribed, which happens inside the executor.
     */
    private final LegacyInboxApi api;
    /**
     * One executor per reply type, each typed with the model it returns first and the JSON reply
     * it reads second.
     */
    private final GatewayCallExecutor<InboxMessageList, InboxMessageListResponse> listExecutor;
    private final GatewayCallExecutor<InboxMessageDetails, InboxMessageDetailsResponse> detailsExecutor;
    private final GatewayCallExecutor<InboxMessageReadTimeStamp, InboxMessageReadTimeStampResponse> readTimeStampExecutor;
    private final GatewayCallExecutor<InboxUnreadMessageCount, InboxUnreadMessageCountResponse> unreadCountExecutor;

    public InboxRetrofitGateway(LegacyInboxApi api,
                                GatewayCallExecutor<InboxMessageList, InboxMessageListResponse> listExecutor,
                                GatewayCallExecutor<InboxMessageDetails, InboxMessageDetailsResponse> detailsExecutor,
                                GatewayCallExecutor<InboxMessageReadTimeStamp, InboxMessageReadTimeStampResponse> readTimeStampExecutor,
                                GatewayCallExecutor<InboxUnreadMessageCount, InboxUnreadMessageCountResponse> unreadCountExecutor) {
        this.api = api;
        this.listExecutor = listExecutor;
        this.detailsExecutor = detailsExecutor;
        this.readTimeStampExecutor = readTimeStampExecutor;
        this.unreadCountExecutor = unreadCountExecutor;
    }

    @Override
    public InboxMessageList getInboxMessageList(int pageNumber, int pageSize) {
        return listExecutor.execute(api.getMessages(pageNumber, pageSize));
    }

    @Override
    public InboxMessageDetails getInboxMessageDetails(String messageId) {
        return detailsExecutor.execute(api.getMessageDetails(messageId));
    }

    @Override
    public InboxMessageReadTimeStamp markMessageAsRead(String messageId) {
        return readTimeStampExecutor.execute(api.markAsRead(messageId));
    }

    @Override
    public InboxUnreadMessageCount getUnreadMessageCount() {
        return unreadCountExecutor.execute(api.getUnreadMessageCount());
    }

    public interface LegacyInboxApi {

        @GET("inbox/messages")
        Single<Response<InboxMessageListResponse>> getMessages(@Query("pageNumber") int pageNumber, @Query("pageSize") int pageSize);

        @GET("inbox/messages/{messageId}")
        Single<Response<InboxMessageDetailsResponse>> getMessageDetails(@Path("messageId") String messageId);

        /**
         * The only call here that uses PUT rather than GET.
         */
        @PUT("inbox/messages/{messageId}/read")
        Single<Response<InboxMessageReadTimeStampResponse>> markAsRead(@Path("messageId") String messageId);

        @GET("inbox/messages/unread")
        Single<Response<InboxUnreadMessageCountResponse>> getUnreadMessageCount();
    }
}
