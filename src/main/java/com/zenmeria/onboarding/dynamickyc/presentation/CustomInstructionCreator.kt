package com.zenmeria.onboarding.dynamickyc.presentation

import kotlin.text.appendln

/**
 * Builds the description followed by a blank line and a bullet list of the given items,
 * with the separator on its own line between consecutive bullets.
 */
object CustomInstructionCreator {
    fun formatBulletList(description: String, separator: String, vararg items: String): String =
        buildString {
            append(description)
            appendln()
            appendln()

            // No separator follows the last bullet; two items give "• a", separator, "• b" on
            // three lines.
            items.forEachIndexed { index, item ->
                append("\u2022 $item")
                if (index != items.lastIndex) {
                    appendln()
                    append(separator)
                    appendln()
                }
            }
        }
}
