/*
 * The repository passes an Origin's name as the details' source text.
 */
package com.ig.android.core.dealing.widget.signal.model

enum class Origin {
    AUTOCHARTIST, PIA
}
