/*
 * The type that an IssueEntity records; ISSUE is its only constant.
 */
package com.raltalor.purple.android.kiosk.purple.model

enum class IssueType {
    ISSUE
}
