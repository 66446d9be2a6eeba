/*
 * An empty interface whose empty companion object can serve as a receiver for companion extension
 * members.
 */
package com.ig.android.core.app.tracking

interface AdobeAction {
    companion object
}
