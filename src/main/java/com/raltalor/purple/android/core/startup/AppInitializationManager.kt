/*
 * Drives the start-up status check as a state machine published through a StateFlow: NotStarted,
 * then Running, then Initialized on OK or Failed with the code and update URL.
 */
package com.raltalor.purple.android.core.startup

import com.raltalor.purple.android.status.AppGuardResponseCode
import com.raltalor.purple.android.status.AppStatusManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Runs the app status check at start and again on retry; its state tells the start screen what to
 * show.
 */
@Singleton
class AppInitializationManager @Inject constructor(
    private val appStatusManager: AppStatusManager,
    private val appCoroutineScope: CoroutineScope,
) {

    sealed class State {
        object NotStarted : State()
        object Running : State()
        object Initialized : State()
        /**
         * A plain class rather than a data class, so each failure is a new value that StateFlow
         * emits even when the code repeats.
         */
        class Failed(val responseCode: AppGuardResponseCode, val updateUrl: String?) : State()
    }

    private val mutableState = MutableStateFlow<State>(State.NotStarted)
    val state: StateFlow<State> = mutableState

    /**
     * Starts a check only from NotStarted; after Failed it does nothing, which leaves retries to
     * retryInitialization.
     */
    fun initialize() {
        if (mutableState.value == State.NotStarted) run()
    }

    /**
     * Reruns the check from any state but Running, including Initialized.
     */
    fun retryInitialization() {
        if (mutableState.value != State.Running) run()
    }

    private fun run() {
        // Set before the launch, so a call made in the meantime sees Running and does not start a
        // second check.
        mutableState.value = State.Running
        appCoroutineScope.launch {
            val result = appStatusManager.checkAppStatus()
            mutableState.value = if (result.responseCode == AppGuardResponseCode.OK) {
                State.Initialized
            } else {
                State.Failed(result.responseCode, result.updateUrl)
            }
        }
    }
}
