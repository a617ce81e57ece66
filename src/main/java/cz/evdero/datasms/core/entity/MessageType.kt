/*
 * Marks a Message's direction; the factories pick INCOMING or OUTGOING.
 */
package cz.evdero.datasms.core.entity

enum class MessageType {
    INCOMING,OUTGOING
}
