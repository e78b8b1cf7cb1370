/*
 * Builds PageHitResult.Issue from an issue object in two passes over the same data: first
 * __typename, then, after a rewind, three fragment adapters that each read the whole object.
 * IssueFragmentsAdapter owns that second pass. It stores the results of
 * IssueMetadataFieldsAdapter, PurchaseDataAdapter and ContentDetailFieldsAdapter in
 * contentMetadataFields, contentPurchaseDataFields and issueMetadataFields, in that order. toJson
 * writes __typename, then every fragment's fields into one flat object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The issue of an issue search result: __typename, then the same object again as three
 * fragments. Needs a buffered reader (obj(true)).
 */
object IssueAdapter : Adapter<PageHitResult.Issue> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageHitResult.Issue {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Moves back to the start of the object so the fragments are not read from the position after
    // __typename.
    reader.rewind()
    val fragments = IssueFragmentsAdapter.fromJson(reader, customScalarAdapters)
    return PageHitResult.Issue(
      __typename = __typename!!,
      fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageHitResult.Issue) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IssueFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object IssueFragmentsAdapter : Adapter<PageHitResult.Issue.IssueFragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PageHitResult.Issue.IssueFragments {
      // Each fragment reads the whole object, so the reader is rewound before every one.
      reader.rewind()
      // Each fragment adapter leaves the reader past the fields it consumed; without the next
      // rewind the following adapter would start from there rather than from the first field.
      val contentMetadataFields = IssueMetadataFieldsAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val contentPurchaseDataFields = PurchaseDataAdapter.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val issueMetadataFields = ContentDetailFieldsAdapter.fromJson(reader, customScalarAdapters)
      // The three results are paired by position: the first read becomes contentMetadataFields,
      // the second contentPurchaseDataFields and the third issueMetadataFields.
      return PageHitResult.Issue.IssueFragments(
        contentMetadataFields = contentMetadataFields,
        contentPurchaseDataFields = contentPurchaseDataFields,
        issueMetadataFields = issueMetadataFields
      )
    }

    /**
     * Writes the three fragments in read order into the same object, with no key separating one
     * fragment from the next.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PageHitResult.Issue.IssueFragments) {
      IssueMetadataFieldsAdapter.toJson(writer, customScalarAdapters, value.contentMetadataFields)
      PurchaseDataAdapter.toJson(writer, customScalarAdapters, value.contentPurchaseDataFields)
      ContentDetailFieldsAdapter.toJson(writer, customScalarAdapters, value.issueMetadataFields)
    }
  }
}
