/*
 * Dagger factory with no dependencies, so each get() returns a new presenter. The holder class
 * creates one shared factory instance lazily, on first access, through class initialisation.
 */
package com.ig.legacy.thirtydaytrading.android.documentrequirements;

import dagger.internal.Factory;

public final class DocumentRequirementsPresenter_Factory implements Factory<DocumentRequirementsPresenter> {
  @Override
  public DocumentRequirementsPresenter get() {
    return newInstance();
  }

  public static DocumentRequirementsPresenter newInstance() {
    return new DocumentRequirementsPresenter();
  }

  private static final class InstanceHolder {
    static final DocumentRequirementsPresenter_Factory INSTANCE = new DocumentRequirementsPresenter_Factory();
  }
}
