package com.selrovik.cymvvm.other;

import android.os.CountDownTimer;

import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.bus.rxbus.RxCodeConstants;

/**
 * Countdown that posts the remaining milliseconds on RxBus code 1001 at each tick, and 0 when it
 * finishes.
 */
public class TimerCount extends CountDownTimer {

    public TimerCount(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        RxBus.getDefault().post(RxCodeConstants.TIMER_COUNTDOWN, millisUntilFinished);
    }

    @Override
    public void onFinish() {
        RxBus.getDefault().post(RxCodeConstants.TIMER_COUNTDOWN, 0L);
    }
}
