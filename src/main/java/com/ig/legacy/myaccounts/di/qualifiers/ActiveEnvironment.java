package com.ig.legacy.myaccounts.di.qualifiers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

/**
 * Qualifies environment that is not idle
 */
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ActiveEnvironment {
}
