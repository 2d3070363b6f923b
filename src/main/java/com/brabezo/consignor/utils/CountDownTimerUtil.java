/*
 * Shares one Android CountDownTimer through a lazily created instance and forwards its ticks and
 * finish to a single registered listener. Callers build the timer with initCountDownTimer and then
 * call startCountDownTimer. Start does nothing before any init, and cancel stops the current
 * timer.
 */
package com.brabezo.consignor.utils;

import android.os.CountDownTimer;

public class CountDownTimerUtil {

    private static volatile CountDownTimerUtil countDownTimerUtil;

    private CountDownTimer countDownTimer;

    /**
     * 单例
     */
    public static CountDownTimerUtil getInstance() {
        if (countDownTimerUtil == null) {
            synchronized (CountDownTimerUtil.class) {
                if (countDownTimerUtil == null) {
                    countDownTimerUtil = new CountDownTimerUtil();
                }
            }
        }
        return countDownTimerUtil;
    }

    /**
     * 初始化 计时器
     *
     * @param millisInFuture    毫秒数
     * @param countDownInterval 间隔时间
     */
    public void initCountDownTimer(long millisInFuture, long countDownInterval) {
        // The previous timer is cancelled before being replaced, so only the newest one can call
        // the listener.
        cancelCountDownTimer();
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long l) {
                // The listener is read at each callback, so setting or clearing it after start
                // affects later ticks.
                if (timerCallBackListener != null) {
                    timerCallBackListener.onTimerTick(l);
                }
            }

            @Override
            public void onFinish() {
                if (timerCallBackListener != null) {
                    timerCallBackListener.onTimerFinish();
                }
            }
        };

    }

    /**
     * 启动计时器
     */
    public void startCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    /**
     * 取消计时器
     */
    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private onTimerCallBackListener timerCallBackListener;

    /**
     * 计时回调监听
     */
    public interface onTimerCallBackListener {
        /**
         * Receives the milliseconds left, as passed to CountDownTimer.onTick.
         */
        void onTimerTick(long miniSeconds);

        void onTimerFinish();
    }

    public void setTimerCallBackListener(onTimerCallBackListener timerCallBackListener) {
        this.timerCallBackListener = timerCallBackListener;
    }
}
