/*
 * Exposes an epic string to code that holds a container.
 */
package com.ig.android.core.dealing.deal

interface EpicContainer {
    val epic: String
}
