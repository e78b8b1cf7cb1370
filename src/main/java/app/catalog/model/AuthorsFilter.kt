/*
 * Is a public filter type for authors that Gson can serialize under the keys shown.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField
import com.raltalor.purple.android.catalog.graphql.ListOperation

/**
 * negated defaults to false. operation, name and email are nullable but have no defaults, so
 * Kotlin callers must pass them, even if only as null.
 */
data class AuthorsFilter(

    @JsonField("negated")
    val negated: Boolean = false,

    @JsonField("operation")
    val operation: ListOperation?,

    @JsonField("name")
    val name: StringFilter?,

    @JsonField("email")
    val email: StringFilter?
)
