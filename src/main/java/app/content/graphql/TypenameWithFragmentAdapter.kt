/*
 * Converts a bundle author between JSON and BundleMetadataFields.Author. fromJson reads only
 * __typename, then rewinds and lets the private holder parse the same object through UserAdapter
 * into the author fragment. toJson writes __typename and then the fragment's fields into the same
 * object. The reader must support rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithFragmentAdapter : Adapter<BundleMetadataFields.Author> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleMetadataFields.Author {
        var typename: String? = null

        while (true) {
            // Fields other than __typename are left for UserAdapter to read after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        val fragments = FragmentHolderAdapter.fromJson(reader, customScalarAdapters)
        // Arguments are positional, typename first and then the fragment holder; a missing
        // __typename throws.
        return BundleMetadataFields.Author(typename!!, fragments)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleMetadataFields.Author) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FragmentHolderAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object FragmentHolderAdapter : Adapter<BundleMetadataFields.Author.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BundleMetadataFields.Author.Fragments {
            // Rewinding here as well means the holder reads from the object's start, whatever the
            // caller consumed.
            reader.rewind()
            val authorFields = UserAdapter.fromJson(reader, customScalarAdapters)
            return BundleMetadataFields.Author.Fragments(authorFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BundleMetadataFields.Author.Fragments) {
            UserAdapter.toJson(writer, customScalarAdapters, value.authorsFields)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
