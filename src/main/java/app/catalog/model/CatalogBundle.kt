package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Access
import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName as c_2

/**
 * contentType defaults to BUNDLE, and only id overrides CatalogItem; authors, taxonomies and
 * contents are this class's own. contents may be null, which differs from an empty list, while
 * authors and taxonomies are never null.
 */
data class CatalogBundle(
    @c_2("contentType") val contentType: ContentType = ContentType.BUNDLE,
    @c_2("id") override val id: String,
    @c_2("publicationId") val publicationId: String,
    @c_2("version") val version: Int,
    @c_2("name") val name: String,
    @c_2("description") val description: String,
    @c_2("alias") val alias: String?,
    @c_2("externalId") val externalId: String?,
    @c_2("publicationDate") val publicationDate: Long,
    @c_2("unpublishDate") val unpublishDate: Long?,
    @c_2("index") val index: Int,
    @c_2("productId") val productId: String?,
    @c_2("access") val access: Access,
    @c_2("purchaseData") val purchaseData: PurchaseData,
    @c_2("properties") val properties: Map<String, String>,
    @c_2("thumbnails") val thumbnails: Map<String, String>,
    @c_2("thumbnailsExtended") val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @c_2("authors") val authors: List<CatalogAuthor>,
    @c_2("taxonomies") val taxonomies: List<TaxonomySummary>,
    @c_2("contents") val contents: List<BundledContent>?
) : CatalogItem
