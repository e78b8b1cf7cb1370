/*
 * Reads an IssueSyncConnectionFields.Property by first picking out __typename, then rewinding so
 * OwnerFragmentAdapter can read the same object again through KeyValueAdapter. toJson writes
 * __typename followed by the fragment's fields into that same object. The reader must allow
 * rewind.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OwnerWrapperAdapter: Adapter<IssueSyncConnectionFields.Property> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      IssueSyncConnectionFields.Property {
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Any field other than __typename is left for the fragment pass.
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // The fragments are read again from the start of the same object
    reader.rewind()
    val fragments = OwnerFragmentAdapter.fromJson(reader, customScalarAdapters)
    // __typename is checked only after the fragments are read, so its absence surfaces here as a
    // NullPointerException.
    return IssueSyncConnectionFields.Property(
        __typename = typename!!,
        fragments = fragments
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: IssueSyncConnectionFields.Property
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // The fragment writes its fields inline, with no field name wrapping them.
    OwnerFragmentAdapter.toJson(writer, customScalarAdapters, value.fragments)
  }

  /**
   * Holds no state and wraps the single propertyFields fragment.
   */
  private object OwnerFragmentAdapter:
      Adapter<IssueSyncConnectionFields.Property.Fragments> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        IssueSyncConnectionFields.Property.Fragments {
      // Rewinding again makes this adapter start at the object's first field even if it is called
      // without the outer rewind.
      reader.rewind()
      val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)

      return IssueSyncConnectionFields.Property.Fragments(
          propertyFields = propertyFields
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IssueSyncConnectionFields.Property.Fragments
    ) {
      KeyValueAdapter.toJson(writer, customScalarAdapters, value.propertyFields)
    }
  }
}
