/*
 * Reads the Showcase that ShowcaseFragment serializes into its arguments under "showcase_arg".
 */
package com.ig.android.core.app.whatsnew.showcase

import android.os.Bundle

internal object ShowcaseArgReader : (Bundle) -> Showcase {
    override fun invoke(bundle: Bundle): Showcase =
            bundle.getSerializable("showcase_arg") as Showcase
}
