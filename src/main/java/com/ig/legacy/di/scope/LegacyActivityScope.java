/*
 * Runtime-retained scope; LoaderBasedFeatureModule shares one ContainerManagerFactory per such
 * component.
 */
package com.ig.legacy.di.scope;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface LegacyActivityScope {}
