package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField
import com.raltalor.purple.android.catalog.graphql.PublicationProductType

/**
 * Data class whose productType defaults to BACK_ISSUE_COMPLETION, so callers normally omit it.
 * The secondary constructor below also omits productType and copies index into orderIndex.
 */
data class ContentsCompletionProduct(
    @JsonField("type")
    override val productType: PublicationProductType = PublicationProductType.BACK_ISSUE_COMPLETION,

    @JsonField("id")
    override val identifier: String,

    @JsonField("name")
    override val name: String,

    @JsonField("description")
    override val description: String,

    @JsonField("hidden")
    override val hidden: Boolean,

    @JsonField("productId")
    override val productId: String,

    @JsonField("includesLatestContent")
    val includesLatestContent: Boolean,

    @JsonField("index")
    override val index: Int,

    @JsonField("purchased")
    val purchased: Boolean,

    @JsonField("thumbnails")
    override val thumbnails: Map<String, String>,

    @JsonField("thumbnailsExtended")
    override val thumbnailsExtended: Map<String, CatalogThumbnail>,

    @JsonField("properties")
    override val properties: Map<String, String>,

    @JsonField("publications")
    override val publications: Map<String, PublicationProductPublication>,

    @JsonField("orderIndex")
    override val orderIndex: Int
) : PublicationProduct {

    // Without an explicit order index, the product is ordered by its index.
    constructor(
        identifier: String,
        name: String,
        description: String,
        hidden: Boolean,
        productId: String,
        includesLatestContent: Boolean,
        index: Int,
        purchased: Boolean,
        thumbnails: Map<String, String>,
        thumbnailsExtended: Map<String, CatalogThumbnail>,
        properties: Map<String, String>,
        publications: Map<String, PublicationProductPublication>
    ) : this(
        identifier = identifier,
        name = name,
        description = description,
        hidden = hidden,
        productId = productId,
        includesLatestContent = includesLatestContent,
        index = index,
        purchased = purchased,
        thumbnails = thumbnails,
        thumbnailsExtended = thumbnailsExtended,
        properties = properties,
        publications = publications,
        orderIndex = index
    )
}
