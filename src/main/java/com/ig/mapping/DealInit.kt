/*
 * Holds a private epic and deal id as a value.
 */
package com.ig.mapping

data class DealInit(private val epic: String, private val dealId: String)
