/*
 * Declares one suspending sync call whose flag requests a full sync.
 */
package com.raltalor.purple.android.catalog

interface SyncService {
    suspend fun sync(fullSync: Boolean)
}
