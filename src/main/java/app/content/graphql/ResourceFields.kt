package app.content.graphql

import com.apollographql.apollo3.api.Fragment
import com.raltalor.purple.android.catalog.type.ResourceType

/**
 * ## Fragment
 *
 * The fragment resources defines the fields whicha re used to get informations about the resource
 * requested.
 */
data class ResourceFields(
    val contentLength: Long,
    val id: String,
    val type: ResourceType,
    val url: String,
    val properties: List<Property>
) : Fragment.Data {
    /**
     * Each property wraps a PropertyFields fragment, and __typename holds the GraphQL type name of
     * that object.
     */
    data class Property(
        val __typename: String,
        val fragments: Fragments
    ) {
        data class Fragments(
            val propertyFields: PropertyFields
        )
    }
}
