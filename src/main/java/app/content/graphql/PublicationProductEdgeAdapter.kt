/*
 * Reads and writes one connection edge whose single required key is publicationProduct, and passes
 * the node to ProductUnionAdapter. The node is wrapped with obj(true) in both directions, so the
 * nested adapter receives a buffered object it can rewind over.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * An edge of PublicationProductsConnectionFields; its node is aliased to publicationProduct.
 */
object PublicationProductEdgeAdapter : Adapter<PublicationProductsConnectionFields.Edge> {
  private val RESPONSE_NAMES = listOf("publicationProduct")

  /**
   * Keys other than publicationProduct have no branch and are not kept. If that key is absent, the
   * !! below throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PublicationProductsConnectionFields.Edge {
    var publicationProduct: PublicationProductsConnectionFields.PublicationProduct? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers the product so ProductUnionAdapter can rewind over it.
        0 -> publicationProduct = ProductUnionAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicationProductsConnectionFields.Edge(publicationProduct = publicationProduct!!)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PublicationProductsConnectionFields.Edge) {
    writer.name("publicationProduct")
    ProductUnionAdapter.obj(true).toJson(writer, customScalarAdapters, value.publicationProduct)
  }
}
