/*
 * Builds MtfRatesInteractor for Dagger from four providers: the instruments repository, the
 * reference-instrument snapshot repository, the network connection observer and the MtfEpicValue.
 * get() reads each provider in that order and passes the values straight to the interactor's
 * constructor. Each call creates a new interactor, while sharing of its dependencies follows the
 * providers' own scoping. create() and newInstance() offer static access to the same wiring, the
 * first taking providers and the second taking resolved values.
 */
package com.ig.android.core.dealing.deal.mtf.rates;

import com.ig.android.core.dealing.deal.mtf.di.MtfEpicValue;
import com.ig.android.core.instruments.InstrumentsRepository;
import com.ig.core.android.commons.network.NetworkConnectionObserver;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Factory} that provides {@link MtfRatesInteractor}.*/
public final class MtfRatesInteractor_Factory implements Factory<MtfRatesInteractor> {
  private final Provider<InstrumentsRepository> instrumentsRepositoryProvider;

  private final Provider<ReferenceInstrumentSnapshotRepository> referenceInstrumentSnapshotRepositoryProvider;

  private final Provider<NetworkConnectionObserver> networkConnectionObserverProvider;

  private final Provider<MtfEpicValue> mtfEpicValueProvider;

  public MtfRatesInteractor_Factory(Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<ReferenceInstrumentSnapshotRepository> referenceInstrumentSnapshotRepositoryProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<MtfEpicValue> mtfEpicValueProvider) {
    this.instrumentsRepositoryProvider = instrumentsRepositoryProvider;
    this.referenceInstrumentSnapshotRepositoryProvider = referenceInstrumentSnapshotRepositoryProvider;
    this.networkConnectionObserverProvider = networkConnectionObserverProvider;
    this.mtfEpicValueProvider = mtfEpicValueProvider;
  }

  @Override
  public MtfRatesInteractor get() {
    // All four providers are queried on every call before the interactor is built; if any provider
    // throws, construction stops.
    return newInstance(instrumentsRepositoryProvider.get(), referenceInstrumentSnapshotRepositoryProvider.get(), networkConnectionObserverProvider.get(), mtfEpicValueProvider.get());
  }

  /**
   * Static builder for wiring the graph; it stores the providers without resolving any of them.
   */
  public static MtfRatesInteractor_Factory create(
      Provider<InstrumentsRepository> instrumentsRepositoryProvider,
      Provider<ReferenceInstrumentSnapshotRepository> referenceInstrumentSnapshotRepositoryProvider,
      Provider<NetworkConnectionObserver> networkConnectionObserverProvider,
      Provider<MtfEpicValue> mtfEpicValueProvider) {
    return new MtfRatesInteractor_Factory(instrumentsRepositoryProvider, referenceInstrumentSnapshotRepositoryProvider, networkConnectionObserverProvider, mtfEpicValueProvider);
  }

  /**
   * Direct construction path that takes already resolved values; get() also uses it.
   */
  public static MtfRatesInteractor newInstance(InstrumentsRepository instrumentsRepository,
      ReferenceInstrumentSnapshotRepository referenceInstrumentSnapshotRepository,
      NetworkConnectionObserver networkConnectionObserver, MtfEpicValue mtfEpicValue) {
    return new MtfRatesInteractor(instrumentsRepository, referenceInstrumentSnapshotRepository, networkConnectionObserver, mtfEpicValue);
  }
}
