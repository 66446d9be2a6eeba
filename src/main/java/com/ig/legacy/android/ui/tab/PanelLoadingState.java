/*
 * The three panel states that BaseTabFragment.setLoadingState switches between.
 */
package com.ig.legacy.android.ui.tab;

public enum PanelLoadingState {
    LOADING, LOADED, ERROR
}
