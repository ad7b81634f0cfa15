package listeners

import android.content.DialogInterface

/**
 * Clicks in the help question lists: the adapter reports the question code, the dialog reports the
 * option picked with the dialog and its question set (both default to doing nothing).
 */
interface QuestionClickListener {
    fun onQuestionClicked(questionCode: Int) {}

    fun onOptionSelected(dialog: DialogInterface?, questionIndex: Int, value: Int) {}
}
