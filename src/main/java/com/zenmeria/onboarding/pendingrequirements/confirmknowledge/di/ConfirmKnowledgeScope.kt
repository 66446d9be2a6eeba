package com.zenmeria.onboarding.pendingrequirements.confirmknowledge.di

import javax.inject.Scope

/**
 * One instance per confirm-knowledge component, shared by a screen and its form.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfirmKnowledgeScope
