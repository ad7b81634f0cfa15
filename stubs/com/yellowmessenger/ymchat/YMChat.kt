// Stand-in for the YMChat chatbot SDK (com.yellowmessenger.ymchat): startChatbot opens a local chat screen that
// keeps the user's messages (there is no bot service here); not the real library.
package com.yellowmessenger.ymchat

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.yellowmessenger.ymchat.models.YMConfig

class YMChat private constructor() {
    var config: YMConfig? = null

    /** Opens the chat screen for the configured bot; throws when no bot id is set. */
    @Throws(Exception::class)
    fun startChatbot(context: Context) {
        val c = config ?: throw Exception("Please set the config before starting the chatbot")
        if (c.botId.isBlank()) throw Exception("botId is not configured")
        val intent = Intent(context, YMChatActivity::class.java).putExtra(YMChatActivity.EXTRA_CONFIG, c)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Closes an open chat screen. */
    fun closeBot() {
        YMChatActivity.current?.finish()
    }

    companion object {
        private val shared = YMChat()

        @JvmStatic
        fun getInstance(): YMChat = shared
    }
}

/** The chat screen: the bot id as title, the conversation so far, a message box. */
class YMChatActivity : Activity() {
    /** Messages the user sent in this screen. */
    val messages = ArrayList<String>()
    private lateinit var conversation: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        current = this
        val config = intent.getSerializableExtra(EXTRA_CONFIG) as YMConfig?
        if (config != null && config.statusBarColor != 0) {
            window.statusBarColor = resources.getColor(config.statusBarColor, theme)
        }
        val root = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        root.addView(TextView(this).apply { text = config?.botId ?: "" })
        conversation = TextView(this)
        root.addView(conversation, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        val input = EditText(this).apply { hint = "Type a message" }
        root.addView(input)
        root.addView(Button(this).apply {
            text = "Send"
            setOnClickListener {
                val msg = input.text.toString().trim()
                if (msg.isNotEmpty()) {
                    messages.add(msg)
                    conversation.append((if (conversation.length() > 0) "\n" else "") + msg)
                    input.setText("")
                }
            }
        })
        setContentView(root)
    }

    override fun onDestroy() {
        if (current === this) current = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_CONFIG = "ymchat_config"
        internal var current: YMChatActivity? = null
    }
}
