/*
 * Maps RegistrationUiState to and from four SavedStateHandle keys, so the wizard's page and its
 * progress, error and registered flags survive recreation; registrationPages is not stored.
 */
@file:JvmName("RegistrationViewModelKt")

package cz.evdero.datasms.activities.registration

import androidx.lifecycle.SavedStateHandle
import timber.log.Timber

private const val SAVED_STATE_PAGE = "Registration.PAGE"
private const val SAVED_STATE_PROGRESS = "Registration.PROGRESS"
private const val SAVED_STATE_ERROR = "Registration.ERROR"
private const val SAVED_STATE_REGISTERED = "Registration.REGISTERED"

fun RegistrationUiState.saveState(savedStateHandle: SavedStateHandle) {
    savedStateHandle[SAVED_STATE_PAGE] = actualPage.name
    savedStateHandle[SAVED_STATE_PROGRESS] = isRegistrationInProgress
    savedStateHandle[SAVED_STATE_ERROR] = isRegistrationError
    savedStateHandle[SAVED_STATE_REGISTERED] = isRegistered

    Timber.d("Ulozeni stavu %s", this)
}

fun SavedStateHandle.toRegistrationUiState(): RegistrationUiState {
    // Missing keys fall back to PAGE_WELCOME and false. A stored page name that matches no enum
    // constant makes valueOf throw IllegalArgumentException.
    val state = RegistrationUiState(
        actualPage = RegistrationPageKey.valueOf(
            get(SAVED_STATE_PAGE) ?: RegistrationPageKey.PAGE_WELCOME.name
        ),
        isRegistrationInProgress = get(SAVED_STATE_PROGRESS) ?: false,
        isRegistrationError = get(SAVED_STATE_ERROR) ?: false,
        isRegistered = get(SAVED_STATE_REGISTERED) ?: false
    )

    Timber.d("Nacteni ulozeneho stavu %s", state)

    return state
}
