package com.ig.android.core.dealing.trade.interactors

/**
 * Each invocation calls createDealReference on the utilities bound at construction.
 */
internal class QuickClosePositionDealReferenceSupplier(utilities: InteractorUtilities) :
    Function0<String> by utilities::createDealReference
