package com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm;

import android.content.Context;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ig.legacy.R;
import com.ig.utils.StringUtils;

/**
 * A progress wheel with a message and, while a deal is in flight, its reference. A cancellable
 * wait shows a cancel button that cancels the dialog as the back key does.
 */
public class DialogFragmentProgressView extends DialogFragmentView {

    public DialogFragmentProgressView(Context context, String message, boolean cancellable) {
        this(context, message, null, cancellable);
    }

    public DialogFragmentProgressView(Context context, String message, String dealReference, boolean cancellable) {
        super(context);
        ((TextView) findViewById(R.id.progress_message)).setText(message);
        TextView referenceView = findViewById(R.id.progress_reference);
        referenceView.setVisibility(StringUtils.isEmpty(dealReference) ? GONE : VISIBLE);
        referenceView.setText(dealReference);
        TextView cancelButton = findViewById(R.id.sb_summary_cancel);
        cancelButton.setVisibility(cancellable ? VISIBLE : GONE);
        cancelButton.setOnClickListener(view -> {
            getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fragment_progress_view;
    }
}
