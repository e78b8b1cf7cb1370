/*
 * Converts an issue entry of the local issue details connection between JSON and its typed form.
 * fromJson walks the object once and dispatches each key by its position in propertyNameList to a
 * scalar, custom-scalar or nested-object adapter. It then rewinds and passes the same object to
 * ProductRefsAdapter for the issue resources fragment. toJson writes the fourteen named fields in
 * list order, followed by the fragment's fields. Required fields are checked with !! only after
 * the loop, so key order in the response does not matter.
 */
package app.content.graphql

import app.catalog.adapter.AccessAdapter
import app.catalog.input.DateTimeType
import app.catalog.input.LongAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.Access
import app.content.graphql.LocalIssueDetailsConnectionFields.Property

public object ProductDataAdapter : Adapter<LocalIssueDetailsConnectionFields.AsIssue> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LocalIssueDetailsConnectionFields.AsIssue {
    // Every field starts null so the checks after the loop can tell which keys were absent; alias,
    // externalId, previewContentLength and productId may stay null, and the rest are required.
    var typename: String? = null
    var id: String? = null
    var version: Int? = null
    var name: String? = null
    var alias: String? = null
    var externalId: String? = null
    var contentLength: Long? = null
    var previewContentLength: Long? = null
    var publicationDate: String? = null
    var access: Access? = null
    var productId: String? = null
    var properties: List<Property>? = null
    var publication: LocalIssueDetailsConnectionFields.Publication? = null
    var purchaseData: LocalIssueDetailsConnectionFields.PurchaseData? = null
    while(true) {
      // The index from selectName must equal the branch number: for example, "contentLength" sits
      // at position 6 of propertyNameList and so reaches branch 6. Adding a field means appending
      // it to the list and adding a branch with the next index.
      when (reader.selectName(propertyNameList)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> version = IntAdapter.fromJson(reader, customScalarAdapters)
        3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> alias = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> externalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // Long and DateTime are custom scalars, so their adapters are looked up in
        // customScalarAdapters by type instead of being fixed here; publicationDate is held as a
        // String.
        6 -> contentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).fromJson(reader, customScalarAdapters)
        // previewContentLength may be JSON null, so the looked-up adapter is wrapped with
        // nullable(); contentLength above has no such wrapper and expects a value.
        7 -> previewContentLength = customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).nullable().fromJson(reader, customScalarAdapters)
        8 -> publicationDate = customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).fromJson(reader, customScalarAdapters)
        9 -> access = AccessAdapter.fromJson(reader, customScalarAdapters)
        10 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers each list element so PropertyAdapter can rewind within it, and list()
        // applies that to every array element.
        11 -> properties = PropertyAdapter.obj(true).list().fromJson(reader,
            customScalarAdapters)
        12 -> publication = LocalIssuePublicationAdapter.obj().fromJson(reader, customScalarAdapters)
        13 -> purchaseData = PurchasedStatusAdapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The loop consumed the object's fields, so the reader is rewound before the fragment adapter
    // reads the same object again.
    reader.rewind()
    val fragments = ProductRefsAdapter.fromJson(reader, customScalarAdapters)
    // Each !! throws NullPointerException when a required key was absent; for example, an issue
    // without publicationDate fails here.
    return LocalIssueDetailsConnectionFields.AsIssue(
      __typename = typename!!,
      id = id!!,
      version = version!!,
      name = name!!,
      alias = alias,
      externalId = externalId,
      contentLength = contentLength!!,
      previewContentLength = previewContentLength,
      publicationDate = publicationDate!!,
      access = access!!,
      productId = productId,
      properties = properties!!,
      publication = publication!!,
      purchaseData = purchaseData!!,
      fragments = fragments
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LocalIssueDetailsConnectionFields.AsIssue
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("version")
    IntAdapter.toJson(writer, customScalarAdapters, value.version)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("alias")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.alias)
    writer.name("externalId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalId)
    writer.name("contentLength")
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).toJson(writer, customScalarAdapters,
        value.contentLength)
    writer.name("previewContentLength")
    // A null previewContentLength is written through the nullable adapter rather than omitted, so
    // the key is present in every output.
    customScalarAdapters.responseAdapterFor<Long>(LongAdapter.type).nullable().toJson(writer,
        customScalarAdapters, value.previewContentLength)
    writer.name("publicationDate")
    customScalarAdapters.responseAdapterFor<String>(DateTimeType.type).toJson(writer, customScalarAdapters,
        value.publicationDate)
    writer.name("access")
    AccessAdapter.toJson(writer, customScalarAdapters, value.access)
    writer.name("productId")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("properties")
    PropertyAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.properties)
    writer.name("publication")
    LocalIssuePublicationAdapter.obj().toJson(writer, customScalarAdapters, value.publication)
    writer.name("purchaseData")
    PurchasedStatusAdapter.obj().toJson(writer, customScalarAdapters, value.purchaseData)
    // ProductRefsAdapter writes its fragment fields after purchaseData without a name of its own,
    // so they share the object with the fields above.
    ProductRefsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Positions here are the indexes matched in fromJson; reordering entries without renumbering the
   * branches would send values to the wrong fields.
   */
  private val propertyNameList: List<String> = listOf("__typename", "id", "version",
      "name", "alias", "externalId", "contentLength", "previewContentLength", "publicationDate",
      "access", "productId", "properties", "publication", "purchaseData")

  /**
   * Decodes the fragment spread on the issue: it receives the whole object, rewinds it once more
   * and decodes it with ContentFragmentsFieldsAdapter.
   */
  private object ProductRefsAdapter : Adapter<LocalIssueDetailsConnectionFields.AsIssue.Fragments> {
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LocalIssueDetailsConnectionFields.AsIssue.Fragments {
      reader.rewind()
      val issueResources = ContentFragmentsFieldsAdapter.fromJson(reader, customScalarAdapters)
      return LocalIssueDetailsConnectionFields.AsIssue.Fragments(
        issueResources = issueResources
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LocalIssueDetailsConnectionFields.AsIssue.Fragments
    ) {
      ContentFragmentsFieldsAdapter.toJson(writer, customScalarAdapters, value.issueResources)
    }
  }
}
