package cz.evdero.datasms.core.entity

/**
 * Typ přílohy zprávy
 */
enum class AttachmentType {
    /**
     * Any change to these names or their order affects code that stores them by name or ordinal.
     */
    TEXT,
    IMAGE,
    UNKNOWN
}
