/*
 * Holds the Apollo ObjectType descriptor for the GraphQL object type named
 * AppSubscriptionAdditionalBackIssueUnlocks.
 */
package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

class AppSubscriptionAdditionalBackIssueUnlocksType {
    companion object {
        val type: ObjectType = ObjectType.Builder("AppSubscriptionAdditionalBackIssueUnlocks").build()
    }
}
