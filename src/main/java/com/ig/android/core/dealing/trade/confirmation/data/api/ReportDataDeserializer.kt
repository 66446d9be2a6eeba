/*
 * Reads a JSON tree into ApiReportData by descending to its innermost objects. A leaf holding
 * rejectionReason becomes the rejection, and a later one replaces an earlier one. Any other leaf
 * with both label and value becomes a labelled value keyed by its field name, and leaves lacking
 * these are dropped.
 */
package com.ig.android.core.dealing.trade.confirmation.data.api

import com.fasterxml.jackson.core.JsonParser
import com.fasterxml.jackson.databind.DeserializationContext
import com.fasterxml.jackson.databind.JsonDeserializer
import com.fasterxml.jackson.databind.JsonNode

internal class ReportDataDeserializer : JsonDeserializer<ApiReportData>() {

    override fun deserialize(parser: JsonParser, context: DeserializationContext): ApiReportData {
        val rootNode = parser.readValueAsTree<JsonNode>()
        // This field name becomes the key only when the root itself has no object children.
        val keyHint = parser.currentName
        var rejection: RejectionMessage? = null
        val labeledValues = ArrayList<CurrencyLabeledValue>()

        visitLeaves(rootNode, keyHint) { leaf, key ->
            if (hasRejectionReason(leaf)) {
                rejection = parseRejection(leaf)
            } else {
                parseLabeledValue(leaf, key)?.let(labeledValues::add)
            }
        }

        return ApiReportData(rejection, labeledValues)
    }

    /**
     * Recursion follows only object-valued fields, so arrays and scalars never stop a node being a
     * leaf. For example, {a:{label,value},b:{c:{...}}} visits a and c.
     */
    private fun visitLeaves(node: JsonNode, key: String, onLeaf: (JsonNode, String) -> Unit) {
        var isLeaf = true
        for ((childKey, childNode) in node.fields()) {
            if (childNode.isObject) {
                isLeaf = false
                visitLeaves(childNode, childKey, onLeaf)
            }
        }
        if (isLeaf) onLeaf(node, key)
    }

    private fun hasRejectionReason(node: JsonNode) = node.has("rejectionReason")

    private fun parseRejection(node: JsonNode): RejectionMessage? {
        val reason = node.readText("rejectionReason") ?: return null
        val title = node.readText("title") ?: return null
        val body = node.readText("body") ?: return null
        return RejectionMessage(reason, title, body)
    }

    private fun parseLabeledValue(node: JsonNode, key: String): CurrencyLabeledValue? {
        val label = node.readText("label") ?: return null
        val value = node.readText("value") ?: return null
        return CurrencyLabeledValue(key, label, value, node.readText("currency"), node.readText("currencySymbol"))
    }

    /**
     * An absent field and an explicit JSON null both give null.
     */
    private fun JsonNode.readText(fieldName: String): String? = get(fieldName)?.takeUnless { it.isNull }?.asText()
}
