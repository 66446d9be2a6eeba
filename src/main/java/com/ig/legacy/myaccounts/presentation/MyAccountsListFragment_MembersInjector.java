/*
 * Fills the four injected fields of MyAccountsListFragment from providers. The constructor, or
 * create, keeps one provider per field. Each injectMembers call asks every provider for an
 * instance and passes it to the matching static inject method, which assigns the field directly;
 * this is why those fields are package-visible. The static methods can also set a single field on
 * their own.
 */
package com.ig.legacy.myaccounts.presentation;

import com.ig.android.core.base.FragmentDecorator;
import com.ig.legacy.navigation.LegacyFeaturesNavigator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountsListFragment_MembersInjector implements MembersInjector<MyAccountsListFragment> {
  private final Provider<MyAccountsPresenter> presenterProvider;

  private final Provider<MyAccountsListAdapter> adapterProvider;

  private final Provider<LegacyFeaturesNavigator> navigatorProvider;

  private final Provider<FragmentDecorator> fragmentDecoratorProvider;



    public MyAccountsListFragment_MembersInjector(Provider<MyAccountsPresenter> presenterProvider, Provider<MyAccountsListAdapter> adapterProvider, Provider<LegacyFeaturesNavigator> navigatorProvider, Provider<FragmentDecorator> fragmentDecoratorProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
    this.navigatorProvider = navigatorProvider;
    this.fragmentDecoratorProvider = fragmentDecoratorProvider;
  }

  public static MembersInjector<MyAccountsListFragment> create(Provider<MyAccountsPresenter> presenterProvider, Provider<MyAccountsListAdapter> adapterProvider, Provider<LegacyFeaturesNavigator> navigatorProvider, Provider<FragmentDecorator> fragmentDecoratorProvider) {
    return new MyAccountsListFragment_MembersInjector(presenterProvider, adapterProvider, navigatorProvider, fragmentDecoratorProvider);
  }

  @Override
  public void injectMembers(MyAccountsListFragment instance) {
    // Fields are set in this fixed order, one provider call each, every time injectMembers runs.
    injectFragmentDecorator(instance, fragmentDecoratorProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectAdapter(instance, adapterProvider.get());
  }

    public static void injectFragmentDecorator(MyAccountsListFragment instance, FragmentDecorator fragmentDecorator) {
        instance.fragmentDecorator = fragmentDecorator;
    }

    public static void injectPresenter(MyAccountsListFragment instance, MyAccountsPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectNavigator(MyAccountsListFragment instance, LegacyFeaturesNavigator navigator) {
        instance.navigator = navigator;
    }

    /**
     * Takes an Object and casts it, so anything other than a MyAccountsListAdapter throws
     * ClassCastException here.
     */
    public static void injectAdapter(MyAccountsListFragment instance, Object adapter) {
        instance.adapter = (MyAccountsListAdapter) adapter;
    }
}
