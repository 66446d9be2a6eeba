package com.ig.legacy.android.ui.tab.stockbroking;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ig.legacy.R;
import com.ig.legacy.android.ui.fragment.dealing.stockbroking.order.confirm.DialogFragmentView;

/**
 * Dialog fragment view for displaying a basic message.
 */

public class SimpleDialogFragmentView extends DialogFragmentView {

	/**
	 * Dialog fragment that displays a basic message without button.
	 *
	 * @param context Context. Must not be null.
	 * @param title   Dialog title. May be null.
	 * @param message Message to show in dialog. May be null.
	 */
	public SimpleDialogFragmentView(Context context, String title, String message) {
		// -1 is the sentinel for no title icon.
		this(context, title, message, -1);
	}

	/**
	 * Dialog fragment that displays a basic message without button.
	 *
	 * @param context       Context. Must not be null.
	 * @param title         Dialog title. May be null.
	 * @param message       Message to show in dialog. May be null.
	 * @param resourceIcoId Icon drawable resource shown left of the title. May be -1 for no icon.
	 */
	public SimpleDialogFragmentView(Context context, String title, String message, int resourceIcoId) {
		super(context);
		TextView messageView = findViewById(R.id.dialog_fragment_message);
		TextView titleView = findViewById(R.id.dialog_fragment_title);
		View dividerView = findViewById(R.id.dialog_separator);
		// A null message leaves the layout's default text in place.
		if (null != message) {
			messageView.setText(message);
		}
		// The divider and the icon appear only with a title, so an icon without a title is never
		// shown.
		if (null != title) {
			dividerView.setVisibility(View.VISIBLE);
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
			if (-1 != resourceIcoId) {
				titleView.setCompoundDrawablePadding(getResources().getDimensionPixelSize(R.dimen.ticket_outer_padding));
				Drawable icon = ContextCompat.getDrawable(context,resourceIcoId);
				titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
			}
		}
	}

	@Override
	protected int getLayout() {
		return R.layout.simple_dialog_fragment_view;
	}
}
