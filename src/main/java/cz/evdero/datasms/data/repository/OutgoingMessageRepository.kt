/*
 * Sends outgoing messages through MxServiceRemoteDataSource and returns whether each send
 * succeeded. The suspend methods pass the data source's result and exceptions straight through,
 * and sendRegistrationMessageSync wraps the registration send for callers outside coroutines.
 */
package cz.evdero.datasms.data.repository

import cz.evdero.datasms.data.datasource.MxServiceRemoteDataSource
import cz.evdero.datasms.data.di.WorkDispatcher
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.runBlocking
import timber.log.Timber

@Singleton
class OutgoingMessageRepository @Inject constructor(
        private val mxServiceDS: MxServiceRemoteDataSource,
        @WorkDispatcher private val workDispatcher: CoroutineDispatcher
) {

    suspend fun sendRegistrationMessage(language: String): Boolean {
        Timber.d("Odesilam RegistrationMessage zpravu")
        return mxServiceDS.sendRegistrationMessage(language)
    }

    fun sendRegistrationMessageSync(language: String): Boolean {
        Timber.d("Odesilam RegistrationMessage zpravu")
        // Blocks the calling thread until the send finishes on workDispatcher, and any Exception
        // becomes false, so callers of this variant only ever see a Boolean.
        return runBlocking(workDispatcher) {
            try {
                sendRegistrationMessage(language)
            } catch (e: Exception) {
                Timber.e(e, "Chyba pri odesilani registracni zpravy")
                false
            }
        }
    }

    /**
     * FirebaseTokenRepository calls this with the stored and the new token, and data source
     * exceptions are not caught here.
     */
    suspend fun sendFirebaseTokenChanged(oldFcmKey: String, newFcmKey: String): Boolean {
        Timber.d("Odesilam FirebaseTokenChanged zpravu")
        return mxServiceDS.sendFirebaseTokenChangeMessage(oldFcmKey, newFcmKey)
    }
}
