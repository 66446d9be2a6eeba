package com.ig.legacy.android.endpoint.lightstreamer;

import com.ig.legacy.android.lightstreamer.SchemaBasedUpdateInfo;
import com.ig.legacy.android.lightstreamer.StreamerItemUpdateInfo;
import com.ig.legacy.utils.EqualsBuilder;
import com.ig.legacy.utils.HashCodeBuilder;
import com.ig.legacy.utils.core.logs.Log;
import com.ig.utils.Validate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Represents simple Lightstreamer subscription.
 * <p/>
 * <p>Holds information on the subscription string, the subscription type,
 * and a list of {@link Streamable} which shall receive updates for this
 * subscription.</p>
 *
 * @see MergedLightstreamerSubscription
 * @see LightstreamerSubscriptionMerger
 */
public class LightstreamerSubscription {
    private String dataAdapter;
    /**
     * A list of schemas: a plain subscription holds at most one, while a merged one holds one per
     * merged member.
     */
    private List<List<String>> schemas = new ArrayList<List<String>>();
    private List<Streamable> streamables = new ArrayList<Streamable>();
    private SubscriptionType subscriptionType;
    private double updateFrequency;
    /**
     * Package-private so MergedLightstreamerSubscription can rebuild the string as members are
     * added.
     */
    String subscriptionString;
    private static final String TAG = "LightstreamerSubscription";

    //region Ctor

    /**
     * Creates a new Lightstreamer subscription.
     *
     * @param subscriptionString     Subscription string for Lightstreamer's subscribe call.
     * @param subscriptionType       Subscription type.
     * @param updatesPerSecond       Number of updates per second, must be positive.
     * @param schemas                Optional list of schemas to map Lightstreamer response
     *                               indexes to names.
     */
    public LightstreamerSubscription(
            String subscriptionString,
            SubscriptionType subscriptionType,
            double updatesPerSecond,
            List<String> schemas) {
        Validate.notNull(subscriptionString);
        Validate.notNull(subscriptionType);
        // A zero or negative rate throws here, so every instance keeps a positive update
        // frequency.
        Validate.isTrue(updatesPerSecond > 0);

        this.subscriptionString = subscriptionString;
        this.subscriptionType = subscriptionType;
        this.updateFrequency = updatesPerSecond;

        // A null schema list leaves schemas empty, and updates are then passed on without names.
        if (schemas != null) {
            this.schemas.add(schemas);
        }
    }

    /**
     * Creates a new Lightstreamer subscription.
     *
     * @param subscriptionString     Subscription string for Lightstreamer's subscribe call.
     * @param subscriptionType       Subscription type.
     * @param updateRate             Number of updates per second.
     * @param schemas                Optional list of schemas to map Lightstreamer response
     *                               indexes to names.
     */
    public LightstreamerSubscription(
            String subscriptionString,
            SubscriptionType subscriptionType,
            UpdateRate updateRate,
            List<String> schemas) {
        this(subscriptionString, subscriptionType, updateRate.getUpdatesPerSecond(), schemas);
    }

    //endregion

    //region Accessor methods

    /**
     * Returns the subscription string which represents the data to
     * subscribe on the Lightstreamer server.
     *
     * @return Subscription string.
     */
    public String getSubscriptionString() {
        return subscriptionString;
    }

    /**
     * Returns the number of updates per second.
     *
     * @return double updatesPerSecond.
     */
    public double getUpdateFrequency() {
        return updateFrequency;
    }

    /**
     * Unlike the constructors, this setter does not check that the rate is positive.
     */
    @Deprecated
    public void setUpdateFrequency(UpdateRate updateRate) {
        this.updateFrequency = updateRate.getUpdatesPerSecond();
    }

    /**
     * Returns the subscription type.
     * <p>
     * Lightstreamer supports MERGE, RAW, DISTINCT, and COMMAND subscriptions.
     * </p>
     *
     * @return Subscription type.
     */
    public SubscriptionType getSubscriptionType() {
        return subscriptionType;
    }

    /**
     * Returns the schema attached to the subscription event.
     *
     * @return List<List<String>> containing the schemas.
     */
    public List<List<String>> getSchemas() {
        // The live list is returned; the merger adds to it directly through this getter.
        return schemas;
    }

    /**
     * Registers a receiving Streamable with this subscription.
     *
     * @param updateListener Streamable to receive update events for this subscription.
     */
    public void addStreamable(Streamable updateListener) {
        log(updateListener.getClass().getName());
        this.streamables.add(updateListener);
    }

    /**
     * Gets the list of registered Streamable objects.
     *
     * @return List<Streamable> containing all receivers.
     */
    public List<Streamable> getStreamables() {
        // The live list is returned; its position decides which receiver gets which item.
        return streamables;
    }

    //endregion

    //region Lightstreamer-specific methods

