package cz.evdero.datasms.core.managers

import javax.crypto.Cipher

/**
 * Definuje metody inicializující šifry pro komunikaci
 */
interface CipherManager {
    /**
     * Vrátí šifru, pomocí níž bude probíhat registrace
     *
     * @return registration cipher
     */
    val registrationCipher: Cipher?
}
