/*
 * Models a deposit confirmation outcome as either a Success holding a message or a Failure holding
 * an error message, with hand-written value equality on each.
 */
package com.ig.android.core.payments.confirmation.model

sealed class DepositConfirmation {

  class Success(
    private val message: String
  ) : DepositConfirmation() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Success) return false
      // Only message is compared, so two Success instances with equal text are equal.
      return message == other.message
    }

    override fun hashCode(): Int {
      return message.hashCode()
    }

    override fun toString(): String {
      return "Success(message=$message)"
    }
  }

  class Failure(
    val errorMessage: String
  ) : DepositConfirmation() {
    override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is Failure) return false
      return errorMessage == other.errorMessage
    }

    override fun hashCode(): Int {
      return errorMessage.hashCode()
    }

    override fun toString(): String {
      return "Failure(errorMessage=$errorMessage)"
    }
  }

  companion object {
    /**
     * Shared Failure whose equality uses errorMessage alone, so any Failure built with the same
     * text equals it.
     */
    val nullObject = Failure("NULL_OBJECT")
  }
}
