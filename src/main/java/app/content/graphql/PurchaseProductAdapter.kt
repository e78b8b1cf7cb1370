/*
 * Decodes a PurchaseProduct in two passes over one JSON object: first only __typename, then, after
 * a rewind, the whole object again through the private fragment adapter, which hands it to
 * ResourceAdapter for productFields. Encoding writes __typename and then ResourceAdapter's fields
 * flat into the same object. Reading depends on a JsonReader that can rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PurchaseProductAdapter : Adapter<PurchaseProduct> {
  private val FIELDS = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseProduct {
    var typename: String? = null

    while (true) {
      when (reader.selectName(FIELDS)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Rewind so the fragment adapter reads the same object again
    reader.rewind()
    val fragments = PurchaseProductFragmentsAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename makes typename!! throw, even though the fragment pass has already
    // succeeded.
    return PurchaseProduct(
      __typename = typename!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PurchaseProduct
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragments; their fields join __typename in the same object.
    PurchaseProductFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object PurchaseProductFragmentsAdapter : Adapter<PurchaseProduct.PurchaseProductFragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        PurchaseProduct.PurchaseProductFragments {
      // Rewinds a second time, so ResourceAdapter always begins at the object's first field.
      reader.rewind()
      val productFields = ResourceAdapter.fromJson(reader, customScalarAdapters)

      return PurchaseProduct.PurchaseProductFragments(
        productFields = productFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: PurchaseProduct.PurchaseProductFragments
    ) {
      ResourceAdapter.toJson(writer, customScalarAdapters, value.productFields)
    }
  }
}
