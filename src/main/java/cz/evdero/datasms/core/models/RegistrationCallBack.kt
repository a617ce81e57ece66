/*
 * Callback reporting whether a registration attempt succeeded or failed.
 */
package cz.evdero.datasms.core.models

interface RegistrationCallBack {
    fun onRegistered()
    fun onRegistrationError()
}
