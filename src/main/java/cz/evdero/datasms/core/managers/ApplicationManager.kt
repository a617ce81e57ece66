package cz.evdero.datasms.core.managers

import androidx.lifecycle.LifecycleObserver

import cz.evdero.datasms.data.model.IncomingMessage

import java.io.File

/**
 * Definuje metody pro zjistění nastavení aplikace
 */
interface ApplicationManager : LifecycleObserver, HasPropertyChangeListener {

    /**
     * Vrati tridu, ktera aktivuje klienta
     *
     * @return trida
     */
    val notificationActivityReceiver: Class<*>

    /**
     * Vrati klic, pod kterym v intentu je ulozeno id konverzace, ktera se ma po aktivaci otevrit
     *
     * @return id
     */
    val notificationActivityReceiverConversationIdKey: String?

    /**
     * Adresar, kam se maji ukladat stazene prilohy
     *
     * @return adresar
     */
    val attachmentsPath: File

    /**
     * Ikona upozorneni
     *
     * @return id drawable s obrazkem ikony
     */
    val notificationIcon: Int

    /**
     * Je aplikace na popredi?
     *
     * @return popredi
     */
    val isAppForeground: Boolean

    /**
     * Js zapnutý airplane mode?
     *
     * @return zapnuty?
     */
    val isAirplaneModeOn: Boolean

    /**
     * Maji se zobrazovat notifikace o prijatych zpravach
     *
     * @return priznak
     */
    val isShowIncomingMessageNotification: Boolean

    /**
     * Maji se zobrazovat pocet neptectenych zprav na ikone programu
     *
     * @return zobrazovat?
     */
    val isNotificationBadgeEnabled: Boolean

    /**
     * Je vlozena SIM karta?
     *
     * @return vlozena?
     */
    val isSimCardInserted: Boolean

    /**
     * Doslo ke zmene SIM karty?
     *
     * @return zmena?
     */
    val isSimChanged: Boolean

    /**
     * Nastavi prijatou zpravu
     *
     * @param lastIncomingMessage prijata zprava
     */
    var lastIncomingMessage: IncomingMessage?
}
