/*
 * Converts a bundle's metadata object, which holds lists of authors, taxonomies and contents,
 * between GraphQL JSON and BundleMetadataFields. Each list is read and written through composed
 * adapters that wrap an adapter for a single item. fromJson collects the fields by name, then
 * requires authors and taxonomies but leaves contents optional.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object FeedDataAdapter : Adapter<app.content.graphql.BundleMetadataFields> {
      private val RESPONSE_NAMES = listOf("authors", "taxonomies", "contents")

      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): app.content.graphql.BundleMetadataFields {
        var authors: List<app.content.graphql.BundleMetadataFields.Author?>? = null
        var taxonomies: List<app.content.graphql.BundleMetadataFields.Taxonomy?>? = null
        var contents: List<app.content.graphql.BundleMetadataFields.Content?>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // obj(true) buffers each item object so that its adapter can rewind over it.
            // nullable() then lets an item be null, and list() reads the array, so [null, {...}]
            // yields a two-element list whose first entry is null.
            0 -> authors = TypenameWithFragmentAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
            1 -> taxonomies = TaxonomyItemAdapter.obj(true).nullable().list().fromJson(reader, customScalarAdapters)
            // The extra outer nullable() lets the whole contents array be null, which authors and
            // taxonomies may not be.
            2 -> contents = BundleContentAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // A missing authors or taxonomies field makes !! throw NullPointerException, while a
        // missing contents field stays null.
        return app.content.graphql.BundleMetadataFields(
          authors = authors!!,
          taxonomies = taxonomies!!,
          contents = contents
        )
      }

      override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: app.content.graphql.BundleMetadataFields) {
        writer.name("authors")
        TypenameWithFragmentAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.authors)
        writer.name("taxonomies")
        TaxonomyItemAdapter.obj(true).nullable().list().toJson(writer, customScalarAdapters, value.taxonomies)
        writer.name("contents")
        BundleContentAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.contents)
      }
}
