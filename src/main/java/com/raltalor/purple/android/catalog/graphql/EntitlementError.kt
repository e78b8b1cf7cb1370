package com.raltalor.purple.android.catalog.graphql

/**
 * Thrown when the server refuses an entitlement. The code mirrors the schema's EntitlementErrorCode
 * by name; a code without a constant here is UNKNOWN.
 */
class EntitlementError(val code: Code, message: String?) : Exception(message) {
    enum class Code {
        UNKNOWN,
        INVALID_CREDENTIALS,
        INVALID_TOKEN,
        EXPIRED_TOKEN
    }
}
