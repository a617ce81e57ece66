package cz.evdero.datasms.core.models

/**
 * Vyjimka: Incoming message existuje
 */
class IncomingMessageExistException(@JvmField val messageId: String) : Exception()
