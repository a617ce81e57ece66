/*
 * Contract for objects that expose a reference id and a server URL.
 */
package cz.evdero.datasms.activities.registration

interface HasConnectionData {
    val refId: String
    val serverUrl: String
}
