/*
 * Holds the result of sending a message, as a success flag and a nullable message id, and prints
 * both fields through toString.
 */
package cz.evdero.datasms.core.models.status

class SendMessageStatus(
        val success: Boolean,
        val messageId: Long?) {

    override fun toString(): String {
        return "SendMessageStatus{" +
                "success=" + success +
                ", messageId=" + messageId +
                '}'.toString()
    }
}
