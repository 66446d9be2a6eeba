/*
 * Stateless singleton signal, where each emission means the current session should end.
 */
package com.ig.android.core.session.lgt

object LogoutMessage
