/*
 * Describes one SIM card and derives an identifier from all four constructor values. Example:
 * simId abc, subscription 3, slot 0 and provider Op give the UUID abc_3_0_Op.
 */
package cz.evdero.datasms.core.models

class MobileSimCard(private val simSubscriptionId: Int, private val slotNumber: Int, private val providerName: String, private val simId: String) {


    val UUID: String get() = "${simId}_${simSubscriptionId}_${slotNumber}_${providerName}"


    override fun toString(): String {
        return "MobileSimCard{" +
                "simId='" + simId + '\'' +
                ", simSubscriptionId=" + simSubscriptionId +
                ", slotNumber=" + slotNumber +
                ", providerName='" + providerName + '\'' +
                '}'
    }


}
