/*
 * Declares how an MxMessage and nonce become a Payload, which may be null.
 */
package cz.evdero.datasms.core.managers

import cz.evdero.datasms.core.models.MxMessage
import cz.evdero.datasms.core.models.Payload

/**
 * Spravce pro vytvareni [Payload]
 */
interface PayloadManager {
    fun createPayload(message: MxMessage, nonce: ByteArray): Payload?
}
