package cz.evdero.datasms.core.managers

import android.Manifest
import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import cz.evdero.datasms.core.R
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Implementace pro zobrazeni notifikaci
 */
@Singleton
class UMSNotificationManagerImpl  @Inject constructor(
    @param:ApplicationContext private val mContext: Context,
    private val mApplicationManager: ApplicationManager,
    private val simpleLocalDataSource: SimpleLocalDataSource
) : UMSNotificationManager {
    private val mNotificationManager: NotificationManagerCompat

    init {
        mNotificationManager = NotificationManagerCompat.from(mContext)
        initNotificationChanel()
    }

    /**
     * Inicializace notifikacniho kanalu
     */
    private fun initNotificationChanel() {
        val notificationManager = mContext.getSystemService<NotificationManager>(NotificationManager::class.java)!!
        // The old channel is deleted on every start, so its user settings are not carried over to
        // the new channel.
        if (notificationManager.getNotificationChannel(CHANNEL_ID_OLD) != null) {
            Timber.d("Mazu stary kanal %s", CHANNEL_ID_OLD)
            notificationManager.deleteNotificationChannel(CHANNEL_ID_OLD)
        }
        // Once the channel exists, later changes here (badge, vibration) are not applied, because
        // apps cannot change the settings of an existing channel.
        if (notificationManager.getNotificationChannel(CHANNEL_ID) != null) {
            Timber.d("Kanal %s je jiz vytvoren", CHANNEL_ID)
            return
        }

        //vytvorim a pridam notifikacni kanal
        val name: CharSequence = mContext.getString(R.string.message_notify_channel_name)
        val discription: String = mContext.getString(R.string.message_notification_channel_description)
        val mChannel = NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_DEFAULT)
        mChannel.description = discription
        mChannel.enableLights(true)
        mChannel.enableVibration(true)
        // Badge setting is read only when the channel is first created.
        mChannel.setShowBadge(mApplicationManager.isNotificationBadgeEnabled)
        mChannel.importance = NotificationManager.IMPORTANCE_DEFAULT
        mChannel.vibrationPattern = VIBRATE_TIMINGS
        notificationManager.createNotificationChannel(mChannel)
    }

    /**
     * @param conversationId      ID konverzace
     * @param notificationTitle   Titulek notifikace
     * @param notificationMessage Zprava notifikace
     * @param playSound           True v pripade ze se ma prechraf zvuk
     * @param vibrate             True v pripade kdy se ma provezt pro notifikace vibrace
     * @param number              cislo ktere bude zobrazeno v badge nebo 0 pro skryti
     */
    @SuppressLint("MissingPermission")
    override fun showIncomingMessageNotification(
        conversationId: String,
        notificationTitle: String,
        notificationMessage: String?,
        playSound: Boolean,
        vibrate: Boolean,
        number: Int
    ) {
        val enableShowIncMessageNotification: Boolean =
            mApplicationManager.isShowIncomingMessageNotification
        Timber.d("enableShowIncMessageNotification: %s", enableShowIncMessageNotification)
        if (!enableShowIncMessageNotification) {
            return
        }

        if (!canShowNotification(playSound, vibrate)) {
            //kontrola zda se notifikace muze zobrazit (notifikace se muzou zakazat / povolit v nastaveni a definovat chovani pro pripad kdy je aplikace spustena)
            return
        }

        val notificationId = getNotificationId(conversationId)
        val notification: Notification =
            createNotification(notificationTitle, notificationMessage, playSound, vibrate, number, getPendingIntent(notificationId, conversationId))
        Timber.d(
            "Zobrazuji notifikaci: ID: %s, konverzace: %s, titulek: %s, zprava: %s, pocet: %s",
            notificationId,
            conversationId,
            notificationTitle,
            notificationMessage,
            number
        )

        // The permission is checked after the notification is built and the ID is stored, so a
        // denied permission still uses up an ID.
        if (ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mNotificationManager.notify(notificationId, notification)
    }

    /**
     * Vrati ID notifikace pro konverzaci
     * @param conversationId ID konverzace
     * @return ID notifikace pro hnevti notifikace
     */
    private fun getNotificationId(conversationId: String): Int {
        //ID notifikace je hledano podle ulozeneho nastaveni
        val notificationIdKey = "NOTIFID_$conversationId"
        // The ID is stored per conversation under "NOTIFID_<id>", so each conversation keeps its
        // own notification and can replace or cancel it later.
        var notificationId = simpleLocalDataSource.getValueAsInt(notificationIdKey, -1)
        if (notificationId == -1) {
            Timber.d("Nemam definovane ID notifikace pro konverzaci %s", conversationId)
            //naprikladliznu ID posledni notifikace a zvysim + 1
            val lastUsedNotificationId =
                simpleLocalDataSource.getValueAsInt(SP_LAST_NOTIFICATION_ID, 0)
            // New IDs count up from the last one used: with none stored, the first is 1 and the
            // next 2; it can collide with NOTIFICATION_ID once the count reaches 123456.
            notificationId = lastUsedNotificationId + 1
            Timber.d("Nove definovane ID notifikace je %s", notificationId)
            // Both keys are written so the next new conversation gets the next number.
            simpleLocalDataSource.setValue(notificationIdKey, notificationId)
            simpleLocalDataSource.setValue(SP_LAST_NOTIFICATION_ID, notificationId)
        }

        return notificationId
    }

    /**
     * Zobrazi klasickou notifikaci
     * @param notificationTitle Titulek notifikace
     * @param notificationMessage Text notifikace
     * @param playSound True pouze v pripade ze se ma prechraf zvuk
     * @param vibrate True prouze v pripade kdy se ma provezt pro notifikace vibrace
     */
    override fun showNotification(
        notificationTitle: String,
        notificationMessage: String,
        playSound: Boolean,
        vibrate: Boolean
    ) {
        showNotification(
            null,
            notificationTitle,
            notificationMessage,
            playSound,
            vibrate,
            getPendingIntent(NOTIFICATION_ID, null)
        )
    }

    /**
     * Zobrazi klasickou notifikaci, je mozne definovat intent na co kliknout
     * @param conversationId ID konverzace nebo null v pripade pouziti [UMSNotificationManager.showNotification]
     * @param notificationTitle Titulek notifikace
     * @param notificationMessage Text notifikace
     * @param playSound True pouze v pripade ze se ma prechraf zvuk
     * @param vibrate True prouze v pripade kdy se ma provezt pro notifikace vibrace
     * @param contentIntent Intent na co se ma kliknout
     */
    @SuppressLint("MissingPermission")
    override fun showNotification(
        conversationId: String?,
        notificationTitle: String,
        notificationMessage: String,
        playSound: Boolean,
        vibrate: Boolean,
        contentIntent: PendingIntent?
    ) {
        if (!canShowNotification(playSound, vibrate)) {
            return
        }

        Timber.d("Zobrazuji notifikaci: titulek: %s, zprava: %s", notificationTitle, notificationMessage)
        val notification: Notification =
            createNotification(notificationTitle, notificationMessage, playSound, vibrate, 0, contentIntent)

        val notificationId =
            if (conversationId != null) getNotificationId(conversationId) else NOTIFICATION_ID

        if (ActivityCompat.checkSelfPermission(
                mContext,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        mNotificationManager.notify(notificationId, notification)
    }

    /**
     * Potlaci notifikaci
     * @param conversationId ID konverzace
     */
    override fun hideNotification(conversationId: String) {
        // For a conversation that never had a notification, this also allocates and stores a new
        // ID before cancelling it.
        mNotificationManager.cancel(getNotificationId(conversationId))
    }

    /**
     * Vrati true v pripade ze notifikace mohou byt zobrazeny
     * @param playSound True v pripade ze se ma prechraf zvuk v pripade ze se notifikace nezobrazi
     * @param vibrate True v pripade kdy se ma provezt pro notifikace vibrace v pripade ze se notifikace nezobrazi
     * @return True v pripade ze notifikace mohou byt zobrazeny
     */
    private fun canShowNotification(playSound: Boolean, vibrate: Boolean): Boolean {
        val notificationEnabled = isNotificationsEnabled()
        val appForeground = isAppForeground()

        // When the app is in the foreground or notifications are off, only the sound and vibration
        // are played, then false stops the caller.
        if (!notificationEnabled || appForeground) {
            //notifikace je zakazana nebo je aplikace spustena, vyhodnotim co s notifikacemi...
            Timber.d(
                "Aplikace je spustena nebo ma uzivatel zakazane notifikace, notifikace se nebude zobrazovat: notificationsEnabled: %s, appForeground: %s",
                notificationEnabled,
                appForeground
            )
            if (playSound) {
                playNotificationSound()
            }
            if (vibrate) {
                doVibrate()
            }

            return false
        }

        //notifikace se muze zobrazit
        return true
    }

    /**
     * @return True v pripade ze je aplikace v popredi
     */
    private fun isAppForeground(): Boolean {
        return mApplicationManager.isAppForeground
    }

    /**
     * @return True v pripade povoleni notifikaci
     */
    private fun isNotificationsEnabled(): Boolean {
        return mNotificationManager.areNotificationsEnabled()
    }

    /**
     * Vytvori notifikaci
     * @param notificationTitle Titulek notifikace
     * @param notificationMessage Text notifikace
     * @param playSound True v pripade ze se ma prechraf zvuk v pripade ze vse probehne v poradku
     * @param vibrate True v pripade kdy se ma provezt pro notifikace vibrace v pripade ze vse probehne v poradku
     * @param number cislo ktere bude zobrazeno v badge nebo 0 pro skryti
     * @param contentIntent Intent na co se ma kliknout
     * @return Notifikace
     */
    @SuppressLint("NewApi")
    private fun createNotification(
        notificationTitle: String,
        notificationMessage: String?,
        playSound: Boolean,
        vibrate: Boolean,
        number: Int,
        contentIntent: PendingIntent?
    ): Notification {
        val notificationIcon = mApplicationManager.notificationIcon
        val builder = NotificationCompat.Builder(mContext, CHANNEL_ID)
            .setSmallIcon(notificationIcon)
            .setContentTitle(notificationTitle)
            .setContentText(notificationMessage)
            .setContentIntent(contentIntent)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setNumber(number)
            .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
            .setLights(Color.argb(255, 97, 175, 63), 500, 500)
        if (playSound) {
            try {
                builder.setSound(getNotificationSound())
            } catch (e: Exception) {
                Timber.e(e, "Zvuk notifikace nelze nastavit")
            }
        }

        if (vibrate) {
            builder.setVibrate(getNotificationVibrationPattern())
        }

        return builder.build()
    }

    /**
     * @return Vrati vzorec pro nastaveni vibrace notifikace
     */
    private fun getNotificationVibrationPattern(): LongArray? {
        val notificationChannel =
            mContext.getSystemService<NotificationManager>(NotificationManager::class.java)!!
                .getNotificationChannel(CHANNEL_ID)
        // Reads the live channel, so user changes to the channel's vibration setting apply here.
        if (notificationChannel.shouldVibrate()) {
            return notificationChannel.vibrationPattern
        }

        return null
    }

    /**
     * @return Uri zvuku pro notifikace
     */
    private fun getNotificationSound(): Uri {
        // Can be null if the user set the channel to silent; playNotificationSound catches the
        // failure that follows.
        return mContext.getSystemService<NotificationManager>(NotificationManager::class.java)!!
            .getNotificationChannel(CHANNEL_ID).sound
    }

    /**
     * Provede vibraci
     */
    private fun doVibrate() {
        if (ContextCompat.checkSelfPermission(
                mContext,
                Manifest.permission.VIBRATE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            Timber.w("Vibrace se nebudou provadet. Neni povolene pravo.")
            return
        }

        val vibrationPattern = getNotificationVibrationPattern()
        val vibrator: Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager: VibratorManager = mContext.getSystemService<VibratorManager>(
                VibratorManager::class.java
            )!!
            vibrator = vibratorManager.getDefaultVibrator()
        } else {
            vibrator = mContext.getSystemService<Vibrator>(Vibrator::class.java)!!
        }

        if (vibrator.hasVibrator()) {
            if (vibrationPattern != null) {
                Timber.d("Vibruju...")
                // A repeat index of -1 plays the pattern once.
                vibrator.vibrate(VibrationEffect.createWaveform(vibrationPattern, -1))
            }
        }
    }

    /**
     * Prechraje zvuk notifikace
     */
    private fun playNotificationSound() {
        try {
            Timber.d("Prehravam zvuk notifikace")
            RingtoneManager.getRingtone(mContext, getNotificationSound()).play()
        } catch (e: Exception) {
            Timber.e(e, "Zvuk prichodu notifikace nelze prehrat")
        }
    }

    /**
     * @param notificationId ID notifikace
     * @param conversationId Unikatni identifikace konverzace pro kterou se definuje intent
     * @return Intent (po kliknuti) na aplikaci pro zobrazeni definovane zpravy
     */
    private fun getPendingIntent(notificationId: Int, conversationId: String?): PendingIntent? {
        val activityReciever: Class<*> = mApplicationManager.notificationActivityReceiver
        val activityReceiverConversationIdKey: String? =
            mApplicationManager.notificationActivityReceiverConversationIdKey
        val notificationIntent = Intent(mContext, activityReciever)
        // CLEAR_TASK removes the existing task, so a tap opens the activity in a new back stack.
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        if (activityReceiverConversationIdKey != null) {
            Timber.d("Aktivity conversation key: %s - %s", activityReceiverConversationIdKey, conversationId)
            notificationIntent.putExtra(activityReceiverConversationIdKey, conversationId)
        } else {
            Timber.w("Aktivity conversation key neni vyplneno")
        }

        val stackBuilder = TaskStackBuilder.create(mContext)
        stackBuilder.addNextIntentWithParentStack(notificationIntent)
        // FLAG_IMMUTABLE is required from Android 12 on; FLAG_UPDATE_CURRENT swaps in the new
        // conversation extra for the same request code.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_UPDATE_CURRENT

        // The request code is the notification ID, so each conversation gets its own PendingIntent
        // and the extras of one do not overwrite another's.
        return stackBuilder.getPendingIntent(notificationId, flags)
    }

    companion object {
        private const val NOTIFICATION_ID = 123456
        private const val CHANNEL_ID_OLD = "notification_channel_messages"
        private const val CHANNEL_ID = "notification_channel_messages_1"
        private const val SP_LAST_NOTIFICATION_ID = "SP_LAST_NOTIFICATION_ID"

        /**
         * Alternates off and on times in ms, starting with off: 450 ms wait, then 450 ms
         * vibration.
         */
        private val VIBRATE_TIMINGS = longArrayOf(
            450, 450,
        )
    }
}
