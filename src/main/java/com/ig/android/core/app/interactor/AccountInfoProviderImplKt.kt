/*
 * Gives SessionStatus.LoggedIn a shorter name visible within this module.
 */
package com.ig.android.core.app.interactor

import com.ig.android.core.session.data.SessionStatus

internal typealias LoggedIn = SessionStatus.LoggedIn
