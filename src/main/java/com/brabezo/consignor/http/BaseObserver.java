/*
 * Turns an RxJava Observer of BaseInfo responses into two callbacks, onSuccess and onFailure,
 * which subclasses implement. When built with a Context, onSubscribe first checks connectivity and
 * may show a progress dialog; onNext and onError close it through the shared MaterialDialogUtil
 * instance. A response whose code equals AppConfig.SUC_CODE goes to onSuccess, code 70000 sends
 * the user to LoginActivity, and any other code or any thrown error becomes a message passed to
 * onFailure.
 */
package com.brabezo.consignor.http;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.ui.LoginActivity;
import com.brabezo.consignor.utils.MaterialDialogUtil;
import com.brabezo.consignor.utils.NetWorkUtils;
import com.brabezo.consignor.utils.StringUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class BaseObserver<T> implements Observer<BaseInfo> {

    String loadingMessage;

    private Context context;

    private LoadingDialog loadingDialog;

    /**
     * With no context, onSubscribe does nothing, no dialog appears, and a 70000 code falls through
     * to onFailure with the server's remark.
     */
    public BaseObserver() {
    }

    public BaseObserver(Context mContext, String message) {
        this.context = mContext;
        this.loadingMessage = message;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // When offline, onFailure receives AppConfig.NO_NETWORK, and disposing the disposable
        // cancels the request before any response arrives.
        if (context != null) {
            if (!NetWorkUtils.isNetworkConnected(context.getApplicationContext())) {
                Toast.makeText(context.getApplicationContext(), "网络出现问题", Toast.LENGTH_SHORT).show();
                onFailure(AppConfig.NO_NETWORK);
                disposable.dispose();
            } else if (!StringUtils.isEmpty(loadingMessage)) {
                MaterialDialogUtil.getInstance().showProgressDialog(context, loadingMessage);
            }
        }
    }

    @Override
    public void onNext(BaseInfo t) {
        // The dialog is dismissed before branching, so it closes on every outcome, including the
        // redirect to login.
        MaterialDialogUtil.getInstance().dismissDialog();
        if (t.code != AppConfig.SUC_CODE) {
            // 70000：需要重新登录
            if (t.code == 70000 && context != null) {
                Intent i = new Intent(context, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);
            } else {
                onFailure(t.remark);
            }
        } else {
            onSuccess(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        onFailure(exceptionHandler(e));
        Log.e("====>", e.toString());
        e.printStackTrace();
        MaterialDialogUtil.getInstance().dismissDialog();
    }

    @Override
    public void onComplete() {
    }

    /**
     * Checks run in order and the first match wins: an exception that subclasses a listed type
     * takes that branch, and anything unlisted yields 未知错误.
     */
    public static String exceptionHandler(Throwable e) {
        String errorMsg;

        // 网络不可用
        if (e instanceof UnknownHostException) {
            errorMsg = "网络不可用";

            // 请求网络超时
        } else if (e instanceof SocketTimeoutException) {

            errorMsg = "请求网络超时";
        }

        // 服务器连接错误
        else if (e instanceof ConnectException) {

            errorMsg = "服务器连接错误";
        }

        // HTTP状态码错误
        else if (e instanceof HttpException) {
            errorMsg = convertStatusCode((HttpException) e);
            // 数据解析错误
        } else if (e instanceof ParseException || e instanceof JSONException) {
            errorMsg = "数据解析错误";

            // 其他错误
        } else {
            errorMsg = "未知错误";
        }
        return errorMsg;
    }

    private static String convertStatusCode(HttpException httpException) {
        String msg;
        // Maps by status range: 503 gives 服务器处理请求出错, 404 gives 服务器无法处理请求, and 302 gives the
        // redirect text; codes below 300 fall back to the exception's own message.
        if (httpException.code() >= 500 && httpException.code() < 600) {
            msg = "服务器处理请求出错";
        } else if (httpException.code() >= 400 && httpException.code() < 500) {
            msg = "服务器无法处理请求";
        } else if (httpException.code() >= 300 && httpException.code() < 400) {
            msg = "请求被重定向到其他页面";
        } else {
            msg = httpException.message();
        }
        return msg;
    }

    /**
     * 成功回调
     */
    public abstract void onSuccess(BaseInfo<T> t);

    /**
     * 失败回调
     */
    public abstract void onFailure(String errorMsg);
}
