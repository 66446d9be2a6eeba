/*
 * Callback interface that receives the new Direction whenever a direction change is reported.
 */
package com.ig.legacy.android.listener;

import com.ig.legacy.android.endpoint.dealingrest.market.Direction;

public interface DirectionChangedListener {
  void onDirectionChanged(final Direction direction);
}
