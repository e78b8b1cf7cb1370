/*
 * Converts a PublicationProductsConnectionFields.PageInfo between JSON and its model, where
 * PageInfoAdapter is an import alias for PageInfoAdapter2. fromJson reads __typename, rewinds, and
 * has the private fragments adapter rewind again and wrap the result of PageInfoAdapter2 as
 * pageInfoFields. toJson writes __typename and then the pageInfoFields into the same object, so
 * reading and writing cover the same names.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import app.content.graphql.PageInfoAdapter2 as PageInfoAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoTypeAdapter : Adapter<PublicationProductsConnectionFields.PageInfo> {
  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductsConnectionFields.PageInfo {
    var typename: String? = null

    // The loop keeps going only while selectName returns 0 for __typename. Any other result stops
    // it, and a typename that was never read fails at the !! below.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragments are read from the same object, starting over
    reader.rewind()
    val fragments = PageInfoFragmentsAdapter.fromJson(reader, customScalarAdapters)

    return PublicationProductsConnectionFields.PageInfo(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductsConnectionFields.PageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageInfoFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object PageInfoFragmentsAdapter : Adapter<PublicationProductsConnectionFields.PageInfo.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductsConnectionFields.PageInfo.Fragments {
      reader.rewind()
      // Rewinding here means PageInfoAdapter2 sees every name in the object, including __typename,
      // even though the outer loop has already moved past it.
      return PublicationProductsConnectionFields.PageInfo.Fragments(PageInfoAdapter.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductsConnectionFields.PageInfo.Fragments) {
      // The toJson result is Unit, so this only forwards the writing of pageInfoFields to
      // PageInfoAdapter2.
      return PageInfoAdapter.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
