/*
 * Groups an optional phone, two email fields and refId; each field defaults to null.
 */
package cz.evdero.datasms.core.entity

data class DeliveryInfo(@JvmField var fromPhone: String? = null,
                        @JvmField var fromEmail: String? = null,
                        @JvmField var refId: String? =null,
                        @JvmField var senderEmail:String? = null)
