/*
 * Handles the post case of ContentFields by splitting one JSON object into a typename and a
 * fragment. fromJson reads __typename, rewinds, and lets PageInfoHolderAdapter reparse the whole
 * object through BundleAdapter2 into the post metadata fragment. toJson writes __typename followed
 * by the fragment's fields, so both share one JSON object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithPageInfoAdapter : Adapter<ContentFields.AsPost> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFields.AsPost {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Required because BundleAdapter2 must see the object from its first field, including any
        // fields the loop already passed.
        reader.rewind()
        val fragments = PageInfoHolderAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename throws here.
        return ContentFields.AsPost(__typename = typename!!, fragments = fragments)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFields.AsPost) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PageInfoHolderAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object PageInfoHolderAdapter :
        Adapter<ContentFields.AsPost.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFields.AsPost.Fragments {
            // Repeats the rewind so it does not depend on where its caller left the reader.
            reader.rewind()
            val postMetadataFields = BundleAdapter2.fromJson(reader, customScalarAdapters)
            return ContentFields.AsPost.Fragments(postMetadataFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentFields.AsPost.Fragments) {
            BundleAdapter2.toJson(writer, customScalarAdapters, value.postMetadataFields)
        }
    }

    private val RESPONSE_NAMES = listOf("__typename")
}
