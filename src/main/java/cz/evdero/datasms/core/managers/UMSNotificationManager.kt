package cz.evdero.datasms.core.managers

import android.app.PendingIntent

/**
 * Definuje zakladni metody pro techniku zobrazeni notifikaci
 */
interface UMSNotificationManager {
    /**
     * Zobrazi notifikaci o prichozi zprave
     * @param conversationId ID konverzace
     * @param notificationTitle Titulek notifikace
     * @param notificationMessage Text notifikace (ten text ktery bude videt v okne)
     * @param playSound True pouze v pripade ze se ma prechraf zvuk
     * @param vibrate True prouze v pripade kdy se ma provezt pro notifikace vibrace
     * @param number cislo ktere bude zobrazeno v badge nebo 0 pro skryti
     */
    fun showIncomingMessageNotification(
        conversationId: String,
        notificationTitle: String,
        notificationMessage: String?,
        playSound: Boolean,
        vibrate: Boolean,
        number: Int
    )

    /**
     * Zobrazi klasickou notifikaci
     * @param notificationTitle Titulek notifikace
     * @param notificationMessage Text notifikace
     * @param playSound True pouze v pripade ze se ma prechraf zvuk
     * @param vibrate True prouze v pripade kdy se ma provezt pro notifikace vibrace
     */
    fun showNotification(
        notificationTitle: String,
        notificationMessage: String,
        playSound: Boolean,
        vibrate: Boolean
    )

    /**
     * Zobrazi klasickou notifikaci, je mozne definovat intent na co kliknout
     * @param conversationId ID konverzace nebo null v pripade pouziti [UMSNotificationManager.showNotification]
     * @param notificationTitle Titulek notifikace
     * @param notificationMessage Text notifikace
     * @param playSound True pouze v pripade ze se ma prechraf zvuk
     * @param vibrate True prouze v pripade kdy se ma provezt pro notifikace vibrace
     * @param contentIntent Intent na co se ma kliknout
     */
    fun showNotification(
        conversationId: String?,
        notificationTitle: String,
        notificationMessage: String,
        playSound: Boolean,
        vibrate: Boolean,
        contentIntent: PendingIntent?
    )

    /**
     * Potlaci notifikaci
     * @param conversationId ID konverzace
     */
    fun hideNotification(conversationId: String)
}
