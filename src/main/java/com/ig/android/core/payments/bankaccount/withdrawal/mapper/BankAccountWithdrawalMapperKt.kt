package com.ig.android.core.payments.bankaccount.withdrawal.mapper

// Fallback minimum withdrawal amount when the API does not send one
internal val defaultSurcharge = 0.01.toBigDecimal()
