package com.ig.legacy.di

/**
 * Lets the application expose the parent component that builds the legacy component.
 */
interface LegacyAppParentApp {
    fun getLegacyAppParentComponent(): LegacyAppParentComponent
}
