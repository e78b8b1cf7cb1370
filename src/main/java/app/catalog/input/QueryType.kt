package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

/**
 * The root type of the queries.
 */
class QueryType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
