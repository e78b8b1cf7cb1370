/*
 * Writes a Receipt input, a productId and token pair, as GraphQL request JSON, and decoding
 * throws. Both fields are required non-null strings, so toJson always writes productId then token
 * through StringAdapter, inside an object the caller's obj() wrapper opens.
 */
package app.catalog.input

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The GraphQL input Receipt. Absent fields are left out of the request; the companion writes it.
 */
data class Receipt(
    val productId: String,
    val token: String,
) {
    companion object : Adapter<Receipt> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Receipt =
            error("Input type used in output position")

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Receipt) {
            writer.name("productId")
            StringAdapter.toJson(writer, customScalarAdapters, value.productId)
            // No Optional guard is needed because neither string can be absent or null.
            writer.name("token")
            StringAdapter.toJson(writer, customScalarAdapters, value.token)
        }
    }
}
