/*
 * Provides the Apollo ObjectType descriptor for the GraphQL type CatalogSearchConnection.
 */
package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

class CatalogSearchConnectionType {
    companion object {
        val type: ObjectType = ObjectType.Builder("CatalogSearchConnection").build()
    }
}
