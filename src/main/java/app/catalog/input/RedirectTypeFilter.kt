package app.catalog.input

import com.apollographql.apollo3.api.Optional
import com.raltalor.purple.android.catalog.type.RedirectType

/**
 * Both fields default to Absent, so any left unset are not sent.
 */
data class RedirectTypeFilter(
    val negated: Optional<Boolean?> = Optional.Absent,
    val value: Optional<RedirectType?> = Optional.Absent,
)
