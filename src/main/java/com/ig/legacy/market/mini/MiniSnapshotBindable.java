/*
 * Bindable specialised for the mini snapshot, adding no members.
 */
package com.ig.legacy.market.mini;

import com.ig.legacy.android.controller.util.Bindable;

public interface MiniSnapshotBindable extends Bindable {
}
