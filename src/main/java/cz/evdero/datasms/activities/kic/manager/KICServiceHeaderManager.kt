/*
 * Builds the two strings for BASIC auth to the KIC server and hands out the configured
 * subscription key. getBasiAuthData pairs the registration number with a fresh nonce in the first
 * string, and encrypts the registration number with that same nonce for the second.
 */
package cz.evdero.datasms.activities.kic.manager

import android.util.Base64
import cz.evdero.datasms.data.cipher.CommunicationCipher
import cz.evdero.datasms.data.datasource.RegistrationNumberLocalDataSource
import cz.evdero.datasms.managers.ConfigurationManager
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 *
 * Spravce hlavicky pro komunikaci se serverem po protokolu BASIC auth
 *
 */
@Singleton
class KICServiceHeaderManager @Inject constructor(private val communicationCipher: CommunicationCipher,
                                                  private val mRegNumberNamager: RegistrationNumberLocalDataSource,
                                                  private val mConfigurationManager: ConfigurationManager) {

    fun getBasiAuthData(): Array<String> {

        val randNonce = communicationCipher.createNonce()

        val first  = mRegNumberNamager.registrationNumber + ";" + Base64.encodeToString(randNonce, Base64.DEFAULT)
        // This stays empty if encryption throws. The error is only logged, so the second string
        // then encodes no bytes.
        var second = ByteArray( 0 );

        try {
            val keyBytes: ByteArray = mRegNumberNamager.registrationNumber.toByteArray(Charsets.UTF_8)
            second = communicationCipher.encrypt(keyBytes, randNonce);
        }catch (e: Exception){
            Timber.e(e, "Chyba pri generovani klice")
        }

        // Base64.DEFAULT wraps lines and appends a newline, so both returned strings end with a
        // line break.
        return arrayOf(first, Base64.encodeToString(second, Base64.DEFAULT))
    }

    fun getKICServerOcpApimSubscriptionKey(): String? {
        return mConfigurationManager.getKICServerOcpApimSubscriptionKey()
    }
}
