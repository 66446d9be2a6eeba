/*
 * Declares an empty singleton object with no members of its own.
 */
package com.ig.core.session.internal

object SessionLoggerTag
