/*
 * Immutable settings record: server URL and version, optional server key and certificate,
 * reference id, client version, and HTTP logging, enabled by default.
 */
package cz.evdero.datasms.data.model

data class ConfigurationData(
    val serverUrlVersion: Int = 1,
    val serverUrl: String,
    val serverPublicKey: String? = null,
    val refId: String,
    val clientVersion: String,
    val communicationCertificate: String? = null,
    val enableHttpLog: Boolean = true,
)
