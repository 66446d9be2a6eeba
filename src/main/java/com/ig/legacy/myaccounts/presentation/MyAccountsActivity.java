/*
 * Screen that lists the user's accounts in tabs. onCreate first builds the MyAccountsComponent
 * graph, seeded with an optional new-account id from the launching intent, and injects the tabs
 * presenter. It then inflates the layout and sets up the pager and tab strip, and only after that
 * asks the presenter to observe accounts; the presenter answers through showTabs or hideTabBar.
 * The same component also serves as the error-handling component and is retained across
 * configuration changes. The presenter's subscription is disposed in onDestroy.
 */
package com.ig.legacy.myaccounts.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ig.android.core.base.BaseActivity;
import com.ig.android.core.base.error.ErrorHandlingComponent;
import com.ig.android.core.base.tracking.TrackableScreen;
import com.ig.legacy.R;
import com.ig.legacy.di.GraphFlyweight;
import com.ig.legacy.myaccounts.di.MyAccountsComponent;
import com.ig.legacy.myaccounts.di.MyAccountsGraphFactory;
import com.ig.legacy.myaccounts.di.MyAccountsIoCContainer;
import com.ig.legacy.properties.PropertyManager;
import com.ig.utils.Validate;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class MyAccountsActivity extends BaseActivity implements MyAccountsIoCContainer, MyAccountsTabsView, TrackableScreen {
	private static String newAccountIdExtra = "newAccountId";
	@Inject
	MyAccountsTabsPresenter tabsPresenter;
	@Inject
	PropertyManager propertyManager;
	private ViewPager viewPager;

	private GraphFlyweight<MyAccountsComponent> graphHolder;
	private TabLayout tabLayout;
	private MyAccountsPagerAdapter pagerAdapter;

	private void setupTabs() {
		pagerAdapter = new MyAccountsPagerAdapter(getSupportFragmentManager(), getResources());
		viewPager.setAdapter(pagerAdapter);
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.setVisibility(View.VISIBLE);
	}

	private void bindViews() {
		viewPager = (ViewPager) findViewById(R.id.container);
		tabLayout = (TabLayout) findViewById(R.id.tabs);
	}

	private void initGraph() {
		// getStringExtra gives null when createIntent was called without an id, so the graph
		// factory receives null in that case.
		String newAccountId = getIntent().getStringExtra(newAccountIdExtra);
		graphHolder = new GraphFlyweight<>(this, new MyAccountsGraphFactory(newAccountId));
		// Injection fills tabsPresenter and propertyManager, which stay null until this runs.
		graphHolder.getGraph().inject(this);
	}

	public static Intent createIntent(@NonNull Context context, String newAccountId) {
		Validate.notNull(context);
		Intent i = new Intent(context, MyAccountsActivity.class);
		// The extra is written only for a non-null id.
		if (newAccountId != null) {
			i.putExtra(newAccountIdExtra, newAccountId);
		}
		return i;
	}

	@Override
	public Object onRetainCustomNonConfigurationInstance() {
		// Hands the graph currently held to the framework so it can be kept across a configuration
		// change.
		return graphHolder.peekGraph();
	}

	@Override
	@NonNull
	public ErrorHandlingComponent getErrorHandlingComponent() {
		return getMyAccountsComponent();
	}

	@Override
	public MyAccountsComponent getMyAccountsComponent() {
		return graphHolder.getGraph();
	}

    @Override
    public boolean getRefreshSessionRequired() {
        return true;
    }

    @NotNull
    @Override
	public String getScreenName() {
		return "Manage Accounts";
	}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initGraph();
        // The layout must be set before bindViews, or findViewById returns null.
        setContentView(R.layout.activity_myaccounts_list);
        bindViews();
        setTitle(R.string.my_accounts_title);
        // The adapter and tabs must exist before observeAccounts, because the presenter's answer
        // calls showTabs, which uses pagerAdapter.
        setupTabs();
        tabsPresenter.observeAccounts(this);
    }

	@Override
	protected void onDestroy() {
		super.onDestroy();
		tabsPresenter.disposeSubscription();
	}

	@Override
	protected void onResume() {
		super.onResume();
		tabsPresenter.onDestroy();
	}

    @Override
	public void showTabs(@NonNull List<? extends MyAccountsTab> tabs) {
		pagerAdapter.setData(tabs);
	}

	@Override
	public void hideTabBar() {
		tabLayout.setVisibility(View.GONE);
	}
}
