package com.zenmeria.android.payments.paymentmethods.interactor
