package app.content.graphql

import com.apollographql.apollo3.api.Fragment

/**
 * ## Fragment
 *
 * The Thumbnail contains the metada informations about the Thumbnail.
 */
data class ThumbnailFields(
    val kind: String,
    val url: String,
    val properties: List<Property>
) : Fragment.Data {
    /**
     * Properties carry the same PropertyFields fragment as resources, each tagged with its
     * __typename.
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
