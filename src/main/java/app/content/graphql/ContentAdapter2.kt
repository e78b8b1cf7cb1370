/*
 * Reads and writes a content-match response object that carries the contentMatchFields fragment.
 * fromJson first scans an object the caller has already opened for __typename. It then rewinds the
 * reader and passes the same object to the nested fragment adapter, which rewinds again so that
 * ContentMatchFieldsImpl_ResponseAdapter can read its own fields. toJson follows the same order,
 * writing __typename and then the fragment fields into the object the caller has opened.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.PathSegmentFields.AsContentMatch
import app.content.graphql.PathSegmentFields.AsContentMatch.Fragments as ContentMatchFragments

object ContentAdapter2 : Adapter<AsContentMatch> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AsContentMatch {
        // If the object has no __typename, this stays null and the !! below throws
        // NullPointerException.
        var typename: String? = null
        // The loop ends on the first selectName result that is not an index into RESPONSE_NAMES,
        // which means no further listed name was found.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Read the same object again for the fragment fields
        reader.rewind()
        val fragments = AsIssueAdapter.fromJson(reader, customScalarAdapters)
        return AsContentMatch(
            __typename = typename!!,
            fragments = fragments
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AsContentMatch) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        AsIssueAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Relies on a reader that supports rewind(), because the outer adapter has already consumed
     * the object once.
     */
    private object AsIssueAdapter : Adapter<ContentMatchFragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentMatchFragments {
            reader.rewind()
            val contentMatchFields = ContentMatchFieldsImpl_ResponseAdapter.fromJson(reader, customScalarAdapters)
            return ContentMatchFragments(contentMatchFields = contentMatchFields)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentMatchFragments) {
            ContentMatchFieldsImpl_ResponseAdapter.toJson(writer, customScalarAdapters, value.contentMatchFields)
        }
    }
}
