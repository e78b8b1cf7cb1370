package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * parentId is the only nullable field; properties is a non-null map.
 */
data class TaxonomySummary(
    @c_2("id") val id: String,
    @c_2("name") val name: String,
    @c_2("type") val type: String,
    @c_2("parentId") val parentId: String?,
    @c_2("properties") val properties: Map<String, String>
)
