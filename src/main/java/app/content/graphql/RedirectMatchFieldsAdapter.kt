/*
 * Converts the redirect-match fragment between JSON and RedirectMatchFields. It has the same
 * five-key shape as RedirectFieldsAdapter, except that the enum sits under "redirectType" rather
 * than "type", so neither adapter can read the other's JSON. All five keys are required: fromJson
 * fills nullable locals in any order and throws at the !! if one never came. toJson writes them
 * back in list order.
 */
package app.content.graphql

import app.catalog.adapter.RedirectTypeAdapter as RedirectTypeEnumAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.RedirectType

/**
 * The RedirectMatchFields fragment; every field is required.
 */
object RedirectMatchFieldsAdapter : Adapter<RedirectMatchFields> {
  /**
   * Index 2 is "redirectType". A response that sends the enum under "type" leaves this slot
   * unmatched and fails at the !! below.
   */
  private val RESPONSE_NAMES = listOf("id", "identifier", "redirectType", "target", "statusCode")

  /**
   * Key order is free, and a key that appears twice keeps its last value, since each branch simply
   * reassigns its local.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RedirectMatchFields {
    var id: String? = null
    var identifier: String? = null
    var redirectType: RedirectType? = null
    var target: String? = null
    var statusCode: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> identifier = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> redirectType = RedirectTypeEnumAdapter.fromJson(reader, customScalarAdapters)
        3 -> target = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> statusCode = IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Throws NullPointerException for any of the five keys that never appeared, for example a
    // response missing statusCode.
    return RedirectMatchFields(
      id = id!!,
      identifier = identifier!!,
      redirectType = redirectType!!,
      target = target!!,
      statusCode = statusCode!!
    )
  }

  /**
   * Writes into an object the caller has opened, using the same RedirectTypeEnumAdapter alias as
   * the read side.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: RedirectMatchFields) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("identifier")
    StringAdapter.toJson(writer, customScalarAdapters, value.identifier)
    writer.name("redirectType")
    RedirectTypeEnumAdapter.toJson(writer, customScalarAdapters, value.redirectType)
    writer.name("target")
    StringAdapter.toJson(writer, customScalarAdapters, value.target)
    writer.name("statusCode")
    IntAdapter.toJson(writer, customScalarAdapters, value.statusCode)
  }
}
