/*
 * Dagger factory for ReutersNewsUpdateParser that wraps the Jackson ObjectMapper bound in the
 * graph. get resolves that mapper each time and builds a new parser around it.
 */
package com.zenmeria.android.news;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReutersNewsUpdateParser_Factory implements Factory<ReutersNewsUpdateParser> {
	private final Provider<ObjectMapper> mapperProvider;

	public ReutersNewsUpdateParser_Factory(Provider<ObjectMapper> mapperProvider) {
		this.mapperProvider = mapperProvider;
	}

	@Override
	public ReutersNewsUpdateParser get() {
		// Parsers share a mapper only when the bound ObjectMapper provider returns the same
		// instance on each call.
		return newInstance(mapperProvider.get());
	}

	public static ReutersNewsUpdateParser_Factory create(Provider<ObjectMapper> mapperProvider) {
		return new ReutersNewsUpdateParser_Factory(mapperProvider);
	}

	public static ReutersNewsUpdateParser newInstance(ObjectMapper mapper) {
		return new ReutersNewsUpdateParser(mapper);
	}
}
