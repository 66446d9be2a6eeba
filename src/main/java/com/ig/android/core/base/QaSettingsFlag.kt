package com.ig.android.core.base

import javax.inject.Qualifier

/**
 * Annotates QA settings flag.
 */
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
@Qualifier
annotation class QaSettingsFlag
