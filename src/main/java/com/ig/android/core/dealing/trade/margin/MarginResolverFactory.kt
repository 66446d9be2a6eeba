/*
 * Builds margin resolvers for five trade actions: closing a position, creating an order, creating
 * a position, editing an order and editing a position. Each factory method passes
 * MarginResolverImpl four lambdas: one looks up the margin for a model in the shared
 * marginRepository, one is a comparator from marginImpactingChanges, one attaches a margin to a
 * request, and one builds the request. The repository and comparator source are held by the
 * factory and shared by every resolver it creates. The deal reference is read from
 * dealReferenceProvider each time the request-building lambda runs, not when the factory method is
 * called.
 */
package com.ig.android.core.dealing.trade.margin

import com.ig.android.core.dealing.trade.interactors.RequestCreator
import com.ig.android.core.dealing.trade.orders.data.models.ValidCreateOrderModel
import com.ig.android.core.dealing.trade.orders.data.models.ValidEditOrderModel
import com.ig.android.core.dealing.trade.orders.data.requests.CreateOrderRequest
import com.ig.android.core.dealing.trade.orders.data.requests.EditOrderRequest
import com.ig.android.core.dealing.trade.positions.data.models.ValidClosePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidCreatePositionModel
import com.ig.android.core.dealing.trade.positions.data.models.ValidEditPositionModel
import com.ig.android.core.dealing.trade.positions.data.requests.ClosePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.CreatePositionRequest
import com.ig.android.core.dealing.trade.positions.data.requests.EditPositionRequest

/**
 * Creates [MarginResolver] instances for different request types.
 */
class MarginResolverFactory(
  private val marginRepository: MarginRepository,
  private val marginImpactingChanges: MarginImpactingChanges
) {

  /**
   * Unlike the other factory methods, this ignores marginRepository and marginImpactingChanges and
   * delegates entirely to MarginResolver.noMargin().
   */
  fun <T : Any, E> createResolver(): MarginResolver<T, E> {
    // No argument fixes T or E, so callers must supply both, either explicitly or from the
    // expected MarginResolver type.
    return MarginResolver.noMargin()
  }

  /**
   * Position requests attach the margin through withMargin, while order requests use copy(margin =
   * ...).
   */
  fun createClosePositionResolver(dealReferenceProvider: () -> String,
                                  requestCreator: RequestCreator<ValidClosePositionModel, ClosePositionRequest>):
      MarginResolver<ValidClosePositionModel, ClosePositionRequest> =
    MarginResolverImpl(
      { model -> marginRepository.closePositionMargin(model) },
      marginImpactingChanges.closePositionComparator,
      { request, margin -> request.withMargin(margin) },
      { model -> requestCreator.create(model, dealReferenceProvider.invoke()) }
    )

  /**
   * The deal reference is fetched inside the lambda, so each request built by this resolver gets
   * whatever value the provider returns at that moment.
   */
  fun createCreateOrderResolver(dealReferenceProvider: () -> String,
                                requestCreator: RequestCreator<ValidCreateOrderModel, CreateOrderRequest>):
      MarginResolver<ValidCreateOrderModel, CreateOrderRequest> =
    MarginResolverImpl(
      { model -> marginRepository.createOrderMargin(model) },
      marginImpactingChanges.createOrderComparator,
      { request, margin -> request.copy(margin = margin) },
      { model -> requestCreator.create(model, dealReferenceProvider.invoke()) }
    )

  /**
   * Same wiring as the order resolvers: the margin lookup and the comparator both come from the
   * shared factory dependencies, keyed to position creation.
   */
  fun createCreatePositionResolver(dealReferenceProvider: () -> String,
                                   requestCreator: RequestCreator<ValidCreatePositionModel, CreatePositionRequest>):
      MarginResolver<ValidCreatePositionModel, CreatePositionRequest> =
    MarginResolverImpl(
      { model -> marginRepository.createPositionMargin(model) },
      marginImpactingChanges.createPositionComparator,
      { request, margin -> request.copy(margin = margin) },
      { model -> requestCreator.create(model, dealReferenceProvider.invoke()) }
    )

  /**
   * Edit-order margins are looked up with editOrderMargin and compared with editOrderComparator,
   * following the same four-lambda pattern as the other methods.
   */
  fun createEditOrderResolver(dealReferenceProvider: () -> String,
                              requestCreator: RequestCreator<ValidEditOrderModel, EditOrderRequest>):
      MarginResolver<ValidEditOrderModel, EditOrderRequest> =
    MarginResolverImpl(
      { model -> marginRepository.editOrderMargin(model) },
      marginImpactingChanges.editOrderComparator,
      { request, margin -> request.copy(margin = margin) },
      { model -> requestCreator.create(model, dealReferenceProvider.invoke()) }
    )

  /**
   * Like the close-position resolver, this attaches the margin through withMargin rather than
   * copy.
   */
  fun createEditPositionResolver(dealReferenceProvider: () -> String,
                                 requestCreator: RequestCreator<ValidEditPositionModel, EditPositionRequest>):
      MarginResolver<ValidEditPositionModel, EditPositionRequest> =
    MarginResolverImpl(
      { model -> marginRepository.editPositionMargin(model) },
      marginImpactingChanges.editPositionComparator,
      { request, margin -> request.withMargin(margin) },
      { model -> requestCreator.create(model, dealReferenceProvider.invoke()) }
    )
}
