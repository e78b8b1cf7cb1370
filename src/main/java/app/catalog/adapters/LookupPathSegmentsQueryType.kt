/*
 * Converts the LookupPathSegmentsQuery response between JSON and its model in three levels. The
 * top adapter reads catalog. The catalog adapter reads the lookupPathSegments array. The element
 * adapter reads each element's __typename, rewinds, and passes that element to
 * PathSegmentFieldsAdapter for the fragment. Each element is buffered on its own, so every rewind
 * returns only to the start of that element.
 */
package app.catalog.adapters

import app.content.graphql.PathSegmentFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.LookupPathSegmentsQuery

/**
 * Reads the response of LookupPathSegmentsQuery: catalog, then the list lookupPathSegments with the PathSegmentFields fragment.
 */
object LookupPathSegmentsQueryType : Adapter<LookupPathSegmentsQuery.Data> {
    /**
     * Index 0 is "catalog", the only field the loop acts on.
     */
    private val RESPONSE_NAMES = listOf("catalog")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupPathSegmentsQuery.Data {
        var catalog: LookupPathSegmentsQuery.Catalog? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() with no argument is unbuffered, because CatalogAdapter never rewinds.
                0 -> catalog = CatalogAdapter.obj().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The !! throws when the response object had no catalog field.
        return LookupPathSegmentsQuery.Data(catalog!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupPathSegmentsQuery.Data) {
        writer.name("catalog")
        CatalogAdapter.obj().toJson(writer, customScalarAdapters, value.catalog)
    }

    private object CatalogAdapter : Adapter<LookupPathSegmentsQuery.Catalog> {
        private val RESPONSE_NAMES = listOf("lookupPathSegments")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupPathSegmentsQuery.Catalog {
            var lookupPathSegments: List<LookupPathSegmentsQuery.LookupPathSegment>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // list() reads a JSON array and applies the buffered element adapter to each
                    // entry, so every entry gets its own buffer to rewind. An empty array gives an
                    // empty list.
                    0 -> lookupPathSegments = LookupPathSegmentsAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The !! throws when lookupPathSegments was missing from catalog.
            return LookupPathSegmentsQuery.Catalog(lookupPathSegments!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupPathSegmentsQuery.Catalog) {
            writer.name("lookupPathSegments")
            // The list is written back as a JSON array in its current order, each element through
            // the same buffered adapter.
            LookupPathSegmentsAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.lookupPathSegments)
        }

        private object LookupPathSegmentsAdapter : Adapter<LookupPathSegmentsQuery.LookupPathSegment> {
            private val RESPONSE_NAMES = listOf("__typename")

            override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LookupPathSegmentsQuery.LookupPathSegment {
                var __typename: String? = null
                while (true) {
                    when (reader.selectName(RESPONSE_NAMES)) {
                        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                        else -> break
                    }
                }
                // The fragment reads the same object again from its first field.
                reader.rewind()
                // From the rewound start of this element, the fragment adapter can read every
                // field, including __typename.
                val pathSegmentFields = PathSegmentFieldsAdapter.fromJson(reader, customScalarAdapters)
                // The !! fails when an element had no __typename.
                return LookupPathSegmentsQuery.LookupPathSegment(__typename!!, LookupPathSegmentsQuery.LookupPathSegment.Fragments(pathSegmentFields))
            }

            override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LookupPathSegmentsQuery.LookupPathSegment) {
                writer.name("__typename")
                StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
                // The fragment's fields go into the element's object after __typename, with no
                // name of their own.
                PathSegmentFieldsAdapter.toJson(writer, customScalarAdapters, value.fragments.pathSegmentFields)
            }
        }
    }
}
