/*
 * Tracks whether a fragment is actually on screen and notifies VisibilityObserver views inside it
 * when that changes. A fragment counts as visible only when its user-visible hint is set, it is
 * resumed, it is not hidden and its parent of the same type is visible. Each child of this type
 * registers refreshVisibility with its parent in onViewCreated and removes it in onDestroyView.
 * This way a change in the parent cascades down the nesting. Menu visibility is pushed to child
 * fragments, including ones attached later.
 */
package com.ig.android.core.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

abstract class PagerVisibilityAwareFragment : Fragment() {

    var toolbar: Toolbar? = null

    /**
     * A LinkedHashSet keeps observers in registration order and ignores duplicates.
     */
    private val observers = LinkedHashSet<VisibilityObserver>()
    /**
     * Holds child fragments' refresh actions, which run after every visibility change of this
     * fragment.
     */
    private val pendingActions = LinkedHashSet<() -> Unit>()

    /**
     * Kept in a field, so the instance registered with the parent is the one removed in
     * onDestroyView.
     */
    private val visibilityAction = this::refreshVisibility

    private var visible: Boolean = false

    private var resumed: Boolean = false

    private var pendingFirstVisible: Boolean = false

    private val fragmentLifecycleCallbacks = object : FragmentManager.FragmentLifecycleCallbacks() {

        // Applied to child fragments as they attach, so late children follow this fragment's menu
        // visibility.
        private var menuVisible: Boolean = true

        fun setMenuVisible(menuVisible: Boolean) {
            this.menuVisible = menuVisible
        }

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            f.setMenuVisibility(menuVisible)
        }
    }

    @CallSuper
    open fun dispatchShown() {
        toolbar?.let {
            (activity as? BaseActivity)?.setSupportActionBar(it)
        }
        observers.forEach { it.onShown() }
    }

    @CallSuper
    open fun dispatchHidden() {
        observers.forEach { it.onHidden() }
    }

    @CallSuper
    open fun onFirstVisible() {
        // Stub for overriding
    }

    fun addObserver(observer: VisibilityObserver) {
        observers.add(observer)
    }

    fun notifyIfVisible(observer: VisibilityObserver) {
        if (visible) {
            observer.onShown()
        }
    }

    protected fun registerObservers(view: View) {
        view.forEachObserver { addObserver(it) }
    }

    protected fun notifyHiddenViews(view: View) {
        view.forEachObserver { notifyIfVisible(it) }
    }

    protected fun unregisterObservers(view: View) {
        view.forEachObserver { removeObserver(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerObservers(view)
        childFragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleCallbacks, false)

        // Registering runs the action once, so a new child starts with a visibility that matches
        // its parent.
        getVisibleParent()?.runWhenVisible(visibilityAction)
    }

    override fun onDestroyView() {
        view?.let { unregisterObservers(it) }
        // Unregistered so that the parent no longer refreshes this fragment after its view is
        // gone.
        getVisibleParent()?.removePendingAction(visibilityAction)

        childFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
        super.onDestroyView()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        fragmentLifecycleCallbacks.setMenuVisible(menuVisible)
        if (isAdded) {
            // childFragmentManager throws when the fragment is not attached, hence the isAdded
            // guard.
            childFragmentManager.fragments.forEach {
                it.setMenuVisibility(menuVisible)
            }
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        refreshVisibility()
        // onFirstVisible runs on every visible hint while resumed; otherwise it is deferred to
        // onResume through pendingFirstVisible.
        if (isVisibleToUser) {
            if (resumed) {
                onFirstVisible()
            } else {
                pendingFirstVisible = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        refreshVisibility()

        if (userVisibleHint && pendingFirstVisible) {
            onFirstVisible()
            pendingFirstVisible = false
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
        refreshVisibility()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        refreshVisibility()
    }

    /**
     * A fragment with no parent of this type counts its parent as visible.
     */
    private fun isParentVisible(): Boolean = getVisibleParent()?.visible ?: true

    private fun refreshVisibility() {
        // For example, a resumed fragment whose hint is false stays not visible.
        val isVisible = userVisibleHint && resumed && !isHidden && isParentVisible()
        if (isVisible != visible) {
            // Dispatch happens before visible is updated, and children's actions run after it,
            // because children read this field through isParentVisible.
            if (isVisible) dispatchShown() else dispatchHidden()
            visible = isVisible
            for (action in pendingActions) {
                action()
            }
        }
    }

    private fun getVisibleParent(): PagerVisibilityAwareFragment? {
        return parentFragment as? PagerVisibilityAwareFragment
    }

    /**
     * Registers [action] to be run on every visibility change of this fragment
     * and runs it once right away.
     */
    private fun runWhenVisible(action: () -> Unit) {
        pendingActions.add(action)
        action.invoke()
    }

    /**
     * Walks the view tree depth-first, the view itself before its children.
     */
    private fun View.forEachObserver(action: (VisibilityObserver) -> Unit) {
        if (this is VisibilityObserver) {
            action(this)
        }
        if (this is ViewGroup) {
            for (i in 0 until childCount) {
                getChildAt(i).forEachObserver(action)
            }
        }
    }

    private fun removeObserver(observer: VisibilityObserver) {
        observers.remove(observer)
    }

    private fun removePendingAction(action: () -> Unit) {
        pendingActions.remove(action)
    }
}
