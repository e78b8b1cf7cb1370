/*
 * Login modes of the app; MANUAL_LOGIN is the only constant.
 */
package com.raltalor.purple.android.entitlement

enum class LoginMode {
    MANUAL_LOGIN,
}
