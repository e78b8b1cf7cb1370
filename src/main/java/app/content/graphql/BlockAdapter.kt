/*
 * Converts a PageInfo between JSON and its Kotlin form. It reads __typename by name, then rewinds
 * the reader so the nested fragments adapter can read the same object again through
 * PageInfoFieldsAdapter. Writing emits __typename first and then the fragment's fields into the
 * same object, which the caller must already have opened.
 */
package app.content.graphql

import app.content.graphql.ContentsConnectionFields.PageInfo
import app.content.graphql.ContentsConnectionFields.PageInfo.Fragments as BlockFragments
import app.content.graphql.PageInfoAdapter2 as PageInfoFieldsAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object BlockAdapter : Adapter<PageInfo> {
      /**
       * Position in this list is the index selectName returns, so index 0 maps to __typename.
       */
      private val FIELD_NAMES: List<String> = listOf("__typename")
  
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PageInfo {
        var typename: String? = null
  
        while (true) {
          // Any result other than 0, such as reaching the end of the object, ends the loop.
          when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // The fragment reads the whole object from its start, including fields already passed, so
        // the reader must be rewound first.
        reader.rewind()
        val fragments = BlockFragmentsAdapter.fromJson(reader, customScalarAdapters)
        // If the object had no __typename, typename!! throws here.
        return PageInfo(
          __typename = typename!!,
          fragments = fragments
        )
      }
  
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PageInfo
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        BlockFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
      }
  
      private object BlockFragmentsAdapter : Adapter<BlockFragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            BlockFragments {
          reader.rewind()
          val pageInfoFields = PageInfoFieldsAdapter.fromJson(reader, customScalarAdapters)
          return BlockFragments(
            pageInfoFields = pageInfoFields
          )
        }
  
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: BlockFragments
        ) {
          PageInfoFieldsAdapter.toJson(writer, customScalarAdapters, value.pageInfoFields)
        }
      }
    }
