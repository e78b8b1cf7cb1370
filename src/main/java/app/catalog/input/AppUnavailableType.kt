/*
 * Provides the Apollo ObjectType descriptor for the GraphQL type AppUnavailable.
 */
package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

class AppUnavailableType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AppUnavailable").build()
    }
}
