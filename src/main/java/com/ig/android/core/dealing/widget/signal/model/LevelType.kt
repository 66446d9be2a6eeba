/*
 * Level kinds that the repository looks up for entry, target, stop, support and resistance.
 */
package com.ig.android.core.dealing.widget.signal.model

enum class LevelType { ENTRY, TARGET, STOP, SUPPORT, RESISTANCE }
