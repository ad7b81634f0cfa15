package com.caltalio.krishe.rental.customviews

import timber.log.Timber
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextWriter @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyle) {

  private var sourceText: CharSequence? = null
  private var charIndex = 0
  @set:JvmName("assignCharacterDelay")
  var characterDelay = 500L   // ms per char
  private val handler: Handler? = Handler()
  private var finished = false

  private val typingTask: Runnable? = object : Runnable {
    override fun run() {
      // subSequence end is exclusive, so the first run shows an empty string and the last shows
      // the full text; charIndex ends one past the length.
      text = sourceText!!.subSequence(0, charIndex++)
      // Keeps reposting itself until every prefix has been shown, then marks completion; at the
      // default 500 ms a 10-char text takes about 5.5 s.
      if (charIndex <= sourceText!!.length) handler!!.postDelayed(this, characterDelay)
      else finished = true
    }
  }

  /** Start typing any CharSequence (SpannableStringBuilder, etc.). */
  fun startTyping(text: CharSequence?) {
    // A null text makes the first tick throw on the non-null assertion.
    sourceText = text
    charIndex = 0
    finished = false
    this.text = ""
    // Cancels any typing already in progress so two runs never interleave on the same view.
    handler!!.removeCallbacks(typingTask!!)
    handler.postDelayed(typingTask, characterDelay)
  }

  /** Immediately show the whole text. */
  fun showFullText() {
    if (handler != null && typingTask != null) {
      handler.removeCallbacks(typingTask)
      text = sourceText
    } else {
      Timber.e(" Handler null or character adder is null %s", sourceText.toString())
    }
    // Set even when nothing was cancelled, so isFinished reports true after this call.
    finished = true
  }

  /** Public getter for callers that want to know if typing is complete. */
  fun isFinished(): Boolean = finished

  /** Optional: tweak typing speed on the fly. */
  fun setCharacterDelay(ms: Long) { characterDelay = ms }

  companion object
}
