/*
 * Turns a StreamerSubscription and a StreamerListener into a Lightstreamer Subscription with a
 * listener attached. The attached MappingSubscriptionListener owns an UpdateCache for that
 * subscription: on each item update it snapshots the cache, hands the listener a
 * StreamerItemUpdate built from the snapshot and the raw update, then records the changed fields
 * so the next update sees them as old values. Subscription errors are logged with the
 * subscription's description.
 */
package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.ig.android.core.commons.logger.CoreSdkLogger;
import com.lightstreamer.client.ItemUpdate;
import com.lightstreamer.client.Subscription;
import com.lightstreamer.client.SubscriptionListener;

import java.util.Collection;

/**
 * Bridge between {@link StreamerListener} and {@link SubscriptionListener} that decouples from the
 * Lightstreamer Android client API and allows to compare {@link StreamerListener}s for equality.
 *
 * See: {@link #subscribe(StreamerSubscription, StreamerListener)}.
 */
public class SubscriptionMapper {
    private final ItemUpdateMapper itemUpdateMapper;
    private final CoreSdkLogger logger;

    public SubscriptionMapper(@NonNull final ItemUpdateMapper itemUpdateMapper,
                              @NonNull final CoreSdkLogger logger) {
        this.itemUpdateMapper = itemUpdateMapper;
        this.logger = logger;
    }

    /**
     * Keeps the collection's iteration order, so fields [BID, OFFER] give {"BID", "OFFER"}; an
     * empty collection gives an empty array.
     */
    private String[] toFieldNames(final Collection<Field> fields) {
        final String[] fieldNames = new String[fields.size()];

        int i = 0;
        for (Field field : fields) {
            fieldNames[i] = field.getFieldName();
            i++;
        }

        return fieldNames;
    }

    public Subscription subscribe(final StreamerSubscription sub, final StreamerListener listener) {
        final Mode mode = sub.getMode();
        final Item item = sub.getItem();
        final Collection<Field> fields = sub.getFields();
        final MaxFrequency maxFrequency = sub.getMaxFrequency();
        // Each call gets a fresh UpdateCache sized to the field count, so old values are never
        // shared between subscriptions, even for the same listener.
        final SubscriptionListener mappingListener = createListener(listener, new UpdateCache(fields.size()), sub.toString(), logger);
        final String[] fieldNames = toFieldNames(fields);

        final Subscription lsSubscription = new Subscription(mode.getMode(), item.toString(), fieldNames);
        // Raw mode requests no snapshot; merge and distinct request one.
        final RequestSnapshot requestSnapshot = mode == Mode.RAW ? RequestSnapshot.NO : RequestSnapshot.YES;
        lsSubscription.setRequestedSnapshot(requestSnapshot.toString());

        // Only a frequency with a value is sent; the unspecified default leaves the Subscription's
        // own setting untouched.
        if (maxFrequency.hasValue()) {
            lsSubscription.setRequestedMaxFrequency(maxFrequency.getValue());
        }

        lsSubscription.addListener(mappingListener);

        return lsSubscription;
    }

    @VisibleForTesting
    SubscriptionListener createListener(final StreamerListener listener, final UpdateCache updateCache, final String description, final CoreSdkLogger logger) {
        return new MappingSubscriptionListener(listener, itemUpdateMapper, updateCache, logger, description);
    }

    @VisibleForTesting
    static class MappingSubscriptionListener extends BaseSubscriptionListener {
        private final StreamerListener listener;
        private final ItemUpdateMapper itemUpdateMapper;
        private final UpdateCache updateCache;
        private final CoreSdkLogger logger;
        private final String subscriptionDescription;

        MappingSubscriptionListener(final StreamerListener listener, final ItemUpdateMapper itemUpdateMapper, final UpdateCache updateCache, final CoreSdkLogger logger, final String subscriptionDescription) {
            this.listener = listener;
            this.itemUpdateMapper = itemUpdateMapper;
            this.updateCache = updateCache;
            this.logger = logger;
            this.subscriptionDescription = subscriptionDescription;
        }

        /**
         * Equality covers the wrapped listener and the mapper only; cache, logger and description
         * are ignored, so listeners for different subscriptions compare equal when they wrap equal
         * StreamerListeners and mappers.
         */
        @Override
        public boolean equals(final Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof MappingSubscriptionListener)) {
                return false;
            }

            final MappingSubscriptionListener that = (MappingSubscriptionListener) o;

            if (!listener.equals(that.listener)) {
                return false;
            }
            return itemUpdateMapper.equals(that.itemUpdateMapper);
        }

        @Override
        public int hashCode() {
            int result = listener.hashCode();
            result = 31 * result + itemUpdateMapper.hashCode();
            return result;
        }

        @Override
        public void onItemUpdate(final ItemUpdate itemUpdate) {
            // The snapshot is taken before applyChangedFields so the listener sees previous values
            // as old values; if onUpdate throws, the cache is not updated for this update.
            listener.onUpdate(itemUpdateMapper.toStreamerItemUpdate(updateCache.snapshot(), itemUpdate));
            updateCache.applyChangedFields(itemUpdate);
        }

        /**
         * Example: code 21 with message " bad item " logs "subscription error: 21, bad item"
         * followed directly by the description text.
         */
        @Override
        public void onSubscriptionError(final int code, final String message) {
            // A null message is logged as "null".
            logger.error("LightstreamerSDK", "subscription error: " + code + ", " + (message == null ? null : message.trim()) + subscriptionDescription);
        }
    }
}
