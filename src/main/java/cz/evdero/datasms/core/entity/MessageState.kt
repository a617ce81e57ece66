/*
 * Lists the sending and delivery states a Message can hold.
 */
package cz.evdero.datasms.core.entity

    enum class MessageState{
        UNSENT,SENDING,SEND_ERROR, SENT, UNDELIVERED,DELIVERING,PARTLY_DELIVERED,DELIVERY_ERROR,DELIVERED
    }
