package app.catalog.model

import p6.c_2

/**
 * Wraps a single required flag; there is no default value.
 */
data class BooleanFilter(
    @c_2("value")
    val value: Boolean,
)
