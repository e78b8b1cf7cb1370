package com.raltalor.purple.android.kiosk

/**
 * Reports what the app holds of each issue.
 */
class IssueContentManager
