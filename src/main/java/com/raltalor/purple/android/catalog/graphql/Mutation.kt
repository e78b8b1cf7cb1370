/*
 * Runs an Apollo GraphQL mutation on the IO dispatcher and folds each result into an Outcome: a
 * thrown ApolloException, GraphQL errors or absent data become Failure, and only present data
 * becomes Success.
 */
package com.raltalor.purple.android.catalog.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.exception.ApolloException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import outcome.Failure
import outcome.Outcome
import outcome.Success

/**
 * Executes the given [mutation] with the client.
 */
suspend fun <D : Mutation.Data> ApolloClient.executeAwait(
    mutation: Mutation<D>
): Outcome<D, ApolloException> = withContext(Dispatchers.IO) {
    val response = try {
        mutation(mutation).execute()
    } catch (e: ApolloException) {
        // Leaves the whole withContext block, so a thrown request skips the error and data checks.
        return@withContext Failure(e)
    }
    if (response.hasErrors()) {
        // Joins all error messages into one exception; errors win even when data came back too.
        Failure(ApolloException(response.errors?.joinToString { it.message }.orEmpty()))
    } else {
        (response.data?.let { data ->
            Success(data)
        } ?: Failure(ApolloException("No data returned")))
    }
}
