/*
 * The two user requests, start or install an update, sent on the action stream.
 */
package com.ig.android.core.app.updateapp

enum class Action {
    UPDATE,
    INSTALL
}
