/*
 * Maps CatalogQuery.CatalogItemWrapper to and from a JSON object that mixes __typename with the
 * fields of the publicationProductsConnectionFields fragment. Reading is a two-pass walk over one
 * object: a scan for __typename, then a rewind and a full read by CatalogWrapperFragmentAdapter
 * through the private fragments adapter. Writing emits __typename and then lets the fragment
 * adapter add its fields to the same open object.
 */
package app.catalog.adapters

import app.content.graphql.CatalogWrapperFragmentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.CatalogQuery

object CatalogItemWrapperAdapter : Adapter<CatalogQuery.CatalogItemWrapper> {
    private val fieldNames = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogQuery.CatalogItemWrapper {
        var typename: String? = null
        // Only __typename is matched here. Every other field is skipped on this pass and read
        // later by the fragment adapter, and the loop stops as soon as selectName reports no
        // further match.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> typename = com.apollographql.apollo3.api.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // This moves back to the start of the object and needs a reader that can rewind. Without
        // it the fragment adapter would start past every field already consumed.
        reader.rewind()
        val fragments = CatalogItemWrapperFragmentsAdapter.fromJson(reader, customScalarAdapters)
        return CatalogQuery.CatalogItemWrapper(
            typename = typename!!,
            fragments = fragments,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogQuery.CatalogItemWrapper) {
        writer.name("__typename")
        com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
        // The fragment fields are written after __typename into the same object, with no object of
        // their own.
        CatalogItemWrapperFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
    }

    /**
     * Wraps CatalogWrapperFragmentAdapter so its result becomes the single
     * publicationProductsConnectionFields member of CatalogItemWrapperFragments.
     */
    private object CatalogItemWrapperFragmentsAdapter : Adapter<CatalogQuery.CatalogItemWrapper.CatalogItemWrapperFragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CatalogQuery.CatalogItemWrapper.CatalogItemWrapperFragments {
            // The fragment reads the same object again from its start
            reader.rewind()
            return CatalogQuery.CatalogItemWrapper.CatalogItemWrapperFragments(
                publicationProductsConnectionFields = CatalogWrapperFragmentAdapter.fromJson(
                    reader,
                    customScalarAdapters,
                ),
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CatalogQuery.CatalogItemWrapper.CatalogItemWrapperFragments) {
            CatalogWrapperFragmentAdapter.toJson(writer, customScalarAdapters, value.publicationProductsConnectionFields)
        }
    }
}
