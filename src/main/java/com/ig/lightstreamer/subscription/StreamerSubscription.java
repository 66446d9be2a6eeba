/*
 * Describes one subscription request (mode, one item, its fields and a max frequency) built
 * through a staged builder whose interfaces fix the call order: builder, then a mode, then
 * withItem, then optional withFields and withMaxFrequency, then build. Raw mode leads to
 * interfaces without withMaxFrequency, and the constructor checks the same rule again. Each
 * instance also records a text description of where it was created, which serves as toString and
 * takes part in equality.
 */
package com.ig.lightstreamer.subscription;

import androidx.annotation.NonNull;

import com.ig.lightstreamer.StackTracePrinter;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;

/**
 * This class models a one-off request to Lightstreamer server for data on item(s).
 * <p>
 * all of which map on to "subscription-specific" request parameters (model is also documented on LS client SDK
 * {@link com.lightstreamer.client.Subscription})
 */
@SuppressWarnings("WeakerAccess")
public final class StreamerSubscription {
    private final Mode mode;
    private final Item item;
    private final Collection<Field> fields;
    private final MaxFrequency maxFrequency;
    /**
     * Built by StackTracePrinter from the current thread's stack trace and this class's name;
     * SubscriptionMapper passes it on to be appended to subscription error logs.
     */
    private final String description;

    private StreamerSubscription(final StreamerSubscriptionBuilder builder) {
        this.mode = builder.mode;
        this.item = builder.item;
        this.fields = builder.fields;
        this.maxFrequency = builder.maxFrequency;

        // A raw subscription passes only while its frequency is still the builder's default
        // UNSPECIFIED_FREQUENCY, whose hasValue is false.
        if (mode == Mode.RAW && maxFrequency.hasValue()) {
            throw new IllegalArgumentException("Max frequency cannot be specified in RAW mode");
        }

        // describe where the subscription was created
        description = new StackTracePrinter(StreamerSubscription.class.getName(), Thread.currentThread().getStackTrace()).toFormattedString();
    }

    public static BuilderMode builder() {
        return new StreamerSubscriptionBuilder();
    }

    public Collection<Field> getFields() {
        return fields;
    }

    public Item getItem() {
        return item;
    }

    public MaxFrequency getMaxFrequency() {
        return maxFrequency;
    }

    public Mode getMode() {
        return mode;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StreamerSubscription)) {
            return false;
        }

        final StreamerSubscription that = (StreamerSubscription) o;

        if (!item.equals(that.item)) {
            return false;
        }
        if (mode != that.mode) {
            return false;
        }
        if (!fields.equals(that.fields)) {
            return false;
        }
        if (!maxFrequency.equals(that.maxFrequency)) {
            return false;
        }
        // Descriptions come from creation-time stack traces, so two subscriptions with the same
        // mode, item, fields and frequency can be unequal when built from different call sites.
        return description.equals(that.description);
    }

    @Override
    public int hashCode() {
        int result = item.hashCode();
        result = 31 * result + mode.hashCode();
        result = 31 * result + fields.hashCode();
        result = 31 * result + maxFrequency.hashCode();
        result = 31 * result + description.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return description;
    }

    /**
     * First stage: the chosen mode decides whether later stages offer withMaxFrequency; raw leads
     * to BuilderItemNoMaxFrequency, while merge and distinct lead to BuilderItemMaxFrequency.
     */
    public interface BuilderMode {
        BuilderItemNoMaxFrequency rawMode();

        BuilderItemMaxFrequency mergeMode();

        BuilderItemMaxFrequency distinctMode();
    }

    public interface BuilderNoMaxFrequency {
        BuilderNoMaxFrequency withFields(@NonNull final Field... fields);

        StreamerSubscription build();
    }

    public interface BuilderMaxFrequency extends BuilderNoMaxFrequency {
        BuilderMaxFrequency withMaxFrequency(@NonNull final MaxFrequency maxFrequency);

        /**
         * Redeclared with a narrower return type so that after withFields the caller can still
         * call withMaxFrequency.
         */
        BuilderMaxFrequency withFields(@NonNull final Field... fields);
    }

    public interface BuilderItemNoMaxFrequency {
        BuilderNoMaxFrequency withItem(@NonNull final Item item);
    }

    public interface BuilderItemMaxFrequency extends BuilderItemNoMaxFrequency {
        /**
         * Overrides withItem with the narrower BuilderMaxFrequency return, which is what keeps max
         * frequency reachable for merge and distinct modes.
         */
        BuilderMaxFrequency withItem(@NonNull final Item item);
    }

    /**
     * One mutable object implements every stage; each stage method sets a field and returns this,
     * typed as the next stage.
     */
    private static class StreamerSubscriptionBuilder implements BuilderMode, BuilderMaxFrequency, BuilderItemMaxFrequency {
        private Mode mode;
        private Item item;
        /**
         * Defaults apply when the optional stages are skipped: no fields and an unspecified
         * frequency; mode and item are set by the required stages.
         */
        private Collection<Field> fields = Collections.emptyList();
        private MaxFrequency maxFrequency = MaxFrequency.UNSPECIFIED_FREQUENCY;

        @Override
        public BuilderItemMaxFrequency mergeMode() {
            this.mode = Mode.MERGE;

            return this;
        }

        @Override
        public BuilderMaxFrequency withItem(@NonNull final Item item) {
            this.item = item;

            return this;
        }

        @Override
        public BuilderMaxFrequency withMaxFrequency(@NonNull final MaxFrequency maxFrequency) {
            this.maxFrequency = maxFrequency;

            return this;
        }

        @Override
        public BuilderMaxFrequency withFields(@NonNull final Field... fields) {
            // Calling withFields again replaces the earlier fields rather than adding to them.
            this.fields = Collections.unmodifiableCollection(Arrays.asList(fields));

            return this;
        }

        @Override
        public BuilderItemNoMaxFrequency rawMode() {
            this.mode = Mode.RAW;

            return this;
        }

        @Override
        public StreamerSubscription build() {
            return new StreamerSubscription(this);
        }

        @Override
        public BuilderItemMaxFrequency distinctMode() {
            this.mode = Mode.DISTINCT;

            return this;
        }
    }

}
