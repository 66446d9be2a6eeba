package com.ig.android.core.session.presentation.simplifieddemoform.screens.username

/**
 * Variants of username validation outcome.
 */
sealed class UsernameValidationStatus {
    /**
     * Username validation outcome when validation is performed locally.
     */
    sealed class Local : UsernameValidationStatus() {
        /**
         * Username is valid.
         */
        data class Ok(val username: String) : Local()

        /**
         * Holds every local rule the username broke, so the view can show all of them at once.
         */
        data class Failure(val errorList: List<LocalValidationError>) : Local()
    }

    /**
     * Username validation outcome when validation is performed via service.
     */
    sealed class Api : UsernameValidationStatus() {
        /**
         * Carries the username the service approved, so it can be used without rereading the
         * field.
         */
        data class Ok(val username: String) : Api()

        /**
         * The service reported the username as taken; no username is kept.
         */
        object AlreadyExists : Api()
    }
}
