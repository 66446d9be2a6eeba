/*
 * Turns a raw category string into a Category by exact, case-sensitive match against three
 * constants; null or any other text gives UNKNOWN.
 */
package com.zenmeria.onboarding.pendingrequirements.mapper

import com.zenmeria.onboarding.pendingrequirements.model.Category
import javax.inject.Inject

class CategoryMapper @Inject constructor() {

    /**
     * Example: "activation" in lower case matches no branch and returns UNKNOWN, which
     * PendingRequirementsMapper treats as a reason to drop the entry.
     */
    fun parseCategory(categoryString: String?): Category = when (categoryString) {
        CATEGORY_VALUE_VERIFICATION -> { Category.VERIFICATION }
        CATEGORY_VALUE_ACTIVATION -> { Category.ACTIVATION }
        CATEGORY_VALUE_DEGRADATION -> { Category.DEGRADATION }
        else -> Category.UNKNOWN
    }

    private companion object {
        const val CATEGORY_VALUE_VERIFICATION = "VERIFICATION"
        const val CATEGORY_VALUE_ACTIVATION = "ACTIVATION"
        const val CATEGORY_VALUE_DEGRADATION = "DEGRADATION"
    }
}
