/*
 * Lazily created singleton that sends message requests (query by type, list, clear, delete one,
 * add) through the shared HttpManger. Every request method follows the same steps: set the
 * context, start the HttpManger call, then register a response listener. That listener passes
 * success through unchanged and failure as code 0 with the message. callBackListener is read only
 * when a reply arrives, so it must be set before then, and one listener serves every request kind.
 */
package com.brabezo.consignor.utils;

import android.content.Context;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.ZbnMessageBean;
import com.brabezo.consignor.http.HttpManger;

/**
 * 处理消息请求
 */
public class MessageRequestUtil {
    /**
     * Declared volatile so that the double-checked locking in getInstance publishes a fully built
     * instance.
     */
    private static volatile MessageRequestUtil messageRequestUtil;
    /**
     * Public and shared across all request kinds. The most recently set listener receives every
     * reply, and while it is null, replies are not reported.
     */
    public MessageRequestCallBackListener callBackListener;

    /**
     * 单例模式
     */
    public static MessageRequestUtil getInstance() {
        if (messageRequestUtil == null) {
            synchronized (MessageRequestUtil.class) {
                if (messageRequestUtil == null) {
                    messageRequestUtil = new MessageRequestUtil();
                }
            }
        }
        return messageRequestUtil;
    }

    /**
     * code is always 0 from this class, and msg is HttpManger's failure text.
     */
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
     * 通过消息类型查询消息
     *
     * @param context
     */
    public void getMessageByType(Context context, ZbnMessageBean zbnMessageBean, String messageType) {
        //获取httpUtil
        HttpManger httpManger = HttpManger.getInstance();
        // HttpManger is one shared instance, so the context set here replaces any earlier one.
        httpManger.setContext(context);
        //业务
        httpManger.getMessageByType(zbnMessageBean, messageType);
        //回调
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> info) {
                // A reply that arrives while no listener is set is dropped.
                if (callBackListener != null) {
                    callBackListener.onSuccess(info);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFailure(0, msg);
                }
            }
        });
    }

    /**
     * 查询消息列表
     *
     * @param context
     */
    public void getMessage(Context context, ZbnMessageBean zbnMessageBean, String messageType) {
        //获取httpUtil
        HttpManger httpManger = HttpManger.getInstance();
        httpManger.setContext(context);
        //业务
        httpManger.getMessage(zbnMessageBean, messageType);
        //回调
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (callBackListener != null) {
                    callBackListener.onSuccess(baseInfo);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFailure(0, msg);
                }
            }
        });
    }

    /**
     * 清空消息列表
     *
     * @param context
     */
    public void clearMessages(Context context, String messageType) {
        //获取httpUtil
        HttpManger httpManger = HttpManger.getInstance();
        // Only the message type is sent; all messages of that type are cleared.
        httpManger.setContext(context);
        //业务
        httpManger.clearMessages(messageType);
        //回调
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (callBackListener != null) {
                    callBackListener.onSuccess(baseInfo);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFailure(0, msg);
                }
            }
        });
    }

    /**
     * 删除单条消息
     *
     * @param context
     */
    public void deleteMessage(Context context, String messageType, String messageId) {
        //获取httpUtil
        HttpManger httpManger = HttpManger.getInstance();
        // The message to delete is picked by both its type and its id.
        httpManger.setContext(context);
        //业务
        httpManger.deleteMessage(messageType, messageId);
        //回调
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (callBackListener != null) {
                    callBackListener.onSuccess(baseInfo);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFailure(0, msg);
                }
            }
        });
    }

    /**
     * 添加消息
     *
     * @param context
     */
    public void addMessage(Context context, ZbnMessageBean zbnMessageBean, String messageType) {
        //获取httpUtil
        HttpManger httpManger = HttpManger.getInstance();
        // The reply goes to the same listener as every other request, so if several requests
        // overlap, the caller must tell the replies apart itself.
        httpManger.setContext(context);
        //业务
        httpManger.addMessage(zbnMessageBean, messageType);
        //回调
        httpManger.setHttpResponseCallBackListener(new HttpManger.HttpResponseCallBackListener() {
            @Override
            public void onSuccess(BaseInfo<?> baseInfo) {
                if (callBackListener != null) {
                    callBackListener.onSuccess(baseInfo);
                }
            }

            @Override
            public void onFailure(String msg) {
                if (callBackListener != null) {
                    callBackListener.onFailure(0, msg);
                }
            }
        });
    }
}
