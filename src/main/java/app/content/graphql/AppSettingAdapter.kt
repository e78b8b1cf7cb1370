package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * `AppSetting` wraps a single nested `appSetting` object, typed `AppSetting1`. Any other field
 * name ends the read loop.
 */
object AppSettingAdapter : Adapter<AppSettingQuery.AppSetting> {
  private val fieldNames = listOf("appSetting")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AppSettingQuery.AppSetting {
    var appSetting: AppSettingQuery.AppSetting1? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> appSetting = AppSetting1Adapter.obj().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without `appSetting` throws on `!!` here. The field is required.
    return AppSettingQuery.AppSetting(
        appSetting = appSetting!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AppSettingQuery.AppSetting) {
    writer.name("appSetting")
    // Only the field name is written here. `obj()` opens and closes the nested object.
    AppSetting1Adapter.obj().toJson(writer, customScalarAdapters,
        value.appSetting)
  }
}
