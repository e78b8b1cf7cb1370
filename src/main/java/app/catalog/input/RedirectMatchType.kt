package app.catalog.input

import com.apollographql.apollo3.api.ObjectType

class RedirectMatchType {
    companion object {
        /**
         * Must equal the schema type name; a typo will not fail compilation.
         */
        val type: ObjectType = ObjectType.Builder("RedirectMatch").build()
    }
}
