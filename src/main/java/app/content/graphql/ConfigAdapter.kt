/*
 * Reads and writes AppAvailableFields as a JSON object with one listed key, "config". The value of
 * that key is handed to ConfigAdapter2, and obj() wraps ConfigAdapter2 so it reads and writes the
 * value as a nested object. Reading needs "config" to be present, and writing always emits it.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object ConfigAdapter : Adapter<AppAvailableFields> {
  private val RESPONSE_NAMES: List<String> = listOf("config")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
    AppAvailableFields {
    // Stays null until "config" is read; if the object lacks that key, `_config!!` throws
    // NullPointerException instead of building a result.
    var _config: AppAvailableFields.Config? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _config = ConfigAdapter2.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return AppAvailableFields(
      config = _config!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AppAvailableFields,
  ) {
    writer.name("config")
    ConfigAdapter2.obj().toJson(writer, customScalarAdapters,
        value.config)
  }
}
