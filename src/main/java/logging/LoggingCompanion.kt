package logging

import android.util.Log

/**
 * Base of the companion objects that log: `companion object : LoggingCompanion()` gives the class
 * a logger tagged with the name of the class that holds the companion.
 */
open class LoggingCompanion {
    private val logger by lazy { Logger(javaClass.enclosingClass?.simpleName ?: javaClass.simpleName) }

    fun logger(): Logger = logger

    class Logger(private val tag: String) {
        fun debug(message: () -> String) {
            Log.d(tag, message())
        }
    }
}
