package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.StringOperation

/**
 * key and value are required; Absent options are omitted from the request.
 */
data class MapFilter(
    val key: String,
    val keyOperation: Optional<StringOperation?> = Optional.Absent,
    val negated: Optional<Boolean?> = Optional.Absent,
    val operation: Optional<StringOperation?> = Optional.Absent,
    val value: String,
)
