/*
 * Chooses the currency to use for a market from its instrument's currency list. getCurrency first
 * checks that the instrument and metadata models exist and that the list has a non-null first
 * entry, and it returns CurrencyData.getDefault() when they do not. It then prefers the entry
 * flagged as default, then the entry whose name equals the metadata's base currency name, and
 * finally the first entry.
 */
package com.ig.legacy.controller.market;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ig.legacy.android.endpoint.dealingrest.market.detail.InstrumentDataModel;
import com.ig.legacy.android.endpoint.dealingrest.market.detail.MarketDataModel;
import com.ig.legacy.data.deal.market.detail.model.CurrencyData;
import com.ig.utils.Validate;

import java.util.List;

public class DefaultCurrencyExtractor {

       /**
        * Scans in list order and returns the first entry flagged default, or null when none is
        * flagged.
        */
       @Nullable
       private CurrencyData findDefaultCurrency(InstrumentDataModel instrumentDataModel) {

              for (CurrencyData currencyData : instrumentDataModel.getCurrencies()) {
                     if (currencyData.isDefault()) {
                            return currencyData;
                     }
              }
              return null;
       }

       @Nullable
       private CurrencyData findCurrencyByName(MarketDataModel marketDataModel) {

              InstrumentDataModel instrumentDataModel = marketDataModel.getInstrumentDataModel();
              // Names are compared exactly with equals, case included, and the first match wins.
              String baseCurrencyName = marketDataModel.getMetaDataModel().getBaseCurrency().getName();
              for (CurrencyData currencyData : instrumentDataModel.getCurrencies()) {
                     if (baseCurrencyName.equals(currencyData.getName())) {
                            return currencyData;
                     }
              }
              return null;
       }

       private boolean hasCurrencies(MarketDataModel marketDataModel) {
              InstrumentDataModel instrumentDataModel = marketDataModel.getInstrumentDataModel();
              if (instrumentDataModel != null && marketDataModel.getMetaDataModel() != null) {
                     List<CurrencyData> currencyData = instrumentDataModel.getCurrencies();
                     // Only the first entry is checked for null because it is the last fallback in
                     // getCurrency.
                     return (currencyData != null) && (currencyData.size() > 0) && (currencyData.get(0) != null);
              }
              return false;
       }

       public CurrencyData getCurrency(@NonNull MarketDataModel marketDataModel) {

              Validate.notNull(marketDataModel);
              if (!hasCurrencies(marketDataModel)) {
                     return CurrencyData.getDefault();
              }

              InstrumentDataModel instrumentDataModel = marketDataModel.getInstrumentDataModel();

              CurrencyData defaultCurrencyData = findDefaultCurrency(instrumentDataModel);

              if (defaultCurrencyData == null) {
                     defaultCurrencyData = findCurrencyByName(marketDataModel);
              }

              // Example: with currencies [EUR, USD], neither flagged default, and a base currency
              // of GBP, both searches return null, so EUR, the first entry, is returned.
              if (defaultCurrencyData == null) {
                     defaultCurrencyData = instrumentDataModel.getCurrencies().get(0);
              }
              return defaultCurrencyData;
       }

}
