/*
 * A process-wide holder of one switch, created eagerly when the class loads.
 */
package com.jalvitra.shimi.comn.manager

/** The app's switches, each off until set. */
class AppConfigManager private constructor() {
    private var aiTabEnabled = false

    fun isAiTabEnabled() = aiTabEnabled

    fun setAiTabEnabled(enabled: Boolean) {
        aiTabEnabled = enabled
    }

    companion object {
        private val instance = AppConfigManager()

        /**
         * JvmStatic lets Java callers write AppConfigManager.getInstance().
         */
        @JvmStatic
        fun getInstance() = instance
    }
}
