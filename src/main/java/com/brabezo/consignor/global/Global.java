/*
 * Holds app-wide state in one lazily created instance: the login result and flag, the server
 * address, two province lists and listeners run by notifyLoginOff. The unread message count is
 * kept in a static field apart from the instance.
 */
package com.brabezo.consignor.global;

import android.text.TextUtils;

import com.brabezo.consignor.bean.LoginBean;
import com.brabezo.consignor.bean.ProvinceBean;
import com.brabezo.consignor.utils.StorageUtil;

import java.util.ArrayList;

public class Global {
	/**
	 * Global Init
	 */
	public String httpAddress;// 网络请求地址
	public boolean isLogin = false;
	public static final String ALL_SELECET = "不限";
	public static final String ALL_SELECET_CODE = "000";
	private LoginBean loginResult;
	public boolean isCityData = true;
	/**
	 * volatile so the double-checked locking in getInstance hands other threads a fully built
	 * instance.
	 */
	private static volatile Global instance;
	private ArrayList<OnLoginOffListener> onLoginOffListeners = new ArrayList<Global.OnLoginOffListener>();

	private ArrayList<ProvinceBean> provinceList = new ArrayList<>();
	private ArrayList<ProvinceBean> provinceListAll = new ArrayList<>();
	// 消息数量
	private static int messageNumber;
	/**
	 * Caps the count at 99 and stores the capped value back, so later reads also return 99.
	 */
	public static int getMessageNumber() {
		if(messageNumber>99)
			messageNumber=99;
		return messageNumber;
	}
	public static void setMessageNumber(int messageNumber) {
		Global.messageNumber = messageNumber;
	}

	public static Global getInstance() {

		if (instance == null) {
			synchronized (Global.class) {
				if (instance == null) {
					instance = new Global();
				}
			}
		}
		return instance;
	}
	/**
	 * 设置登录的信息
	 */
	public void setLoginResult(LoginBean loginResult) {
		// A non-null result sets isLogin; passing null clears the stored result but leaves isLogin
		// unchanged.
		if(loginResult!=null){
			isLogin = true;
		}
		this.loginResult = loginResult;
	}

	/**
	 * 判断是否登录（true 已登录）
	 * @return true//已登录
	 */
	public boolean isLogin(){
		return isLogin;
	}

	/**
	 * 获取登录TOKEN
	 */
	public String getToken() {
		// Prefers the in-memory token; with no login result or an empty token it falls back to the
		// stored one.
		if (loginResult != null&&!TextUtils.isEmpty(loginResult.token)) {
			return loginResult.token;
		}
		return StorageUtil.getLoginToken();
	}

	/**
	 * 获取登录信息
	 */
	public LoginBean getLoginResult(){
		return loginResult;
	}

	/**
	 * 设置更新后的区域list
	 */
	public void setProvinceList(ArrayList<ProvinceBean> provinceList) {
		this.provinceList =provinceList;
	}
	/**
	 * 获取更新后的区域list
	 */
	public  ArrayList<ProvinceBean> getProvinceList() {
		return provinceList;
	}

	/**
	 * 设置更新后的区域list(包含 不限)
	 */
	public void setProvinceListAll(ArrayList<ProvinceBean> provinceListAll) {
		this.provinceListAll = provinceListAll;
	}
	/**
	 * 获取更新后的区域list(包含 不限)
	 */
	public  ArrayList<ProvinceBean> getProvinceListAll() {
		return provinceListAll;
	}

	/**
	 * 注册离线监听对象
	 */
	public void registerLoginOffListener(OnLoginOffListener onLoginOffListener){
		// Duplicates, judged by equals, are ignored, so each listener runs once per
		// notifyLoginOff.
		if(!onLoginOffListeners.contains(onLoginOffListener)){
			onLoginOffListeners.add(onLoginOffListener);
		}
	}

	/**
	 * 注销离线监听对象
	 */
	public void unRegisterLoginOffListener(OnLoginOffListener onLoginOffListener){
		if(onLoginOffListeners.contains(onLoginOffListener)){
			onLoginOffListeners.remove(onLoginOffListener);
		}
	}

	/**
	 * 通知离线监听
	 */
	public void notifyLoginOff(){
		// Iterates by index and skips null entries.
		for(int i=0;i<onLoginOffListeners.size();i++){
			OnLoginOffListener onLoginOffListener = onLoginOffListeners.get(i);
			if(onLoginOffListener!=null){
				onLoginOffListener.onLoginOff();
			}
		}
	}
	public void setHTTPAddress(String httpAddress) {
		this.httpAddress = httpAddress;
	}

	public String getHttpAddress() {
		return httpAddress;
	}


	public interface OnLoginOffListener {
		void onLoginOff();
	}
}
