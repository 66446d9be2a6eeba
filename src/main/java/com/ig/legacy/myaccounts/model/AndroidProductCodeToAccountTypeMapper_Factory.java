/*
 * Dagger factory for AndroidProductCodeToAccountTypeMapper. Because it sits in the same package,
 * it can reach the package-private constructor, and it builds a new mapper from the Resources
 * provider on each get.
 */
package com.ig.legacy.myaccounts.model;

import android.content.res.Resources;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidProductCodeToAccountTypeMapper_Factory implements Factory<AndroidProductCodeToAccountTypeMapper> {
	private final Provider<Resources> resourcesProvider;

	public AndroidProductCodeToAccountTypeMapper_Factory(Provider<Resources> resourcesProvider) {
		this.resourcesProvider = resourcesProvider;
	}

	/**
	 * Builds a mapper directly from a Resources value, without any provider.
	 */
	public static AndroidProductCodeToAccountTypeMapper newInstance(Resources resources) {
		return new AndroidProductCodeToAccountTypeMapper(resources);
	}

	public static AndroidProductCodeToAccountTypeMapper_Factory create(Provider<Resources> resourcesProvider) {
		return new AndroidProductCodeToAccountTypeMapper_Factory(resourcesProvider);
	}

	@Override
	public AndroidProductCodeToAccountTypeMapper get() {
		return newInstance(resourcesProvider.get());
	}
}
