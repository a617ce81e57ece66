/*
 * Declares the calls made to the MX service: delivery reports keyed by message id, registration,
 * token change, text messages to a phone number or e-mail, and file transfer. Every call reports
 * success as a Boolean except sendFile and getFileContent, which return a nullable String.
 */
package cz.evdero.datasms.core.managers

import java.io.File

interface MxServiceManager {

    fun sendNDR(messageId: String): Boolean

    fun sendPDR(messageId: String): Boolean

    fun sendPushDR(messageId: String): Boolean

    fun sendRegistration(): Boolean

    /**
     * The nullable reply id and attachment id, name and nonce are optional extras, mirroring the
     * fileId and nonce parameters of the file methods.
     */
    fun sendMessageToPhoneNumber(phoneNumber: String, message: String, replyToMessageId: String?, attachmentFileId: String?, attachmentFileName: String?,
                                 attachmentFileNonce: ByteArray?): Boolean

    /**
     * This overload carries only the number and text, with no reply or attachment.
     */
    fun sendMessageToPhoneNumber(phoneNumber: String, message: String): Boolean

    fun sendMessageToEmail(email: String, message: String, replyToMessageId: String?, attachmentFileId: String?, attachmentFileName: String?,
                           attachmentFileNonce: ByteArray?): Boolean

    fun sendFirebaseTokenChanged(oldFcmKey: String, newFcmKey: String): Boolean

    fun sendFile(file: File, nonce: ByteArray): String?

    fun getFileContent(fileId: String, nonce: ByteArray): String?

    fun saveFile(fileId: String, destination: File, nonce: ByteArray): Boolean

    fun sendConfirmReceive(messageId: String): Boolean

    fun sendConfirmRead(messageId: String): Boolean
}
