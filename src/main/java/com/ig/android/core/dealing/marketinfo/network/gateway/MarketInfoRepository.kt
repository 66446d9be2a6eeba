/*
 * Fetches one market summary by epic and turns the response into a MarketInfo model. The response
 * comes from MarketInfoApi, and each of its sections goes to its own injected mapper. Data
 * supplies the KID link and the two account flags that some mappers need. Nothing is stored
 * between calls.
 */
package com.ig.android.core.dealing.marketinfo.network.gateway

import com.ig.android.core.dealing.marketinfo.mapper.ChargesResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.CodesResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.CollateralTiersResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.ConcentrationTiersResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.DealingInfoResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.ExpiryResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.FinancialVenuesResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.OpeningHoursResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.RolloverResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.mapper.TradingResponseToModelMapper
import com.ig.android.core.dealing.marketinfo.model.MarketInfo
import com.ig.android.core.dealing.marketinfo.network.data.MarketInfoResponse
import com.ig.android.core.dealing.marketinfo.network.interactor.Data
import io.reactivex.Single
import javax.inject.Inject

class MarketInfoRepository
/**
 * All dependencies come from injection, and the mappers are used only inside mapToMarketInfoModel.
 */
@Inject constructor(
        private val api: MarketInfoApi,
        private val openingHoursMapper: OpeningHoursResponseToModelMapper,
        private val dealingInfoMapper: DealingInfoResponseToModelMapper,
        private val codesMapper: CodesResponseToModelMapper,
        private val expiryMapper: ExpiryResponseToModelMapper,
        private val rolloverMapper: RolloverResponseToModelMapper,
        private val chargesMapper: ChargesResponseToModelMapper,
        private val financialVenuesMapper: FinancialVenuesResponseToModelMapper,
        private val tradingMapper: TradingResponseToModelMapper,
        private val concentrationTiersMapper: ConcentrationTiersResponseToModelMapper,
        private val collateralTiersMapper: CollateralTiersResponseToModelMapper
) {

    // The Retrofit Single is cold, so subscribing runs the GET and each new subscription sends
    // another request. A failed request reaches subscribers as an error, and the mapping step is
    // skipped.
    fun fetchMarketInfo(data: Data, epic: String): Single<MarketInfo> = api.getMarketSummary(epic)
            .map {
                mapToMarketInfoModel(it, data)
            }

    // Arguments are positional, so their order must match the MarketInfo constructor. Settlement
    // and rollover info are copied straight from the response and are null when the expiry or
    // rollover section is absent. The stockbroking flag goes to the charges, financial venues and
    // trading mappers, mtfAvailable goes only to the financial venues mapper, and kidUrl enters
    // the model unchanged.
    private fun mapToMarketInfoModel(marketInfoResponse: MarketInfoResponse, data: Data) = MarketInfo(
            data.kidUrl,
            openingHoursMapper.toMarketInfoModel(marketInfoResponse.openingHours),
            dealingInfoMapper.toMarketInfoModel(marketInfoResponse.dealing),
            codesMapper.toMarketInfoModel(marketInfoResponse.codes),
            expiryMapper.toMarketInfoModel(marketInfoResponse.expiry),
            marketInfoResponse.expiry?.settlement,
            rolloverMapper.toMarketInfoModel(marketInfoResponse.rollover),
            marketInfoResponse.rollover?.rolloverInfo,
            chargesMapper.toMarketInfoModel(marketInfoResponse.charges, data.stockbroking),
            financialVenuesMapper.toMarketInfoModel(marketInfoResponse.financialVenues, data.mtfAvailable, data.stockbroking),
            tradingMapper.toMarketInfoModel(marketInfoResponse.trading, data.stockbroking),
            marketInfoResponse.specialInfo,
            concentrationTiersMapper.toTiersModel(marketInfoResponse.concentrationBands),
            collateralTiersMapper.toTiersModel(marketInfoResponse.collateralBands))
}
