package com.ig.legacy.di

/**
 * Parent component contract whose only job is to hand out LegacyAppComponent.
 */
interface LegacyAppParentComponent {
    fun getLegacyAppComponent(): LegacyAppComponent
}
