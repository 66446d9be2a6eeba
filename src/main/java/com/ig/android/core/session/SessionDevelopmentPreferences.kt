/*
 * Exposes one boolean development flag through isLgtEnabled.
 */
package com.ig.android.core.session

interface SessionDevelopmentPreferences {

    fun isLgtEnabled(): Boolean
}
