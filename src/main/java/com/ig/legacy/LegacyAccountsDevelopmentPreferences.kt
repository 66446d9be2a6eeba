package com.ig.legacy

/**
 * Isolates [Accounts] settings for development.
 */
interface LegacyAccountsDevelopmentPreferences {
  /**
   * Single flag for development mode; no other development settings are exposed.
   */
  fun isDevelopmentModeEnabled(): Boolean
}
