/*
 * Logout endpoint of an OAuth sign-in; redirectUri may be null.
 */
package com.raltalor.purple.android.config

data class OAuthLogout(
    val endpoint: String,
    val redirectUri: String?
)
