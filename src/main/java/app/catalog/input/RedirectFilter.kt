package app.catalog.input

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are left out of the request; AND/OR nest RedirectFilter lists.
 */
data class RedirectFilter(
    val AND: Optional<List<RedirectFilter>?> = Optional.Absent,
    val OR: Optional<List<RedirectFilter>?> = Optional.Absent,
    val id: Optional<StringFilter?> = Optional.Absent,
    val identifier: Optional<StringFilter?> = Optional.Absent,
    val type: Optional<RedirectTypeFilter?> = Optional.Absent,
)
