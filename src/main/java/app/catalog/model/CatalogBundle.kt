package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Access
import com.raltalor.purple.android.catalog.graphql.ContentType
import p6.c_2

/**
 * contentType defaults to BUNDLE, and most fields override CatalogItem; only authors, taxonomies
 * and contents are declared here. contents may be null, which differs from an empty list, while
 * authors and taxonomies are never null.
 */
data class CatalogBundle(
    @c_2("contentType") override val contentType: ContentType = ContentType.BUNDLE,
    @c_2("id") override val id: String,
    @c_2("publicationId") override val publicationId: String,
    @c_2("version") override val version: Int,
    @c_2("name") override val name: String,
    @c_2("description") override val description: String,
    @c_2("alias") override val alias: String?,
    @c_2("externalId") override val externalId: String?,
    @c_2("publicationDate") override val publicationDate: Long,
    @c_2("unpublishDate") override val unpublishDate: Long?,
    @c_2("index") override val index: Int,
    @c_2("productId") override val productId: String?,
    @c_2("access") override val access: Access,
    @c_2("purchaseData") override val purchaseData: PurchaseData,
    @c_2("properties") override val properties: Map<String, String>,
    @c_2("thumbnails") override val thumbnails: Map<String, String>,
    @c_2("thumbnailsExtended") override val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @c_2("authors") val authors: List<CatalogAuthor>,
    @c_2("taxonomies") val taxonomies: List<TaxonomySummary>,
    @c_2("contents") val contents: List<BundledContent>?
) : CatalogItem
