package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Access
import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName

/**
 * contentType defaults to BUNDLE, and only id overrides CatalogItem; authors, taxonomies and
 * contents are this class's own. contents may be null, which differs from an empty list, while
 * authors and taxonomies are never null.
 */
data class CatalogBundle(
    @SerializedName("contentType") val contentType: ContentType = ContentType.BUNDLE,
    @SerializedName("id") override val id: String,
    @SerializedName("publicationId") val publicationId: String,
    @SerializedName("version") val version: Int,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("alias") val alias: String?,
    @SerializedName("externalId") val externalId: String?,
    @SerializedName("publicationDate") val publicationDate: Long,
    @SerializedName("unpublishDate") val unpublishDate: Long?,
    @SerializedName("index") val index: Int,
    @SerializedName("productId") val productId: String?,
    @SerializedName("access") val access: Access,
    @SerializedName("purchaseData") val purchaseData: PurchaseData,
    @SerializedName("properties") val properties: Map<String, String>,
    @SerializedName("thumbnails") val thumbnails: Map<String, String>,
    @SerializedName("thumbnailsExtended") val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @SerializedName("authors") val authors: List<CatalogAuthor>,
    @SerializedName("taxonomies") val taxonomies: List<TaxonomySummary>,
    @SerializedName("contents") val contents: List<BundledContent>?
) : CatalogItem
