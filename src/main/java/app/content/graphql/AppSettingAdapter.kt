/*
 * Converts a GraphQL edge between JSON and AppSettingsFields.Edge by handing the nested appSetting
 * object to AppSetting1Adapter, wrapped with obj() so the nested object's braces are read and
 * written.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.content.graphql.KeyValueAdapter2 as AppSetting1Adapter

object AppSettingAdapter : Adapter<AppSettingsFields.Edge> {
  private val fieldNames = listOf("appSetting")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingsFields.Edge {
    var appSetting: AppSettingsFields.AppSetting? = null
    while (true) {
      // selectName gives the index of a listed key, skips keys not in the list, and returns -1 at
      // the end of the object, which ends the loop.
      when (reader.selectName(fieldNames)) {
        0 -> appSetting = AppSetting1Adapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the response has no appSetting, this fails with a NullPointerException.
    return AppSettingsFields.Edge(
        appSetting = appSetting!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AppSettingsFields.Edge) {
    writer.name("appSetting")
    AppSetting1Adapter.obj().toJson(writer, customScalarAdapters,
        value.appSetting)
  }
}
