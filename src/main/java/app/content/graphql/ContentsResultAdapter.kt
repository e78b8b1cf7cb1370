/*
 * Reads and writes the publication object of PublicationFields as JSON. fromJson first scans for
 * __typename and the nullable contentsConnection, then rewinds and has the private holder read the
 * same object again through PropertyQueryAdapter to fill the fragment data. toJson writes the two
 * fields and then the fragment's fields into the same open object, so the output is flat rather
 * than nested.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ContentsResultAdapter : Adapter<PublicationFields.Publication> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationFields.Publication {
        var typename: String? = null
        var contentsConnection: PublicationFields.ContentsConnection? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                // obj(true) buffers the nested object so its adapter can rewind within it, and
                // nullable() lets a JSON null yield null.
                1 -> contentsConnection = MediaAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The rewind is needed because the loop has already consumed fields that the fragment
        // adapter also reads.
        reader.rewind()
        val fragments = ContentsConnectionHolderAdapter.fromJson(reader, customScalarAdapters)

        // Throws if __typename was absent; contentsConnection may stay null.
        return PublicationFields.Publication(__typename = typename!!, contentsConnection = contentsConnection, fragments = fragments)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationFields.Publication) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        writer.name("contentsConnection")
        MediaAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentsConnection)
        ContentsConnectionHolderAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    private object ContentsConnectionHolderAdapter : Adapter<PublicationFields.Publication.Fragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationFields.Publication.Fragments {
            // Rewinds again on its own, so it reads from the object's start however far the caller
            // advanced.
            reader.rewind()
            val publicationMetadataFields = PropertyQueryAdapter.fromJson(reader, customScalarAdapters)
            return PublicationFields.Publication.Fragments(publicationMetadataFields)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: PublicationFields.Publication.Fragments
        ) {
            PropertyQueryAdapter.toJson(writer, customScalarAdapters, value.publicationMetadataFields)
        }

    }

    private val RESPONSE_NAMES = listOf("__typename", "contentsConnection")
}
