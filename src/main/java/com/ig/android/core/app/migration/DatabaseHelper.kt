package com.ig.android.core.app.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * A helper class to manage database creation and version
 * management.
 */
internal class DatabaseHelper(context: Context, name: String, version: Int) :
    SQLiteOpenHelper(context, name, null, version) {

    /**
     * The database is opened only to read legacy data, so creating or upgrading it has no work to
     * do.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        // Noop
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // Noop
    }
}
