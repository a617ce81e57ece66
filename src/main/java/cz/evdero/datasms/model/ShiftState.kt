package cz.evdero.datasms.model

/**
 * Shift transitions a worker can request: start, pause, finish.
 */
enum class ShiftState {
    START, //ZAHAJ SMENU
    PAUSE, //PRESTAVKA
    FINISH //UKONCI SMENU
}
