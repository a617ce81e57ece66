/*
 * Keeps the locally stored push token current and tells the server when it changes on a registered
 * device. processNewToken compares the incoming token with the stored one, saves it, then sends
 * the old and new tokens through OutgoingMessageRepository.
 */
package cz.evdero.datasms.data.repository

import cz.evdero.datasms.data.datasource.FirebaseTokenLocalDataSource
import cz.evdero.datasms.data.datasource.RegistrationLocalDataSource
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

@Singleton
class FirebaseTokenRepository @Inject constructor(
        private val firebaseTokenDS: FirebaseTokenLocalDataSource,
        private val registrationDS: RegistrationLocalDataSource,
        private val outgoingMessageRepository: OutgoingMessageRepository
){

    suspend fun processNewToken(token: String) {
        Timber.d("Nastaveni noveho tokenu: %s", token)

        // The token is saved before any send, so a later call with the same token finds no change
        // and sends nothing, whatever the earlier send returned.
        val oldFcmKey: String? = firebaseTokenDS.token
        val isNewToken = oldFcmKey != token
        firebaseTokenDS.token = token

        if (isNewToken && registrationDS.registered){ //Token se zmenil a zarizeni je registrovane
            Timber.d("Doslo ke zmene firebase tokenu po registraci. Odesilam novy token na server.")
            // An exception from the send is not caught here and reaches the caller after the new
            // token has been saved.
            val sendingResult = outgoingMessageRepository.sendFirebaseTokenChanged(oldFcmKey!!, token)
            if (sendingResult){ //OK
                Timber.d("Novy token byl uspesne odeslan na server")
            }
            else{
                Timber.e("Novy token se nepodarilo odeslat na server")
            }
        }
    }
}
