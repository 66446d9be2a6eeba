/*
 * Three-state outcome; covariance lets Error and Empty stand for any Result<T>.
 */
package com.ig.android.core.dealing.utils

sealed class Result<out T : Any> {
  data class Data<out T : Any>(val data: T) : Result<T>() {

    fun <E : Any> map(mapper: (T) -> E): Result<E> = Data(mapper(data))

  }

  data class Error(val throwable: Throwable) : Result<Nothing>()

  object Empty : Result<Nothing>()

}
