/*
 * Converts an UnlockableContent entry of PostData to and from JSON. fromJson collects six keys in
 * any order into nullable locals, then builds the entry and requires every field except productId.
 * toJson writes all six keys in a fixed order. publicationDate goes through the custom scalar
 * adapter registered for DateAdapter.type, and thumbnails goes through PublicationAdapter as a
 * list of buffered objects.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import app.catalog.input.DateTimeType as DateAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.PostData as UnlockableContentsData

object PublicationAdapter2 : Adapter<UnlockableContentsData.UnlockableContent> {
  /**
   * Each key's position in this list is the index that selectName returns, so the when branches
   * below must keep the same order.
   */
  private val RESPONSE_KEYS = listOf("id", "name", "publicationDate", "productId", "publicationId", "thumbnails")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlockableContentsData.UnlockableContent {
    var id: String? = null
    var name: String? = null
    var publicationDate: String? = null
    var productId: String? = null
    var publicationId: String? = null
    var thumbnails: List<UnlockableContentsData.Publication>? = null

    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> publicationDate = customScalarAdapters.responseAdapterFor<String>(DateAdapter.type).fromJson(reader, customScalarAdapters)
        // productId is the only field read with a nullable adapter, so a JSON null is allowed
        // here.
        3 -> productId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> publicationId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> thumbnails = PublicationAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If any key other than productId never appeared, its local stays null and its !! throws.
    return UnlockableContentsData.UnlockableContent(
        id = id!!,
        name = name!!,
        publicationDate = publicationDate!!,
        productId = productId,
        publicationId = publicationId!!,
        thumbnails = thumbnails!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlockableContentsData.UnlockableContent) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("publicationDate")
    customScalarAdapters.responseAdapterFor<String>(DateAdapter.type).toJson(writer, customScalarAdapters, value.publicationDate)
    writer.name("productId")
    // A null productId is written as a JSON null, so the key is always present in the output.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.productId)
    writer.name("publicationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.publicationId)
    writer.name("thumbnails")
    PublicationAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.thumbnails)
  }
}
