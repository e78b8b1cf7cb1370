/*
 * Converts an ElementsConnection, aliased from CollectionsConnectionFields, between JSON and its
 * model as __typename plus one fragment. fromJson reads __typename, rewinds the reader, and then
 * has the private fragments adapter rewind again and pass the whole object to ConnectionAdapter2.
 * toJson mirrors this by writing __typename and then the connection fields into the same JSON
 * object. Each read depends on the reader supporting rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import app.content.graphql.CollectionsConnectionFields as ElementsConnectionResult
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageInfoDataAdapter : Adapter<ElementsConnectionResult.ElementsConnection> {
  val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsConnectionResult.ElementsConnection {
    var typename: String? = null

    // Reads __typename only. The first other name ends the loop and is left for ConnectionAdapter2
    // after the rewind.
    while (reader.selectName(FIELD_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }

    // The fragments are read from the same object, starting over
    reader.rewind()
    val fragments = PageInfoDataFragmentsAdapter.fromJson(reader, customScalarAdapters)

    // A missing __typename leaves typename null, so the !! throws NullPointerException before any
    // model is built.
    return ElementsConnectionResult.ElementsConnection(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsConnectionResult.ElementsConnection) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragments adapter opens no object of its own, so the fields written by
    // ConnectionAdapter2 follow __typename inside the caller's object.
    PageInfoDataFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object PageInfoDataFragmentsAdapter : Adapter<ElementsConnectionResult.ElementsConnection.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsConnectionResult.ElementsConnection.Fragments {
      // Rewinds to the object's start so ConnectionAdapter2 reads all of its fields.
      reader.rewind()
      return ElementsConnectionResult.ElementsConnection.Fragments(ConnectionAdapter2.fromJson(reader, customScalarAdapters))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsConnectionResult.ElementsConnection.Fragments) {
      // The result is the value of toJson, which returns Unit, so the fragment's
      // elementsConnectionFields are the only thing written.
      return ConnectionAdapter2.toJson(writer, customScalarAdapters, value.elementsConnectionFields)
    }
  }
}
