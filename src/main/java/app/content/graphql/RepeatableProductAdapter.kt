/*
 * Reads and writes the RepeatablePurchaseProduct branch of a publication product: __typename on a
 * first pass, then the fragment from a second pass over the same object. The rewind needs a reader
 * that can restart the object, so the caller must supply a buffered one. On output, the fragment's
 * keys follow __typename in the same object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * The `... on RepeatablePurchaseProduct` part of a publication product: __typename, then the
 * RepeatablePurchaseProductFields fragment read again from the same object.
 */
object RepeatableProductAdapter : Adapter<PublicationProductsConnectionFields.AsRepeatablePurchaseProduct> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductsConnectionFields.AsRepeatablePurchaseProduct {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Restarts at the object's first key so the fragment adapter sees every field, wherever
    // __typename stood. Without it, the second read would begin past the last key.
    reader.rewind()
    val repeatablePurchaseProductFields = IdAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required; an object without it throws here even though the fragment was read
    // successfully.
    return PublicationProductsConnectionFields.AsRepeatablePurchaseProduct(
      __typename = __typename!!,
      fragments = PublicationProductsConnectionFields.AsRepeatablePurchaseProduct.Fragments(repeatablePurchaseProductFields)
    )
  }

  /**
   * No braces are written here; both parts go into the object the caller has opened.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductsConnectionFields.AsRepeatablePurchaseProduct) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    IdAdapter.toJson(writer, customScalarAdapters, value.fragments.repeatablePurchaseProductFields)
  }
}
