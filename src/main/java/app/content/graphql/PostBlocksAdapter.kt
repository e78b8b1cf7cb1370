/*
 * Turns a Bundle result object, imported here as PostBlock, into __typename plus three fragment
 * records, and back again. The outer adapter scans for __typename, rewinds, and hands the same
 * object to FragmentsAdapter. FragmentsAdapter rewinds before each of its three fragment adapters,
 * so each one reads the object from its start. Writing emits __typename and then the three
 * fragments' fields, in the same order, into one object the caller has already opened.
 */
package app.content.graphql

import app.content.graphql.BundleSearchResultFields.Bundle as PostBlock
import app.content.graphql.BundleSearchResultFields.Bundle.Fragments as PostBlockFragments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object PostBlocksAdapter : Adapter<PostBlock> {
      private val FIELD_NAMES: List<String> = listOf("__typename")
  
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          PostBlock {
        var typename: String? = null
  
        while (true) {
          // Only __typename is matched, and any other result ends the scan.
          when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        reader.rewind()
        val fragments = FragmentsAdapter.fromJson(reader, customScalarAdapters)
        // If __typename never appeared, typename!! throws here.
        return PostBlock(
          __typename = typename!!,
          fragments = fragments
        )
      }
  
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: PostBlock
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        FragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
      }
  
      private object FragmentsAdapter : Adapter<PostBlockFragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PostBlockFragments {
          // Each rewind returns to the object's start, and dropping one would make the next
          // adapter begin where the previous one stopped.
          reader.rewind()
          val contentMetadataFields = IssueMetadataFieldsAdapter.fromJson(reader,
              customScalarAdapters)
          reader.rewind()
          // The local name contentData feeds the contentPurchaseDataFields property below.
          val contentData = PurchaseDataAdapter.fromJson(reader, customScalarAdapters)
          reader.rewind()
          val bundleMetadataFields = FeedDataAdapter.fromJson(reader, customScalarAdapters)
          return PostBlockFragments(
            contentMetadataFields = contentMetadataFields,
            contentPurchaseDataFields = contentData,
            bundleMetadataFields = bundleMetadataFields
          )
        }
  
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PostBlockFragments
        ) {
          // Write order matches read order, and each fragment adds its own fields with no object
          // wrapping here.
          IssueMetadataFieldsAdapter.toJson(writer, customScalarAdapters,
              value.contentMetadataFields)
          PurchaseDataAdapter.toJson(writer, customScalarAdapters, value.contentPurchaseDataFields)
          FeedDataAdapter.toJson(writer, customScalarAdapters, value.bundleMetadataFields)
        }
      }
    }
