/*
 * BaseActivity calls this after each setContentView, passing the state bundle saved in onCreate.
 */
package com.ig.android.core.base

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

interface ActivityDecorator {
    fun decorate(activity: AppCompatActivity, bundle: Bundle?)
}
