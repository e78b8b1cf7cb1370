/*
 * Wraps one Boolean, which Gson reads and writes under the key "value".
 */
package app.catalog.model

import com.google.gson.annotations.SerializedName

data class BooleanFilter(
    @SerializedName("value")
    val value: Boolean,
)
