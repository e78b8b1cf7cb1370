/*
 * Builds a TaxonomyFields.PageInfo by reading __typename, rewinding, and letting
 * ViewerFragmentAdapter read the same object again through PageInfoAdapter2 into pageInfoFields.
 * Writing emits __typename and then the page info fields into the same object. The reader must
 * allow rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ViewerWrapperAdapter: Adapter<TaxonomyFields.PageInfo> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TaxonomyFields.PageInfo {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // This pass selects only __typename; hasNextPage and endCursor are read after the rewind.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragments are read again from the start of the same object
    reader.rewind()
    val fragments = ViewerFragmentAdapter.fromJson(reader, customScalarAdapters)
    // A missing __typename is caught only after the fragment read, where !! throws
    // NullPointerException.
    return TaxonomyFields.PageInfo(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TaxonomyFields.PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Fragment fields follow __typename inline, in the order PageInfoAdapter2 writes them.
    ViewerFragmentAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Holds no state and wraps the pageInfoFields fragment.
   */
  private object ViewerFragmentAdapter: Adapter<TaxonomyFields.PageInfo.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TaxonomyFields.PageInfo.Fragments {
      // Rewinds so PageInfoAdapter2 reads from the object's first field.
      reader.rewind()
      val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)

      return TaxonomyFields.PageInfo.Fragments(
          pageInfoFields = pageInfoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: TaxonomyFields.PageInfo.Fragments
    ) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
