/*
 * Holds one catalog publication in the form Gson reads and writes, with each property bound to the
 * JSON key of the same name. A secondary constructor builds the object from contents alone. It
 * derives the issues page from that contents page and sets both printSubscriptionEnabled and
 * freeConsumable to false.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.PublicationType
import com.google.gson.annotations.SerializedName

data class CatalogPublication(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("type")
    val type: PublicationType,
    @SerializedName("index")
    val index: Int,
    @SerializedName("language")
    val language: String?,
    @SerializedName("currentContentId")
    val currentContentId: String?,
    @SerializedName("properties")
    val properties: Map<String, String>,
    @SerializedName("thumbnails")
    val thumbnails: Map<String, String>,
    @SerializedName("thumbnailsExtended")
    val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @SerializedName("contents")
    val contents: Page<CatalogItem>? = null,
    @SerializedName("issues")
    val issues: Page<CatalogIssue>? = null,
    @SerializedName("currentIssueId")
    val currentIssueId: String?,
    @SerializedName("printSubscriptionEnabled")
    val printSubscriptionEnabled: Boolean,
    @SerializedName("freeConsumable")
    val freeConsumable: Boolean
) {

    // Derives the issues page from the issue nodes of the contents page and uses the current content id as current issue id.
    constructor(
        id: String,
        name: String,
        description: String,
        type: PublicationType,
        index: Int,
        language: String?,
        currentContentId: String?,
        properties: Map<String, String>,
        thumbnails: Map<String, String>,
        thumbnailsExtended: Map<String, CatalogThumbnail>,
        contents: Page<CatalogItem>? = null
    ) : this(
        id,
        name,
        description,
        type,
        index,
        language,
        currentContentId,
        properties,
        thumbnails,
        thumbnailsExtended,
        contents,
        contents?.let {
            // The copy keeps hasNextPage, totalCount and cursor from the contents page, so these
            // describe all contents, not just issues. For example, a page with totalCount 3 and
            // three nodes, one of them a CatalogIssue, gives an issues page with one node that
            // still reports totalCount 3. When contents is null, issues stays null.
            Page(
                hasNextPage = it.hasNextPage,
                totalCount = it.totalCount,
                cursor = it.cursor,
                nodes = it.nodes.filterIsInstance<CatalogIssue>()
            )
        },
        currentContentId,
        false,
        false
    )
}
