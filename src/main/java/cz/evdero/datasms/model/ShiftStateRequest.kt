/*
 * Carries one requested shift state: start, pause or finish.
 */
package cz.evdero.datasms.model

class ShiftStateRequest(
        val state: ShiftState
) {
    override fun toString(): String {
        return "ShiftStateRequest{" +
                "state=" + state +
                '}'.toString()
    }
}
