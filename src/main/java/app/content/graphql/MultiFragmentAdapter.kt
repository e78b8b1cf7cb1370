package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Reads ContentNode as __typename plus three fragments, all taken from the same JSON object.
 */
public object MultiFragmentAdapter : Adapter<BundleMetadataFields.ContentNode> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      BundleMetadataFields.ContentNode {
    var typename: String? = null
    while (reader.selectName(typenameList) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    reader.rewind()
    val fragments = MultiFragmentRefsAdapter.fromJson(reader, customScalarAdapters)
    return BundleMetadataFields.ContentNode(
      typename = typename!!,
      fragments = fragments
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: BundleMetadataFields.ContentNode
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    MultiFragmentRefsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private val typenameList: List<String> = listOf("__typename")

  private object MultiFragmentRefsAdapter : Adapter<BundleMetadataFields.ContentNode.ContentFragments> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        BundleMetadataFields.ContentNode.ContentFragments {
      // Each fragment adapter consumes fields as it reads, so the reader is rewound before every
      // one. Without a rewind, the next adapter would start after fields it needs.
      reader.rewind()
      val contentMetadataFields =
      app.content.graphql.IssueMetadataFieldsAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val contentPurchaseDataFields =
      app.content.graphql.PurchaseDataAdapter.fromJson(reader, customScalarAdapters)

      reader.rewind()
      val postMetadataFields = BundleAdapter2.fromJson(reader, customScalarAdapters)
      return BundleMetadataFields.ContentNode.ContentFragments(
        contentMetadataFields = contentMetadataFields,
        contentPurchaseDataFields = contentPurchaseDataFields,
        postMetadataFields = postMetadataFields
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: BundleMetadataFields.ContentNode.ContentFragments
    ) {
      // All three fragments write into the current object in the order they are read. This adapter
      // never opens or closes that object.
      app.content.graphql.IssueMetadataFieldsAdapter.toJson(writer, customScalarAdapters,
          value.contentMetadataFields)
      app.content.graphql.PurchaseDataAdapter.toJson(writer, customScalarAdapters,
          value.contentPurchaseDataFields)
      BundleAdapter2.toJson(writer, customScalarAdapters, value.postMetadataFields)
    }
  }
}
