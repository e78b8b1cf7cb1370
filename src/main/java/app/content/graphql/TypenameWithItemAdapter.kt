/*
 * Handles the collection-match case of PathSegmentFields. Only __typename is read directly; the
 * reader is then rewound so the private ItemHolderAdapter can pass the whole object to
 * IdNameAdapter and wrap its result as the fragment. Writing mirrors this: __typename comes first,
 * then IdNameAdapter's fields go into the same open object, with no nesting.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameWithItemAdapter : Adapter<PathSegmentFields.AsCollectionMatch> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathSegmentFields.AsCollectionMatch {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Without this rewind, IdNameAdapter would start after the fields the loop already
        // consumed and could miss them.
        reader.rewind()
        val fragments = ItemHolderAdapter.fromJson(reader, customScalarAdapters)

        // Throws if the object carried no __typename.
        return PathSegmentFields.AsCollectionMatch(typename!!, fragments)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PathSegmentFields.AsCollectionMatch) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ItemHolderAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object ItemHolderAdapter : Adapter<PathSegmentFields.AsCollectionMatch.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PathSegmentFields.AsCollectionMatch.Fragments {
            // Rewinds on its own, so it works whatever position the reader is left in.
            reader.rewind()
            val collectionMatchFields = IdNameAdapter.fromJson(reader, customScalarAdapters)
            return PathSegmentFields.AsCollectionMatch.Fragments(collectionMatchFields)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PathSegmentFields.AsCollectionMatch.Fragments
        ) {
            IdNameAdapter.toJson(writer, customScalarAdapters, value.collectionMatchFields)
        }

    }

    /**
     * The list has a single entry, so selectName can only return 0 as a match here.
     */
    private val RESPONSE_NAMES = listOf("__typename")
}
