/*
 * Headless fragment that hosts the controller for its activity. Dependencies are injected in
 * onCreate, before the first attach. The controller is attached in onResume and cleared in
 * onPause, so logout navigation happens only while the fragment is resumed.
 */
package com.ig.android.core.session.lgt

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.hasFragmentByTag
import com.ig.android.core.session.di.LoginComponentHolder
import javax.inject.Inject

class LGTFragment : NoUiFragment(), LGTView {

    @Inject
    lateinit var controller: LGTController

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        injectDependencies()
    }

    override fun onResume() {
        super.onResume()
        controller.attach(this)
    }

    override fun onPause() {
        controller.clear()
        super.onPause()
    }

    override fun runWithActivity(command: (FragmentActivity) -> Unit) {
        // Throws if the fragment has no activity.
        command(activity!!)
    }

    private fun injectDependencies() {
        LoginComponentHolder.getComponent(activity!!).inject(this)
    }

    companion object {

        private const val TAG = "lgt_fragment"

        /**
         * The tag check keeps at most one instance per manager, provided no earlier commit is
         * still pending.
         */
        fun addIfAbsent(fragmentManager: FragmentManager) {
            if (!fragmentManager.hasFragmentByTag(TAG)) {
                fragmentManager.beginTransaction()
                    .add(LGTFragment(), TAG)
                    .commit()
            }
        }
    }
}
