package entity

import com.raltalor.purple.android.catalog.db.catalog.CatalogPurchaseOption
import com.raltalor.purple.android.kiosk.purple.model.IssueType

/**
 * An issue as kept in the catalog database.
 */
data class IssueEntity(
    val id: String,
    val version: Int,
    val name: String,
    val alias: String?,
    val description: String?,
    val type: IssueType,
    val contentLength: Long,
    val publicationDate: Long,
    val isPaid: Boolean,
    val isPurchased: Boolean,
    val purchaseOptions: Set<CatalogPurchaseOption>,
    val externalId: String?,
    val publicationId: String,
    val isArchived: Boolean,
    val isHidden: Boolean,
    val isShareIconDisabled: Boolean,
    val properties: Map<String, String>,
    val publication: PublicationEntity,
    val resources: List<IssueResourceEntity>
)
