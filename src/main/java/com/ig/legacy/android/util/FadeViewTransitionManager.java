/*
 * Switches which view is shown, fading the old one out to GONE and the new one in to VISIBLE.
 * transitionTo remembers the last target, so callers pass only the new view, while transition
 * compares two given views. Visibility still changes when animation is turned off.
 */
package com.ig.legacy.android.util;

import android.view.View;
import android.view.animation.AnimationUtils;

public class FadeViewTransitionManager {
    private View currentView;
    private boolean allowFadeAnimation = true;

    private void fadeIn(View view) {
        if (allowFadeAnimation) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_in));
        }
        view.setVisibility(View.VISIBLE);
    }

    private void fadeOut(View view) {
        if (allowFadeAnimation) {
            view.startAnimation(AnimationUtils.loadAnimation(view.getContext(), android.R.anim.fade_out));
        }
        view.setVisibility(View.GONE);
    }

    public void transitionTo(View to) {
        transition(currentView, to);
        currentView = to;
    }

    /**
     * When the same non-null view is on both sides, it is only faded in if hidden. When both are
     * null, nothing happens. A view already in the wanted state is not animated again.
     */
    public void transition(View from, View to) {
        if (from != to || to == null) {
            if (from != null) {
                if (from.getVisibility() != View.GONE) {
                    fadeOut(from);
                }
            }

            if (to != null && to.getVisibility() != View.VISIBLE) {
                fadeIn(to);
            }

        } else if (to.getVisibility() != View.VISIBLE) {
            fadeIn(to);
        }
    }

    public void setAllowFadeAnimation(boolean allowFadeAnimation) {
        this.allowFadeAnimation = allowFadeAnimation;
    }
}
