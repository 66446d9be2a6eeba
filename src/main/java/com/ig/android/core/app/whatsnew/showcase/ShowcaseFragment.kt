/*
 * A fragment with no UI of its own lays a TapTargetView highlight over a given view for one
 * Showcase, driven by ShowcasePresenter. In onActivityCreated it injects the presenter, starts
 * observing, and relays visibility into it through onShown and onHidden. The presenter later calls
 * showShowcase, which builds the overlay and keeps it so onDestroy can remove it. A user-cancelled
 * dismissal marks the showcase shown through the presenter.
 */
package com.ig.android.core.app.whatsnew.showcase

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.getkeepsafe.taptargetview.TapTarget
import com.getkeepsafe.taptargetview.TapTargetView
import com.ig.android.core.app.IgApplication
import com.ig.android.core.app.R
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.base.NoUiFragment
import com.ig.android.core.base.PagerVisibilityAwareFragment
import com.ig.android.core.base.VisibilityObserver
import com.ig.android.core.base.getResourceIdFromAttribute
import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class ShowcaseFragment : NoUiFragment(), ShowcaseView, VisibilityObserver {

    companion object {
        /**
         * If a fragment already exists under the tag, this only rebinds its target view; otherwise
         * it adds a new one. targetView lives in a field, not in the arguments, so a fragment
         * restored by the system gets it only when show is called again with that tag.
         */
        fun show(targetView: View,
                 showcase: Showcase,
                 tag: String,
                 fragmentManager: FragmentManager) {

            val showcaseFragment: ShowcaseFragment? =
                    fragmentManager.findFragmentByTag(tag) as ShowcaseFragment?

            if (showcaseFragment == null) {

                val transaction: FragmentTransaction =
                        fragmentManager.beginTransaction()

                val newShowcaseFragment: ShowcaseFragment =
                        ShowcaseFragment()
                                .apply {
                                    // A new fragment has no arguments, so this copies an empty
                                    // Bundle and adds the showcase under the key that
                                    // ShowcaseArgReader reads.
                                    arguments = Bundle(arguments ?: Bundle.EMPTY)
                                            .also { it.putSerializable(SHOWCASE_ARG, showcase) }
                                }

                newShowcaseFragment.targetView = targetView

                transaction
                        .add(newShowcaseFragment, tag)
                        .commit()

            } else {
                showcaseFragment.targetView = targetView
            }

        }

        private const val SHOWCASE_ARG = "showcase_arg"
    }

    @Inject lateinit var presenter: ShowcasePresenter

    private var targetView: View? = null
    private var tapTargetView: TapTargetView? = null

    private val showcaseDelegate = FragmentArgsDelegate(ShowcaseArgReader)
    private val showcase by showcaseDelegate

    private fun initInjection() {
        IgApplication.dependencies.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // presenter is lateinit and set by injection, so this call must come before startObserving
        // uses it.
        initInjection()

        presenter.startObserving(this, showcase)

        // Under a PagerVisibilityAwareFragment parent, visibility comes from that parent through
        // onShown and onHidden; without one, the fragment reports itself shown right away.
        val parentVisibleObserver = parentFragment as? PagerVisibilityAwareFragment
        if (parentVisibleObserver != null) {
            parentVisibleObserver.addObserver(this)
            parentVisibleObserver.notifyIfVisible(this)
        } else {
            onShown()
        }
    }

    override fun onHidden() {
        presenter.hide()
    }

    override fun onShown() {
        presenter.show()
    }

    override fun onDestroy() {
        // Disposing first cancels a start still waiting in the presenter's delay; after that, any
        // overlay already shown is taken off the decor view.
        presenter.dispose()
        tapTargetView?.let { tapTargetView ->
            val decorView = requireActivity().window.decorView as ViewGroup
            decorView.removeView(tapTargetView)
        }

        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showShowcase(showcase: Showcase) {
        val activity: FragmentActivity = requireActivity()

        val white: Int = activity.getResourceIdFromAttribute(R.attr.whiteColor)

        val accent: Int = activity.getResourceIdFromAttribute(R.attr.colorAccent)

        tapTargetView = TapTargetView.showFor(
                activity,
                TapTarget
                        .forView(targetView, getString(showcase.titleResId), getString(showcase.descriptionResId))
                        .outerCircleColor(accent)
                        .outerCircleAlpha(0.9f)
                        .titleTextSize(20)
                        .titleTextColor(white)
                        .descriptionTextSize(16)
                        .targetCircleColor(white)
                        .descriptionTextColor(white)
                        .dimColor(R.color.palette_ig_black)
                        .drawShadow(true)
                        .tintTarget(false),

                object : TapTargetView.Listener() {
                    override fun onTargetDismissed(view: TapTargetView?, userInitiatedCancel: Boolean) {
                        super.onTargetDismissed(view, userInitiatedCancel)
                        // Only a user-initiated cancel stores the showcase as shown; other
                        // dismissals leave it enabled for a later fragment.
                        if (userInitiatedCancel) {
                            presenter.markShown(showcase)
                        }
                    }
                })
    }
}
