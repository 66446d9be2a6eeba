/*
 * Groups the injected decorators into two fixed arrays for callers to choose between; both arrays
 * share the same instances.
 */
package com.ig.mobile.decorators

class StreamDecoratorProvider(
    performanceDecorator: PerformanceDecorator,
    observeOnDecorator: ObserveOnDecorator,
    cacheDecorator: CacheDecorator,
    errorDecorator: ErrorDecorator,
    lifecycleDecorator: LifecycleDecorator
) {

    val defaultDecorators: Array<StreamDecorator> = arrayOf(
            observeOnDecorator,
            cacheDecorator,
            errorDecorator,
            lifecycleDecorator
    )

    /**
     * Holds the same four decorators in the same order as defaultDecorators, with the performance
     * decorator placed first.
     */
    val performanceDecorators: Array<StreamDecorator> = arrayOf(
            performanceDecorator,
            observeOnDecorator,
            cacheDecorator,
            errorDecorator,
            lifecycleDecorator
    )

}
