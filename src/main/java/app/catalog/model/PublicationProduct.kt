package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.PublicationProductType

/**
 * A product that unlocks contents of publications; publications is keyed by publication id.
 */
interface PublicationProduct {
    val productType: PublicationProductType
    val identifier: String
    val name: String
    val description: String
    val hidden: Boolean
    val productId: String
    val index: Int
    val thumbnails: Map<String, String>
    val thumbnailsExtended: Map<String, CatalogThumbnail>
    val properties: Map<String, String>
    val publications: Map<String, PublicationProductPublication>
    val orderIndex: Int
}
