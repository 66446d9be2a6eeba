/*
 * Adds the signal info row to a deal screen by inflating its view stub.
 */
package com.ig.android.core.dealing.widget.signal

import android.view.View
import android.view.ViewStub
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.deal.DealScreenDecorator
import javax.inject.Inject

class SignalsScreenDecorator @Inject constructor() : DealScreenDecorator {

    override fun decorate(view: View) {
        // A ViewStub inflates only once and then leaves the layout, so decorate works a single
        // time per screen view.
        view.findViewById<ViewStub>(R.id.signalInfoStub).inflate()
    }
}
