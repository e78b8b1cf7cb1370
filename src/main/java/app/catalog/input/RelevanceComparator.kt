package app.catalog.input

import com.raltalor.purple.android.catalog.type.Direction

/**
 * direction is required; unlike the filters, it has no Absent default.
 */
data class RelevanceComparator(
    val direction: Direction,
)
