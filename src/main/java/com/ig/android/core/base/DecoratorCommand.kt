package com.ig.android.core.base
