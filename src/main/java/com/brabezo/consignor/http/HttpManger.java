/*
 * Sends the consignor app's server requests and hands each outcome back to whichever screen has
 * registered a callback. Every request method gets the ApiService from HttpMethod, applies
 * RxSchedulers.compose with the stored context, and subscribes a BaseObserver whose onSuccess and
 * onFailure forward the BaseInfo or the error text to a listener. One shared instance, reached
 * through getInstance, holds all the state: the context set by setContext and two listener slots
 * set by their setters. getAllCityAreaList reports to the main listener and all other requests
 * report to the general listener, which is looked up only when a reply or error arrives.
 */
package com.brabezo.consignor.http;

import android.content.Context;

import com.brabezo.consignor.bean.BaseInfo;
import com.brabezo.consignor.bean.EmptyBean;
import com.brabezo.consignor.bean.HallDetailBean;
import com.brabezo.consignor.bean.HallDictionaryBean;
import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.PageInfo;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.bean.RegisterProBean;
import com.brabezo.consignor.bean.SmsBean;
import com.brabezo.consignor.bean.WaybillBean;
import com.brabezo.consignor.bean.ZbnMessageBean;
import com.brabezo.consignor.bean.request.ChangePhoneBean;
import com.brabezo.consignor.bean.request.ConsignorCertificationRequestBean;
import com.brabezo.consignor.bean.request.CreateEvaluateRequestBean;
import com.brabezo.consignor.bean.request.HallDetailRequestBean;
import com.brabezo.consignor.bean.request.HallListRequestBean;
import com.brabezo.consignor.bean.request.LoginRequestBean;
import com.brabezo.consignor.bean.request.ManualTransactionRequestBean;
import com.brabezo.consignor.bean.request.RegisterRequestBean;
import com.brabezo.consignor.bean.request.ReleaseSourceHallRequestBean;
import com.brabezo.consignor.bean.request.SourceGoodsTransactionDetailRequestBean;
import com.brabezo.consignor.bean.request.SourceHallDetailRequestBean;
import com.brabezo.consignor.bean.request.VersionRequestBean;
import com.brabezo.consignor.bean.request.WayBillListRequestBean;
import com.brabezo.consignor.bean.request.WayChangeCarrierRequestBean;
import com.brabezo.consignor.bean.response.HallResponseBean;
import com.brabezo.consignor.bean.response.MyCarrierBean;
import com.brabezo.consignor.bean.response.SourceGoodsTransactionDetailResponseBean;
import com.brabezo.consignor.bean.response.SourceHallDetailResponBean;
import com.brabezo.consignor.bean.response.VersionResponseBean;
import com.brabezo.consignor.bean.response.WayBillResponseBean;
import com.brabezo.consignor.global.Global;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * The class declares no constructor, so Java supplies a public no-argument one; an instance made
 * with new instead of getInstance has its own context and listener fields, and setters called on
 * it do not reach the shared instance.
 */
public class HttpManger {
    /**
     * Read each time a request is built and passed into both RxSchedulers.compose and the
     * BaseObserver constructor, so a request keeps the context that was current when it started. A
     * later setContext does not reach requests already under way. Stays null until setContext is
     * first called.
     */
    Context mContext;
    /**
     * One slot shared by every request method except getAllCityAreaList. The observers read it
     * when their callback runs, not when the request starts, so whatever listener is set at reply
     * time gets the result. While it is null, outcomes are dropped without notice.
     */
    HttpResponseCallBackListener mHttpResponseCallBackListener;
    /**
     * Separate slot read only by getAllCityAreaList, so the province, city and area download can
     * report to one receiver while other requests keep reporting through the general slot.
     */
    HttpMainResponseCallBackListener mHttpMainResponseCallBackListener;
    /**
     * volatile makes the fully built instance visible to other threads as soon as it is assigned,
     * which the unlocked first check in getInstance depends on.
     */
    static volatile HttpManger httpManger;
    /**
     * Lazy creation with double-checked locking: the outer test skips the lock once the instance
     * exists, and the inner test under the class lock stops two threads that both saw null from
     * each creating one.
     */
    public static HttpManger getInstance(){
        // Fast path: once the instance exists this is false and no lock is taken on later calls.
        if (httpManger == null) {
            synchronized (HttpManger.class) {
                // Tested again under the lock because another thread may have created the instance
                // between the outer test and this thread acquiring the lock.
                if (httpManger == null) {
                    httpManger = new HttpManger();
                }
            }
        }
        return httpManger;
    }

