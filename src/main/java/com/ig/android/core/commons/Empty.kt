/*
 * Single empty Optional; Nothing plus covariance lets it serve as any Optional<T>.
 */
package com.ig.android.core.commons

object Empty : Optional<Nothing>()
