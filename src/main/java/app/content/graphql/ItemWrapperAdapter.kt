/*
 * Maps a page-info object made of __typename plus one fragment. Reading takes two passes over the
 * same JSON object: the outer adapter picks out __typename, and WrapperDataAdapter rewinds and
 * decodes the whole object through PageInfoAdapter2. Writing emits __typename first, then
 * delegates the remaining fields to the same fragment adapter, inside an object the caller has
 * opened.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemWrapperAdapter : Adapter<CollectionsConnectionFields.PageInfo> {
  private val responseNames =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CollectionsConnectionFields.PageInfo {
    var __typename: String? = null
    while (true) {
      // Index 0 is __typename, the only name listed; any other result from selectName stops the
      // scan.
      when (reader.selectName(responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Returns to the object's start so the fragment pass can see every field, including those the
    // scan walked past.
    reader.rewind()
    val fragments = WrapperDataAdapter.fromJson(reader, customScalarAdapters)

    // A response without __typename makes the !! throw, so that field is required.
    return CollectionsConnectionFields.PageInfo(
      __typename = __typename!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CollectionsConnectionFields.PageInfo
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    WrapperDataAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Holds the fragment decoding in one place; the outer adapter depends on it for both directions.
   */
  private object WrapperDataAdapter : Adapter<CollectionsConnectionFields.PageInfo.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        CollectionsConnectionFields.PageInfo.Fragments {
      // The rewind lets this pass start at the first field whatever the reader's current position.
      reader.rewind()
      val pageInfoFields = PageInfoAdapter2.fromJson(reader, customScalarAdapters)

      return CollectionsConnectionFields.PageInfo.Fragments(
        pageInfoFields = pageInfoFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CollectionsConnectionFields.PageInfo.Fragments
    ) {
       PageInfoAdapter2.toJson(writer, customScalarAdapters, value.pageInfoFields)
    }
  }
}
