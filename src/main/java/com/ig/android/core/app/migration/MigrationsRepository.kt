/*
 * Returns migrations keyed from `from` inclusive to `to` exclusive, ascending, with the lists
 * flattened.
 */
package com.ig.android.core.app.migration

import dagger.Lazy
import java.util.SortedMap

class MigrationsRepository(private val mapping: SortedMap<Int, List<Lazy<out Migration>>>) {

    fun getMigrations(from: Int, to: Int) = mapping.subMap(from, to).values.flatten().asSequence()

}
