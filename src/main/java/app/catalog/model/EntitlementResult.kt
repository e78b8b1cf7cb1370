/*
 * Carries tokens and roles as an Entitlement.
 */
package app.catalog.model

import com.raltalor.purple.android.entitlement.Entitlement

/**
 * refreshToken may be null, but the other two values are required.
 */
data class EntitlementResult(
    override val accessToken: String,
    override val refreshToken: String?,
    override val roles: List<String>,
) : Entitlement
