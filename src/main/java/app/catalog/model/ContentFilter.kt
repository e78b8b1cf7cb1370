/*
 * Describes a recursive content filter that Gson maps to and from JSON. AND and OR hold nested
 * ContentFilter lists, and each other field constrains one content attribute through its own
 * filter type.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a filter can set only the criteria it needs. AND and OR can
 * nest further ContentFilter values to any depth.
 */
data class ContentFilter(
    @field:SerializedName("AND") val and: List<ContentFilter>? = null,
    @field:SerializedName("OR") val or: List<ContentFilter>? = null,
    @field:SerializedName("id") val id: StringFilter? = null,
    @field:SerializedName("alias") val alias: StringFilter? = null,
    @field:SerializedName("externalId") val externalId: StringFilter? = null,
    @field:SerializedName("contentType") val contentType: ContentTypeFilter? = null,
    @field:SerializedName("publicationDate") val publicationDate: DateFilter? = null,
    @field:SerializedName("access") val access: AccessFilter? = null,
    @field:SerializedName("purchased") val purchased: BooleanFilter? = null,
    @field:SerializedName("productId") val productId: StringFilter? = null,
    @field:SerializedName("postType") val postType: StringFilter? = null,
    @field:SerializedName("authors") val authors: AuthorsFilter? = null,
    @field:SerializedName("publication") val publication: PublicationFilter? = null,
    @field:SerializedName("properties") val properties: MapFilter? = null,
    @field:SerializedName("taxonomies") val taxonomies: TaxonomyListFilter? = null
)