    /**
     * Dispatches an update container and field schema to the
     * receiver registered for the given item.
     *
     * @param item 1-based index of the updated item.
     * @param mode Subscription mode of the update.
     * @param itemUpdate Update container from LightStreamer callback.
     */
    public void dispatchUpdate(
            int           item,
            String        mode,
            StreamerItemUpdateInfo itemUpdate) {

        boolean hasChanges = false;

        // The scan stops at the first non-null field value; an update whose fields are all null is
        // not dispatched.
        for (int i = 1; i <= itemUpdate.getNumFields() && hasChanges == false; i++) {
            hasChanges |= itemUpdate.getValue(i) != null;
        }

        // Lightstreamer item numbers start at 1, so item 3 goes to streamables.get(2); numbers out
        // of range are ignored.
        if (hasChanges && item > 0 && item <= streamables.size()) {
            Streamable streamable = streamables.get(item - 1);
            UpdateInfo updateInfo = itemUpdate;
            if (!schemas.isEmpty()) {
                List<String> schema;
                // In a merged subscription each item has its own schema; if there are fewer
                // schemas than items, the first schema is reused.
                if (item - 1 < schemas.size()) {
                    schema = schemas.get(item - 1);
                } else {
                    schema = schemas.get(0);
                }
                updateInfo = new SchemaBasedUpdateInfo(itemUpdate, schema);
            }
            streamable.onUpdate(updateInfo);
        }
    }

    //endregion

    //region Data adapter


    public String getDataAdapter() {
        return dataAdapter;
    }

    public void setDataAdapter(String dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    //endregion

    //region Object overrides

    /**
     * Indicates whether or not another object is equal to this.
     *
     * Two Lightstreamer subscriptions are considered equal if
     * and only if their subscription string and their set of
     * registered Streamable objects are equal.
     */
    @Override
    public boolean equals(final Object other) {
        // Subscription type, rate, schemas and adapter play no part in equality, so two
        // subscriptions with different schemas can be equal.
        boolean result = (other instanceof LightstreamerSubscription);
        if (result) {
            LightstreamerSubscription castOther = (LightstreamerSubscription) other;
            EqualsBuilder builder = new EqualsBuilder();
            builder.append(subscriptionString, castOther.getSubscriptionString());
            builder.append(streamables, castOther.getStreamables());
            result = builder.isEquals();
        }
        return result;
    }

    /**
     * Provides the hash code for this Lightstreamer subscription.
     *
     * The hash code for a Lightstreamer subscription is derived
     * from the hash codes of its subscription string and its
     * set of Streamable receivers.
     *
     * @return Hash code based on SubscriptionString and Streamables.
     */
    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so the two stay consistent.
        HashCodeBuilder builder = new HashCodeBuilder();
        builder.append(subscriptionString);
        builder.append(streamables);
        return builder.hashCode();
    }

    //endregion

    //region Private helpers

    /**
     * Returns a human-readable name of the Lightstreamer subscription.
     * @return Human-readable name of this subscription,
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();

        builder.append('\n');
        builder.append("LightstreamerSubscription@");
        builder.append(Integer.toHexString(System.identityHashCode(this)));
        builder.append('\n');
        builder.append(" ID: ");
        builder.append(Integer.toHexString(this.hashCode()));
        builder.append('\n');
        builder.append(" Sub type: ");
        builder.append(subscriptionType);
        builder.append('\n');
        builder.append(" Updates per second: ");
        builder.append(updateFrequency);
        builder.append('\n');

        // Merged subscriptions join member strings with spaces, so each member is printed on its
        // own line.
        String[] splitted = subscriptionString.split(" ");
        builder.append(" Subscriptions: ");
        builder.append('\n');
        for (String str : splitted) {
            builder.append("  Sub string: ");
            builder.append(str);
            builder.append('\n');
        }

        builder.append(" Schemas:");
        builder.append('\n');

        if (schemas != null) {
            Iterator<List<String>> schemalistiterator = schemas.iterator();
            StringBuilder line = new StringBuilder();
            while (schemalistiterator.hasNext()) {
                Iterator<String> schemaiterator = schemalistiterator.next().iterator();
                line.append("  Schema: ");
                while (schemaiterator.hasNext()) {
                    line.append(schemaiterator.next());
                    line.append(',');
                }
                builder.append(line);
                builder.append('\n');
                line.setLength(0);
            }
        }

        if (streamables != null) {
            builder.append(" Receivers: ");
            builder.append(Integer.toHexString(streamables.hashCode()));
            builder.append('\n');
            Iterator<Streamable> iterator = streamables.iterator();
            while (iterator.hasNext()) {
                builder.append("  Receiver: ");
                builder.append(iterator.next());
                builder.append('\n');
            }
        }

        return builder.toString();
    }

    /**
     * Logs event for debug only.
     *
     * @param logEvent Event name of the log event.
     */
    private void log(String logEvent) {
        // The tag carries the hash code, which changes as streamables are added.
        Log.debug(TAG + "@" + Integer.toHexString(this.hashCode()), logEvent);
    }

    //endregion
}
