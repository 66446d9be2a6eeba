package com.ig.android.core.dealing.trade.interactors

/**
 * Each invocation calls generateUuid, so successive calls need not return equal values.
 */
internal class RandomUuidGenerator(utilities: InteractorUtilities) :
    Function0<String> by utilities::generateUuid
