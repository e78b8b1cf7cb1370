/*
 * Gson-mapped pair of an Access value and a negated flag, which defaults to false.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Access
import com.google.gson.annotations.SerializedName

data class AccessFilter(
    @field:SerializedName("negated")
    val negated: Boolean = false,
    @field:SerializedName("value")
    val value: Access
)
