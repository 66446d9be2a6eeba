package com.ig.legacy.android.activities;

import com.ig.legacy.android.framework.IntentVerifier;

/**
 * Intent verifier class for activities
 */
public abstract class ActivityIntentVerifier extends IntentVerifier {

}
