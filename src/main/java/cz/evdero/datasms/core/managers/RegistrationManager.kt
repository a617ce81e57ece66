/*
 * Contract for recording registration state and checking whether registration is needed or
 * blocked.
 */
package cz.evdero.datasms.core.managers

interface RegistrationManager {

    fun setRegistrationCompleted()

    fun setRegistrationNotCompleted()

    val isRegistrationCompleted: Boolean

    val isNeedRegistration: Boolean

    val isNoSimCard: Boolean

    val isAirplaneModeOn: Boolean

}
