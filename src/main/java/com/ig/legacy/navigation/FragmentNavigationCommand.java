/*
 * Base for navigation commands that act on a FragmentManager. Subclasses implement perform(), and
 * callers run them through the final execute(), which first resolves the weakly held manager. The
 * container id and tag are stored at construction, and the getters that expose them to subclasses
 * check that they were set.
 */
package com.ig.legacy.navigation;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentManager;

import com.ig.utils.Validate;

import java.lang.ref.WeakReference;

public abstract class FragmentNavigationCommand implements NavigationCommand {

    private String fragmentTag;

    @IdRes
    private int fragmentContainerId = -1;

    /**
     * Holds the manager given to the constructor; execute() fails validation once it has been collected.
     */
    private WeakReference<FragmentManager> fragmentManagerRef = new WeakReference<>(null);

    protected FragmentNavigationCommand(FragmentManager fragmentManager, String fragmentTag, @IdRes int fragmentContainerId) {
        this.fragmentManagerRef = new WeakReference<>(fragmentManager);
        this.fragmentTag = fragmentTag;
        this.fragmentContainerId = fragmentContainerId;
    }

    protected abstract void perform(FragmentManager fragmentManager);

    @Override
    public final void execute() {
        FragmentManager fragmentManager = this.fragmentManagerRef.get();
        Validate.requireNonNullWithMessage(fragmentManager, "FragmentManager has been garbage-collected");
        perform(fragmentManager);
    }

    protected final int getFragmentContainerId() {
        // A constructor argument of -1 also fails here, because -1 doubles as the unset marker.
        Validate.isTrue(fragmentContainerId != -1);
        return fragmentContainerId;
    }

    protected final String getFragmentTag() {
        // A null tag passed to the constructor makes this check fail when a subclass asks for it.
        Validate.requireNonNullWithMessage(fragmentTag, "Fragment tag is not set");
        return fragmentTag;
    }
}
