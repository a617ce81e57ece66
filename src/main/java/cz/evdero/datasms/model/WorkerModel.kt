/*
 * Holds a worker's name, email and phone as mutable fields exposed to Java as plain fields.
 */
package cz.evdero.datasms.model

/**
 * The solver (worker) the registration number belongs to.
 */
class WorkerModel(
        @JvmField var name: String,
        @JvmField var email: String,
        @JvmField var phone: String
) {
    /**
     * Quotes each string value.
     */
    override fun toString(): String {
        return "WorkerModel{" +
                "name='" + name + '\'' +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                '}'
    }
}
