/*
 * Holds the outer envelope fields for a message: protocol version, client system (defaulting to
 * "ANDROID"), client version, registration number, nonce, the encrypted application data and a key
 * id. The fields are public and set directly. toString prints every field except keyId.
 */
package cz.evdero.datasms.core.models

class Payload {
    @JvmField
    var protoVer: String? = null
    @JvmField
    var clientSystem = "ANDROID"
    // verze konkrétní verze klienta
    @JvmField
    var clientVersion: String? = null
    // autentifikační údaj
    @JvmField
    var regNumber: String? = null
    // nahodné číslo generované po aplikační vrstvě
    @JvmField
    var nonce: String? = null
    // šifrované data aplikační vrstvy
    @JvmField
    var data: String? = null
    @JvmField
    var keyId: String? = null

    override fun toString(): String {
        return "Payload{" +
                "protoVer='" + protoVer + '\'' +
                ", clientSystem='" + clientSystem + '\'' +
                ", clientVersion='" + clientVersion + '\'' +
                ", regNumber='" + regNumber + '\'' +
                ", nonce='" + nonce + '\'' +
                ", data='" + data + '\'' +
                '}'
    }
}
