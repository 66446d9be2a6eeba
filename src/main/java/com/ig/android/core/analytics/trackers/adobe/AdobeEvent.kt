package com.ig.android.core.analytics.trackers.adobe

/**
 * Represents analytics events that can be tracked using the Adobe tracker.
 *
 * This sealed class defines distinct types of analytics events such as
 * action events, state events, and metric (timed action) events.
 * Each subclass wraps the necessary metadata to pass to the Adobe delegate.
 */
sealed class AdobeEvent {

    /**
     * Represents a one-time interaction event.
     *
     * @param name Descriptive name of the action.
     * @param payload Optional key-value pairs to provide contextual data.
     */
    data class ActionEvent(
        val name: String,
        val payload: Map<String, Any> = emptyMap()
    ) : AdobeEvent()

    /**
     * Represents a state-change event (e.g., view rendered, screen transition).
     *
     * @param name Descriptive name of the state.
     * @param payload Optional key-value pairs to provide contextual data.
     */
    data class StateEvent(
        val name: String,
        val payload: Map<String, Any> = emptyMap()
    ) : AdobeEvent()

    /**
     * Base class for timed metric events that mark the start or end of a duration-based interaction.
     */
    sealed class MetricEvent : AdobeEvent() {

        /**
         * Marks the beginning of a timed action.
         *
         * @param name Descriptive name of the action to be tracked.
         * @param payload Optional key-value pairs to include at the start.
         */
        data class Start(
            val name: String,
            val payload: Map<String, Any> = emptyMap()
        ) : MetricEvent()

        /**
         * Marks the end of a timed action and allows appending key-value pairs to the final event.
         *
         * @param name Name of the action started by the corresponding `Start` event.
         * @param payload Optional key-value pairs to merge into the final metric context.
         */
        data class End(
            val name: String,
            val payload: Map<String, Any> = emptyMap()
        ) : MetricEvent()
    }
}
