/*
 * Holds an incoming message decoded with kotlinx.serialization, where the JSON keys messageType
 * and smsText fill type and smsToken. Transient fields are never read from input and can only be
 * set in code. The getters below turn ";"-joined strings into collections.
 */
package cz.evdero.datasms.data.model

import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
data class IncomingMessage(
        @SerialName("messageType") val type: Type = Type.NORMAL,
        @SerialName("smsText") val smsToken: String? = null,
        val messageId: String,
        val lineId: String,
        val fromEmail: String? = null,
        val fromName: String? = null,
        val fromPhone: String? = null,
        val message: String? = null,
        val messageTextId: String? = null,
        @Transient val notificationMessage: String? = null,
        val senderEmail: String? = null,
        val reportStatus: String? = null,
        val attachments: String? = null,
        val attachmentNames: String? = null,
        val roles: String? = null,
        @Transient val attachmentFiles: List<File>? = null,
){

    /**
     * A null fromName compares unequal, so it falls back to DATASMS. The match ignores case.
     */
    val module get() = if(fromName.equals("zabbix", true)) Module.ZABBIX else Module.DATASMS

    // roles, attachments and attachment names arrive as ";"-separated lists
    val rolesSet get() = roles?.split(";")?.toSet() ?: emptySet()

    val attachmentsList get() = attachments?.split(";") ?: emptyList()

    val attachmentNamesList get() = attachmentNames?.split(";") ?: emptyList()

    /**
     * zip stops at the shorter list, so "a;b;c" with "x;y" gives {a=x, b=y}. A repeated attachment
     * keeps its last name.
     */
    val attachmentsMap get() = attachmentsList.zip(attachmentNamesList).toMap()
}
