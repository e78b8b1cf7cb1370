package app.catalog.input

import com.apollographql.apollo3.api.CustomScalarType

class DateTimeType {
    companion object {
        /**
         * DateTime values are carried as kotlin.String, so no date parsing happens here.
         */
        val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.String")
    }
}
