/*
 * Authorization and token endpoint addresses for an OAuth sign-in.
 */
package com.raltalor.purple.android.config

data class OAuthEndpoints(
    val authorizationEndpoint: String,
    val tokenEndpoint: String
)
