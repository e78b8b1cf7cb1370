/*
 * Reads and writes a collection object that has two direct fields, __typename and
 * elementsConnection, plus fragment fields stored in the same JSON object. fromJson reads the
 * direct fields, rewinds the reader and lets the private fragments adapter parse the whole object
 * a second time. toJson writes the direct fields and then has the fragment adapter add its fields
 * to the same writer, so the output stays one flat object.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.content.graphql.CollectionsConnectionFields as ElementsConnectionResult

object ElementsConnectionAdapter : Adapter<ElementsConnectionResult.Collection> {
  /**
   * Each name's index is the branch number matched in fromJson.
   */
  private val RESPONSE_NAMES = listOf("__typename", "elementsConnection")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsConnectionResult.Collection {
    var typename: String? = null
    var elementsConnection: ElementsConnectionResult.ElementsConnection? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // elementsConnection is wrapped in nullable(), so it may be absent or null without failing
        // the parse.
        1 -> elementsConnection = PageInfoDataAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // The fragment fields are read again from the start of the same object.
    reader.rewind()
    val fragments = ConnectionFragmentsAdapter.fromJson(reader, customScalarAdapters)
    // __typename is asserted with !!, so an object without it throws here after the fragments have
    // already been parsed.
    return ElementsConnectionResult.Collection(
      __typename = typename!!,
      elementsConnection = elementsConnection,
      fragments = fragments
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsConnectionResult.Collection) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    writer.name("elementsConnection")
    PageInfoDataAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.elementsConnection)
    // The fragment fields are written without a field name of their own, directly after
    // elementsConnection in the same object.
    ConnectionFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Wraps the metadata fragment in a Fragments value. It is used only from the enclosing adapter.
   */
  private object ConnectionFragmentsAdapter : Adapter<ElementsConnectionResult.Collection.Fragments> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ElementsConnectionResult.Collection.Fragments {
      // Rewinding again here makes parsing start from the object's beginning, wherever the caller
      // left the reader.
      reader.rewind()
      val collectionsMetadataFields = AppAvailableQueryDataAdapter.fromJson(reader, customScalarAdapters)

      return ElementsConnectionResult.Collection.Fragments(
        collectionsMetadataFields = collectionsMetadataFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ElementsConnectionResult.Collection.Fragments) {
      AppAvailableQueryDataAdapter.toJson(writer, customScalarAdapters, value.collectionsMetadataFields)
    }
  }
}
