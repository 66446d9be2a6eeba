/*
 * PropertyManager kept once per legacy application scope: CFD trader is always false, and tablet
 * is read from Resources once, at construction.
 */
package com.ig.legacy.properties

import android.content.res.Resources
import com.ig.android.core.base.isTablet
import com.ig.legacy.di.scope.LegacyApplicationScope
import javax.inject.Inject

@LegacyApplicationScope
class AndroidPropertyManager @Inject constructor(
  resources: Resources
) : PropertyManager {

  override val isCFDTrader = false

  override val isTablet = resources.isTablet
}
