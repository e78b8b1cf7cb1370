/*
 * Converts the available-app branch of an app status response between JSON and its model. fromJson
 * reads __typename in a first pass, rewinds the reader, and then passes the same object to a
 * private fragments adapter that delegates to ConfigAdapter. toJson writes __typename and then the
 * fragment fields into the same object. The reader must support rewind for this two-pass read.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.AppStatusQuery

object AppAvailableDataAdapter : Adapter<AppStatusQuery.AsAppAvailable> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): AppStatusQuery.AsAppAvailable {
    var __typename: String? = null

    // Each recognised name yields its index in RESPONSE_NAMES. Any other result ends the first
    // pass and leaves the fragment fields for the second pass.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Fragment fields are read from the same object, so start over.
    reader.rewind()
    val fragments = AppAvailableDataAdapter.AppFragmentsAdapter.fromJson(reader, customScalarAdapters)

    // The !! throws a NullPointerException when the response carried no __typename.
    return AppStatusQuery.AsAppAvailable(
      __typename = __typename!!,
      fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: AppStatusQuery.AsAppAvailable,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written before this call, so the fragment fields land in the current object
    // beside __typename.
    AppAvailableDataAdapter.AppFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  private object AppFragmentsAdapter : Adapter<AppStatusQuery.AsAppAvailable.Fragments> {
    override fun fromJson(
      reader: JsonReader,
      customScalarAdapters: CustomScalarAdapters,
    ): AppStatusQuery.AsAppAvailable.Fragments {
      reader.rewind()
      val appAvailableFields = ConfigAdapter.fromJson(reader, customScalarAdapters)

      return AppStatusQuery.AsAppAvailable.Fragments(
        appAvailableFields = appAvailableFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AppStatusQuery.AsAppAvailable.Fragments,
    ) {
      ConfigAdapter.toJson(writer, customScalarAdapters, value.appAvailableFields)
    }
  }
}

private val RESPONSE_NAMES: List<String> = listOf(
  "__typename",
)
