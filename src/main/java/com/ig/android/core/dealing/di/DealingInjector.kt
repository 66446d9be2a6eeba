/*
 * Root injector type that adds nothing to ErrorHandlingComponent; DealingComponentContainer casts
 * it to narrower injectors.
 */
package com.ig.android.core.dealing.di

import com.ig.android.core.base.error.ErrorHandlingComponent

interface DealingInjector : ErrorHandlingComponent
