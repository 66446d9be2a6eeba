/*
 * Holds a prelogin form's type, title and URL, and whether it can be dismissed.
 */
package com.ig.android.core.base.data

data class PreloginFormData(val formType: String?,
                            val formDismissible: Boolean,
                            val formTitle: String?,
                            val formUrl: String?)
