package com.raltalor.purple.android.config

/**
 * How the app signs its users in.
 */
sealed class AuthenticationConfig {
    data class OAuth(val config: OAuthConfig) : AuthenticationConfig()

    data class Web(val url: String) : AuthenticationConfig()

    data class External(val url: String) : AuthenticationConfig()

    object None : AuthenticationConfig()
}
