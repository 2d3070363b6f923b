/*
 * Fetches the count of unhandled messages through HttpManger, stores it in Global, and forwards
 * the reply to the single listener held by a lazily created singleton.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.util.Log;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.http.HttpManger;

/**
 * 处理消息请求
 */
public class MessageNumberUtil {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile MessageNumberUtil messageNumberUtil;
    /**
     * Only one listener is held, and setting a new one replaces the previous one.
     */
    private MessageRequestCallBackListener callBackListener;

    /**
     * 单例模式
     */
    public static MessageNumberUtil getInstance() {
        if (messageNumberUtil == null) {
            synchronized (MessageNumberUtil.class) {
                if (messageNumberUtil == null) {
                    messageNumberUtil = new MessageNumberUtil();
                }
            }
        }
        return messageNumberUtil;
    }

    public interface MessageRequestCallBackListener {
        void onSuccess(BaseInfo<?> baseInfo);

        void onFailure(int code, String msg);
    }

    /**
     * 公用的请求之后的回调接口
     *
     * @param requestCallBackListener
     */
    public void setMessageRequestCallBackListener(MessageRequestCallBackListener requestCallBackListener) {
        this.callBackListener = requestCallBackListener;
    }

    /**
     * 未处理的消息总数
     */
    public void messageNumber(Context context) {
        //获取httpUtil
        HttpManger httpManger = HttpManger.getInstance();
        // Passes the application context to HttpManger rather than the one given.
        httpManger.setContext(context.getApplicationContext());
        //业务
        httpManger.messageNumber();
        //回调
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> info) {
                // Only an Integer count updates Global. Positive values are stored as they are,
                // while zero or negative ones are stored as 0, so −2 becomes 0. The listener is
                // told in either case.
                if (info.data != null && info.data instanceof Integer) {
                    Integer cnt = (Integer) info.data;
                    if (cnt != null && cnt.intValue() > 0)
                        Global.setMessageNumber(cnt);
                    else
                        Global.setMessageNumber(0);
                    Log.d("MessageNumber get", "" + Global.getMessageNumber());
                }
                if (callBackListener != null) {
                    callBackListener.onSuccess(info);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBackListener != null) {
                    // The failure code is always 0; only the message comes from HttpManger.
                    callBackListener.onFailure(0, msg);
                }
            }
        });
    }

}
