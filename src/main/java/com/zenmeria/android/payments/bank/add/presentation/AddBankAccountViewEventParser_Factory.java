/*
 * Supplies AddBankAccountViewEventParser objects through Dagger's Factory interface; the parser
 * takes no constructor arguments, so get and newInstance build a new one on each call without
 * consulting any provider.
 */
package com.zenmeria.android.payments.bank.add.presentation;

import dagger.internal.Factory;

public final class AddBankAccountViewEventParser_Factory implements Factory<AddBankAccountViewEventParser> {
  @Override
  public AddBankAccountViewEventParser get() {
    return newInstance();
  }

  public static AddBankAccountViewEventParser newInstance() {
    return new AddBankAccountViewEventParser();
  }

  private static final class InstanceHolder {
    static {
      new AddBankAccountViewEventParser_Factory();
    }
  }
}
