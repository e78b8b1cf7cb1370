/*
 * Holds one catalog issue as Gson maps it from JSON, with each key bound to a field through
 * @SerializedName, and implements CatalogItem, whose id it overrides. Two constructors build it:
 * the primary one takes every value, while the secondary one fills externalIssueId, purchasable,
 * purchased and purchasedBy from externalId, access and purchaseData. equals, hashCode and
 * toString are written out by hand over the same 29 properties in the same order. Any property
 * added to the constructor must be added to all three, or equal issues may hash differently.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.raltalor.purple.android.catalog.graphql.Access
import com.raltalor.purple.android.catalog.graphql.ContentType
import com.raltalor.purple.android.kiosk.purple.model.IssueType
import com.google.gson.annotations.SerializedName

/**
 * Defaults on contentType, type, comingSoon, categories and tags apply when a Kotlin caller leaves
 * those arguments out. The secondary constructor always leaves them out, so issues built through
 * it carry ContentType.ISSUE, IssueType.ISSUE, comingSoon false and empty category and tag lists.
 * It also sets purchasable to access != Access.FREE, so Access.FREE gives false and any other
 * Access value gives true.
 */
public class CatalogIssue(

    /**
     * The [ContentType] of the item.
     */
    @field:SerializedName("contentType")
    public val contentType: ContentType = ContentType.ISSUE,

    @field:SerializedName("id")
    override val id: String,


    /**
     * The id of the publication this issue belongs to.
     */
    @field:SerializedName("publicationId")
    public val publicationId: String,

    /**
     * The version of this issue.
     */
    @field:SerializedName("version")
    public val version: Int,

    /**
     * The name of this issue.
     */
    @field:SerializedName("name")
    public val name: String,

    /**
     * The description of this issue.
     */
    @field:SerializedName("description")
    public val description: String,

    /**
     * The alias of this issue.
     */
    @field:SerializedName("alias")
    public val alias: String?,

    /**
     * Additionally defined external id of this issue.
     */
    @field:SerializedName("externalId")
    public val externalId: String?,

    /**
     * The publication date of this issue.
     */
    @field:SerializedName("publicationDate")
    public val publicationDate: Long,

    /**
     * The unpublish date of this issue, if any.
     */
    @field:SerializedName("unpublishDate")
    public val unpublishDate: Long?,

    /**
     * The index of this issue.
     */
    @field:SerializedName("index")
    public val index: Int,

    /**
     * Id of the product which represents this issue.
     */
    @field:SerializedName("productId")
    public val productId: String?,

    /**
     * The [Access] to this issue.
     */
    @field:SerializedName("access")
    public val access: Access,

    /**
     * Purchase related data.
     */
    @field:SerializedName("purchaseData")
    public val purchaseData: PurchaseData,

    /**
     * Additional properties for this issue.
     */
    @field:SerializedName("properties")
    public val properties: Map<String, String>,

    /**
     * Thumbnails of this issue.
     */
    @field:SerializedName("thumbnails")
    public val thumbnails: Map<String, String>,

    /**
     * Extended thumbnails of this issue.
     */
    @field:SerializedName("thumbnailsExtended")
    public val thumbnailsExtended: Map<String, CatalogThumbnail>,

    /**
     * The preview issue of this issue, if any.
     */
    @field:SerializedName("previewIssue")
    public val previewIssue: CatalogPreviewIssue?,

    /**
     * State of this issue.
     */
    @field:SerializedName("state")
    public val state: CatalogIssueState,

    /**
     * The content length of this issue.
     */
    @field:SerializedName("contentLength")
    public val contentLength: Long,

    /**
     * The total number of pages available in this issue
     */
    @field:SerializedName("numberOfPages")
    public val numberOfPages: Int,

    @field:SerializedName("type")
    public val type: IssueType = IssueType.ISSUE,

    @field:SerializedName("comingSoon")
    public val comingSoon: Boolean = false,

    @field:SerializedName("categories")
    public val categories: List<String> = emptyList(),

    @field:SerializedName("tags")
    public val tags:List<String> = emptyList(),

    @field:SerializedName("externalIssueId")
    public val externalIssueId: String?,

    @field:SerializedName("purchasable")
    public val purchasable: Boolean,

    @field:SerializedName("purchased")
    public val purchased: Boolean,

    @field:SerializedName("purchasedBy")
    public val purchasedBy: Set<CatalogPurchaseOption>): CatalogItem {

    /**
     * Derives the external issue id and the purchase related values from [externalId], [access] and [purchaseData].
     */
    public constructor(
        id: String,
        publicationId: String,
        version: Int,
        name: String,
        description: String,
        alias: String?,
        externalId: String?,
        publicationDate: Long,
        unpublishDate: Long?,
        index: Int,
        productId: String?,
        access: Access,
        purchaseData: PurchaseData,
        properties: Map<String, String>,
        thumbnails: Map<String, String>,
        thumbnailsExtended: Map<String, CatalogThumbnail>,
        previewIssue: CatalogPreviewIssue?,
        state: CatalogIssueState,
        contentLength: Long,
        numberOfPages: Int,
    ) : this(
        id = id,
        publicationId = publicationId,
        version = version,
        name = name,
        description = description,
        alias = alias,
        externalId = externalId,
        publicationDate = publicationDate,
        unpublishDate = unpublishDate,
        index = index,
        productId = productId,
        access = access,
        purchaseData = purchaseData,
        properties = properties,
        thumbnails = thumbnails,
        thumbnailsExtended = thumbnailsExtended,
        previewIssue = previewIssue,
        state = state,
        contentLength = contentLength,
        numberOfPages = numberOfPages,
        externalIssueId = externalId,
        purchasable = access != Access.FREE,
        purchased = purchaseData.purchased,
        purchasedBy = purchaseData.purchasedBy,
    )


    // Two issues are equal only when all 29 properties match, derived ones included, so a
    // purchasable value passed to the primary constructor that disagrees with access makes an
    // issue unequal to one built by the secondary constructor.
    override fun equals(other: Any?): Boolean {
        // The same reference returns early before any field is compared.
        if(this === other) return true
        // Rejects null and every other type, and the smart cast lets the checks below read other's
        // properties.
        if(other !is CatalogIssue) return false

        // Checks run in declaration order and return false at the first mismatch, so later
        // properties are not read once one differs.
        if(contentType != other.contentType) return false
        if(id != other.id) return false
        if(publicationId != other.publicationId) return false
        if(version != other.version) return false
        if(name != other.name) return false
        if(description != other.description) return false
        if(alias != other.alias) return false
        if(externalId != other.externalId) return false
        if(publicationDate != other.publicationDate) return false
        if(unpublishDate != other.unpublishDate) return false
        if(index != other.index) return false
        if(productId != other.productId) return false
        if(access != other.access) return false
        // The != calls PurchaseData's own equals, so this result depends on how that class defines
        // equality.
        if(purchaseData != other.purchaseData) return false
        // Maps compare by entries regardless of iteration order, but the lists below compare
        // element by element in order, so the same categories in a different order make two issues
        // unequal.
        if(properties != other.properties) return false
        if(thumbnails != other.thumbnails) return false
        if(thumbnailsExtended != other.thumbnailsExtended) return false
        // Two null previews match, a null and a value do not, and two values go to
        // CatalogPreviewIssue.equals.
        if(previewIssue != other.previewIssue) return false
        if(state != other.state) return false
        if(contentLength != other.contentLength) return false
        if(numberOfPages != other.numberOfPages) return false
        if(type != other.type) return false
        if(comingSoon != other.comingSoon) return false
        if(categories != other.categories) return false
        if(tags != other.tags) return false
        // externalIssueId is checked separately because the primary constructor lets it differ
        // from externalId.
        if(externalIssueId != other.externalIssueId) return false
        if(purchasable != other.purchasable) return false
        if(purchased != other.purchased) return false
        // Set equality ignores order, so the same purchase options in any order compare equal.
        if(purchasedBy != other.purchasedBy) return false

        return true
    }

    // Folds each property into an Int as 31 * result + h, in the same order as equals, so equal
    // issues get equal hashes. For example, a running value of 2 followed by a field hash of 5
    // gives 31 * 2 + 5 = 67. The multiplication wraps silently on Int overflow.
    override fun hashCode(): Int {
        var result = contentType.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + publicationId.hashCode()
        result = 31 * result + version.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        // A null alias contributes 0 after the multiplication, the same pattern used for every
        // nullable property below.
        result = 31 * result + (alias?.hashCode() ?: 0)
        result = 31 * result + (externalId?.hashCode() ?: 0)
        // Long.hashCode xors the upper and lower 32 bits, so large timestamps still spread over
        // the Int range.
        result = 31 * result + publicationDate.hashCode()
        result = 31 * result + (unpublishDate?.hashCode() ?: 0)
        result = 31 * result + index.hashCode()
        result = 31 * result + (productId?.hashCode() ?: 0)
        result = 31 * result + access.hashCode()
        result = 31 * result + purchaseData.hashCode()
        result = 31 * result + properties.hashCode()
        result = 31 * result + thumbnails.hashCode()
        result = 31 * result + thumbnailsExtended.hashCode()
        result = 31 * result + (previewIssue?.hashCode() ?: 0)
        result = 31 * result + state.hashCode()
        result = 31 * result + contentLength.hashCode()
        result = 31 * result + numberOfPages.hashCode()
        result = 31 * result + type.hashCode()
        // Booleans hash as 1 or 0.
        result = 31 * result + (if (comingSoon) 1 else 0)
        result = 31 * result + categories.hashCode()
        result = 31 * result + tags.hashCode()
        result = 31 * result + (externalIssueId?.hashCode() ?: 0)
        result = 31 * result + (if (purchasable) 1 else 0)
        result = 31 * result + (if (purchased) 1 else 0)
        // A set's hash is the sum of its element hashes, so it does not depend on order, matching
        // the order-free set equality in equals.
        result = 31 * result + purchasedBy.hashCode()
        return result
    }

    // Prints every property in declaration order, with maps, lists and the preview issue rendered
    // through their own toString, so the text grows with the number of thumbnails and properties.
    override fun toString(): String {
        return "DefaultCatalogIssue(contentType=$contentType, id=$id, publicationId=$publicationId, version=$version, name=$name, description=$description, alias=$alias, externalId=$externalId, publicationDate=$publicationDate, unpublishDate=$unpublishDate, index=$index, productId=$productId, access=$access, purchaseData=$purchaseData, properties=$properties, thumbnails=$thumbnails, thumbnailsExtended=$thumbnailsExtended, previewIssue=$previewIssue, state=$state, contentLength=$contentLength, numberOfPages=$numberOfPages, type=$type, comingSoon=$comingSoon, categories=$categories, tags=$tags, externalIssueId=$externalIssueId, purchasable=$purchasable, purchased=$purchased, purchasedBy=$purchasedBy)"
    }
}
