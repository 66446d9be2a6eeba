/*
 * Lets a type expose its AdvancedData through a single read-only property.
 */
package com.ig.android.core.dealing.deal.advanced

interface AdvancedDataAware {
    val advancedData: AdvancedData
}
