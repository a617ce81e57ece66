/*
 * Event type with a single case, RolesChanged, which signals a role change and carries no data.
 */
package cz.evdero.datasms.core.managers

sealed interface RolesEvent {

    data object RolesChanged : RolesEvent

}
