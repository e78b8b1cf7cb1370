package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.PublicationType
import com.google.gson.annotations.SerializedName as c_2

/**
 * contents and issues default to null, so a publication can be built without paging data.
 * printSubscriptionEnabled and freeConsumable have no default here, and the secondary constructor
 * sets both to false.
 */
data class CatalogPublication(
    @c_2("id")
    val id: String,
    @c_2("name")
    val name: String,
    @c_2("description")
    val description: String,
    @c_2("type")
    val type: PublicationType,
    @c_2("index")
    val index: Int,
    @c_2("language")
    val language: String?,
    @c_2("currentContentId")
    val currentContentId: String?,
    @c_2("properties")
    val properties: Map<String, String>,
    @c_2("thumbnails")
    val thumbnails: Map<String, String>,
    @c_2("thumbnailsExtended")
    val thumbnailsExtended: Map<String, CatalogThumbnail>,
    @c_2("contents")
    val contents: Page<CatalogItem>? = null,
    @c_2("issues")
    val issues: Page<CatalogIssue>? = null,
    @c_2("currentIssueId")
    val currentIssueId: String?,
    @c_2("printSubscriptionEnabled")
    val printSubscriptionEnabled: Boolean,
    @c_2("freeConsumable")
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
            // The issues page copies cursor, hasNextPage and totalCount from the contents page
            // unchanged. Filtering removes non-issue nodes only, so 10 contents holding 4 issues
            // give 4 nodes with totalCount still 10.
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
