/*
 * Serializable message record; protocol version defaults to "1", client system to "ANDROID",
 * clientVersion is required, and every other field defaults to null.
 */
package cz.evdero.datasms.data.model

import kotlinx.serialization.Serializable

@Serializable
data class Payload(
    val protoVer: String = "1",
    val clientSystem: String = "ANDROID",
    val clientVersion: String,
    val regNumber: String? = null,
    val keyId: String? = null,
    val nonce: String? = null,
    val data: String? = null,
)
