/*
 * Declares an empty class that has no members, state or behaviour.
 */
package com.ig.android.core.dealing.settings.network.gateway

class DealPreferencesRepositoryKt
