package com.ig.android.core.dealing.utils

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import com.ig.android.core.base.changeVisibility as changeViewVisibility

/**
 * The group's visibility is set first and then pushed to its referenced views through the parent
 * layout.
 */
fun Group.changeVisibility(visible: Boolean) {
    changeViewVisibility(visible)
    // let the group re-apply its visibility to the referenced views
    updatePreLayout(parent as ConstraintLayout)
}
