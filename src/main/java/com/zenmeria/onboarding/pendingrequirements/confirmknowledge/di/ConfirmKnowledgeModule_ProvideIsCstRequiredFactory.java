/*
 * Exposes ConfirmKnowledgeModule.provideIsCstRequired() as a Factory<Boolean>: get() calls the
 * static helper, which calls the module, and the primitive result is boxed on the way out.
 */
package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di;

import dagger.internal.Factory;

public final class ConfirmKnowledgeModule_ProvideIsCstRequiredFactory implements Factory<Boolean> {
  private final ConfirmKnowledgeModule module;

  public ConfirmKnowledgeModule_ProvideIsCstRequiredFactory(ConfirmKnowledgeModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    // The module is asked again on each call, so a module whose answer changes is reflected on
    // each get().
    return provideIsCstRequired(module);
  }

  public static ConfirmKnowledgeModule_ProvideIsCstRequiredFactory create(
      ConfirmKnowledgeModule module) {
    return new ConfirmKnowledgeModule_ProvideIsCstRequiredFactory(module);
  }

  public static boolean provideIsCstRequired(ConfirmKnowledgeModule instance) {
    return instance.provideIsCstRequired();
  }
}
