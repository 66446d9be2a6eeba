/*
 * Hosts the inbox list. It creates a graph flyweight that supplies the list's service locator,
 * adds the list fragment under a fixed tag, and reloads that fragment when the message-details
 * result comes back. The flyweight's graph is returned as the retained non-configuration instance,
 * and the up button acts as back.
 */
package com.ig.legacy.inbox;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ig.android.core.base.BaseActivity;
import com.ig.legacy.R;
import com.ig.legacy.di.GraphFlyweight;
import com.ig.legacy.inbox.ioc.InboxMessageListGraphFactory;
import com.ig.legacy.inbox.ioc.InboxMessageListIoCContainer;
import com.ig.legacy.inbox.ioc.InboxMessageListServiceLocator;

/**
 * The inbox screen: hosts the message list and reloads it when a message screen closes.
 */
public class InboxMessagesActivity extends BaseActivity implements InboxMessageListIoCContainer, InboxMessageListFragment.InboxMessagesListener {

    /**
     * The fragment is added and looked up under this tag, so onCreate and getListFragment must use
     * the same value.
     */
    private static final String FRAGMENT_TAG = "inbox_message_list_fragment_tag";

    /**
     * getServiceLocator and onRetainCustomNonConfigurationInstance read this field, so it is null
     * until onCreate runs.
     */
    private GraphFlyweight<InboxMessageListServiceLocator> graphFlyweight;

    public static Intent createStartIntent(Context context) {
        return new Intent(context, InboxMessagesActivity.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        graphFlyweight = new GraphFlyweight<>(this, new InboxMessageListGraphFactory());
        setContentView(R.layout.activity_with_container_and_dashboard);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        setTitle(R.string.inbox_title);
        // After a re-creation the fragment manager already holds the restored list under the tag.
        // Adding a fragment only when none is found keeps that restored list instead of replacing
        // it.
        if (getListFragment() == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, new InboxMessageListFragment(), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Nullable
    private InboxMessageListFragment getListFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        // Returns null when no fragment carries the tag; the cast of a null is allowed.
        return (InboxMessageListFragment) fragment;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        InboxMessageListFragment fragment = getListFragment();
        // Only the message-details request code leads to a reload, whatever the result code is,
        // and only while the list fragment exists.
        if (requestCode == InboxMessageListNavigationCommand.REQUEST_CODE_MESSAGE_DETAILS && fragment != null) {
            fragment.reload();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate behaves exactly like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public InboxMessageListServiceLocator getServiceLocator() {
        return graphFlyweight.getGraph();
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        // Hands the flyweight's current graph over as the instance kept across a configuration
        // change.
        return graphFlyweight.peekGraph();
    }

    @Override
    public void onInboxUpdated() {
        // Rebuilds the options menu each time the list reports an inbox change.
        invalidateOptionsMenu();
    }

    @Override
    public boolean getRefreshSessionRequired() {
        return true;
    }
}
