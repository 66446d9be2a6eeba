/*
 * A contract that turns an input model into either a validated business model or an error result.
 */
package com.ig.android.core.dealing.trade.validation

interface ModelValidator<in ModelT : Any, out BusinessModelT> {
    fun validate(model: ModelT): ModelValidationResult<BusinessModelT>
}
