package app.catalog.input

import com.raltalor.purple.android.catalog.type.Direction

/**
 * direction is required and has no default, so callers always pick one.
 */
data class DateComparator(
    val direction: Direction,
)
