/*
 * Receives push messages and token updates and passes them to the Hilt-injected repositories,
 * blocking the callback thread until each finishes. A message's data map goes to
 * IncomingMessageRepository, and the result goes to onIncomingMessageReceived, which subclasses
 * can override. New tokens go to FirebaseTokenRepository.
 */
package cz.evdero.datasms.data.service

import com.google.firebase.messaging.RemoteMessage
import cz.evdero.datasms.data.model.IncomingMessage
import cz.evdero.datasms.data.repository.FirebaseTokenRepository
import cz.evdero.datasms.data.repository.IncomingMessageRepository
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@AndroidEntryPoint
open class DataFirebaseMessagingService : Hilt_DataFirebaseMessagingService() {

    @Inject
    lateinit var firebaseTokenRepository: FirebaseTokenRepository

    @Inject
    lateinit var incomingMessageRepository: IncomingMessageRepository

    override fun onMessageReceived(message: RemoteMessage) {

        Timber.d("Nova prichozi zprava: ${message.data}")
        try {
            // A failure in processing or in the override is caught below and only logged, so the
            // callback itself returns normally.
            val incomingMessage = runBlocking {
                incomingMessageRepository.processMessage(message.data)
            }
            onIncomingMessageReceived(incomingMessage)
        }
        catch (ex: Exception){
            Timber.e(ex, "Chyba pri zpracovani prichozi zpravy.")
        }
    }

    override fun onNewToken(token: String) {
        Timber.d("Byl prijat novy token: %s", token)
        // Unlike onMessageReceived, there is no try here, so an exception from processNewToken
        // propagates out of this callback.
        runBlocking {
            firebaseTokenRepository.processNewToken(token)
        }
    }

    /**
     * Tuto metodu lze overridovat v potomkovi jako vstupni bod, kam se vyvola kazda nova prichozi zprava.
     * Pokud nastane chyba, tato metoda se nevyvola a chyba se zaloguje.
     */
    open fun onIncomingMessageReceived(incomingMessage: IncomingMessage) {
    }

}
