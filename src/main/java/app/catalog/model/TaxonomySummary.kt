/*
 * Holds a taxonomy's id, name, type string and string properties; parentId may be null, while the
 * other fields may not.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class TaxonomySummary(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("type") val type: String,
    @SerializedName("parentId") val parentId: String?,
    @SerializedName("properties") val properties: Map<String, String>
)
