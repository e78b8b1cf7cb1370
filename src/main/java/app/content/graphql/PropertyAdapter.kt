/*
 * Reads and writes a Property of LocalIssueDetailsConnectionFields. It takes __typename by name,
 * rewinds the reader, and PropertyFragmentsAdapter rewinds again before passing the object to
 * KeyValueAdapter for the propertyFields fragment. Writing puts __typename first and then
 * KeyValueAdapter's fields into an object the caller has opened.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.content.graphql.LocalIssueDetailsConnectionFields.Property
import app.content.graphql.LocalIssueDetailsConnectionFields.Property.Fragments as PropertyFragments

public object PropertyAdapter : Adapter<Property> {
      private val FIELD_NAMES: List<String> = listOf("__typename")
  
      override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
          Property {
        var typename: String? = null
  
        while (true) {
          // Index 0 is __typename, the only entry in FIELD_NAMES, and any other result stops the
          // loop.
          when (reader.selectName(FIELD_NAMES)) {
            0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Without this rewind, the fragment would start past the fields already scanned.
        reader.rewind()
        val fragments = PropertyFragmentsAdapter.fromJson(reader, customScalarAdapters)
        // A missing __typename makes typename!! throw instead of building a Property.
        return Property(
          __typename = typename!!,
          fragments = fragments
        )
      }
  
      override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Property
      ) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        PropertyFragmentsAdapter.toJson(writer, customScalarAdapters, value.fragments)
      }
  
      private object PropertyFragmentsAdapter : Adapter<PropertyFragments> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PropertyFragments {
          // This adapter rewinds before reading, so it does not depend on where the reader stands
          // when it is called.
          reader.rewind()
          val propertyFields = KeyValueAdapter.fromJson(reader, customScalarAdapters)
          return PropertyFragments(
            propertyFields = propertyFields
          )
        }
  
        override fun toJson(
          writer: JsonWriter,
          customScalarAdapters: CustomScalarAdapters,
          `value`: PropertyFragments
        ) {
          KeyValueAdapter.toJson(writer, customScalarAdapters, value.propertyFields)
        }
      }
    }
