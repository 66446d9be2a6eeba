/*
 * Models the login inputs a session accepts as a closed set: a cst token, an account switch, a
 * field-less refresh, a demo sign-up and a username with password. Each class subtype hand-writes
 * equals, hashCode and toString over all of its fields, so instances holding the same values
 * compare equal and behave alike as map or set keys. Cst and SwitchAccount keep their single value
 * private and expose it only through a getter whose name ends in Copy. Because the class is
 * sealed, a when over Credentials can cover every subtype without an else branch.
 */
package com.ig.android.core.session.data

sealed class Credentials {

    /** Logs in using a previously issued cst token. */
    class Cst(private val cst: String) : Credentials() {
        /**
         * Returns the stored token, which is the only public accessor because the field is
         * private.
         */
        fun cstCopy() = cst

        override fun toString() = "Cst(cst=$cst)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Cst) return false

            if (cst != other.cst) return false

            return true
        }

        /**
         * Hashes only the token, matching equals, which compares only that field.
         */
        override fun hashCode() = cst.hashCode()
    }

    /** Switches to a different account of an existing session. */
    class SwitchAccount(private val accountId: String) : Credentials() {
        fun accountIdCopy() = accountId

        override fun toString() = "SwitchAccount(accountId=$accountId)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SwitchAccount) return false

            if (accountId != other.accountId) return false

            return true
        }

        /**
         * Uses the account id alone, so two switches to the same id hash and compare equal.
         */
        override fun hashCode() = accountId.hashCode()
    }

    /**
     * Refresh carries no data, so one shared instance stands for every refresh and is equal only
     * to itself.
     */
    object Refresh : Credentials()

    class DemoSignUp(
        val email: String,
        val username: String,
        val password: String,
        val forename: String,
        val surname: String,
        val locale: String,
        val country: String,
        val mainContactNumber: String?,
        val marketingOptIn: Boolean
    ) : Credentials() {

        override fun toString() = "DemoSignUp(email=$email, username=$username, password=$password, forename=$forename, surname=$surname, " +
                "locale=$locale, country=$country, mainContactNumber=$mainContactNumber, marketingOptIn=$marketingOptIn)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DemoSignUp) return false

            if (email != other.email) return false
            if (username != other.username) return false
            if (password != other.password) return false
            if (forename != other.forename) return false
            if (surname != other.surname) return false
            if (locale != other.locale) return false
            if (country != other.country) return false
            // The contact number is nullable; != on String? is null-safe, so two nulls count as
            // equal and a null never equals a value.
            if (mainContactNumber != other.mainContactNumber) return false
            if (marketingOptIn != other.marketingOptIn) return false

            return true
        }

        override fun hashCode(): Int {
            // Folds the fields with multiplier 31 in the same order equals checks them; Int
            // overflow simply wraps.
            var result = email.hashCode()
            result = 31 * result + username.hashCode()
            result = 31 * result + password.hashCode()
            result = 31 * result + forename.hashCode()
            result = 31 * result + surname.hashCode()
            result = 31 * result + locale.hashCode()
            result = 31 * result + country.hashCode()
            // A null contact number contributes 0, so hashing never dereferences null.
            result = 31 * result + (mainContactNumber?.hashCode() ?: 0)
            // After the final multiply, true adds 1 and false adds 0, so two otherwise identical
            // sign-ups differ by exactly 1.
            result = 31 * result + (if (marketingOptIn) 1 else 0)
            return result
        }
    }

    /** Logs in using a username and password. */
    class UsernameAndPassword(val username: String, val password: String) : Credentials() {
        /**
         * Unlike in Cst, username and password are public vals, so these getters repeat what
         * direct property access already gives.
         */
        fun usernameCopy() = username

        fun passwordCopy() = password

        override fun toString() = "UsernameAndPassword(username=$username, password=$password)"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UsernameAndPassword) return false

            if (username != other.username) return false
            if (password != other.password) return false

            return true
        }

        /**
         * For a username hash u and a password hash p, the result is 31*u + p.
         */
        override fun hashCode(): Int {
            var result = username.hashCode()
            result = 31 * result + password.hashCode()
            return result
        }
    }
}
