/*
 * Shows a BPay reference and biller code on a screen. The companion show() builds the fragment,
 * puts the two strings from BPayDetails into its arguments and replaces the given container with
 * it. Later, onCreateView inflates the layout and onViewCreated copies those argument strings into
 * two TextViews, so the fragment must receive its arguments through show() before its view is
 * created.
 */
package com.zenmeria.android.payments.bpay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.payments.fundssources.model.BPayDetails
import com.zenmeria.android.payments.R

class BPayFragment : Fragment() {

    companion object {

        private const val TAG = "bpay_tag"

        private const val REFERENCE_ARG = "reference_arg"
        private const val BILLER_CODE_ARG = "biller_code_arg"

        /**
         * Shows BPayFragment using given container fragment manager and container ID.
         *
         */
        fun show(bPayDetails: BPayDetails, fragmentManager: FragmentManager, @IdRes containerId: Int) {
            // If a fragment with this tag already exists, nothing happens, so repeated calls do
            // not stack duplicate screens.
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                with(fragmentManager.beginTransaction()) {
                    val fragment = BPayFragment().apply {
                        // A new instance has no arguments, so this copies Bundle.EMPTY and then
                        // adds the two keys.
                        arguments = Bundle(arguments ?: Bundle.EMPTY).apply {
                            putString(REFERENCE_ARG, bPayDetails.reference)
                            putString(BILLER_CODE_ARG, bPayDetails.billerCode)
                        }
                    }

                    // The tag is what hasFragmentByTag checks on the next call, and the back-stack
                    // entry lets Back restore the previous content of the container.
                    replace(containerId, fragment, TAG)
                        .addToBackStack(null)
                        .commit()
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_bpay, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments.apply {
            // Throws when the fragment was created without arguments.
            this ?: throw NullPointerException()
            // The key is a String, so getString resolves to the Bundle receiver rather than
            // Fragment's resource lookup; a missing key yields null and blank text.
            requireView().findViewById<TextView>(R.id.reference).text = getString(REFERENCE_ARG)
            requireView().findViewById<TextView>(R.id.billerCode).text = getString(BILLER_CODE_ARG)
        }
    }
}
