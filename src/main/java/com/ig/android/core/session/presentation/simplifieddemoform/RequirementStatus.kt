/*
 * Three requirement states; setRequirementStatus maps each to an icon and colour.
 */
package com.ig.android.core.session.presentation.simplifieddemoform

enum class RequirementStatus {
    ERROR,
    OK,
    BLANK
}
