/*
 * Converts a content element entry, with an optional content object and an optional sortIndex,
 * into ContentElementFields and back. Neither field is required, so a missing key or a JSON null
 * simply yields null.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentItemAdapter : Adapter<ContentElementFields> {
    private val KEYS = listOf("content", "sortIndex")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentElementFields {
        var content: ContentElementFields.Content? = null
        var sortIndex: Int? = null

        while (true) {
            when (reader.selectName(KEYS)) {
                // obj(true) buffers the content object, which lets ContentElementContentAdapter rewind within
                // it.
                0 -> content = ContentElementContentAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                1 -> sortIndex = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, so an empty object {} produces ContentElementFields(null, null).
        return ContentElementFields(content, sortIndex)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentElementFields) {
        writer.name("content")
        // toJson always writes both names and emits JSON null for a null content or sortIndex
        // rather than leaving the key out.
        ContentElementContentAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.content)

        writer.name("sortIndex")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.sortIndex)
    }
}
