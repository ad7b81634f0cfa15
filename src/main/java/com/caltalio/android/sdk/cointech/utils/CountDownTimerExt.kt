package com.caltalio.android.sdk.cointech.utils

import android.os.CountDownTimer

/**
 * A count-down that can be paused: start() after pause() goes on with the time that was left.
 */
abstract class CountDownTimerExt(private val millisInFuture: Long, private val countDownInterval: Long) {

    private var timer: CountDownTimer? = null
    private var millisRemaining: Long = millisInFuture
    private var isRunning = false

    abstract fun onTimerFinish()

    abstract fun onTimerTick(millisUntilFinished: Long)

    @Synchronized
    fun start(): CountDownTimerExt {
        if (isRunning || millisRemaining <= 0) return this
        isRunning = true
        timer = object : CountDownTimer(millisRemaining, countDownInterval) {
            override fun onTick(millisUntilFinished: Long) {
                millisRemaining = millisUntilFinished
                onTimerTick(millisUntilFinished)
            }

            override fun onFinish() {
                millisRemaining = 0
                isRunning = false
                onTimerFinish()
            }
        }.start()
        return this
    }

    @Synchronized
    fun pause() {
        timer?.cancel()
        timer = null
        isRunning = false
    }

    @Synchronized
    fun cancel() {
        timer?.cancel()
        timer = null
        isRunning = false
        millisRemaining = 0
    }
}
