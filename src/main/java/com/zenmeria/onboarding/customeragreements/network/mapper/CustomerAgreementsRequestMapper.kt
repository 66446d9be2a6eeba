/*
 * Declares an injectable mapper class with no members or behaviour.
 */
package com.zenmeria.onboarding.customeragreements.network.mapper

import javax.inject.Inject

class CustomerAgreementsRequestMapper @Inject constructor()
