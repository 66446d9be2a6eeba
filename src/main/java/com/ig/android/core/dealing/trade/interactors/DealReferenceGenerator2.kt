package com.ig.android.core.dealing.trade.interactors

/**
 * Each invocation calls createDealReference on the utilities bound at construction.
 */
internal class DealReferenceGenerator2(utilities: InteractorUtilities) :
    Function0<String> by utilities::createDealReference
