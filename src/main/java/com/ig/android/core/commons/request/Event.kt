/*
 * Holds one snapshot of a request: its status, the data known so far and the last error, either of
 * which may be null. The companion factories build the usual combinations. loadingFrom copies the
 * previous data and error into a LOADING event, so earlier results stay available while a reload
 * runs, and errorWith likewise keeps data beside a failure.
 */
package com.ig.android.core.commons.request

class Event<out D>(
        val status: Event.Status,
        val data: D?,
        val error: Throwable?
) {

    companion object {

        @JvmStatic
        fun <T> idle(): Event<T> {
            return Event(Status.IDLE, null, null)
        }

        @JvmStatic
        fun <T> errorWith(data: T?, error: Throwable): Event<T> {
            return Event(Status.ERROR, data, error)
        }

        @JvmStatic
        fun <T> loading(): Event<T> {
            return Event(Status.LOADING, null, null)
        }

        @JvmStatic
        fun <T> failed(error: Throwable): Event<T> {
            return Event(Event.Status.ERROR, null, error)
        }

        @JvmStatic
        fun <T> idleWith(data: T): Event<T> {
            return Event(Event.Status.IDLE, data, null)
        }

        @JvmStatic
        fun <T> loadingFrom(previousEvent: Event<T>): Event<T> {
            return Event(Event.Status.LOADING, previousEvent.data, previousEvent.error)
        }
    }

    /**
     * Keeps status and error and maps the data when there is any.
     */
    fun <R> map(mapper: (D) -> R): Event<R> = Event(status, data?.let(mapper), error)

    val isIdle: Boolean
        get() = status === Event.Status.IDLE

    val isError: Boolean
        get() = status === Event.Status.ERROR

    val isLoading: Boolean
        get() = status === Event.Status.LOADING

    override fun equals(other: Any?): Boolean {
        // Events are equal when status, data and error all match, so separately built events with
        // the same contents compare equal.
        return this === other || (((other is Event<*>) && status == other.status) && (data == other.data) && (error == other.error))
    }

    override fun hashCode(): Int {
        // Combines the status, data and error hashes with factor 31, using 0 for a null data or
        // error, consistent with equals.
        return 31 * (31 * status.hashCode() + (data?.hashCode() ?: 0)) + (error?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Event(status=$status, data=$data, error=$error)"
    }

    enum class Status {
        LOADING,
        IDLE,
        ERROR
    }
}
