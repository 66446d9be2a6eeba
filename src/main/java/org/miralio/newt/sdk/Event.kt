/*
 * Immutable record of one tracked event; properties default to an empty map and may hold null
 * values.
 */
package org.miralio.newt.sdk

data class Event(
    val id: String,
    val name: String,
    val timestamp: Long,
    val properties: Map<String, Any?> = emptyMap()
)
