package com.ig.android.core.app.di

import dagger.Module

@Module
abstract class BindsModule
