/*
 * Holds one conversation's id, optional name, last-update time and delivery details; the three
 * static factories chain from fewest to most arguments, and the last one calls the constructor.
 */
package cz.evdero.datasms.core.entity

data class Conversation(
        @JvmField var conversationId: String,
        @JvmField var conversationName: String? = null,
        @JvmField var lastUpdate: Long = -1,
        @JvmField var deliveryInfo: DeliveryInfo? = null){
        companion object{
            @JvmStatic
            fun createConversation(conversationId: String,deliveryInfo: DeliveryInfo?):Conversation{
                    // Passes -1 as lastUpdate, the same value the constructor defaults to.
                    return createConversation(conversationId,-1,deliveryInfo)
            }
            @JvmStatic
            fun createConversation(conversationId: String,lastUpdate: Long,deliveryInfo: DeliveryInfo?):Conversation{
                    // Leaves conversationName null before reaching the constructor.
                    return createConversation(conversationId,null,lastUpdate,deliveryInfo)
            }
            @JvmStatic
            fun createConversation(conversationId: String,conversationName:String?,lastUpdate: Long,deliveryInfo: DeliveryInfo?):Conversation{
                return Conversation(conversationId,conversationName,lastUpdate,deliveryInfo)
            }

        }
}
