package com.ig.android.core.payments
