/*
 * Hosts slid-in content in a bottom sheet that expands when shown. When collapsed, it either
 * finishes the activity or removes itself together with the fragment in slidingFragmentContainer.
 * Callers use show, which adds the slider synchronously and then places a SlidableFragment in its
 * sliderContainer. The sheet callback publishes SLIDING, SLIDE_IN_FINISHED or SLIDE_OUT_FINISHED
 * to the shared SlidingStateSubject, which the injected SliderController turns into opened
 * notifications. The host activity must implement SliderActivity to provide the injector and
 * receive onSliderClosed.
 */
package com.ig.android.core.dealing.deal.sliding

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.ig.android.core.base.FragmentArgsDelegate
import com.ig.android.core.dealing.R
import javax.inject.Inject

class SliderFragment : Fragment() {
    @Inject lateinit var slidingStateSubject: SlidingStateSubject
    @Inject lateinit var controller: SliderController
    private var bottomSheetBehavior: BottomSheetBehavior<ViewGroup>? = null
    /**
     * Defaults to false when the argument is absent.
     */
    private val finishWhenCollapsedDelegate: FragmentArgsDelegate<Boolean> = FragmentArgsDelegate.create {
        getBoolean(FINISH_WHEN_COLLAPSED, false)
    }

    private val finishWhenCollapsed by finishWhenCollapsedDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectSliderDependencies()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_slider, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with controller.dispose in onDestroyView.
        controller.observeSlidingState()
        setupBottomSheet()
        // On a fresh start, expansion is posted so it happens after layout; after recreation, the
        // sheet is set to expanded directly.
        if (savedInstanceState == null) {
            scheduleExpand()
        } else {
            expandSheet()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dependencies are injected in onAttach, so they are in place before onViewCreated.
        if (finishWhenCollapsed) {
            makeWindowTransparent()
        }
    }

    override fun onDestroyView() {
        controller.dispose()
        // Unregisters the callback so that later sheet state changes no longer publish states or
        // remove fragments.
        bottomSheetBehavior?.setBottomSheetCallback(null)
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Zero animation resources suppress the activity's pending transition when the slider
        // detaches.
        activity!!.overridePendingTransition(0, 0)
    }

    private fun setupBottomSheet() {
        bottomSheetBehavior = BottomSheetBehavior.from(requireView().findViewById<FrameLayout>(R.id.sliderContainer))
        bottomSheetBehavior?.apply {
            // Hideable with a zero peek height, so the collapsed state leaves nothing of the sheet
            // visible.
            isHideable = true
            peekHeight = 0
            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    // Each offset change publishes SLIDING again, so observers see it many times
                    // during one drag.
                    slidingStateSubject.publishState(SlidingState.SLIDING)
                }

                override fun onStateChanged(bottomSheet: View, state: Int) {
                    when {
                        state == BottomSheetBehavior.STATE_EXPANDED ->
                            slidingStateSubject.publishState(SlidingState.SLIDE_IN_FINISHED)
                        state == BottomSheetBehavior.STATE_COLLAPSED -> {
                            slidingStateSubject.publishState(SlidingState.SLIDE_OUT_FINISHED)
                            if (finishWhenCollapsed) {
                                activity?.finish()
                            } else {
                                // Remove the slid-in content together with this slider
                                activity?.apply {
                                    val fm = supportFragmentManager
                                    // Builds one transaction: if a fragment sits in
                                    // slidingFragmentContainer, it is removed; otherwise a fresh
                                    // transaction is used. In both cases this slider is removed
                                    // too, then committed.
                                    fm.findFragmentById(R.id.slidingFragmentContainer)?.let {
                                        fm.beginTransaction().remove(it)
                                    }
                                            .let { fragmentTransaction ->
                                                fragmentTransaction ?: fm.beginTransaction()
                                            }
                                            .remove(this@SliderFragment)
                                            .commit()
                                }
                                // The host is told once the removal is queued, not after it has
                                // run.
                                getSliderActivity()?.onSliderClosed()
                            }
                        }
                    }
                }
            })
        }
    }

    private fun expandSheet() {
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun scheduleExpand() {
        // post runs after the container is laid out, so the behavior can move it from collapsed to
        // expanded.
        requireView().findViewById<FrameLayout>(R.id.sliderContainer).post { expandSheet() }
    }

    private fun makeWindowTransparent() {
        activity!!.window.apply {
            statusBarColor = Color.TRANSPARENT
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    private fun showSlidable(fragment: SlidableFragment) {
        // Published before the content is added, so the controller reports not-opened until
        // expansion finishes.
        slidingStateSubject.publishState(SlidingState.SLIDING)
        childFragmentManager
            .beginTransaction()
            .replace(R.id.sliderContainer, fragment)
            .commit()
    }

    internal fun collapseOrFinish() {
        // Example: an expanded sheet collapses first, and the collapse callback then finishes the
        // activity or removes the slider. Any other state, such as mid-drag, finishes the activity
        // at once.
        if (bottomSheetBehavior?.state == BottomSheetBehavior.STATE_EXPANDED) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
        } else {
            activity?.finish()
        }
    }

    private fun injectSliderDependencies() {
        // Throws if the host is not a SliderActivity, since either the cast or the !! fails.
        getSliderActivity()!!.getSliderInjector().inject(this)
    }

    private fun getSliderActivity(): SliderActivity? = activity as SliderActivity?

    companion object {
        private const val FINISH_WHEN_COLLAPSED = "finish_when_collapsed"
        private const val TAG = "slider"

        fun show(
            fragmentManager: FragmentManager,
            fragment: SlidableFragment,
            containerId: Int,
            finishWhenCollapsed: Boolean
        ) {
            val sliderFragment = newInstance(finishWhenCollapsed)
            fragmentManager.beginTransaction().add(containerId, sliderFragment, TAG).commitNow()
            // The add is executed at once, so the child transaction is queued against an attached
            // fragment.
            sliderFragment.showSlidable(fragment)
        }

        // Returns null when no slider with this tag is in the manager.
        fun find(fragmentManager: FragmentManager) = fragmentManager.findFragmentByTag(TAG) as SliderFragment?

        private fun newInstance(finishWhenCollapsed: Boolean): SliderFragment {
            val sliderFragment = SliderFragment()
            // Copies any existing arguments, which a new instance does not have, before adding the
            // flag.
            val extras = Bundle(sliderFragment.arguments ?: Bundle.EMPTY)
            sliderFragment.arguments = extras.apply {
                putBoolean(FINISH_WHEN_COLLAPSED, finishWhenCollapsed)
            }
            return sliderFragment
        }
    }
}
