/*
 * Reads and writes LocalIssueDetailsQuery.ContentsConnection, an object with a __typename and the
 * fields of the localIssueDetailsConnectionFields fragment. fromJson first scans for __typename,
 * rewinds the reader, and then reads the whole object again through CatalogNodeFragmentsAdapter,
 * which delegates to CatalogNodeFragmentAdapter. toJson writes __typename and the fragment fields
 * into one object that the caller opens.
 */
package app.catalog.adapters

import app.content.graphql.CatalogNodeFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.LocalIssueDetailsQuery

object CatalogNodeWrapperAdapter : Adapter<LocalIssueDetailsQuery.ContentsConnection> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): LocalIssueDetailsQuery.ContentsConnection {
        var typename: String? = null
        // Suppose the input is {"__typename":"T","a":1}. The first call returns 0 and stores T,
        // "a" is skipped, and the next call finds nothing matching, which ends the loop.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The reader must support rewind, as a buffered reader does. Otherwise the second pass has
        // nothing left to read.
        reader.rewind()
        val fragments = CatalogNodeFragmentsAdapter.fromJson(reader, customScalarAdapters)
        return LocalIssueDetailsQuery.ContentsConnection(
            __typename = typename!!,
            fragments = fragments,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: LocalIssueDetailsQuery.ContentsConnection,
    ) {
        writer.name("__typename")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment writes its fields without opening a nested object, so they sit beside
        // __typename.
        CatalogNodeFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Turns CatalogNodeFragmentAdapter's result into the one member of
     * ContentsConnection.Fragments, and writes it back the same way.
     */
    private object CatalogNodeFragmentsAdapter : Adapter<LocalIssueDetailsQuery.ContentsConnection.Fragments> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): LocalIssueDetailsQuery.ContentsConnection.Fragments {
            // The fragment reads the same object again from its start
            reader.rewind()
            return LocalIssueDetailsQuery.ContentsConnection.Fragments(
                localIssueDetailsConnectionFields = CatalogNodeFragmentAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                ),
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: LocalIssueDetailsQuery.ContentsConnection.Fragments,
        ) {
            CatalogNodeFragmentAdapter.toJson(writer, customScalarAdapters, value.localIssueDetailsConnectionFields)
        }
    }
}
