/*
 * Draws a drawable divider between the items of a RecyclerView laid out by a LinearLayoutManager,
 * in either orientation. The drawable comes from the theme's listDivider attribute or is passed in
 * directly. getItemOffsets reserves the divider's thickness before every item after the first, and
 * onDraw paints the divider in the gap before each visible child. It can also paint one before the
 * first visible child and one after the last. A null divider turns off both the offsets and the
 * drawing. Any other kind of layout manager causes an exception.
 */
package com.ig.legacy.android.widget.recycler;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private boolean showFirstDivider = false;
    private boolean showLastDivider = false;

    public DividerItemDecoration(final Context context, final AttributeSet attrs) {
        // The theme's listDivider attribute is read from a single-entry array, so index 0 holds
        // it. The TypedArray must not be used after recycle().
        final TypedArray a = context.obtainStyledAttributes(attrs, new int[] {
            android.R.attr.listDivider
        });
        divider = a.getDrawable(0);
        a.recycle();
    }

    public DividerItemDecoration(final Context context, final AttributeSet attrs, final boolean showFirstDivider, final boolean showLastDivider) {
        // The drawable is loaded first, and then the two flags are set.
        this(context, attrs);
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    private DividerItemDecoration(final Drawable divider) {
        this.divider = divider;
    }

    public DividerItemDecoration(final Drawable divider, final boolean showFirstDivider, final boolean showLastDivider) {
        this(divider);
        this.showFirstDivider = showFirstDivider;
        this.showLastDivider = showLastDivider;
    }

    private int getOrientation(final RecyclerView parent) {
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            final LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            return layoutManager.getOrientation();
        } else {
            // This is thrown from both getItemOffsets and onDraw. Subclasses of
            // LinearLayoutManager pass the instanceof check.
            throw new IllegalStateException("DividerItemDecoration can only be used with a LinearLayoutManager.");
        }
    }

    @Override
    public void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        if (divider == null) {
            return;
        }

        // Adapter position 0 and NO_POSITION (-1) get no offset, so no space is reserved before
        // the first item.
        if (parent.getChildAdapterPosition(view) < 1) {
            return;
        }

        // For a vertical list the divider's height is reserved above the item. For a horizontal
        // list its width is reserved on the left.
        if (getOrientation(parent) == LinearLayoutManager.VERTICAL) {
            outRect.top = divider.getIntrinsicHeight();
        } else {
            outRect.left = divider.getIntrinsicWidth();
        }
    }

    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent, final RecyclerView.State state) {
        if (divider == null) {
            // With no divider, only the default drawing runs.
            super.onDraw(canvas, parent, state);
            return;
        }

        int left = 0;
        int right = 0;
        int top = 0;
        int bottom = 0;
        int size;
        final int orientation = getOrientation(parent);
        final int childCount = parent.getChildCount();

        // The cross-axis bounds are fixed once here. For a vertical list that is the parent's
        // width inside its padding, and for a horizontal list the height inside its padding. Only
        // the main-axis bounds change per child.
        if (orientation == LinearLayoutManager.VERTICAL) {
            size = divider.getIntrinsicHeight();
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
        } else { // horizontal
            size = divider.getIntrinsicWidth();
            top = parent.getPaddingTop();
            bottom = parent.getHeight() - parent.getPaddingBottom();
        }

        // i indexes the visible children, not adapter positions. With three children and
        // showFirstDivider false, dividers are drawn before children 1 and 2.
        final int firstIndex = showFirstDivider ? 0 : 1;
        for (int i = firstIndex; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // For example, a child top of 100, a topMargin of 4 and a size of 2 give a divider
                // from 94 to 96, just above the margin.
                top = child.getTop() - params.topMargin - size;
                bottom = top + size;
            } else { // horizontal
                left = child.getLeft() - params.leftMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }

        // The extra divider goes just past the last visible child's bottom or right margin, and
        // only if at least one child exists.
        if (showLastDivider && childCount > 0) {
            final View child = parent.getChildAt(childCount - 1);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                top = child.getBottom() + params.bottomMargin;
                bottom = top + size;
            } else {
                left = child.getRight() + params.rightMargin;
                right = left + size;
            }
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }
}
