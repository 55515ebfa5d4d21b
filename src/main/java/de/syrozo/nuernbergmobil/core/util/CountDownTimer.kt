/*
 * Ties an android CountDownTimer to a lifecycle owner. Each onStart builds and starts a fresh
 * timer for the full duration, and each onStop cancels it, so ticks and onFinish only arrive while
 * the owner is started.
 */
package de.syrozo.nuernbergmobil.core.util

import android.os.CountDownTimer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

fun LifecycleOwner.countDownTimer(
    millisInFuture: Long,
    countDownInterval: Long,
    onTick: ((Long) -> Unit)? = null,
    onFinish: (() -> Unit)? = null
) {
    lifecycle.addObserver(object : DefaultLifecycleObserver {

        // Held per observer so that onStop can cancel the running instance.
        private var timer: CountDownTimer? = null

        override fun onStart(owner: LifecycleOwner) {
            timer = object : CountDownTimer(millisInFuture, countDownInterval) {
                override fun onTick(millisUntilFinished: Long) {
                    onTick?.invoke(millisUntilFinished)
                }

                override fun onFinish() {
                    onFinish?.invoke()
                }
            }.start()
        }

        override fun onStop(owner: LifecycleOwner) {
            timer?.cancel()
            timer = null
        }
    })
}
