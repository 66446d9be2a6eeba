package com.ig.android.core.dealing.deal.mtf.deal.kid

/***
 * KidUrlLinkPresenter controller/view pair.
 * Subscribes to the KID url stream of the interactor.
 * When a non-empty url arrives, it displays a link to the KID (Key Information Document).
 */
