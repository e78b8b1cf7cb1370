/*
 * Parses and re-serializes the data of a RefreshAccessTokenMutation response, whose single root
 * field refreshAccessToken is read through a buffered object adapter. Inside that object,
 * __typename is read first, the buffered reader is rewound, and EntitlementResultAdapter parses
 * the same object into the entitlementFields fragment. Writing emits __typename and then the
 * fragment's fields in one object.
 */
package adapters

import app.content.graphql.EntitlementResultAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.RefreshAccessTokenMutation

/**
 * Reads the response of RefreshAccessTokenMutation: refreshAccessToken with the EntitlementFields fragment.
 */
object RefreshAccessTokenResponseAdapter : Adapter<RefreshAccessTokenMutation.Data> {
    private val RESPONSE_NAMES = listOf("refreshAccessToken")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccessTokenMutation.Data {
        var refreshAccessToken: RefreshAccessTokenMutation.RefreshAccessToken? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(true) buffers refreshAccessToken so the nested adapter can rewind it, and
                // the toJson path below uses the same flag.
                0 -> refreshAccessToken = RefreshAccessTokenAdapter.obj(true).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Throws NullPointerException if refreshAccessToken was missing from the response.
        return RefreshAccessTokenMutation.Data(refreshAccessToken!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccessTokenMutation.Data) {
        writer.name("refreshAccessToken")
        RefreshAccessTokenAdapter.obj(true).toJson(writer, customScalarAdapters, value.refreshAccessToken)
    }

    private object RefreshAccessTokenAdapter : Adapter<RefreshAccessTokenMutation.RefreshAccessToken> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RefreshAccessTokenMutation.RefreshAccessToken {
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The fragment reads the same object again from its first field.
            reader.rewind()
            // EntitlementResultAdapter reads the fields at the current level without opening an
            // object, which is why it is called directly rather than through obj().
            val entitlementFields = EntitlementResultAdapter.fromJson(reader, customScalarAdapters)
            return RefreshAccessTokenMutation.RefreshAccessToken(__typename!!, RefreshAccessTokenMutation.RefreshAccessToken.Fragments(entitlementFields))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: RefreshAccessTokenMutation.RefreshAccessToken) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // These fields are written after __typename into the already-open object, so the
            // fragment fields sit beside it.
            EntitlementResultAdapter.toJson(writer, customScalarAdapters, value.fragments.entitlementFields)
        }
    }
}
