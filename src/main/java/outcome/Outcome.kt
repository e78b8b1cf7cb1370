package outcome

/**
 * The result of an operation: either [Success] with its data or [Failure] with its error.
 */
sealed interface Outcome<out D, out E>

data class Success<out D>(val data: D) : Outcome<D, Nothing>

data class Failure<out E>(val error: E) : Outcome<Nothing, E>
