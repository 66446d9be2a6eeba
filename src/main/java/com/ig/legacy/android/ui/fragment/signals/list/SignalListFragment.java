/*
 * Shows the host's signals in a RecyclerView and forwards the loaded filters to the host, both fed
 * by a facade bindable the host supplies. The host activity must implement
 * SignalsDealingDiContainer, SignalsListener and SignalListFacadeFactory, and must be a
 * SignalsDealingScreenActivity. onActivityCreated injects, binds both updaters and resets the
 * bindable. onDestroyView unbinds them, deactivates the bindable and releases the controller. Each
 * signal update builds a new adapter from the whole list.
 */
package com.ig.legacy.android.ui.fragment.signals.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.time.DateFormatProvider;
import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.signals.list.FilterItem;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.android.ui.framework.parser.DirectionParser;
import com.ig.legacy.android.ui.screen.signals.SignalsDealingDiContainer;
import com.ig.legacy.android.ui.screen.signals.SignalsDealingScreenActivity;
import com.ig.legacy.navigation.LegacyFeaturesNavigator;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.signals.DurationParser;
import com.ig.legacy.signals.SignalListFacadeBindable;
import com.ig.legacy.signals.SignalListFacadeFactory;
import com.ig.legacy.updatable.Updatable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The list of trading signals of the signals screen; loads the signals and the filters the host
 * shows in its drawer.
 */
public class SignalListFragment extends Fragment {

    private static final String TAG = "signal_list_fragment_tag";

    /**
     * The host's state of the list: which signal is selected and the filters loaded for it.
     */
    public interface SignalsListener {
        /**
         * This fragment calls only setSignalListEmpty, after each signal update, and
         * onFilterMapLoaded.
         */
        void setSignalListEmpty(boolean isEmpty);

        boolean isSignalListEmpty();

        int getSelectedPosition();

        void setSelectedPosition(int selectedPosition);

        String getSelectedSignalId();

        void setSelectedSignalId(String selectedSignalId);

        void onSignalStateChanged(String signalId, boolean state);

        void onFilterMapLoaded(Map<String, List<FilterItem>> map);

        boolean getFilterDrawerState();
    }

    /**
     * The injected fields are null until onActivityCreated runs the injection.
     */
    @Inject
    ConnectionManager connectionManager;
    @Inject
    ContactDetailsProvider contactDetailsProvider;
    @Inject
    LegacyFeaturesNavigator navigator;
    @Inject
    DurationParser durationParser;
    @Inject
    DateFormatProvider dateFormatProvider;

    private SignalsListener listener;
    private SignalListFacadeFactory facadeFactory;
    private RecyclerView signalList;
    private TextView emptyView;

    /**
     * Kept as fields so bind and unbind get the same instances; a new lambda at unbind would not
     * be the one that was bound.
     */
    private final Updatable<List<Signal>> signalsUpdater = (signals, settings) -> showSignals(signals);
    /**
     * Uses listener, which onActivityCreated sets before binding this updater.
     */
    private final Updatable<Map<String, List<FilterItem>>> filtersUpdater = (filters, settings) -> listener.onFilterMapLoaded(filters);

    /**
     * commitAllowingStateLoss does not throw if the host has already saved its state, but the
     * replacement may then be lost on restore.
     */
    public static void show(FragmentManager fragmentManager, int containerId) {
        fragmentManager.beginTransaction()
                .replace(containerId, new SignalListFragment(), TAG)
                .commitAllowingStateLoss();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signal_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        signalList = view.findViewById(R.id.signal_list);
        // A RecyclerView lays out nothing without a layout manager, so it is set before any
        // adapter arrives.
        signalList.setLayoutManager(new LinearLayoutManager(getContext()));
        emptyView = view.findViewById(R.id.signal_list_empty);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ((SignalsDealingDiContainer) requireActivity()).getSignalsDealingComponent().inject(this);
        // Both casts throw a ClassCastException if the host activity lacks the interface.
        listener = (SignalsListener) requireActivity();
        facadeFactory = (SignalListFacadeFactory) requireActivity();
        SignalListFacadeBindable bindable = facadeFactory.getSignalListFacadeBindable();
        // The updaters are bound before reset so they are in place when the load it starts reports
        // back.
        bindable.bindSignalList(signalsUpdater);
        bindable.bindFilterItems(filtersUpdater);
        // Loads the list and starts the valves that stream its live updates.
        bindable.reset();
    }

    private void showSignals(List<Signal> signals) {
        // A null list counts as empty: the empty view shows and the listener is told the list is
        // empty.
        List<Signal> shown = signals == null ? new ArrayList<>() : signals;
        listener.setSignalListEmpty(shown.isEmpty());
        emptyView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        signalList.setAdapter(new SignalListFragmentAdapter(shown, (SignalsDealingScreenActivity) requireActivity(), false,
                new DirectionParser(getResources()), durationParser, navigator, dateFormatProvider.getDateTime()));
    }

    @Override
    public void onDestroyView() {
        // This is null when the view is destroyed before onActivityCreated ran; nothing was bound
        // then, so there is nothing to undo.
        if (facadeFactory != null) {
            SignalListFacadeBindable bindable = facadeFactory.getSignalListFacadeBindable();
            bindable.unbindSignalList(signalsUpdater);
            bindable.unbindFilterItems(filtersUpdater);
            // Unbinding comes first, so the updaters are already detached when the bindable is
            // deactivated and the controller released.
            bindable.deactivate();
            facadeFactory.getSignalListFacadeController().release();
        }
        super.onDestroyView();
    }
}
