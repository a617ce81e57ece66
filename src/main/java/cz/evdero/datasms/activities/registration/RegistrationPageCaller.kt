/*
 * Implemented by wizard pages that decide themselves when to advance.
 */
package cz.evdero.datasms.activities.registration

interface RegistrationPageCaller {
    fun checkConditionsAndGoNextPage()
}
