/*
 * Describes one stored message, incoming or outgoing, with its text or text id, nonce, timestamp,
 * and read and download-error flags; two factories set the type and starting state for each
 * direction.
 */
package cz.evdero.datasms.core.entity

data class Message(var id:Long=0,
                   var messageId: String? =null,
                   var conversationId:String,
                   var messageType: MessageType,
                   var messageState: MessageState,
                   var message: String? =null,
                   var messageTextId:String?=null,
                   var insertedTime: Long?=null,
                   var messageReaded:Boolean=false,
                   var messageNonce:String?=null,
                   var messageTextDownloadError: Boolean=false,
                   var attachmentDownloadError:Boolean=false){
    companion object {
        fun createIncomingMessage(messageId: String?,
                                  conversationId: String,
                                  messageText: String?,
                                  messageTextId: String?,
                                  receivedTime:Long,
                                  messageNonce:String?):Message{
            // Incoming messages start as UNDELIVERED and unread, with id left at 0 and the
            // received time stored as insertedTime.
            return Message(messageType = MessageType.INCOMING,messageId = messageId,conversationId = conversationId,
                    message = messageText,messageTextId = messageTextId,messageNonce = messageNonce,
                    insertedTime = receivedTime,messageState=MessageState.UNDELIVERED)
        }

        fun createOutgoingMessage(conversationId: String,
                                  messageText: String?,
                                  timestamp:Long):Message{
            // Outgoing messages start as UNSENT and already marked read; messageId, messageTextId
            // and messageNonce stay null and id stays 0.
            return Message(messageType = MessageType.OUTGOING,conversationId = conversationId,
                    message = messageText,
                    insertedTime = timestamp,messageState=MessageState.UNSENT,messageReaded = true)

        }
    }
}
