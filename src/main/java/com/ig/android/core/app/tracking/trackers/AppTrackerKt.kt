package com.ig.android.core.app.tracking.trackers
