/*
 * Dagger factory for NewsPresenter that combines the ReutersNewsInteractor with a
 * NetworkConnectionObserver. Both providers are kept from construction and resolved in get,
 * interactor first. They are then passed to newInstance, which calls the constructor.
 */
package com.zenmeria.android.news;

import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsPresenter_Factory implements Factory<NewsPresenter> {
	private final Provider<ReutersNewsInteractor> interactorProvider;

	private final Provider<NetworkConnectionObserver> observerProvider;

	public NewsPresenter_Factory(Provider<ReutersNewsInteractor> interactorProvider, Provider<NetworkConnectionObserver> observerProvider) {
		this.interactorProvider = interactorProvider;
		this.observerProvider = observerProvider;
	}

	@Override
	public NewsPresenter get() {
		// Each call builds a new presenter, and no instance is cached.
		return newInstance(interactorProvider.get(), observerProvider.get());
	}

	public static NewsPresenter newInstance(ReutersNewsInteractor interactor, NetworkConnectionObserver observer) {
		return new NewsPresenter(interactor, observer);
	}
}
