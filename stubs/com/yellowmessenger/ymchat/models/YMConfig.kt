// Stand-in for the YMChat chatbot SDK (com.yellowmessenger.ymchat): a local chat screen, no bot service; not the real library.
package com.yellowmessenger.ymchat.models

import java.io.Serializable

class YMConfig(var botId: String) : Serializable {
    /** Colour resource for the status bar of the chat screen (0: theme default). */
    var statusBarColor: Int = 0
    var closeButtonColor: Int = 0
    var userId: String? = null
    var ymAuthenticationToken: String? = null
    var deviceToken: String? = null
    var enableHistory: Boolean = false
    var payload: HashMap<String, Any> = HashMap()
}
