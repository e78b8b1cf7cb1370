package com.raltalor.purple.android.entitlement

import app.catalog.input.Authorization
import com.apollographql.apollo3.api.Optional
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Keeps the signed-in entitlement; the catalog operations send its access token.
 */
@Singleton
class EntitlementManager @Inject constructor() {

    @Volatile
    var entitlement: Entitlement? = null

    fun authorization(): Authorization = Authorization(Optional.presentIfNotNull(entitlement?.accessToken))
}
