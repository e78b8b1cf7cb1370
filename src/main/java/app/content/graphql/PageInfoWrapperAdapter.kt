/*
 * Builds an ElementsConnectionFields.PageInfo in two passes over one object. The first pass takes
 * __typename, and then a rewind lets PageInfoFragmentAdapter read the whole object again as
 * pageInfoFields through PageInfoAdapter2. toJson writes __typename and then those page info
 * fields flat into the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoWrapperAdapter: Adapter<ElementsConnectionFields.PageInfo> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ElementsConnectionFields.PageInfo {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Only __typename is picked up in this pass.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragments are read again from the start of the same object
    reader.rewind()
    val fragments = PageInfoFragmentAdapter.fromJson(reader, customScalarAdapters)
    // The typename check comes after the fragment read, so a missing __typename throws
    // NullPointerException only at this point.
    return ElementsConnectionFields.PageInfo(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ElementsConnectionFields.PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment fields are written inline after __typename, without a nested object.
    PageInfoFragmentAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Has no state of its own and wraps the pageInfoFields fragment.
   */
  private object PageInfoFragmentAdapter: Adapter<ElementsConnectionFields.PageInfo.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ElementsConnectionFields.PageInfo.Fragments {
      // This rewind starts the read at the object's first field regardless of where the caller
      // left the reader.
      reader.rewind()
      val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)

      return ElementsConnectionFields.PageInfo.Fragments(
          pageInfoFields = pageInfoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ElementsConnectionFields.PageInfo.Fragments
    ) {
      PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
