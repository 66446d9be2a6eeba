/*
 * Lets callers set a tab's panel state and turn its fade animation on or off.
 */
package com.ig.legacy.android.ui.tab;

public interface TabLoadingState {

    void setTabLoadingState(PanelLoadingState loadingState);

    void setFadeEnabled(boolean fadeEnabled);

}
