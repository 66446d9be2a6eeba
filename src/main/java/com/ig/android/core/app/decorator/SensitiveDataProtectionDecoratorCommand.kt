/*
 * Protects activities that mark themselves as holding sensitive data. Their content view ignores
 * touches while another window covers it, and outside debuggable builds their window is marked
 * secure. Fragment decoratables and activities that are not BaseActivity are left untouched.
 */
package com.ig.android.core.app.decorator

import android.view.View
import android.view.WindowManager
import com.ig.android.core.base.BaseActivity
import com.ig.android.core.base.BuildConfigWrapper
import com.ig.android.core.base.Decoratable
import javax.inject.Inject

class SensitiveDataProtectionDecoratorCommand @Inject constructor(
        private val buildConfigWrapper: BuildConfigWrapper
): (Decoratable) -> Unit {
    override operator fun invoke(decoratable: Decoratable) { protectSensitiveData(decoratable) }

    fun protectSensitiveData(decoratable: Decoratable) {
        decoratable.apply {
            if (this is Decoratable.ActivityDecoratable) {
                (getActivity() as? BaseActivity)?.let { activity ->
                    if (activity.containsSensitiveData) {
                        val contentView = decoratable.getActivity().findViewById<View>(android.R.id.content)
                        // With this set, the framework discards touches that arrive while another
                        // visible window obscures the content.
                        contentView.filterTouchesWhenObscured = true
                        // Block screenshots and screen recording outside debuggable builds
                        if (!buildConfigWrapper.isDebuggable) {
                            // Passing FLAG_SECURE as both value and mask sets only that bit and
                            // leaves the window's other flags unchanged.
                            decoratable.getActivity().window.setFlags(
                                WindowManager.LayoutParams.FLAG_SECURE,
                                WindowManager.LayoutParams.FLAG_SECURE
                            )
                        }
                    }
                }
            }
        }
    }
}
