/*
 * Fragment data carrying id, taxonomy type, name, identifier and an optional parent identifier.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Fragment

data class TaxonomyMatchFields(
    val id: String,
    val taxonomyType: String,
    val name: String,
    val identifier: String,
    val parentIdentifier: String?,
) : Fragment.Data
