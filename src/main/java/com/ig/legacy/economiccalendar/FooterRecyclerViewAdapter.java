package com.ig.legacy.economiccalendar;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list of content rows followed by one footer row, which shows that more pages are loading
 * until the end of the pages is reached.
 */
public abstract class FooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_CONTENT = 0;
    private static final int TYPE_FOOTER = 1;

    private boolean endOfPages;

    protected abstract int getContentItemCount();

    protected abstract RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent);

    protected abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent);

    protected abstract void bindContentViewHolder(RecyclerView.ViewHolder holder, int position);

    protected abstract void bindFooterViewHolder(RecyclerView.ViewHolder holder, int position);

    public boolean isEndOfPages() {
        return endOfPages;
    }

    public void setEndOfPages(boolean endOfPages) {
        this.endOfPages = endOfPages;
        notifyItemChanged(getContentItemCount());
    }

    @Override
    public int getItemCount() {
        return getContentItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getContentItemCount() ? TYPE_CONTENT : TYPE_FOOTER;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return viewType == TYPE_CONTENT ? createContentViewHolder(parent) : createFooterViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CONTENT) {
            bindContentViewHolder(holder, position);
        } else {
            bindFooterViewHolder(holder, position);
        }
    }
}
