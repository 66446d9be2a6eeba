@file:JvmName("ToolbarDecoratorCommandKt")

package com.ig.android.core.app.decorator

// Intent extra that asks the started activity to attach the navigation drawer.
internal const val EXTRA_ATTACH_DRAWER = "extraAttachDrawer"
