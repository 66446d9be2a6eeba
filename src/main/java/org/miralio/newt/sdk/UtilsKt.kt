/*
 * Provides JSON and Rx helpers: writeValue recursively encodes arbitrary values, mapToSubject
 * forwards mapped stream items to a subject, and stackTraceToString renders a throwable's trace as
 * text.
 */
package org.miralio.newt.sdk

import com.squareup.moshi.JsonWriter
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.io.PrintWriter
import java.io.StringWriter

fun JsonWriter.writeValue(o: Any?): JsonWriter {
    when(o) {
        null -> nullValue()
        is Function0<*> -> writeValue(o())
        is Number -> value(o)
        is Boolean -> value(o)
        is Map<*, *> -> {
            beginObject()
            o.forEach { (key, value) ->
                name(key.toString()).writeValue(value)
            }
            endObject()
        }
        is Collection<*> -> writeIterable(o.iterator())
        is Array<*> -> writeIterable(o.iterator())
        is Throwable -> value(o.stackTraceToString())
        else -> value(o.toString())
    }
    return this
}

private fun JsonWriter.writeIterable(iterator: Iterator<*>): JsonWriter {
    beginArray()
    while (iterator.hasNext()) {
        writeValue(iterator.next())
    }
    endArray()
    return this
}


fun <T, R> Observable<T>.mapToSubject(subject: Subject<R>, mapper: (T) -> R?): Observable<T> {
    // Works only as a side effect: source items pass through unchanged, and null mapper results
    // are not sent to the subject.
    return doOnNext {
        val result = mapper(it)
        if (result != null) {
            subject.onNext(result)
        }
    }
}

fun Throwable.stackTraceToString(): String {
    val writer = StringWriter()
    this.printStackTrace(PrintWriter(writer))
    return writer.toString()
}
