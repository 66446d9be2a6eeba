package com.ig.legacy.inbox;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ig.legacy.R;
import com.ig.legacy.android.ui.tab.NewBaseFragment;
import com.ig.legacy.inbox.ioc.InboxMessageListIoCContainer;
import com.ig.legacy.inbox.ioc.InboxMessageListServiceLocator;
import com.ig.legacy.inbox.model.InboxDateFormatter;
import com.ig.legacy.inbox.model.InboxMessage;
import com.ig.legacy.inbox.presentation.InboxMessageListPresenter;
import com.ig.legacy.inbox.presentation.InboxMessageListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The list of inbox messages, newest first as the server sends them; unread ones in bold.
 */
public class InboxMessageListFragment extends NewBaseFragment implements InboxMessageListView {

    /**
     * Told each time the list has been shown again.
     */
    public interface InboxMessagesListener {
        void onInboxUpdated();
    }

    private InboxMessageListPresenter presenter;
    private InboxMessagesListener listener = new EmptyInboxMessagesListener();
    private SwipeRefreshLayout swipeRefreshLayout;
    private View progressContainer;
    private TextView emptyView;
    private final MessagesAdapter adapter = new MessagesAdapter();
    private boolean hasMore;

    @Override
    protected int getLayout() {
        return R.layout.fragment_inbox_message_list;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof InboxMessagesListener) {
            listener = (InboxMessagesListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = new EmptyInboxMessagesListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        swipeRefreshLayout = view.findViewById(R.id.inbox_swipe_refresh);
        progressContainer = view.findViewById(R.id.progress_container);
        emptyView = view.findViewById(R.id.inbox_empty_text);
        RecyclerView recyclerView = view.findViewById(R.id.inbox_message_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter.dateFormatter = new InboxMessageDateFormatter(getResources());
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (hasMore && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    presenter.onLoadMore();
                }
            }
        });
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.onRefresh());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        InboxMessageListServiceLocator serviceLocator = ((InboxMessageListIoCContainer) requireActivity()).getServiceLocator();
        serviceLocator.getInboxMessageListNavigationCommand().setActivity(requireActivity());
        presenter = serviceLocator.getInboxMessageListPresenter();
        presenter.attach(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    /**
     * Loads the list again from its first page.
     */
    public void reload() {
        if (presenter != null) {
            presenter.onRefresh();
        }
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessages(List<InboxMessage> messages, boolean hasMore) {
        this.hasMore = hasMore;
        emptyView.setVisibility(View.GONE);
        adapter.setMessages(messages);
        listener.onInboxUpdated();
    }

    @Override
    public void showEmpty() {
        hasMore = false;
        adapter.setMessages(new ArrayList<>());
        emptyView.setText(R.string.inbox_empty);
        emptyView.setVisibility(View.VISIBLE);
        listener.onInboxUpdated();
    }

    @Override
    public void showError() {
        emptyView.setText(R.string.inbox_load_error);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showNoConnection() {
        emptyView.setText(R.string.inbox_no_connection);
        emptyView.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    private class MessagesAdapter extends RecyclerView.Adapter<MessageViewHolder> {

        private final List<InboxMessage> messages = new ArrayList<>();
        private InboxDateFormatter dateFormatter;

        void setMessages(List<InboxMessage> newMessages) {
            messages.clear();
            messages.addAll(newMessages);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_inbox_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
            InboxMessage message = messages.get(position);
            holder.subject.setText(message.getSubject());
            holder.subject.setTypeface(null, message.isRead() ? Typeface.NORMAL : Typeface.BOLD);
            holder.description.setText(message.getDescription());
            holder.date.setText(dateFormatter.formatDate(new Date(message.getSentTimestamp())));
            holder.itemView.setOnClickListener(v -> presenter.onMessageSelected(message));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private static class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView subject;
        final TextView description;
        final TextView date;

        MessageViewHolder(View itemView) {
            super(itemView);
            subject = itemView.findViewById(R.id.inbox_message_subject);
            description = itemView.findViewById(R.id.inbox_message_description);
            date = itemView.findViewById(R.id.inbox_message_date);
        }
    }
}
