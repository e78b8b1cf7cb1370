package app.catalog.model

import com.apollographql.apollo3.api.Optional
import java.time.OffsetDateTime
import java.util.Date

/**
 * Reads an ISO-8601 date-time with offset, such as "2024-05-01T10:00:00Z".
 */
fun String.toDate(): Date = Date.from(OffsetDateTime.parse(this).toInstant())

/**
 * A null value becomes Absent, so the field is left out of the input rather than sent as null.
 */
fun <T> T?.toOptional(): Optional<T> = if (this == null) Optional.Absent else Optional.Present(this)
