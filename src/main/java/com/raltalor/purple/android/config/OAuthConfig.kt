package com.raltalor.purple.android.config

/**
 * The settings of an OAuth sign-in.
 */
data class OAuthConfig(
    val endpoints: OAuthEndpoints,
    val clientAuthentication: OAuthClientAuthentication,
    val logout: OAuthLogout
)
