/*
 * Gives access to a DealingParentComponent through one read-only property.
 */
package com.ig.android.core.dealing.di

interface DealingParentApp {
    val dealingParentComponent: DealingParentComponent
}
