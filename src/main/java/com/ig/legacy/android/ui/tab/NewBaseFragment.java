/*
 * A base fragment that inflates the layout named by getLayout and builds its tags lazily. The
 * fragment tag is the runtime class's fully qualified name. The dialog tag is that name with
 * "Dialog" appended. Each tag is cached after its first use.
 */
package com.ig.legacy.android.ui.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.fragment.app.Fragment;

public abstract class NewBaseFragment extends Fragment {

    private String dialogTag;
    private String fragmentTag;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayout(), container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @LayoutRes
    protected abstract int getLayout();

    public String getFragmentDialogTag() {
        if (dialogTag == null) {
            this.dialogTag = getFragmentTag() + "Dialog";
        }
        return dialogTag;
    }

    public String getFragmentTag() {
        if (fragmentTag == null) {
            // getClass gives the concrete subclass, so each subclass gets its own tags, e.g.
            // a.b.MyTab and a.b.MyTabDialog.
            this.fragmentTag = getClass().getName();
        }
        return fragmentTag;
    }
}
