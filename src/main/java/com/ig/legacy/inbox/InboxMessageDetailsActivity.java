/*
 * Hosts the inbox message detail screen. createIntent packs the message id and timestamps into
 * extras, and onCreate builds the dependency graph and shows one details fragment made from those
 * extras. The fragment then reaches the graph back through getServiceLocator. Read-timestamp
 * queries go to the fragment until the activity is destroyed, after which an empty listener
 * answers -1. Leaving through back or the up arrow sets RESULT_OK and clears the in-memory inbox
 * store before finishing.
 */
package com.ig.legacy.inbox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ig.android.core.base.BaseActivity;
import com.ig.legacy.R;
import com.ig.legacy.di.GraphFlyweight;
import com.ig.legacy.inbox.ioc.InboxMessageDetailsGraphFactory;
import com.ig.legacy.inbox.ioc.InboxMessageDetailsIoCContainer;
import com.ig.legacy.inbox.ioc.InboxMessageDetailsServiceLocator;

public class InboxMessageDetailsActivity extends BaseActivity implements InboxMessageDetailsListener, InboxMessageDetailsIoCContainer {
    private static final String MESSAGE_ID_EXTRA = "messageIdStringExtra";
    private static final String MESSAGE_SENT_TIME_STAMP = "messageSentTimeStamp";
    private static final String FRAGMENT_TAG = "inbox_message_details_fragment_tag";
    private static final String READ_TIME_STAMP = "messageReadTimeStamp";
    GraphFlyweight<InboxMessageDetailsServiceLocator> graphFlyweight;
    /**
     * Starts as the empty listener, so getReadTimeStamp returns -1 until the fragment is shown.
     */
    private InboxMessageDetailsListener detailsListener = new EmptyInboxMessageDetailsListener();

    public static Intent createIntent(@NonNull Context context, @NonNull String messageId, @NonNull Long messageSentTimeStamp, Long messageReadTimeStamp) {
        Intent intent = new Intent(context, InboxMessageDetailsActivity.class);

        Bundle extras = new Bundle();
        extras.putString(MESSAGE_ID_EXTRA, messageId);
        extras.putLong(MESSAGE_SENT_TIME_STAMP, messageSentTimeStamp);
        // The Long timestamps are unboxed into primitive long extras.
        extras.putLong(READ_TIME_STAMP, messageReadTimeStamp);
        intent.putExtras(extras);

        return intent;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The graph must exist before showDetailsFragment, because the fragment gets its service
        // locator from this activity.
        graphFlyweight = new GraphFlyweight<>(this, new InboxMessageDetailsGraphFactory());

        setContentView(R.layout.activity_with_container_and_dashboard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("");

        showDetailsFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        final int itemId = item.getItemId();

        if (itemId == android.R.id.home) {
            // The up arrow takes the same path as back, so it also sets the result and clears the
            // store.
            onBackPressed();
        }
        else {
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Swapping in the empty listener drops the reference to the destroyed fragment; later
        // calls get -1.
        detailsListener = new EmptyInboxMessageDetailsListener();
    }

    @Override
    public InboxMessageDetailsServiceLocator getServiceLocator() {
        return graphFlyweight.getGraph();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the current graph, as returned by peekGraph, to the framework to keep across a
        // configuration change.
        return graphFlyweight.peekGraph();
    }

    @Override
    public Long getReadTimeStamp() {
        return detailsListener.getReadTimeStamp();
    }

    @Override
    public void onBackPressed() {
        setResult(Activity.RESULT_OK);
        // The store is cleared on every exit through back or up, so its contents are dropped
        // whenever this screen is left that way.
        clearInboxStore();
        finish();
    }

    private void clearInboxStore() {
        graphFlyweight.getGraph().getInboxInMemoryStore().clear();
    }

    private Fragment getOrCreateDetailsFragment() {
        // After recreation the fragment manager may already hold the tagged fragment, which is
        // reused instead of building a second one from the extras.
        Fragment fragment = findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            // A missing timestamp extra is read as 0.
            fragment = InboxMessageDetailsFragment.newInstance(getIntent().getStringExtra(MESSAGE_ID_EXTRA), getIntent().getLongExtra(MESSAGE_SENT_TIME_STAMP, 0), getIntent().getLongExtra(READ_TIME_STAMP, 0));
        }
        return fragment;
    }

    private void showDetailsFragment() {
        Fragment detailsFragment = getOrCreateDetailsFragment();
        // Replacing with the fixed tag is what lets findFragmentByTag locate this fragment again
        // later.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, detailsFragment, FRAGMENT_TAG).commit();
        // The cast holds because the fragment created here implements InboxMessageDetailsListener.
        detailsListener = (InboxMessageDetailsListener) detailsFragment;
    }

    @Override
    public boolean getRefreshSessionRequired() {
        return true;
    }

    private Fragment findFragmentByTag(final String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

}
