/*
 * Converts a PageInfo object between JSON and its model, reading only __typename directly and
 * handing the rest to PageInfoAdapter2, imported here as PageInfoFieldsAdapter. fromJson scans the
 * names, rewinds, and lets the nested fragments adapter read the same object again. toJson writes
 * __typename followed by the fragment's fields without opening an object of its own.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.PublicationFields.PageInfo
import app.content.graphql.PageInfoAdapter2 as PageInfoFieldsAdapter

object PageInfoNodeAdapter : Adapter<PageInfo> {
  private val RESPONSE_NAMES = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageInfo {
    var typename: String? = null

    // Any index other than 0 ends the scan; the fragment read after the rewind covers the
    // remaining fields.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    reader.rewind()
    val pageInfoNodeFragments = PageInfoNodeFragmentsAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required: the !! throws NullPointerException when it was absent.
    return PageInfo(
      __typename = typename!!,
      fragments = pageInfoNodeFragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    PageInfoNodeFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object PageInfoNodeFragmentsAdapter : Adapter<PageInfo.Fragments> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): PageInfo.Fragments {

      // Rewinds again before the fragment read, so this adapter starts from the object's beginning
      // whoever calls it.
      reader.rewind()
      val pageInfoFields = PageInfoFieldsAdapter.fromJson(reader, customScalarAdapters)

      return PageInfo.Fragments(
          pageInfoFields = pageInfoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PageInfo.Fragments
    ) {
      PageInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
