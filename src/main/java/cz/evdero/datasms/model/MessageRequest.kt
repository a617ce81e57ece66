package cz.evdero.datasms.model

/**
 * Request body carrying the text for the reporter of an incident.
 */
class MessageRequest(
        val message: String
)
