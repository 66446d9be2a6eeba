/*
 * Lets a parent Dagger component create the deeplink subcomponent.
 */
package com.ig.android.core.app.navigation.deeplinks.di

interface DeeplinkParentComponent {
    fun deeplinkComponent(): DeeplinkComponent
}
