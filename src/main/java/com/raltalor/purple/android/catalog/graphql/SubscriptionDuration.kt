/*
 * Subscription durations; ONE_MONTH is the only member.
 */
package com.raltalor.purple.android.catalog.graphql

enum class SubscriptionDuration {
    ONE_MONTH
}
