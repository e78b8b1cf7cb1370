/*
 * Is a generic holder that pairs a result with a list of errors.
 */
package app.catalog.model

import com.raltalor.purple.android.catalog.graphql.NonFatalError

/**
 * The errors list is non-null, and the type allows it to be empty.
 */
data class ResultWithNonFatalErrors<T>(
    val data: T,
    val errors: List<NonFatalError>
)
