/*
 * Holds one catalog post as a Gson-mapped record, and it can be used by any code that handles a
 * CatalogItem. Each property binds to the JSON key named in its annotation. Blocks, HTML and
 * resources each come as a full field and a preview field, and all of these may be null.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.Access
import com.raltalor.purple.android.catalog.graphql.ContentType
import com.google.gson.annotations.SerializedName as JsonField

data class CatalogPost(
    @field:JsonField("contentType")
    val contentType: ContentType = ContentType.POST,
    @field:JsonField("id")
    override val id: String,
    @field:JsonField("publicationId")
    val publicationId: String,
    @field:JsonField("version")
    val version: Int,
    @field:JsonField("name")
    val name: String,
    @field:JsonField("description")
    val description: String,
    @field:JsonField("alias")
    val alias: String?,
    @field:JsonField("externalId")
    val externalId: String?,
    @field:JsonField("publicationDate")
    val publicationDate: Long,
    @field:JsonField("unpublishDate")
    val unpublishDate: Long?,
    @field:JsonField("index")
    val index: Int,
    @field:JsonField("productId")
    val productId: String?,
    @field:JsonField("access")
    val access: Access,
    @field:JsonField("purchaseData")
    val purchaseData: PurchaseData,
    @field:JsonField("properties")
    val properties: Map<String, String>,
    @field:JsonField("thumbnails")
    val thumbnails: Map<String, String>,
    @field:JsonField("thumbnailsExtended")
    val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @field:JsonField("bundleId")
    val bundleId: String?,
    @field:JsonField("postType")
    val postType: String,
    @field:JsonField("authors")
    val authors: List<CatalogAuthor>,
    @field:JsonField("taxonomies")
    val taxonomies: List<TaxonomySummary>,
    @field:JsonField("content")
    val content: List<CatalogPostBlock>?,
    @field:JsonField("previewContent")
    val previewContent: List<CatalogPostBlock>?,
    @field:JsonField("contentHtml")
    val contentHtml: String?,
    @field:JsonField("previewContentHtml")
    val previewContentHtml: String?,
    @field:JsonField("resources")
    val resources: List<CatalogResource>?,
    @field:JsonField("previewResources")
    val previewResources: List<CatalogResource>?,
) : CatalogItem
