/*
 * Converts an author object into AuthorsFields, imported here as AuthorFields, and back. name is a
 * required string and email is optional.
 */
package app.content.graphql

import app.content.graphql.AuthorsFields as AuthorFields
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UserAdapter: Adapter<AuthorFields> {
  private val RESPONSE_NAMES = listOf("name", "email")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AuthorFields {
    var name: String? = null
    var email: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        // email may be JSON null or missing; either way it stays null.
        1 -> email = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing name makes !! throw NullPointerException, while a missing email is accepted.
    return AuthorFields(
        name = name!!,
        email = email
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AuthorFields) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("email")
    // email is always written, as JSON null when absent, so the output always carries both names.
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.email)
  }
}
