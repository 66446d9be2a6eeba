/*
 * Wires AndroidContactDetailsProvider for Dagger from five collaborators: a
 * ContactDetailsRepository, a ContactDetailsStorage, a ContactDetailsMapper, a
 * ContactDetailsLocalFileReader and a LocaleProvider. The constructor and create() only keep the
 * five providers. get() resolves all of them in declaration order and passes them to newInstance,
 * which calls the AndroidContactDetailsProvider constructor with the same argument order.
 */
package com.zenmeria.android.contactdetails;

import com.ig.android.core.base.locale.LocaleProvider;
import com.zenmeria.android.contactdetails.mapper.ContactDetailsMapper;
import com.zenmeria.android.contactdetails.network.gateway.ContactDetailsRepository;
import com.zenmeria.android.contactdetails.storage.ContactDetailsStorage;
import com.zenmeria.android.contactdetails.util.ContactDetailsLocalFileReader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AndroidContactDetailsProvider_Factory implements Factory<AndroidContactDetailsProvider> {
  private final Provider<ContactDetailsRepository> repositoryProvider;

  private final Provider<ContactDetailsStorage> storageProvider;

  private final Provider<ContactDetailsMapper> mapperProvider;

  private final Provider<ContactDetailsLocalFileReader> readerProvider;

  /**
   * This is a Provider of LocaleProvider; get() unwraps it once per call.
   */
  private final Provider<LocaleProvider> localeProvider;

  public AndroidContactDetailsProvider_Factory(Provider<ContactDetailsRepository> repositoryProvider,
      Provider<ContactDetailsStorage> storageProvider,
      Provider<ContactDetailsMapper> mapperProvider,
      Provider<ContactDetailsLocalFileReader> readerProvider,
      Provider<LocaleProvider> localeProvider) {
    this.repositoryProvider = repositoryProvider;
    this.storageProvider = storageProvider;
    this.mapperProvider = mapperProvider;
    this.readerProvider = readerProvider;
    this.localeProvider = localeProvider;
  }

  @Override
  public AndroidContactDetailsProvider get() {
    // This class keeps no instance, so each call builds a new AndroidContactDetailsProvider with
    // dependencies that were just resolved from the five providers.
    return newInstance(repositoryProvider.get(), storageProvider.get(), mapperProvider.get(), readerProvider.get(), localeProvider.get());
  }

  public static AndroidContactDetailsProvider_Factory create(
      Provider<ContactDetailsRepository> repositoryProvider,
      Provider<ContactDetailsStorage> storageProvider,
      Provider<ContactDetailsMapper> mapperProvider,
      Provider<ContactDetailsLocalFileReader> readerProvider,
      Provider<LocaleProvider> localeProvider) {
    return new AndroidContactDetailsProvider_Factory(repositoryProvider, storageProvider, mapperProvider, readerProvider, localeProvider);
  }

  /**
   * The file reader is named readerLocalize here and readerProvider in the field. It is the fourth
   * argument in both newInstance and the constructor, so the reader and locale positions must stay
   * aligned if either signature changes.
   */
  public static AndroidContactDetailsProvider newInstance(ContactDetailsRepository repository,
      ContactDetailsStorage storage, ContactDetailsMapper mapper,
      ContactDetailsLocalFileReader readerLocalize, LocaleProvider localeProvider) {
    return new AndroidContactDetailsProvider(repository, storage, mapper, readerLocalize, localeProvider);
  }
}
