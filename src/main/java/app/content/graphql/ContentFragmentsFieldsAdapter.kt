/*
 * Converts the IssueResources fragment, two arrays of resources, between JSON and its data class.
 * fromJson reads resources and previewResources through two nested adapters with one shape: read
 * __typename, rewind the buffered element, and let ResourceAdapter read the IssueResourceFields
 * fragment from it. The two element adapters differ only in the class they build, Resource or
 * PreviewResource, so both arrays carry the same fragment data. toJson writes the arrays in the
 * order resources, then previewResources.
 */
package app.content.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * The IssueResources fragment: reads resources and previewResources from the issue object.
 */
object ContentFragmentsFieldsAdapter : Adapter<ContentFragmentFields> {
  private val RESPONSE_NAMES = listOf("resources", "previewResources")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFragmentFields {
    var resources: List<ContentFragmentFields.Resource>? = null
    var previewResources: List<ContentFragmentFields.PreviewResource>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj(true) buffers each element so the element adapter can rewind within it.
        0 -> resources = IssueResourceAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        // previewResources is required as well: an issue with no preview resources needs an empty
        // array here, since an absent field fails at previewResources!! below.
        1 -> previewResources = IssuePreviewResourceAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return ContentFragmentFields(
      resources = resources!!,
      previewResources = previewResources!!
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContentFragmentFields) {
    writer.name("resources")
    IssueResourceAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.resources)
    writer.name("previewResources")
    IssuePreviewResourceAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.previewResources)
  }

  /**
   * Reads one element of resources. The element arrives buffered because the caller wraps this
   * adapter in obj(true), and the rewind below relies on that.
   */
  private object IssueResourceAdapter : Adapter<ContentFragmentFields.Resource> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFragmentFields.Resource {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      val issueResourceFields = ResourceAdapter.fromJson(reader, customScalarAdapters)
      // If __typename was absent, the !! here throws after ResourceAdapter has already consumed
      // the element.
      return ContentFragmentFields.Resource(
        __typename = __typename!!,
        fragments = ContentFragmentFields.Resource.Fragments(issueResourceFields = issueResourceFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContentFragmentFields.Resource) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the element object itself, under no name of their
      // own.
      ResourceAdapter.toJson(writer, customScalarAdapters, value.fragments.issueResourceFields)
    }
  }

  /**
   * Follows the same steps as IssueResourceAdapter for an element of previewResources, and only
   * the wrapper class differs, so a change to one adapter usually needs the same change in the
   * other.
   */
  private object IssuePreviewResourceAdapter : Adapter<ContentFragmentFields.PreviewResource> {
    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ContentFragmentFields.PreviewResource {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment fields are read from the same object again.
      reader.rewind()
      val issueResourceFields = ResourceAdapter.fromJson(reader, customScalarAdapters)
      return ContentFragmentFields.PreviewResource(
        __typename = __typename!!,
        fragments = ContentFragmentFields.PreviewResource.Fragments(issueResourceFields = issueResourceFields)
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: ContentFragmentFields.PreviewResource) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ResourceAdapter.toJson(writer, customScalarAdapters, value.fragments.issueResourceFields)
    }
  }
}
