package com.raltalor.purple.android.catalog.db.catalog

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The catalog's own database, kept beside the server's answers.
 */
class CatalogDatabase(context: Context) : SQLiteOpenHelper(context, "catalog.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) = Unit

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit
}
