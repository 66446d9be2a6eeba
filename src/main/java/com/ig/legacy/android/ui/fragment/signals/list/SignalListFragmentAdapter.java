/*
 * Binds a list of Signal entries to rows showing instrument name, formatted start time, origin
 * icon, coloured direction and duration label. The adapter runs in one of two modes fixed at
 * construction. When selectable, a tap records the row's position in the host
 * SignalsDealingScreenActivity, and rows are highlighted by comparing their position against that
 * stored value. Otherwise a tap opens a web page for the signal through the navigator. Either way
 * a tap ends in notifyDataSetChanged, so every row is rebound and its highlight recomputed from
 * the activity's selected position.
 */
package com.ig.legacy.android.ui.fragment.signals.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.android.core.dealing.data.DealDirection;
import com.ig.legacy.R;
import com.ig.legacy.android.endpoint.signals.list.Origin;
import com.ig.legacy.android.endpoint.signals.list.Signal;
import com.ig.legacy.android.endpoint.signals.list.SignalInfo;
import com.ig.legacy.android.ui.framework.parser.DirectionParser;
import com.ig.legacy.android.ui.framework.parser.SignalOriginIToIconParser;
import com.ig.legacy.android.ui.screen.signals.SignalsDealingScreenActivity;
import com.ig.legacy.android.ui.updatable.DirectionColourUpdater;
import com.ig.legacy.navigation.LegacyFeaturesNavigator;
import com.ig.legacy.signals.DurationParser;
import com.ig.utils.Validate;

import java.text.DateFormat;
import java.util.List;

public class SignalListFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final SignalOriginIToIconParser iconParser;

    /**
     * Host activity, which owns the selected position that both binding and click handling read
     * and write, so the selection survives rebinding of recycled rows.
     */
    private SignalsDealingScreenActivity activity;
    private final List<Signal> signals;
    private final boolean selectable;
    /**
     * Last row view marked selected, kept so the next tap in selectable mode can clear its
     * highlight before another row takes it.
     */
    private View selectedView;

    private DirectionParser directionParser;
    private DurationParser durationParser;

    private LegacyFeaturesNavigator navigator;

    private final DateFormat dateFormat;

    public SignalListFragmentAdapter(@NonNull List<Signal> signals,
                                     @NonNull SignalsDealingScreenActivity signalsFeature,
                                     boolean selectable,
                                     @NonNull DirectionParser directionParser,
                                     @NonNull DurationParser durationParser,
                                     @NonNull LegacyFeaturesNavigator navigator,
                                     @NonNull DateFormat dateFormat) {
        Validate.notNull(signals);
        // Item ids are the positions themselves (see getItemId); RecyclerView only accepts this
        // flag while the adapter has no observers, which holds here in the constructor.
        setHasStableIds(true);

        activity = signalsFeature;

        iconParser = new SignalOriginIToIconParser();

        this.signals = signals;
        this.selectable = selectable;
        this.directionParser = directionParser;
        this.durationParser = durationParser;
        this.navigator = navigator;
        this.dateFormat = dateFormat;
    }

    /**
     * Sets the upper-cased direction label from the parser, then lets a new DirectionColourUpdater
     * colour the same TextView for that direction.
     */
    private void bindDirection(TextView tvDirectionValue, DealDirection directionEnum) {
        DirectionColourUpdater directionColourUpdater = new DirectionColourUpdater(tvDirectionValue);

        tvDirectionValue.setText(directionParser.parse(directionEnum).toUpperCase());
        directionColourUpdater.updateColour(directionEnum);
    }

    private void bindText(TextView textview, String value) {
        textview.setText(value);
    }

    private void bindIcon(final ImageView imageView, final Origin origin) {
        // The image resource is set in a task posted to the view's message queue, so it is applied
        // after the current bind call returns rather than during it.
        imageView.post(() -> imageView.setImageResource(iconParser.iconFor(origin)));
    }

    private Signal getSignalAt(int position) {
        return signals.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, e.g. the third row has id 2, which pairs with setHasStableIds(true)
        // in the constructor.
        return position;
    }

    @Override
    public SignalListFragmentAdapter.SignalViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_signal, parent, false);
        return new SignalViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SignalViewHolder signalHolder = (SignalViewHolder) holder;

        // A null entry skips all content binding, leaving whatever the holder already shows, but
        // still goes through the selection step below.
        if (getSignalAt(position) != null) {
            Signal signal = getSignalAt(position);
            bindText(signalHolder.signalName, signal.getSignal().getInstrumentName());
            bindText(signalHolder.publishedText, dateFormat.format(signal.getSignal().getSignalStart()));
            bindIcon(signalHolder.sourceIcon, signal.getSignal().getOrigin());
            bindDirection(signalHolder.directionText,signal.getSignal().getDirection());
            bindText(signalHolder.durationText, durationParser.getDurationLabel(signal.getSignal().getDuration()));
        }

        // In selectable mode the row whose position matches the activity's selection is
        // highlighted and remembered in selectedView. Every other bound row is explicitly cleared,
        // because a recycled view may still carry an earlier highlight.
        if (selectable) {
            if (position == activity.getSelectedPosition()) {
                signalHolder.itemView.setSelected(true);
                selectedView = signalHolder.itemView;
            } else {
                signalHolder.itemView.setSelected(false);
            }
        }
    }

    @Override
    public int getItemCount() {
        return signals.size();
    }

    /**
     * Inner, non-static class, so its click handler can reach the adapter's list, mode flag,
     * activity, navigator and selectedView directly.
     */
    private class SignalViewHolder extends RecyclerView.ViewHolder {
        TextView signalName;
        TextView durationText;
        TextView directionText;
        TextView publishedText;

        ImageView sourceIcon;

        SignalViewHolder(View itemView) {
            super(itemView);

            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            signalName = itemView.findViewById(R.id.signal_name);
            sourceIcon = itemView.findViewById(R.id.signal_source_icon);
            publishedText = itemView.findViewById(R.id.signal_published);
            directionText = itemView.findViewById(R.id.signal_direction_value);
            durationText = itemView.findViewById(R.id.duration_value);

            // The click listener goes on the signal_list_item view inside the row, and that view
            // is what handleClick receives as v.
            View letsTradeSection = itemView.findViewById(R.id.signal_list_item);

            letsTradeSection.setOnClickListener(this::handleClick);
        }

        private void handleClick(View v) {
            // getAdapterPosition can return NO_POSITION (-1) during a layout pass, so such a tap
            // is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                return;
            }
            signals.get(getAdapterPosition()).getSignal().getSignalId();

            if (selectable) {
                int adapterPosition = getAdapterPosition();

                // Tapping a different row highlights the tapped view and clears the previously
                // remembered one; the activity then stores the new position.
                if (activity.getSelectedPosition() != adapterPosition) {
                    v.setSelected(true);
                    if (selectedView != null) {
                        selectedView.setSelected(false);
                    }
                } else {
                    if (!v.isSelected())
                        v.setSelected(false);
                }

                selectedView = v;
                // The stored position drives the highlighting in onBindViewHolder during the
                // rebind triggered below.
                activity.setSelectedPosition(getAdapterPosition());
            } else {
                // In non-selectable mode the web page is opened with the signal's instrument name,
                // default epic and id, using the activity as context.
                SignalInfo info = signals.get(getAdapterPosition()).getSignal();
                navigator.openWebPage(activity, info.getInstrumentName(), info.getDefaultEpic(), info.getSignalId());
            }

            // Runs in both modes, rebinding every row.
            notifyDataSetChanged();
        }
    }
}
