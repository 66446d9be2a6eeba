/*
 * Gives the MiniSnapshotBindable interface a Binder implementation, passing the request and error
 * helpers, both non-null, straight to Binder.
 */
package com.ig.legacy.android.endpoint.market.mini;

import androidx.annotation.NonNull;

import com.ig.legacy.android.controller.util.BindableHelper;
import com.ig.legacy.android.controller.util.Binder;
import com.ig.legacy.market.mini.MiniSnapshotBindable;

public final class MiniSnapshotBinder extends Binder implements MiniSnapshotBindable {

    public MiniSnapshotBinder(@NonNull BindableHelper request, @NonNull BindableHelper error) {
        super(request, error);
    }
}
