/*
 * Converts a resource object between JSON and PostMetadataFields.Resource, which keeps __typename
 * and a fragments holder. fromJson reads __typename, rewinds, and lets the nested NodeDataAdapter
 * decode the whole object again through ContentFragmentAdapter. toJson mirrors this: __typename
 * goes out first and the fragment's fields follow in the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NodeWrapperAdapter : Adapter<PostMetadataFields.Resource> {
  private val responseNames =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PostMetadataFields.Resource {
    var __typename: String? = null
    while (true) {
      // Only index 0, the __typename field, is stored; every other selectName result breaks out of
      // the loop.
      when (reader.selectName(responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without this rewind, the fragment adapter would start partway through the object and miss
    // the fields already passed.
    reader.rewind()
    val fragments = NodeDataAdapter.fromJson(reader, customScalarAdapters)

    // The !! makes a missing __typename fail with a NullPointerException.
    return PostMetadataFields.Resource(
      __typename = __typename!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PostMetadataFields.Resource
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    NodeDataAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Wraps ContentFragmentAdapter so its result ends up in the fragments holder under the name
   * resourceFields.
   */
  private object NodeDataAdapter : Adapter<PostMetadataFields.Resource.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PostMetadataFields.Resource.Fragments {
      // Reading restarts at the first field of the current object.
      reader.rewind()
      val resourceFields = ContentFragmentAdapter.fromJson(reader, customScalarAdapters)

      return PostMetadataFields.Resource.Fragments(
        resourceFields = resourceFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PostMetadataFields.Resource.Fragments
    ) {
       ContentFragmentAdapter.toJson(writer, customScalarAdapters, value.resourceFields)
    }
  }
}
