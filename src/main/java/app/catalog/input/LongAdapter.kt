/*
 * Holds the CustomScalarType that maps the GraphQL scalar Long to kotlin.Long.
 */
package app.catalog.input

import com.apollographql.apollo3.api.CustomScalarType

class LongAdapter {
    companion object {
        val type: CustomScalarType = CustomScalarType("Long", "kotlin.Long")
    }
}
