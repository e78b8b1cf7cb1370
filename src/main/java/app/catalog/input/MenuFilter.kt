package app.catalog.input

import com.apollographql.apollo3.api.Optional

/**
 * Absent fields are omitted; AND and OR each take nested MenuFilter lists.
 */
data class MenuFilter(
    val AND: Optional<List<MenuFilter>?> = Optional.Absent,
    val OR: Optional<List<MenuFilter>?> = Optional.Absent,
    val name: Optional<StringFilter?> = Optional.Absent,
    val properties: Optional<MapFilter?> = Optional.Absent,
)
