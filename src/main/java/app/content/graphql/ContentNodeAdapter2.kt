/*
 * Builds a thumbnail from one JSON object in two passes. The first pass reads only __typename. The
 * reader is then rewound, and PublicationMetadataAdapter reads the whole object again as the
 * thumbnailFields fragment. toJson writes __typename and then lets the fragment adapter add its
 * own fields, so both end up in one JSON object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.MenuItemsFields as MenuItemFields

object ContentNodeAdapter2 : Adapter<MenuItemFields.Thumbnail> {
    private val TYPENAME_KEYS = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemFields.Thumbnail {
        var typename: String? = null

        while (true) {
            when (reader.selectName(TYPENAME_KEYS)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The typename loop has moved the reader past the names it looked at. This rewind, and the
        // one inside FragmentsAdapter, each return to the object's start before the fragment is
        // read.
        reader.rewind()
        val fragments = FragmentsAdapter.fromJson(reader, customScalarAdapters)

        // The fragment is parsed before this !! runs, so an object with no __typename fails only
        // at this point, with NullPointerException.
        return MenuItemFields.Thumbnail(typename!!, fragments)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuItemFields.Thumbnail) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val fragments = value.fragments
        FragmentsAdapter.toJson(writer, customScalarAdapters, fragments)
    }

    // Reads the fragment fields again from the start of the same object
    private object FragmentsAdapter : Adapter<MenuItemFields.Thumbnail.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuItemFields.Thumbnail.Fragments {
            reader.rewind()
            val thumbnailFields = PublicationMetadataAdapter.fromJson(reader, customScalarAdapters)
            return MenuItemFields.Thumbnail.Fragments(thumbnailFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MenuItemFields.Thumbnail.Fragments) {
            PublicationMetadataAdapter.toJson(writer, customScalarAdapters, value.thumbnailFields)
        }
    }
}
