package com.raltalor.purple.android.config

/**
 * How the OAuth client authenticates itself. Default applies when the server names no method.
 */
sealed class OAuthClientAuthentication {
    object Default : OAuthClientAuthentication()

    object None : OAuthClientAuthentication()

    data class Credentials(
        val clientId: String,
        val clientSecret: String,
        val scope: String?,
        val redirectUri: String
    ) : OAuthClientAuthentication()
}
