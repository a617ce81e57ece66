/*
 * Closed set of data-layer failures; each subclass passes its errMessage up as the Exception
 * message.
 */
package cz.evdero.datasms.data.exception

sealed class DataException(message: String) : Exception(message) {
    data class NotRegisteredException(val errMessage: String) : DataException(errMessage)

    data class FirebaseTokenNotSetException(val errMessage: String) : DataException(errMessage)
}
