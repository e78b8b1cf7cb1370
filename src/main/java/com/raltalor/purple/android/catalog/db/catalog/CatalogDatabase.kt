package com.raltalor.purple.android.catalog.db.catalog

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import com.google.gson.Gson
import issue.IssueDetail

/**
 * The catalog's own database: the details of the issues the app keeps, one row per issue.
 */
class CatalogDatabase(context: Context) : SQLiteOpenHelper(context, "catalog.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE issue_detail (id TEXT PRIMARY KEY, publication_id TEXT NOT NULL, detail TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    /**
     * Keeps each detail, replacing the one kept before for the same issue; answers the ids kept.
     */
    fun saveIssueDetails(details: List<IssueDetail>): List<String> {
        val db = writableDatabase
        db.beginTransaction()
        try {
            details.forEach {
                val values = ContentValues()
                values.put("id", it.issue.id)
                values.put("publication_id", it.issue.publicationId)
                values.put("detail", Gson().toJson(it))
                db.insertWithOnConflict("issue_detail", null, values, SQLiteDatabase.CONFLICT_REPLACE)
            }
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
        return details.map { it.issue.id }
    }
}
