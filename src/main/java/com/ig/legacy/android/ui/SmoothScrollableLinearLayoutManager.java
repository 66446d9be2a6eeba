/*
 * A LinearLayoutManager whose smoothScrollToPosition uses a LinearSmoothScroller with a fixed
 * speed per inch, so an animated scroll over a given physical distance takes the same time at any
 * screen density.
 */
package com.ig.legacy.android.ui;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollableLinearLayoutManager extends LinearLayoutManager {

    public SmoothScrollableLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics dm) {
                // Returns milliseconds per pixel, which works out to 100 ms per inch of travel: at
                // densityDpi 480 that is about 0.21 ms per pixel, so 960 px take about 200 ms.
                return 100f / dm.densityDpi;
            }
        };

        // A new scroller is built on each call and targets the adapter position passed in.
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
