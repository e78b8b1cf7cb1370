package app.catalog.model

import com.google.gson.annotations.SerializedName as c_2

/**
 * Wraps a single required flag; there is no default value.
 */
data class BooleanFilter(
    @c_2("value")
    val value: Boolean,
)
