package cz.evdero.datasms.core.entity

import java.util.Date

/**
 * Entita přílohy zprávy
 */
data class Attachment (

    /**
     * Jednoznačný identifikátor záznamu
     */
    var id: Long = 0,

    /**
     * Návaznost na zprávu, ke které příloha přísluší
     */
    var messageId: Long = 0,

    /**
     * Identifiátor přílohy na server UMS
     */
    var fileId: String? = null,

    /**
     * Typ přílohy
     */
    var fileType: AttachmentType,

    /**
     * Jméno souboru
     */
    var fileName: String,

    /**
     * Cesta k souboru
     */
    var filePath: String? = null,

    /**
     * Příznak chyby v průběhu stažení
     */
    var downloadError: Boolean? = null,

    /**
     * Příznak chyby v průběhu odeslání do SMS centravy
     */
    var sentError: Boolean? = null,

    /**
     * Datum a čas vložení záznamu
     */
    var sysInsDate: Date,

    /**
     * Datum a čas stažení přílohy ze serveru UMS
     */
    var sysDownloadDate: Date? = null,

    /**
     * Datum a čas odeslání přílohy do SMS centrály
     */
    var sysSentDate: Date? = null
)
