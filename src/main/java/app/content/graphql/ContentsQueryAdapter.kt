/*
 * Converts a taxonomy result object between JSON and the Taxonomy model. fromJson picks out
 * __typename and contentsConnection, then rewinds the reader so the private fragments adapter
 * reads the same object again for the taxonomy metadata fragment. toJson writes the two fields and
 * then the fragment's fields into an object the caller has already opened.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.content.graphql.TaxonomyFields.ContentsConnection
import app.content.graphql.TaxonomyFields.Taxonomy

object ContentsQueryAdapter : Adapter<Taxonomy> {
  /**
   * Order matters: selectName returns an index into this list, so 0 means __typename and 1 means
   * contentsConnection.
   */
  private val RESPONSE_NAMES = listOf(
    "__typename",
    "contentsConnection"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Taxonomy {
    var typename: String? = null
    var contentsConnection: ContentsConnection? = null

    // Loops until selectName returns an index outside this list, such as at the end of the object;
    // a missing contentsConnection stays null.
    while(true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) reads the nested value as a buffered object, and nullable() turns a JSON null
        // into null.
        1 -> contentsConnection =
            ContentsConnectionAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Returns to the start of this object so the fragment read is not limited to what follows the
    // last selected name.
    reader.rewind()
    val contentsQueryFragments = ContentsQueryFragmentsAdapter.fromJson(reader, customScalarAdapters)

    // __typename is required: the !! throws NullPointerException when the JSON had none.
    return Taxonomy(
      __typename = typename!!,
      contentsConnection = contentsConnection,
      fragments = contentsQueryFragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Taxonomy
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("contentsConnection")
    ContentsConnectionAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.contentsConnection)
    ContentsQueryFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object ContentsQueryFragmentsAdapter : Adapter<Taxonomy.Fragments> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters
    ): Taxonomy.Fragments {

      reader.rewind()
      val contentsConnectionFields = TaxonomyMetadataFieldsAdapter.fromJson(reader, customScalarAdapters)

      return Taxonomy.Fragments(
        taxonomyMetadataFields = contentsConnectionFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Taxonomy.Fragments
    ) {
      TaxonomyMetadataFieldsAdapter.toJson(writer, customScalarAdapters, value.taxonomyMetadataFields)
    }
  }
}
