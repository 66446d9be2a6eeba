/*
 * Three possible outcomes of a session refresh.
 */
package com.ig.core.session.data

enum class SessionRefreshResult {
  SUCCESS, FAILURE, LOGGED_OUT
}
