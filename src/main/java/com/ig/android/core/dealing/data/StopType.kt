/*
 * Stop forms shared by the distance and level cases; StopMapper.parseStopType builds them from API
 * strings.
 */
package com.ig.android.core.dealing.data

enum class StopType {
    NORMAL, GUARANTEED, TRAILING
}
