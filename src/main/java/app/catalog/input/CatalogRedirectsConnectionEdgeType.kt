/*
 * Provides the Apollo ObjectType descriptor for the GraphQL object type
 * CatalogRedirectsConnectionEdge.
 */
package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

class CatalogRedirectsConnectionEdgeType {
    companion object {
        val type: ObjectType = ObjectType.Builder("CatalogRedirectsConnectionEdge").build()
    }
}
