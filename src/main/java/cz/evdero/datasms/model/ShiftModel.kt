package cz.evdero.datasms.model

/**
 * One shift of the solver as the KIC server sends it; state is null while the shift has none.
 */
class ShiftModel(
        @JvmField var id: Long,
        @JvmField var name: String,
        @JvmField var note: String?,
        @JvmField var workersCount: Int,
        @JvmField var state: ShiftState?
) {
    /**
     * A null note prints quoted, as note='null', while a null state prints as state=null.
     */
    override fun toString(): String {
        return "ShiftModel{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", note='" + note + '\'' +
                ", workersCount=" + workersCount +
                ", state=" + state +
                '}'
    }
}
