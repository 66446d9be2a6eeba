/*
 * A row that shows whether prices are a snapshot or live, with a button for requesting the latest
 * price. Its own update shows or hides the whole row, while two separately handed-out updatables
 * drive its content: one switches between the live and snapshot presentations, the other writes a
 * time string beside the snapshot label. Button clicks are forwarded to whichever listener was
 * last set through setButtonClickListener.
 */
package com.ig.legacy.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.legacy.R;
import com.ig.legacy.updatable.DisplaySettings;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.core.BooleanUtils;

public class SbDelayedPriceRow extends RelativeLayout implements Updatable<Boolean> {

    private final ImageView snapshotImage;

    private final TextView snapshotView;

    private final Button latestPriceButton;

    private final TextView snapshotTextView;

    /**
     * Read from the defaultTextColor styleable attribute with 0 as fallback, which is fully
     * transparent when the attribute is absent.
     */
    private final int defaultTextColor;

    private View.OnClickListener clickListener;

    /**
     * A value that BooleanUtils.isTrue accepts gives the live state; any other gives the snapshot
     * state.
     */
    private Updatable<Boolean> betterPricesUpdatable = new Updatable<Boolean>() {
        @Override
        public void update(Boolean betterPricesShown, DisplaySettings displaySettings) {
            if (BooleanUtils.isTrue(betterPricesShown)) {
                showLiveState();
            } else {
                showSnapshotState();
            }
        }
    };

    /**
     * Writes only the time label; its colour is set separately by showSnapshotText.
     */
    private Updatable<String> clientTimeUpdatable = new Updatable<String>() {
        @Override
        public void update(String time, DisplaySettings displaySettings) {
            snapshotTextView.setText(time);
        }
    };

    public SbDelayedPriceRow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SbDelayedPriceRow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.sb_delayed_price, this);

        // The TypedArray is recycled straight after reading the colour, as the platform requires,
        // and is not used afterwards.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SbDelayedPriceRow, defStyleAttr, 0);

        defaultTextColor = a.getColor(R.styleable.SbDelayedPriceRow_defaultTextColor, 0);

        a.recycle();

        snapshotImage = (ImageView) findViewById(R.id.snapshot_and_delayed_image);
        snapshotView = (TextView) findViewById(R.id.snapshot_view);
        snapshotTextView = (TextView) findViewById(R.id.snapshot_text_view);
        latestPriceButton = (Button) findViewById(R.id.get_latest_price);

        // The lambda forwards the clicked view to onLatestPriceClick, which checks for a listener
        // on every click, so a listener set later still receives clicks.
        InstrumentationCallbacks.setOnClickListenerCalled(latestPriceButton, view -> onLatestPriceClick(view));
    }

    /**
     * Both labels share the colour, but only snapshotView's text changes; snapshotTextView keeps
     * the time set by clientTimeUpdatable.
     */
    private void showSnapshotText(int color, String text) {
        snapshotView.setTextColor(color);
        snapshotTextView.setTextColor(color);
        snapshotView.setText(text);
    }

    private void onLatestPriceClick(View view) {
        if (clickListener != null) {
            clickListener.onClick(view);
        }
    }

    private void disableLatestPriceButton() {
        latestPriceButton.setEnabled(false);
        latestPriceButton.setText(getResources().getString(R.string.stock_broking_latest_price));
    }

    private void enableLatestPriceButton() {
        latestPriceButton.setEnabled(true);
        latestPriceButton.setText(getResources().getString(R.string.stock_broking_get_latest_price));
    }

    /**
     * The live state shows the image, colours both labels purple and enables the button;
     * showSnapshotState reverses each of these.
     */
    public void showLiveState() {
        snapshotImage.setVisibility(View.VISIBLE);
        showSnapshotText(ContextCompat.getColor(getContext(), R.color.palette_ig_purple_500),
                             getResources().getString(R.string.stock_broking_snapshot_asof));
        enableLatestPriceButton();
    }

    @Override
    public void update(Boolean betterPricesShown, DisplaySettings displaySettings) {
        // Unboxes the argument, so a null Boolean throws here, unlike betterPricesUpdatable, which
        // passes it to BooleanUtils.isTrue.
        setVisibility(betterPricesShown ? VISIBLE : GONE);
    }

    public void showSnapshotState() {
        snapshotImage.setVisibility(View.GONE);
        showSnapshotText(defaultTextColor,
                             getResources().getString(R.string.stock_broking_snapshot));
        disableLatestPriceButton();
    }

    public void hideSeparator() {
        // Looks up view_separator on each call, so the inflated layout must contain that id.
        findViewById(R.id.view_separator).setVisibility(GONE);
    }

    public Updatable<Boolean> getBetterPricesUpdatable() {
        return betterPricesUpdatable;
    }

    public Updatable<String> getClientTimeUpdatable() {
        return clientTimeUpdatable;
    }

    public void setButtonClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
