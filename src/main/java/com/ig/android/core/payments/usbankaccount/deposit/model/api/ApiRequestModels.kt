package com.ig.android.core.payments.usbankaccount.deposit.model.api

// Intentionally blank.
