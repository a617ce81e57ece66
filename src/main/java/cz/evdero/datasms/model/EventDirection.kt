package cz.evdero.datasms.model

/**
 * Direction of an event relative to this device: incoming or outgoing.
 */
enum class EventDirection {
    IN, //PRICHOZI
    OUT //ODCHOZI
}
