package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

/**
 * The root type of the mutations.
 */
class LoginSelections {
    companion object {
        val type: ObjectType = ObjectType.Builder("Mutation").build()
    }
}
