/*
 * Runs a validation first and starts the payment Single only when it returns Ok, wrapping the
 * outcome in PaymentResult. JvmName keeps the Java class name PaymentResultKt instead of
 * PaymentResultKtKt.
 */
@file:JvmName("PaymentResultKt")

package com.ig.android.core.payments

import com.ig.android.core.commons.IgAndroidSchedulers
import com.ig.android.core.payments.validation.ModelValidationStatus
import com.ig.android.core.payments.validation.ValidationError
import io.reactivex.Single

/**
 * validation runs as soon as this is called, not on subscription; on Errors successAction is never
 * invoked.
 */
fun <ResultT : Any, ErrorT : ValidationError> validateAndRun(
    validation: () -> ModelValidationStatus<ErrorT>,
    successAction: () -> Single<ResultT>)
    : Single<PaymentResult<ResultT, ErrorT>> =
    when (val validationResult = validation.invoke()) {
        is ModelValidationStatus.Errors -> validationResult.let {
            (Single.just<PaymentResult<ResultT, ErrorT>>(PaymentResult.ValidationFailure<ResultT, ErrorT>(it)))
        }
        // observeOn covers both branches; an error from the successAction Single reaches
        // subscribers as onError, not as ValidationFailure.
        ModelValidationStatus.Ok -> (successAction.invoke()).map<PaymentResult<ResultT, ErrorT>> { PaymentResult.Success(it) }
    }.observeOn(IgAndroidSchedulers.scheduler)
