/*
 * Reads and writes the two table-of-contents settings as plain fields, with no rewind and no
 * fragments. Both values are required: reading fails if either is absent. Writing emits them in
 * the same order as `RESPONSE_NAMES`, inside an object the caller opens.
 */
package app.content.graphql

import adapters.TocStyleAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.raltalor.purple.android.catalog.type.TocStyle

object TocSettingsAdapter : Adapter<LocalIssueDetailsConnectionFields.TocSettings> {
	override fun fromJson(
		reader: JsonReader,
		customScalarAdapters: CustomScalarAdapters
	): LocalIssueDetailsConnectionFields.TocSettings {
		// Both start as null so a missing field can be detected by the `!!` at the end.
		var pageLabelsEnabled: Boolean? = null
		var style: TocStyle? = null

		// Index 0 is `pageLabelsEnabled` and 1 is `style`; any other result ends the loop.
		while (true) {
			when (reader.selectName(RESPONSE_NAMES)) {
				0 -> pageLabelsEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)

				1 -> style = TocStyleAdapter.fromJson(reader, customScalarAdapters)
				else -> break
			}
		}

		// Throws if either `pageLabelsEnabled` or `style` was not read.
		return LocalIssueDetailsConnectionFields.TocSettings(pageLabelsEnabled!!, style!!)
	}

	override fun toJson(
		writer: JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		value: LocalIssueDetailsConnectionFields.TocSettings
	) {
		// There is no `beginObject` here; the caller must open the object and close it afterwards.
		writer.name("pageLabelsEnabled")
		BooleanAdapter.toJson(writer, customScalarAdapters, value.pageLabelsEnabled)

		writer.name("style")
		TocStyleAdapter.toJson(writer, customScalarAdapters, value.style)
	}

	/**
	 * The index of each name here must match the `when` branches in `fromJson`.
	 */
	private val RESPONSE_NAMES = listOf("pageLabelsEnabled", "style")
}
