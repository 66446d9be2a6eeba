/*
 * Dagger factory for ReutersNewsInteractor, which is built from a ReutersNewsRepository, a
 * ReutersNewsSubscriptionProvider and a NewsDiffCalculator. The constructor and create store the
 * three providers without resolving them. They are resolved only in get, in parameter order.
 * newInstance is the plain constructor call for callers outside the graph.
 */
package com.zenmeria.android.news;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReutersNewsInteractor_Factory implements Factory<ReutersNewsInteractor> {
	private final Provider<ReutersNewsRepository> repositoryProvider;

	private final Provider<ReutersNewsSubscriptionProvider> subscriptionProvider;

	private final Provider<NewsDiffCalculator> calculatorProvider;

	public ReutersNewsInteractor_Factory(Provider<ReutersNewsRepository> repositoryProvider, Provider<ReutersNewsSubscriptionProvider> subscriptionProvider, Provider<NewsDiffCalculator> calculatorProvider) {
		this.repositoryProvider = repositoryProvider;
		this.subscriptionProvider = subscriptionProvider;
		this.calculatorProvider = calculatorProvider;
	}

	@Override
	public ReutersNewsInteractor get() {
		// Each call yields a separate interactor. Two interactors share a collaborator only if the
		// underlying provider returns the same instance both times.
		return newInstance(repositoryProvider.get(), subscriptionProvider.get(), calculatorProvider.get());
	}

	public static ReutersNewsInteractor_Factory create(Provider<ReutersNewsRepository> repositoryProvider, Provider<ReutersNewsSubscriptionProvider> subscriptionProvider, Provider<NewsDiffCalculator> calculatorProvider) {
		return new ReutersNewsInteractor_Factory(repositoryProvider, subscriptionProvider, calculatorProvider);
	}

	public static ReutersNewsInteractor newInstance(ReutersNewsRepository repository, ReutersNewsSubscriptionProvider subscriptionProvider, NewsDiffCalculator calculator) {
		return new ReutersNewsInteractor(repository, subscriptionProvider, calculator);
	}
}
