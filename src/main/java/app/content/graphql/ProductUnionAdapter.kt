/*
 * Reads and writes a publication product whose concrete type is given by __typename. fromJson
 * first finds __typename, then checks it against the two type conditions in turn. It rewinds
 * before decoding each matching variant, and before decoding the shared fragments, so every pass
 * sees the whole object. The result keeps __typename, a nullable value for each variant, and the
 * fragments holder. toJson writes __typename, then each variant that is present, then the
 * fragments, all flat in one object opened by the caller.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.possibleTypes
import app.content.graphql.ContentsCompletionProductTypenameAdapter as IssueTypenameAdapter2

object ProductUnionAdapter : Adapter<PublicationProductsConnectionFields.PublicationProduct> {
  private val responseNames =
      listOf(
          "__typename",
      )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublicationProductsConnectionFields.PublicationProduct {
    var __typename: String? = null
    var asContentsCompletionProduct:
        PublicationProductsConnectionFields.AsContentsCompletionProduct? = null
    var asRepeatablePurchaseProduct:
        PublicationProductsConnectionFields.AsRepeatablePurchaseProduct? = null
    // Only __typename is looked for here; any other selectName result ends the loop.
    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fails with IllegalStateException and the message "__typename was not found" before any type
    // test can run.
    check(__typename != null) {
      "__typename was not found"
    }
    // possibleTypes with one name matches when __typename equals that name. For __typename
    // "RepeatablePurchaseProduct" this test fails and only the second one passes, so
    // asContentsCompletionProduct stays null.
    if (possibleTypes("ContentsCompletionProduct").evaluate(
      customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
      // Each decode pass needs its own rewind, because the scan or an earlier pass has moved the
      // reader.
      reader.rewind()
      asContentsCompletionProduct = IssueTypenameAdapter2.fromJson(reader, customScalarAdapters)
    }
    if (possibleTypes("RepeatablePurchaseProduct").evaluate(
      customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
      reader.rewind()
      asRepeatablePurchaseProduct = RepeatableProductAdapter.fromJson(reader, customScalarAdapters)
    }
    // The shared fragments are decoded for every product, whichever variant matched.
    reader.rewind()
    val fragments = ProductDataAdapter.fromJson(reader, customScalarAdapters)

    // The !! cannot fail here, since the check above already ensured __typename is present.
    return PublicationProductsConnectionFields.PublicationProduct(
      __typename = __typename!!,
      asContentsCompletionProduct = asContentsCompletionProduct,
      asRepeatablePurchaseProduct = asRepeatablePurchaseProduct,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PublicationProductsConnectionFields.PublicationProduct
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // A variant is written only when it was set, so a product that matched neither type gets only
    // __typename and the fragments.
    if (value.asContentsCompletionProduct != null) {
      IssueTypenameAdapter2.toJson(writer, customScalarAdapters, value.asContentsCompletionProduct)
    }
    if (value.asRepeatablePurchaseProduct != null) {
      RepeatableProductAdapter.toJson(writer, customScalarAdapters,
          value.asRepeatablePurchaseProduct)
    }
    ProductDataAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Decodes two fragments from the same object: first the metadata fields through
   * ProductFragmentAdapter, then the publication fields through PublicationsAdapter.
   */
  private object ProductDataAdapter : Adapter<PublicationProductsConnectionFields.PublicationProduct.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PublicationProductsConnectionFields.PublicationProduct.Fragments {
      reader.rewind()
      val publicationProductMetadataFields = ProductFragmentAdapter.fromJson(reader,
          customScalarAdapters)
      // The first fragment read has moved the reader, so it must go back to the object's start
      // before the second fragment.
      reader.rewind()
      val publicationProductsPublication = PublicationsAdapter.fromJson(reader,
          customScalarAdapters)

      return PublicationProductsConnectionFields.PublicationProduct.Fragments(
        publicationProductMetadataFields = publicationProductMetadataFields,
        publicationProductsPublication = publicationProductsPublication
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PublicationProductsConnectionFields.PublicationProduct.Fragments
    ) {
       // Both fragments write into the same object, in the same order they were read.
       ProductFragmentAdapter.toJson(writer, customScalarAdapters,
           value.publicationProductMetadataFields)
      PublicationsAdapter.toJson(writer, customScalarAdapters,
          value.publicationProductsPublication)
    }
  }
}
