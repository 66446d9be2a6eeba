/*
 * Turns a JSON text value into a ViewPermission, matching names without regard to case. When
 * nothing matches, it falls back to INDETERMINED instead of failing the parse.
 */
package com.ig.legacy.android.endpoint.market.detail

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import timber.log.Timber

internal class ViewPermissionDeserializer : JsonDeserializer<ViewPermission>() {

    override fun deserialize(parser: JsonParser, ctxt: DeserializationContext): ViewPermission {
        // Upper-casing lets text such as "l2" resolve to L2.
        val permission = parser.text.toUpperCase()

        // The text "NOFEE" differs from the constant name NO_FEE, so it is mapped explicitly.
        return when ("NOFEE" == permission) {
            true -> ViewPermission.NO_FEE
            else -> {
                try {
                    ViewPermission.valueOf(permission)
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    ViewPermission.INDETERMINED
                }
            }
        }
    }
}
