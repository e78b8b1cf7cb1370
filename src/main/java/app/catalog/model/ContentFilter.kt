package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * AND and OR hold nested ContentFilter lists, so filters can nest to any depth. Every field
 * defaults to null, so ContentFilter() carries no criteria; set only what applies.
 */
data class ContentFilter(
    @field:c_2("AND") val and: List<ContentFilter>? = null,
    @field:c_2("OR") val or: List<ContentFilter>? = null,
    @field:c_2("id") val id: StringFilter? = null,
    @field:c_2("alias") val alias: StringFilter? = null,
    @field:c_2("externalId") val externalId: StringFilter? = null,
    @field:c_2("contentType") val contentType: ContentTypeFilter? = null,
    @field:c_2("publicationDate") val publicationDate: DateFilter? = null,
    @field:c_2("access") val access: AccessFilter? = null,
    @field:c_2("purchased") val purchased: BooleanFilter? = null,
    @field:c_2("productId") val productId: StringFilter? = null,
    @field:c_2("postType") val postType: StringFilter? = null,
    @field:c_2("authors") val authors: AuthorsFilter? = null,
    @field:c_2("publication") val publication: PublicationFilter? = null,
    @field:c_2("properties") val properties: MapFilter? = null,
    @field:c_2("taxonomies") val taxonomies: TaxonomyListFilter? = null
)
