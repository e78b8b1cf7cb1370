package com.raltalor.purple.android.entitlement

/**
 * The entitlement of the signed-in user.
 */
interface Entitlement {
    val accessToken: String
    val refreshToken: String?
    val roles: List<String>
}
