/*
 * Adapts a no-argument lambda to a click listener, ignoring the clicked view.
 */
package com.zenmeria.android.payments.customviews

import android.view.View

internal class DeleteClickListener(private val listener: () -> Unit) : View.OnClickListener {

    override fun onClick(view: View?) = listener()

}
