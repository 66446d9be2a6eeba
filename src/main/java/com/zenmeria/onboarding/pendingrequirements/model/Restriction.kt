/*
 * A sealed hierarchy of restriction cases, each carrying its own flag or payload, which
 * isRestricting and isOpeningRequirement branch over.
 */
package com.zenmeria.onboarding.pendingrequirements.model

import com.ig.android.core.base.data.PreloginFormData

sealed class Restriction {
	data class PendingRegistration(val showDialog: Boolean) : Restriction()
	data class PendingRequirement(val actionableRequirement: ActionableRequirement) : Restriction()
	data class CustomerAgreements(
			val preloginForm: PreloginFormData,
			val clientLocale: String,
			val showForm: Boolean
	) : Restriction()

	data class SubmitUrnRequirement(val showDialog: Boolean, val numberOfDaysLeft: Int) : Restriction()
	data class AnnualKyc(
			val preloginForm: PreloginFormData,
			val showForm: Boolean
	) : Restriction()

	/**
	 * Exhaustive over all five cases, so a new subclass fails compilation until handled; a
	 * PendingRequirement holding DoNothing yields false.
	 */
	fun isRestricting(): Boolean = when (this) {
		is PendingRegistration -> showDialog
		is PendingRequirement -> actionableRequirement !is ActionableRequirement.DoNothing
		is SubmitUrnRequirement -> showDialog
		is AnnualKyc -> showForm
		is CustomerAgreements -> showForm
	}

	/**
	 * Only PendingRequirement can yield true, decided by its requirement's professional-flow
	 * check.
	 */
	fun isOpeningRequirement(): Boolean = when (this) {
		is PendingRequirement -> actionableRequirement.requirement.isProfessionalFlow()
		else -> false
	}
}
