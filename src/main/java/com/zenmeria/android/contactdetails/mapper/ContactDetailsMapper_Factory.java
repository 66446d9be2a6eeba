/*
 * Supplies ContactDetailsMapper objects to Dagger with no dependencies. create always hands back
 * one shared factory, while each get call still builds a new mapper through newInstance.
 */
package com.zenmeria.android.contactdetails.mapper;

import dagger.internal.Factory;

public final class ContactDetailsMapper_Factory implements Factory<ContactDetailsMapper> {
    @Override
    public ContactDetailsMapper get() {
        return newInstance();
    }

    public static ContactDetailsMapper_Factory create() {
        return ContactDetailsMapper_Factory.InstanceHolder.INSTANCE;
    }

    public static ContactDetailsMapper newInstance() {
        return new ContactDetailsMapper();
    }

    /**
     * INSTANCE is built when this nested class is first used, which happens on the first create
     * call, and class initialization runs it once.
     */
    private static final class InstanceHolder {
        private static final ContactDetailsMapper_Factory INSTANCE = new ContactDetailsMapper_Factory();
    }
}