    /**
     * Replaces the context used by requests started from now on; requests already built keep the
     * one they captured. Nothing in this class clears it, so the object stays referenced by the
     * shared instance until the next call replaces it.
     */
    public void setContext(Context context){
        this.mContext = context;
    }

    /**
     * 获取货主注册短信验证码
     * @param phone
     */
    public void getConsignorRegisterSms(String phone) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getConsignorRegisterSms(phone)
                .compose(RxSchedulers.<SmsBean>compose(mContext))
                .subscribe(new BaseObserver<SmsBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // BaseObserver calls this on success. The observer is typed SmsBean, but
                        // the listener receives the reply as BaseInfo<?> and must cast its content
                        // to SmsBean itself.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Only a String reaches the listener; whatever BaseObserver put into that
                        // message is all the screen learns about the failure.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 货主注册接口
     * @param bean
     */
    public void consignorRegister(RegisterRequestBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .consignorRegister(bean)
                .compose(RxSchedulers.<SmsBean>compose(mContext))
                .subscribe(new BaseObserver<SmsBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // The registration reply is also typed SmsBean, the same as the SMS-code
                        // request, so a listener that serves both calls cannot tell them apart by
                        // payload type and must remember which request it issued.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // With no listener set at the moment the error arrives, a failed
                        // registration is not reported anywhere.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }





    /**
     * 获取省一级列表
     */
    public void getRegisterPro() {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getRegisterPro()
                .compose(RxSchedulers.<RegisterProBean>compose(mContext))
                .subscribe(new BaseObserver<RegisterProBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Province list payload here is RegisterProBean and goes to the general
                        // listener, whereas getAllCityAreaList returns ProvinceBean to the main
                        // listener, so the two location requests land on different receivers.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure follows the same path as success: the listener current at error
                        // time gets the text, or nothing happens if the slot is null.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }




    /**
     * 获取接单协议
     */
    public void getReceiveInstruct() {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getReceiveInstruct()
                .compose(RxSchedulers.<String>compose(mContext))
                .subscribe(new BaseObserver<String>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // The payload type is plain String rather than a bean, so the listener
                        // reads the instruction text straight from the BaseInfo content.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Nothing is retried here; a failed fetch must be started again by the
                        // caller.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 货主登录接口
     * @param bean
     */
    public void consignorLogin(LoginRequestBean bean,String tip) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .consignorLogin(bean)
                .compose(RxSchedulers.<LoginBean>compose(mContext))
                .subscribe(new BaseObserver<LoginBean>(mContext,tip) {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Login passes the caller's tip to BaseObserver, unlike the SMS and
                        // register calls that pass an empty string. The LoginBean reply is
                        // forwarded unread and not stored in this class, so keeping the login
                        // result is left to the listener; clearMessages later reads it back
                        // through Global.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // A failed login leaves nothing changed in this class; only the message
                        // text reaches the screen.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }


    /**
     * 获取发布货源大厅字典
     */
    public void getCreateHallDictionary() {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getCreateHallDictionary()
                .compose(RxSchedulers.<HallDictionaryBean>compose(mContext))
                .subscribe(new BaseObserver<HallDictionaryBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Nothing is cached in this class, so each call to the dictionary request
                        // reaches the server again and replies in HallDictionaryBean form.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }



    /**
     * 发布新货单
     * @param bean
     */
    public void releaseSourceHall(ReleaseSourceHallRequestBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .releaseSourceHall(bean)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // EmptyBean payload: success carries no useful data, so the listener
                        // should take the onSuccess call itself as the sign that the release was
                        // accepted.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }





    /**
     * 获取提单大厅列表
     * @param bean
     */
    public void getHallList(HallListRequestBean bean,String tip) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getHallList(bean)
                .compose(RxSchedulers.<HallResponseBean>compose(mContext))
                .subscribe(new BaseObserver<HallResponseBean>(mContext,tip) {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Paged list request with a caller-supplied tip. Because the listener is
                        // read at reply time, a screen that swaps the listener before this reply
                        // returns sends the page to the new listener instead. Example: list screen
                        // calls getHallList, detail screen then sets its own listener, and the
                        // list reply arrives at the detail screen.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // A failed page arrives here as text only; any paging state kept by the
                        // caller must be rolled back by the caller.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }











    /**
     * 更改手机号
     * @param bean
     */
    public void changePhone(ChangePhoneBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .changePhone(bean)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // The observer is a raw BaseObserver and compose gets no type argument, so
                        // this method fixes no payload type; the listener receives BaseInfo with
                        // no promise about its content.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Same forwarding as elsewhere: the general listener gets the text, or the
                        // failure is dropped if none is set.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 忘记密码
     * @param bean
     */
    public void forgetPassword(ChangePhoneBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .forgetPassword(bean)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Takes the same ChangePhoneBean as changePhone and changePassword; only
                        // the ApiService method differs, and which fields each call needs is not
                        // checked here.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Raw observer as in changePhone, so no type is attached to what the
                        // listener receives on either path.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 修改密码
     * @param bean
     */
    public void changePassword(ChangePhoneBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .changePassword(bean)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Third raw-typed call on ChangePhoneBean; a screen that issues more than
                        // one of the three must track which one produced this success.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure text is passed on unchanged.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }















    /**
     * 根据提单id删除提单
     * @param id
     */
    public void deleteOrderHall(String id) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .deleteOrderHall(id)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // The id goes to ApiService with no check in this method; any rejection
                        // comes back through onFailure below.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Errors from the delete request reach the general listener like all
                        // others.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 根据提单id获取提单详情
     * @param bean
     */
    public void findSourceHallDetail(SourceHallDetailRequestBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .findSourceHallDetail(bean)
                .compose(RxSchedulers.<SourceHallDetailResponBean>compose(mContext))
                .subscribe(new BaseObserver<SourceHallDetailResponBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Detail reply is typed SourceHallDetailResponBean; the listener casts the
                        // BaseInfo content to that type.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // No fallback data is supplied on failure; the screen only receives the
                        // message.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }


    /**
     * 根据货单id下架货单
     */
    public void offShelfSourceHallDetail(String hallId) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .offShelfSourceHallDetail(hallId)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Off-shelf and sourceOnShelfByHallId both return EmptyBean through the
                        // same listener, so a screen that may issue both has to remember which one
                        // it started to interpret this success.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // The hall id is not echoed back, so a failure here cannot be matched to a
                        // particular listing by this class.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }


    /**
     * 手动成交
     */
    public void manualTransactionSourceHallDetail(ManualTransactionRequestBean bean,String tip) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .manualTransactionSourceHallDetail(bean)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,tip) {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Uses the caller's tip, unlike the on-shelf and off-shelf calls that pass
                        // an empty string; the payload is EmptyBean, so success carries no data.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Only the message text is returned on failure.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }
    /**
     * 根据货单id获取交易详情
     */
    public void getSourceHallDetailByHallId(SourceGoodsTransactionDetailRequestBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getSourceHallDetailByHallId(bean)
                .compose(RxSchedulers.<SourceGoodsTransactionDetailResponseBean>compose(mContext))
                .subscribe(new BaseObserver<SourceGoodsTransactionDetailResponseBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Transaction detail arrives as SourceGoodsTransactionDetailResponseBean;
                        // the request bean is forwarded without inspection.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure text goes to the listener current when the error arrives.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }




    /**
     * 根据货单id上架货单
     */
    public void sourceOnShelfByHallId(String hallId) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .sourceOnShelfByHallId(hallId)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Pairs with offShelfSourceHallDetail: same String id input, same
                        // EmptyBean payload, same listener.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Error message forwarded unchanged.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }


    /**
     * 分页条件查询运单
     */
    public void getWayBillList(WayBillListRequestBean bean, String tip) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getWayBillList(bean)
                .compose(RxSchedulers.<WayBillResponseBean>compose(mContext))
                .subscribe(new BaseObserver<WayBillResponseBean>(mContext,tip) {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Paged waybill query with the caller's tip; the reply type
                        // WayBillResponseBean is shared with getTransPlanList.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // The failed page is reported only by text, so the caller decides whether
                        // to keep what it already shows.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 获取运输方案
     */
    public void getTransPlanList(WayBillListRequestBean bean, String tip) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getTransPlanList(bean)
                .compose(RxSchedulers.<WayBillResponseBean>compose(mContext))
                .subscribe(new BaseObserver<WayBillResponseBean>(mContext,tip) {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Reuses the waybill request and response types with a different
                        // ApiService method, so the listener cannot tell a plan list from a
                        // waybill list by payload type.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Error path identical to getWayBillList.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 货主更换承运人
     */
    public void changeCarrier(WayChangeCarrierRequestBean bean, String tip) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .changeCarrier(bean)
                .compose(RxSchedulers.<Integer>compose(mContext))
                .subscribe(new BaseObserver<Integer>(mContext,tip) {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Payload is an Integer rather than a bean; the listener unboxes it from
                        // the BaseInfo content.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // The carrier change outcome on failure is text only.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }


    /**
     * 查询运单详情
     */
    public void getWayBillDetails(String waybillId, String authorization) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getWayBilDetail(waybillId,authorization)
                .compose(RxSchedulers.<WaybillBean>compose(mContext))
                .subscribe(new BaseObserver<WaybillBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Unlike the other calls, this one hands an authorization string to
                        // ApiService alongside the waybill id, so the caller supplies it per
                        // request through getWayBilDetail as named there.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure text passed on; no waybill data is returned.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }







    /**
     * 获取订单详情
     * @param bean
     */
    public void getOrderHallDetail(HallDetailRequestBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getOrderHallDetail(bean)
                .compose(RxSchedulers.<HallDetailBean>compose(mContext))
                .subscribe(new BaseObserver<HallDetailBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Detail payload typed HallDetailBean; the request bean is not read in
                        // this method.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Errors forwarded to the general listener.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 货主确认开始运输
     * @param waybillId
     */
    public void wayBillTransport(String waybillId) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .wayBillTransport(waybillId)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Start-of-transport reply is EmptyBean, the same as cancel and sign, so a
                        // screen issuing several of these must know which action this success
                        // belongs to.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure text only.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }


    /**
     * 货主取消运输
     * @param waybillId
     */
    public void wayBillCancle(String waybillId) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .wayBillCancle(waybillId)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Cancel uses the same id-only input and EmptyBean reply as
                        // wayBillTransport and wayBillSign.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Error forwarded unchanged.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }
    /**
     * 货主签收运单
     * @param waybillId
     */
    public void wayBillSign(String waybillId) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .wayBillSign(waybillId)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Sign-off success carries no data; the waybill's new state must be
                        // fetched again if the screen needs it.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure text only.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * 货主评价
     * @param bean
     */
    public void createEvaluate(CreateEvaluateRequestBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .createEvaluate(bean)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Evaluation reply is EmptyBean, so success is only an acknowledgement.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Error forwarded to the general listener.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }






    /**
     * 货主完成企业认证
     * @param bean
     */
    public void corporateCertification(ConsignorCertificationRequestBean bean) {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .corporateCertification(bean)
                .compose(RxSchedulers.<EmptyBean>compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // Certification reply is EmptyBean; the uploaded file paths from the
                        // upload methods are expected inside the request bean, not handled here.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure text only.
                        if (mHttpResponseCallBackListener != null){
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }



    /**
     * 获取省市区信息
     */
    public void getAllCityAreaList() {
        //方法获取
        HttpMethod.getInstance().create(ApiService.class)
                .getAllCityAreaList()
                .compose(RxSchedulers.<ProvinceBean>compose(mContext))
                .subscribe(new BaseObserver<ProvinceBean>(mContext,"") {

                    //成功后的操作 自己操作
                    @Override
                    public void onSuccess(BaseInfo info) {
                        // The one request that reports to mHttpMainResponseCallBackListener, so
                        // setting the general listener does not receive this reply.
                        if (mHttpMainResponseCallBackListener != null){
                            mHttpMainResponseCallBackListener.onSuccess(info);
                        }
                    }

                    //失败操作
                    @Override
                    public void onFailure(String errorMessage) {
                        // Errors also go to the main listener; with it unset, the failure is
                        // dropped.
                        if (mHttpMainResponseCallBackListener != null){
                            mHttpMainResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }





    //通过设置监听器，回传给activity处理请求数据
    public interface  HttpResponseCallBackListener{//申明一个接口

        //请求成功的结果
        void onSuccess(BaseInfo<?> result);//申明一个方法

        //请求失败的结果
        void onFailure(String msg);
    }



    /**
     * Overwrites the one shared slot: the last screen to call this receives every reply except the
     * city-area list, including replies to requests started by earlier screens. Passing null stops
     * delivery; nothing here removes a listener automatically.
     */
    public void setHttpResponseCallBackListener(HttpResponseCallBackListener listener)//设置一个监听器
    {
        this.mHttpResponseCallBackListener=listener;
    }






    //通过设置监听器，回传给activity处理请求数据
    public interface  HttpMainResponseCallBackListener{//申明一个接口

        //请求成功的结果
        void onSuccess(BaseInfo<?> result);//申明一个方法

        //请求失败的结果
        void onFailure(String msg);
    }



    /**
     * Sets the slot read only by getAllCityAreaList; independent of the general listener, so the
     * two can be set and cleared separately.
     */
    public void setHttpMainResponseCallBackListener(HttpMainResponseCallBackListener listener)//设置一个监听器
    {
        this.mHttpMainResponseCallBackListener=listener;
    }



    /**
     * Paged message query by type with the caller's tip; the reply is PageInfo of ZbnMessageBean,
     * the same type the request bean carries.
     */
    public void getMessageByType(ZbnMessageBean bean, String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .getMessageByType(bean)
                .compose(RxSchedulers.<PageInfo<ZbnMessageBean>>compose(mContext))
                .subscribe(new BaseObserver<PageInfo<ZbnMessageBean>>(mContext,tip) {
                    // The failure override is declared before onSuccess here; order inside the
                    // anonymous class has no effect on which runs.
                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }

                    // Success forwards the whole page wrapper; the listener reads the page list
                    // from the BaseInfo content.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }
                });
    }

    /**
     * Takes no arguments; the count is returned as an Integer payload and the tip is an empty
     * string.
     */
    public void messageNumber() {
        HttpMethod.getInstance().create(ApiService.class)
                .messageNumber()
                .compose(RxSchedulers.<Integer>compose(mContext))
                .subscribe(new BaseObserver<Integer>(mContext, "") {
                    // The listener unboxes the Integer count from BaseInfo.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Same input and reply types as getMessageByType; only the ApiService method differs, so both
     * replies look alike to the listener.
     */
    public void getMessage(ZbnMessageBean bean, String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .getMessage(bean)
                .compose(RxSchedulers.<PageInfo<ZbnMessageBean>>compose(mContext))
                .subscribe(new BaseObserver<PageInfo<ZbnMessageBean>>(mContext, tip) {
                    // Page wrapper forwarded as received.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Reads the login id from Global at call time; if getLoginResult returns null, dereferencing
     * id throws NullPointerException before any request is made. The tip is passed to BaseObserver
     * and the observer is typed SmsBean.
     */
    public void clearMessages(String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .clearMessages(Global.getInstance().getLoginResult().id)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<SmsBean>(mContext, tip) {
                    // Success only signals that clearing was accepted; no message list is
                    // returned.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * The message id is passed through unchecked; the observer is typed SmsBean as in
     * clearMessages and addMessage.
     */
    public void deleteMessage(String id, String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .deleteMessage(id)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<SmsBean>(mContext, tip) {
                    // Success carries no list, so the screen must refresh itself.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Adds a message from the bean as given; the reply is handled like deleteMessage.
     */
    public void addMessage(ZbnMessageBean bean, String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .addMessage(bean)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<SmsBean>(mContext, tip) {
                    // Success forwarded without reading its content.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Reuses HallListRequestBean for paging the carriers already added; the reply type matches
     * getCarriersList.
     */
    public void getMyCarriersList(HallListRequestBean bean, String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .getMyCarriersList(bean)
                .compose(RxSchedulers.<PageInfo<MyCarrierBean>>compose(mContext))
                .subscribe(new BaseObserver<PageInfo<MyCarrierBean>>(mContext, tip) {
                    // Page of MyCarrierBean forwarded as received.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Removes a carrier by id with an empty tip; the reply is EmptyBean.
     */
    public void deleteMyCarrier(String id) {
        HttpMethod.getInstance().create(ApiService.class)
                .deleteMyCarrier(id)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext, "") {
                    // Success carries no data; the listener must update its own list.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Same input and reply types as getMyCarriersList, so the listener must know which of the two
     * it requested.
     */
    public void getCarriersList(HallListRequestBean bean, String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .getCarriersList(bean)
                .compose(RxSchedulers.<PageInfo<MyCarrierBean>>compose(mContext))
                .subscribe(new BaseObserver<PageInfo<MyCarrierBean>>(mContext, tip) {
                    // Page forwarded unchanged.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Counterpart of deleteMyCarrier: id in, EmptyBean out, empty tip.
     */
    public void addMyCarrier(String carrierId) {
        HttpMethod.getInstance().create(ApiService.class)
                .addMyCarrier(carrierId)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext, "") {
                    // Success only acknowledges the add.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Marks a message using the whole bean; the reply is EmptyBean.
     */
    public void markMessage(ZbnMessageBean bean) {
        HttpMethod.getInstance().create(ApiService.class)
                .markMessage(bean)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<EmptyBean>(mContext, "") {
                    // Success forwarded without content checks.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Sends one multipart part; the reply is a List of String, which the listener reads from the
     * BaseInfo content.
     */
    public void uploadFile(MultipartBody.Part file) {
        HttpMethod.getInstance().create(ApiService.class)
                .uploadFile(file)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<List<String>>(mContext, "") {
                    // The returned strings are forwarded as is; this class keeps none of them.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Same shape as uploadFile but through a different ApiService method, so the reply type is
     * also List of String.
     */
    public void uploadBusinessLicense(MultipartBody.Part file) {
        HttpMethod.getInstance().create(ApiService.class)
                .uploadBusinessLicense(file)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<List<String>>(mContext, "") {
                    // Forwarded like uploadFile's reply; the caller must know which upload it
                    // started.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Third upload method with the same input and reply types; a screen uploading several files at
     * once gets all replies on one listener and must tell them apart itself.
     */
    public void uploadIdCard(MultipartBody.Part file) {
        HttpMethod.getInstance().create(ApiService.class)
                .uploadIdCard(file)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<List<String>>(mContext, "") {
                    // Success forwarded unchanged.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }

    /**
     * Version check with the caller's tip; the reply is VersionResponseBean, forwarded to the
     * general listener like the others.
     */
    public void getApkUrl(VersionRequestBean bean, String tip) {
        HttpMethod.getInstance().create(ApiService.class)
                .getApkUrl(bean)
                .compose(RxSchedulers.compose(mContext))
                .subscribe(new BaseObserver<VersionResponseBean>(mContext, tip) {
                    // The listener reads the version data from BaseInfo; nothing is compared or
                    // stored here.
                    @Override
                    public void onSuccess(BaseInfo info) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onSuccess(info);
                        }
                    }

                    // Failure text forwarded; no retry is made.
                    @Override
                    public void onFailure(String errorMessage) {
                        if (mHttpResponseCallBackListener != null) {
                            mHttpResponseCallBackListener.onFailure(errorMessage);
                        }
                    }
                });
    }
}
