package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.DateOperation

/**
 * value is a DateTime string, passed through without any parsing in this class.
 */
data class DateFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<DateOperation?> = Optional.Absent,
    val value: String,
)
