/*
 * Holds the decorator arrays applied to requests: retry for flowables, none for singles.
 */
package com.ig.mobile.services.decorators

class RequestDecoratorProvider internal constructor(retryDecorator: RetryDecorator) {
    internal val flowableDecorators: Array<FlowableDecorator> = arrayOf(retryDecorator)
    internal val singleDecorators: Array<SingleDecorator> = arrayOf()
}
