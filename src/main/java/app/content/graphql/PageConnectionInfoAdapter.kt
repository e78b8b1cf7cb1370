/*
 * Builds the pageInfo of MenuFields in two passes over one object: a loop that picks out
 * __typename, then a rewind so PageInfoAdapter2 reads the PageInfoFields fragment from the start
 * of the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The pageInfo of MenuFields: __typename plus the PageInfoFields fragment from the same object.
 */
object PageConnectionInfoAdapter : Adapter<MenuFields.PageInfo> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MenuFields.PageInfo {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The fragment fields are read from the same object again.
    reader.rewind()
    val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)
    // __typename is required, so a missing key throws a NullPointerException here.
    return MenuFields.PageInfo(
      __typename = __typename!!,
      fragments = MenuFields.PageInfo.Fragments(pageInfoFields = pageInfoFields)
    )
  }

  /**
   * The fragment's fields are written straight after __typename into the same object, with no name
   * of their own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: MenuFields.PageInfo) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageInfoAdapter2.toJson(writer, customScalarAdapters, value.fragments.pageInfoFields)
  }
}
