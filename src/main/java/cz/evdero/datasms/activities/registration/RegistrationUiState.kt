/*
 * Immutable snapshot of wizard state that the activity renders, with empty pages and false flags
 * by default.
 */
package cz.evdero.datasms.activities.registration

data class RegistrationUiState(
    val actualPage: RegistrationPageKey,
    val registrationPages: List<RegistrationPageKey> = emptyList(),
    val isRegistrationInProgress: Boolean = false,
    val isRegistrationError: Boolean = false,
    val isRegistered: Boolean = false
)
