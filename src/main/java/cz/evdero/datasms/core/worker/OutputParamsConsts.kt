/*
 * Keys for worker output Data; PARAM_OUTPUT_FILE_PATH is a prefix, with a file ID appended to each
 * key.
 */
package cz.evdero.datasms.core.worker

object OutputParamsConsts {
    const val PARAM_OUTPUT_MESSAGE_ID = "output.message_id"
    const val PARAM_OUTPUT_CONVERSATION_ID = "output.conversation_id"
    const val PARAM_OUTPUT_MESSAGES_ID = "output.messages_id"
    const val PARAM_OUTPUT_MESSAGE_TEXT = "output.message_text"
    const val PARAM_OUTPUT_FILE_PATH = "output.filePath"
}
