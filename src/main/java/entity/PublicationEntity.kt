package entity

import com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationTocStyle
import com.raltalor.purple.android.catalog.db.catalog.PublicationType

/**
 * A publication as kept in the catalog database.
 */
data class PublicationEntity(
    val id: String,
    val name: String,
    val type: PublicationType,
    val tocEnabled: Boolean,
    val tocStyle: CatalogPublicationTocStyle,
    val properties: Map<String, String>
)
