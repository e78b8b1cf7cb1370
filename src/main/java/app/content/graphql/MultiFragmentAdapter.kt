/*
 * Decodes and encodes a bundle content entry that combines three fragments on one JSON object.
 * fromJson reads __typename, then rewinds and lets the private refs adapter parse issue metadata,
 * purchase data and post metadata from the same fields. It rewinds before each fragment so every
 * fragment adapter starts at the first field. toJson writes __typename and then each fragment's
 * fields in that same order.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object MultiFragmentAdapter : Adapter<BundleMetadataFields.Content1> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BundleMetadataFields.Content1 {
    var typename: String? = null
    // Only index 0 (__typename) keeps the loop going; a missing __typename leaves typename null,
    // and the !! below throws.
    while (reader.selectName(typenameList) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    val fragments = MultiFragmentRefsAdapter.fromJson(reader, customScalarAdapters)
    return BundleMetadataFields.Content1(
      __typename = typename!!,
      fragments = fragments
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BundleMetadataFields.Content1
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written here; the fragment adapter adds its fields to the object that already
    // holds __typename.
    MultiFragmentRefsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private val typenameList: List<String> = listOf("__typename")

  private object MultiFragmentRefsAdapter : Adapter<BundleMetadataFields.Content1.Fragments> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BundleMetadataFields.Content1.Fragments {
      // Each rewind resets the reader to the start of the object, because the previous adapter
      // consumed its fields; without one, the next fragment would read from where the last
      // stopped.
      reader.rewind()
      val contentMetadataFields =
      app.content.graphql.IssueMetadataFieldsAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val contentPurchaseDataFields =
      app.content.graphql.PurchaseDataAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val postMetadataFields = BundleAdapter2.fromJson(reader, customScalarAdapters)
      return BundleMetadataFields.Content1.Fragments(
        contentMetadataFields = contentMetadataFields,
        contentPurchaseDataFields = contentPurchaseDataFields,
        postMetadataFields = postMetadataFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleMetadataFields.Content1.Fragments
    ) {
      app.content.graphql.IssueMetadataFieldsAdapter.toJson(writer, customScalarAdapters,
          value.contentMetadataFields)
      app.content.graphql.PurchaseDataAdapter.toJson(writer, customScalarAdapters,
          value.contentPurchaseDataFields)
      BundleAdapter2.toJson(writer, customScalarAdapters, value.postMetadataFields)
    }
  }
}
