package com.raltalor.purple.android.status

/**
 * What the app status check allows: OK runs the app, the others stop at a start-up dialog.
 */
enum class AppGuardResponseCode {
    OK,
    UPDATE_REQUIRED,
    FORBIDDEN,
    OFFLINE,
    LOCALE_CHANGED,
    UNKNOWN,
}
