package com.ig.android.core.dealing.news

import android.content.res.Resources
import javax.inject.Inject

/**
 * Gives the news screens access to raw resources.
 */
class RawResolver @Inject constructor(private val resources: Resources)
