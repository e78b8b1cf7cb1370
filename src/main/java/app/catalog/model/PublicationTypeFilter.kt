/*
 * Pairs one publication type with a negated flag, which defaults to false when a Kotlin caller
 * omits it.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.PublicationType
import com.google.gson.annotations.SerializedName

data class PublicationTypeFilter(
    @SerializedName("negated")
    val negated: Boolean = false,
    @SerializedName("value")
    val value: PublicationType
)
