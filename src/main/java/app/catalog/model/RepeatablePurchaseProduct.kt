/*
 * Models a publication product that implements PublicationProduct by overriding each of its
 * properties and binding each one to a JSON key through JsonField. The primary constructor takes
 * every field. The secondary constructor leaves out productType and orderIndex, so productType
 * takes its REPEATABLE_ISSUE_PURCHASE default and orderIndex copies index.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField
import com.raltalor.purple.android.catalog.graphql.PublicationProductType

/**
 * Two Kotlin names differ from their JSON keys: productType is stored under type, and identifier
 * under id. The productType default applies to Kotlin callers that omit it.
 */
data class RepeatablePurchaseProduct(
    @JsonField("type")
    override val productType: PublicationProductType = PublicationProductType.REPEATABLE_ISSUE_PURCHASE,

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

    @JsonField("index")
    override val index: Int,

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
        index: Int,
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
        index = index,
        thumbnails = thumbnails,
        thumbnailsExtended = thumbnailsExtended,
        properties = properties,
        publications = publications,
        orderIndex = index
    )

    /**
     * Replaces the generated data-class toString so that the labels use the JSON keys type and id
     * instead of productType and identifier. For example, a product built through the secondary
     * constructor with index 2 prints index=2 and ends with orderIndex=2).
     */
    override fun toString(): String =
        "RepeatablePurchaseProduct(type=$productType, id=$identifier, name=$name, description=$description" +
            ", hidden=$hidden, productId=$productId, index=$index, thumbnails=$thumbnails" +
            ", thumbnailsExtended=$thumbnailsExtended, properties=$properties, publications=$publications" +
            ", orderIndex=$orderIndex)"
}
