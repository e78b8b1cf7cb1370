/*
 * Optional flags, mapped to JSON by Gson, for what a fetch should include.
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every flag defaults to null, so FetchOptions() sets none of them, and with Gson's default
 * settings null fields are left out of the JSON.
 */
data class FetchOptions(
    @field:JsonField("includeBundledContent")
    val includeBundledContent: Boolean? = null,
    @field:JsonField("includeResources")
    val includeResources: Boolean? = null,
    @field:JsonField("includeBlocks")
    val includeBlocks: Boolean? = null,
    @field:JsonField("includeHtml")
    val includeHtml: Boolean? = null,
)
