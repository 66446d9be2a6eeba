package com.zenmeria.android.payments.bank.deposit.presentation
