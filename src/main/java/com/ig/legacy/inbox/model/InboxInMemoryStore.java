package com.ig.legacy.inbox.model;

import com.ig.android.core.base.ApplicationScope;
import com.ig.android.core.inbox.InboxInfo;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * The inbox state shared by the app shell and the inbox screens: the messages loaded so far, the
 * total the server reported, and whether the inbox is enabled with its unread count.
 */
@ApplicationScope
public class InboxInMemoryStore {

    private final List<InboxMessage> messages = new ArrayList<>();
    private int totalFound;
    private final BehaviorSubject<InboxInfo> inboxInfoSubject = BehaviorSubject.createDefault(new InboxInfo(false, 0));

    @Inject
    public InboxInMemoryStore() {
    }

    public synchronized List<InboxMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    /**
     * Adds a loaded page; a message already held is replaced in place.
     */
    public synchronized void addMessages(List<InboxMessage> page, int totalFound) {
        for (InboxMessage message : page) {
            int index = indexOf(message.getMessageId());
            if (index >= 0) {
                messages.set(index, message);
            } else {
                messages.add(message);
            }
        }
        this.totalFound = totalFound;
    }

    public synchronized int getTotalFound() {
        return totalFound;
    }

    public synchronized boolean hasMoreMessages() {
        return messages.size() < totalFound;
    }

    /**
     * Marks the held message as read at the given time.
     */
    public synchronized void markAsRead(String messageId, long readTimestamp) {
        int index = indexOf(messageId);
        if (index >= 0) {
            messages.set(index, messages.get(index).withReadTimestamp(readTimestamp));
        }
    }

    private int indexOf(String messageId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMessageId().equals(messageId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Drops the loaded messages, so the list loads again from the first page.
     */
    public synchronized void clear() {
        messages.clear();
        totalFound = 0;
    }

    public void setInboxInfo(InboxInfo inboxInfo) {
        inboxInfoSubject.onNext(inboxInfo);
    }

    public void setUnreadMessageCount(int unreadMessageCount) {
        inboxInfoSubject.onNext(new InboxInfo(true, unreadMessageCount));
    }

    public InboxInfo getInboxInfo() {
        return inboxInfoSubject.getValue();
    }

    public Observable<InboxInfo> observeInboxInfo() {
        return inboxInfoSubject.distinctUntilChanged();
    }
}
