/*
 * Provides the Apollo ObjectType descriptor for the GraphQL object type
 * AssignLocalPurchasesResult.
 */
package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

class AssignLocalPurchasesResultType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AssignLocalPurchasesResult").build()
    }
}
