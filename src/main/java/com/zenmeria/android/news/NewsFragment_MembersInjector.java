/*
 * Dagger members injector for NewsFragment with one static setter for each field: presenter,
 * adapter and visibility animator. Each setter writes the fragment's field directly. The
 * constructor keeps none of its three providers, so nothing is filled in unless a caller uses
 * those setters.
 */
package com.zenmeria.android.news;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewsFragment_MembersInjector implements MembersInjector<NewsFragment> {
	public NewsFragment_MembersInjector(Provider<NewsPresenter> presenterProvider, Provider<NewsAdapter> newsAdapterProvider, Provider<NewsFeedUpdatesIndicatorVisibilityAnimator> visibilityAnimatorProvider) {
	}

	/**
	 * No order among the three setters is enforced, and each overwrites only its own field.
	 */
	public static void injectPresenter(NewsFragment instance, NewsPresenter presenter) {
		instance.presenter = presenter;
	}

	public static void injectNewsAdapter(NewsFragment instance, NewsAdapter newsAdapter) {
		instance.newsAdapter = newsAdapter;
	}

	public static void injectVisibilityAnimator(NewsFragment instance, NewsFeedUpdatesIndicatorVisibilityAnimator visibilityAnimator) {
		instance.visibilityAnimator = visibilityAnimator;
	}

	// Members are set through the static inject methods above.
	@Override
	public void injectMembers(NewsFragment instance) {
	}
}
