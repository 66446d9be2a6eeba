/*
 * Declares an empty Log class with no members or behaviour.
 */
package com.ig.android.core.commons.logger

class Log
