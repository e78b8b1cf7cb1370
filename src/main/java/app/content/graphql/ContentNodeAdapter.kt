/*
 * Converts a content node between Apollo JSON and ContentNodeData. Reading takes only __typename
 * from the object, then rewinds the reader so the nested fragments adapter can parse the same
 * object again, once for each fragment adapter. Writing follows the same order: __typename first,
 * then each fragment adapter writes its own fields into the same JSON object. The reader must
 * support rewind, because one object is walked several times.
 */
package app.content.graphql

import app.content.graphql.ContentNode.ContentNodeData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentNodeAdapter : Adapter<ContentNodeData> {
    private val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentNodeData {
        var typename: String? = null
        while (true) {
            // Only index 0 stores a value, and any other result ends the loop, so nothing but
            // __typename is taken in this pass.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // the fragments are read from the same object again
        reader.rewind()
        val fragments = ContentNodeFragmentsAdapter.fromJson(reader, customScalarAdapters)
        // Throws if the response had no __typename, so that field is required even though the loop
        // tolerates its absence.
        val __typename = typename!!
        return ContentNodeData(
            __typename = __typename,
            fragments = fragments
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentNodeData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        ContentNodeFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Splits one JSON object into three fragment views; every fragment adapter sees every field of
     * the object and picks out its own.
     */
    private object ContentNodeFragmentsAdapter : Adapter<ContentNodeData.ContentNodeFragments> {

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): ContentNodeData.ContentNodeFragments {
            // Each fragment adapter has to start at the beginning of the object, so the reader is
            // rewound before every call, not just before the first one.
            reader.rewind()
            val contentMetadataFields = IssueMetadataFieldsAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val contentData = PurchaseDataAdapter.fromJson(reader, customScalarAdapters)
            reader.rewind()
            val postMetadataFields = BundleAdapter2.fromJson(reader, customScalarAdapters)
            return ContentNodeData.ContentNodeFragments(
                contentMetadataFields = contentMetadataFields,
                contentData = contentData,
                postMetadataFields = postMetadataFields
            )
        }

        /**
         * Writing needs no rewind: the three adapters append their fields one after another to the
         * object being written, in the same order they are read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ContentNodeData.ContentNodeFragments) {
            IssueMetadataFieldsAdapter.toJson(writer, customScalarAdapters, value.contentMetadataFields)
            PurchaseDataAdapter.toJson(writer, customScalarAdapters, value.contentData)
            BundleAdapter2.toJson(writer, customScalarAdapters, value.postMetadataFields)
        }
    }

}
