/*
 * Detects whether the SIM cards in the device differ from those last recorded. Active
 * subscriptions are read from SubscriptionManager into MobileSimCard objects, and saveSimCards
 * writes their UUIDs, joined without separators, under "SIM_ID" in SimpleLocalDataSource;
 * isSavedSimCardsChanged rebuilds the same string and compares it with the stored one. When
 * airplane mode is on, every path stops early and reports no cards, no change, or skips saving. A
 * private TelephonyInfo helper probes per-slot device ids and SIM states through reflection and
 * caches the first result.
 */
package cz.evdero.datasms.core.managers

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.SubscriptionInfo
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import cz.evdero.datasms.core.data.datasource.local.AirplaneModeLocalDataSource
import cz.evdero.datasms.core.models.MobileSimCard
import cz.evdero.datasms.data.datasource.SimpleLocalDataSource

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import timber.log.Timber

@Singleton
class SimManagerImpl @Inject constructor(
  @ApplicationContext private val context: Context,
  private val mRepositoryManager: SimpleLocalDataSource,
  private val airplaneModeLocalDataSource: AirplaneModeLocalDataSource
) : SimManager {

  companion object {

    const val CHYBA_PRI_NACITANI_SIM_KARET = "Chyba pri nacitani SIM karet"
  }

  /**
   * Returns an empty list both in airplane mode and when the subscription list is unavailable, so
   * callers cannot tell those cases from a device with no SIM.
   */
  @SuppressLint("HardwareIds", "MissingPermission")
  private fun getAllSimCards(): List<MobileSimCard> {

    if (airplaneModeLocalDataSource.isAirplaneModeOn()) {
      Timber.d("Mod letadlo je zapnuty. SIM karty nejsou dostupne")
      return emptyList()
    }
    Timber.d("getAllSimCards...")
    val subscriptionManager =
      context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as SubscriptionManager
    val infos: List<SubscriptionInfo>? = subscriptionManager.activeSubscriptionInfoList
    if (infos == null) {
      Timber.d("Neznamy pocet sim karet -> prazdny seznam sim karet")
      return emptyList()
    }
    val mobileSimCards: MutableList<MobileSimCard> = ArrayList()
    for (info: SubscriptionInfo in infos) {
      // simSlotIndex is 0-based, so the card stores slot numbers from 1, e.g. index 0 becomes slot
      // 1.
      val mobileSimCard = MobileSimCard(
        info.subscriptionId,
        info.simSlotIndex + 1,
        info.displayName.toString(),
        info.iccId
      )
      mobileSimCards.add(mobileSimCard)
      Timber.d("detekovana sim = %s s definovanym UUID = %s", mobileSimCard, mobileSimCard.UUID)
    }
    return mobileSimCards
  }

  private fun getSavedSimIds(): String? {
    val restoredSimId = mRepositoryManager.getValueAsString("SIM_ID")
    Timber.d("restoredSimId=%s", restoredSimId)
    return restoredSimId
  }

  /**
   * Returns false when the state cannot be judged (airplane mode or nothing saved) and true when
   * cards were saved but none are present now.
   */
  override fun isSavedSimCardsChanged(): Boolean {
    if (airplaneModeLocalDataSource.isAirplaneModeOn()) {
      Timber.d("Mod letadlo je zapnuty. Zmenu SIM karty neni mozne zjistit.")
      return false
    }
    Timber.d("Kontrola zmeny ulozenych SIM karet")
    val savedSimIds: String? = getSavedSimIds()
    if (savedSimIds.isNullOrEmpty()) {
      Timber.w("Nejsou ulozeny zadne SIM karty.")
      return false
    }

    val mobileSimCards = getAllSimCards()

    if (mobileSimCards.isEmpty()) {
      Timber.w("V zarizeni se nenachazi zadne SIM karty.")
      return true
    }

    val builder = StringBuilder()
    for (mobileSimCard in mobileSimCards) {
      builder.append(mobileSimCard.UUID)
      // The test is a substring search in the joined saved string, so a current card whose UUID is
      // missing there counts as a change immediately.
      if (savedSimIds.contains(mobileSimCard.UUID).not()) {
        Timber.w("Doslo ke zmene SIM karty. Tato sim karta nebyla nalezena: %s", mobileSimCard)
        return true
      }
    }
    Timber.d("Ulozeny klic: %s", savedSimIds)
    Timber.d("Nacteny klic: %s", builder.toString())
    // When every current UUID is found, a length mismatch shows a card was removed: saved "u1u2"
    // (length 4) against current "u1" (length 2) returns true.
    return savedSimIds.length != builder.length
  }

  /**
   * The saved string is built in subscription-list order; isSavedSimCardsChanged does not depend
   * on that order because it matches by substring and length.
   */
  override fun saveSimCards() {
    if (airplaneModeLocalDataSource.isAirplaneModeOn()) {
      return
    }
    Timber.d("Ulozeni stavu SIM karet")

    val mobileSimCards: List<MobileSimCard> = getAllSimCards()
    if (mobileSimCards.isEmpty()) {
      Timber.w("Nejsou vlozeny zadne SIM karty.")
      // Removing the key makes a later isSavedSimCardsChanged return false rather than report a
      // change.
      mRepositoryManager.deleteValue("SIM_ID")
      return
    }

    val builder = StringBuilder()
    for (mobileSimCard: MobileSimCard in mobileSimCards) {
      builder.append(mobileSimCard.UUID)
    }
    mRepositoryManager.setValue("SIM_ID", builder.toString())
  }

  /**
   * Also true in airplane mode, because getAllSimCards returns an empty list then.
   */
  override val isSimEmpty: Boolean
    get() {
      return getAllSimCards().isEmpty()
    }

  @Suppress("MemberVisibilityCanBePrivate", "PrivatePropertyName")
  private class TelephonyInfo private constructor() {

    var imeiSIM1: String? = null
    var imeiSIM2: String? = null
    var isSIM1Ready: Boolean = false
    var isSIM2Ready: Boolean = false
    val isDualSIM: Boolean
      get() {
        return imeiSIM2 != null
      }

    companion object {

      private var telephonyInfo: TelephonyInfo? = null

      @SuppressLint("MissingPermission")
      fun getInstance(context: Context): TelephonyInfo? {
        if (telephonyInfo == null) {
          telephonyInfo = TelephonyInfo()
          val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

          telephonyInfo!!.imeiSIM1 = null
          telephonyInfo!!.imeiSIM2 = null
          try {
            telephonyInfo!!.imeiSIM1 = getDeviceIdBySlot(
              context,
              "getDeviceIdGemini",
              0
            )
            telephonyInfo!!.imeiSIM2 = getDeviceIdBySlot(
              context,
              "getDeviceIdGemini",
              1
            )
          } catch (e: GeminiMethodNotFoundException) {
            Timber.e(e, CHYBA_PRI_NACITANI_SIM_KARET)
            try {
              telephonyInfo!!.imeiSIM1 = getDeviceIdBySlot(
                context,
                "getDeviceId",
                0
              )
              telephonyInfo!!.imeiSIM2 = getDeviceIdBySlot(
                context,
                "getDeviceId",
                1
              )
            } catch (e1: GeminiMethodNotFoundException) {
              Timber.e(e1, CHYBA_PRI_NACITANI_SIM_KARET)
            }
          }

          // SIM 1 readiness first comes from the default TelephonyManager state, so it keeps a
          // value if both reflective attempts fail before assigning it.
          telephonyInfo!!.isSIM1Ready = telephonyManager.simState == TelephonyManager.SIM_STATE_READY
          telephonyInfo!!.isSIM2Ready = false
          try {
            telephonyInfo!!.isSIM1Ready = getSIMStateBySlot(
              context,
              "getSimStateGemini",
              0
            )
            telephonyInfo!!.isSIM2Ready = getSIMStateBySlot(
              context,
              "getSimStateGemini",
              1
            )
          } catch (e: GeminiMethodNotFoundException) {
            Timber.e(e, CHYBA_PRI_NACITANI_SIM_KARET)
            try {
              telephonyInfo!!.isSIM1Ready = getSIMStateBySlot(
                context,
                "getSimState",
                0
              )
              telephonyInfo!!.isSIM2Ready = getSIMStateBySlot(
                context,
                "getSimState",
                1
              )
            } catch (e1: GeminiMethodNotFoundException) {
              Timber.e(e1, CHYBA_PRI_NACITANI_SIM_KARET)
            }
          }
        }
        return telephonyInfo
      }

      @SuppressLint("MissingPermission")
      private fun getDeviceIdBySlot(
        context: Context,
        predictedMethodName: String,
        slotID: Int
      ): String? {
        val telephonyManager =
          context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
          val telephonyClass =
            Class.forName(telephonyManager.javaClass.name)
          val parameter = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
          val getSimID = telephonyClass.getMethod(predictedMethodName, *parameter)
          val obParameter = arrayOfNulls<Any>(1)
          obParameter[0] = slotID
          val ob_phone = getSimID.invoke(telephonyManager, *obParameter)
          if (ob_phone != null) {
            return ob_phone.toString()
          }
        } catch (e: Exception) {
          Timber.e(e, CHYBA_PRI_NACITANI_SIM_KARET)
          throw GeminiMethodNotFoundException(predictedMethodName)
        }
        return null
      }

      @SuppressLint("MissingPermission")
      private fun getSIMStateBySlot(context: Context, predictedMethodName: String, slotID: Int): Boolean {
        val telephonyManager =
          context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
          val telephonyClass =
            Class.forName(telephonyManager.javaClass.name)
          val parameter = arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
          val getSimID = telephonyClass.getMethod(predictedMethodName, *parameter)
          val obParameter = arrayOfNulls<Any>(1)
          obParameter[0] = slotID
          val ob_phone = getSimID.invoke(telephonyManager, *obParameter)
          return if (ob_phone != null) {
            // The reflected result is turned into text and parsed as an int, so a non-numeric
            // value throws inside the try and is reported as GeminiMethodNotFoundException.
            ob_phone.toString().toInt() == TelephonyManager.SIM_STATE_READY
          } else {
            false
          }
        } catch (e: Exception) {
          Timber.e(e, CHYBA_PRI_NACITANI_SIM_KARET)
          throw GeminiMethodNotFoundException(predictedMethodName)
        }
      }
    }

    @Suppress("unused")
    private class GeminiMethodNotFoundException(info: String?) : Exception(info) {

      companion object {

        private const val serialVersionUID = -996812356902545308L
      }
    }
  }
}
