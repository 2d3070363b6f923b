/*
 * Persists login and shipper details as strings in SharedPreferences, plus a province list as Gson
 * JSON, all through static methods. Most string values have two getters: the one taking a Context
 * reads the file, while the no-argument one returns only the static copy that a save call set
 * earlier in this process, or "". After a process restart the static copies are empty until the
 * matching save runs again, so code that needs the stored value must use the Context getter.
 * Values from saveLoginUserInfo, saveSourceGoods and the later pairs have no static copy at all.
 */
package com.brabezo.consignor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.brabezo.consignor.bean.ProvinceBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Each value is written to its own preferences file, named after its key, except the token and
 * user info. The token and user info share "com.brabezo.consignor". Every save uses commit(), which
 * writes to disk synchronously and blocks the calling thread until the write finishes.
 */
public class StorageUtil {

    /**
     * Resolved once, when the class is first loaded, from the primary external storage directory.
     */
    public final static String EXTERNAL_STORAGE = Environment
            .getExternalStorageDirectory().toString();

    /**
     * Static copies written only by the save methods; no Context getter refreshes them, so they
     * stay null until a save runs in this process.
     */
    private static String mUserType;
    private static String mUserId;
    private static String mShipperId;
    private static String mShipperPhone;
    private static String mShipperGroupId;
    private static String mUserToken;
    private static String mUserName;

    /**
     * The static copy is set before the file write, so getShipperGroupId() returns the new value
     * whatever commit() returns.
     */
    public static void saveShipperGroupId(Context context, String shipperGroupId) {

        mShipperGroupId = shipperGroupId;

        SharedPreferences setting = context.getSharedPreferences(
                "SHIPPER_GROUP_ID", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("SHIPPER_GROUP_ID", mShipperGroupId);
        editor.commit();
    }

    /**
     * Null and empty both come back as "", so callers cannot tell "never saved" from "saved
     * empty".
     */
    public static String getShipperGroupId() {
        if (!TextUtils.isEmpty(mShipperGroupId))
            return mShipperGroupId;
        else
            return "";
    }

    /**
     * Reads the file on each call and returns "" when nothing was saved, including after a save of
     * null, since putString with null removes the key.
     */
    public static String getShipperGroupId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "SHIPPER_GROUP_ID", Context.MODE_MULTI_PROCESS);
        return preferences.getString("SHIPPER_GROUP_ID", "");

    }

    /**
     * Same steps as saveShipperGroupId, using "SHIPPER_PHONE" as both file name and key.
     */
    public static void saveShipperPhone(Context context, String shipperPhone) {

        mShipperPhone = shipperPhone;

        SharedPreferences setting = context.getSharedPreferences(
                "SHIPPER_PHONE", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("SHIPPER_PHONE", mShipperPhone);
        editor.commit();
    }

    public static String getShipperPhone() {
        if (!TextUtils.isEmpty(mShipperPhone))
            return mShipperPhone;
        else
            return "";
    }

    /**
     * Disk read with default "", so it still works after a restart, unlike getShipperPhone().
     */
    public static String getShipperPhone(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "SHIPPER_PHONE", Context.MODE_MULTI_PROCESS);
        return preferences.getString("SHIPPER_PHONE", "");

    }

    /**
     * Same steps as saveShipperGroupId, with file and key "SHIPPER_ID".
     */
    public static void saveShipperId(Context context, String shipperId) {

        mShipperId = shipperId;

        SharedPreferences setting = context.getSharedPreferences(
                "SHIPPER_ID", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("SHIPPER_ID", mShipperId);
        editor.commit();
    }

    public static String getShipperId() {
        if (!TextUtils.isEmpty(mShipperId))
            return mShipperId;
        else
            return "";
    }

    public static String getShipperId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "SHIPPER_ID", Context.MODE_MULTI_PROCESS);
        return preferences.getString("SHIPPER_ID", "");

    }

    /**
     * Same steps again, with file and key "USER_TYPE"; the no-argument getUserType() then returns
     * this value within the process.
     */
    public static void saveUserType(Context context, String usertype) {

        mUserType = usertype;

        SharedPreferences setting = context.getSharedPreferences(
                "USER_TYPE", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("USER_TYPE", mUserType);
        editor.commit();
    }

    public static String getUserType() {
        if (!TextUtils.isEmpty(mUserType))
            return mUserType;
        else
            return "";
    }

    public static String getUserType(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "USER_TYPE", Context.MODE_MULTI_PROCESS);
        // Default "" when no user type was saved.
        return preferences.getString("USER_TYPE", "");

    }

    /**
     * Same steps with file and key "USER_ID".
     */
    public static void saveUserId(Context context, String userId) {

        mUserId = userId;

        SharedPreferences setting = context.getSharedPreferences(
                "USER_ID", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("USER_ID", mUserId);
        editor.commit();
    }

    public static String getUserId() {
        if (!TextUtils.isEmpty(mUserId))
            return mUserId;
        else
            return "";
    }

    public static String getUserId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "USER_ID", Context.MODE_MULTI_PROCESS);
        return preferences.getString("USER_ID", "");

    }

    // 保存昵称

    public static void saveUserName(Context context, String username) {

        // Stored under file and key "USER_NAME", in the same order: static copy first, then
        // commit.
        mUserName = username;

        SharedPreferences setting = context.getSharedPreferences(
                "USER_NAME", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("USER_NAME", mUserName);
        editor.commit();
    }

    public static String getUserName() {
        if (!TextUtils.isEmpty(mUserName))
            return mUserName;
        else
            return "";
    }

    public static String getUserName(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(
                "USER_NAME", Context.MODE_MULTI_PROCESS);
        return preferences.getString("USER_NAME", "");

    }

    /**
     * The token is kept under the key "consignorUserToken" in the shared "com.brabezo.consignor" file,
     * next to "consignorUserInfo".
     */
    public static void saveLoginToken(Context context, String token) {
        // Kept in memory for getLoginToken() with no arguments, which never reads the file.
        mUserToken = token;

        SharedPreferences setting = context.getSharedPreferences(
                "com.brabezo.consignor", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("consignorUserToken", mUserToken);
        editor.commit();

    }


    /**
     * Writes no static copy, so the stored user info is only reachable through
     * getLoginUserInof(Context); this method opens the file with MODE_PRIVATE, while the token
     * methods open the same file with MODE_MULTI_PROCESS.
     */
    public static void saveLoginUserInfo(Context context, String userInfo) {
        SharedPreferences setting = context.getSharedPreferences(
                "com.brabezo.consignor", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = setting.edit();
        editor.putString("consignorUserInfo", userInfo);
        editor.commit();
    }

    public static String getLoginUserInof(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(
                "com.brabezo.consignor", Context.MODE_PRIVATE);

        // "" when no user info has been saved.
        return preferences.getString("consignorUserInfo", "");
    }

    public static String getLoginToken(Context context) {

        SharedPreferences preferences = context.getSharedPreferences(
                "com.brabezo.consignor", Context.MODE_MULTI_PROCESS);

        return preferences.getString("consignorUserToken", "");

    }

    /**
     * Returns "" after a restart until saveLoginToken runs again; use getLoginToken(Context) to
     * read the saved token.
     */
    public static String getLoginToken() {
        if (!TextUtils.isEmpty(mUserToken))
            return mUserToken;
        else
            return "";
    }

    /**
     * A null or empty list returns without writing, so the previously stored list stays in place.
     */
    public static void setCityList(Context context, List<ProvinceBean> cityList) {
        SharedPreferences preferences = context.getSharedPreferences("com.brabezo.consignor.city", Context.MODE_MULTI_PROCESS);
        Gson gson = new Gson();
        String city = null;
        if (cityList != null && cityList.size() > 0) {
            // A one-element list becomes a JSON array holding one object with that bean's fields.
            city = gson.toJson(cityList);
            SharedPreferences.Editor editor = preferences.edit();
            // clear() drops every key in the city file before the JSON is put, so "city" is the
            // only entry after commit.
            editor.clear();
            editor.putString("city", city);
            editor.commit();

        }
    }

    /**
     * Returns a new empty list when no "city" entry exists; otherwise the JSON written by
     * setCityList is parsed back.
     */
    public static ArrayList<ProvinceBean> getCityList(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.brabezo.consignor.city", Context.MODE_MULTI_PROCESS);
        ArrayList<ProvinceBean> list = new ArrayList<>();

        List<ProvinceBean> cityList = null;
        // A null default, unlike the other getters' "", lets the code tell a missing entry apart
        // from stored text.
        String ret = preferences.getString("city", null);
        if (ret != null) {
            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the List<ProvinceBean> type argument, so Gson
            // builds ProvinceBean elements rather than generic maps.
            Type type = new TypeToken<List<ProvinceBean>>() {
            }.getType();
            cityList = gson.fromJson(ret, type);
            list = (ArrayList<ProvinceBean>) cityList;
        }
        return list;
    }

    /**
     * From here on each value is a plain save/get pair with no static copy; the file name equals
     * the key, and the getter returns "" when nothing was saved.
     */
    public static void saveSourceGoods(Context context, String sourceGoods) {
        SharedPreferences preferences = context.getSharedPreferences("SourceGoods", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("SourceGoods", sourceGoods);
        editor.commit();
    }


    public static String getSourceGoods(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("SourceGoods", Context.MODE_MULTI_PROCESS);
        return preferences.getString("SourceGoods", "");
    }

    /**
     * File and key "headPortrait".
     */
    public static void saveHeadPortrait(Context context, String headPortrait) {
        SharedPreferences preferences = context.getSharedPreferences("headPortrait", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("headPortrait", headPortrait);
        editor.commit();
    }

    public static String getHeadPortrait(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("headPortrait", Context.MODE_MULTI_PROCESS);
        return preferences.getString("headPortrait", "");
    }

    public static void saveTips(Context context, String tips) {
        SharedPreferences preferences = context.getSharedPreferences("tips", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("tips", tips);
        editor.commit();
    }

    public static String getTips(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("tips", Context.MODE_MULTI_PROCESS);
        return preferences.getString("tips", "");
    }

    /**
     * File and key "DownApp", same save/get pattern.
     */
    public static void saveDownApp(Context context, String downApp) {
        SharedPreferences preferences = context.getSharedPreferences("DownApp", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("DownApp", downApp);
        editor.commit();
    }

    public static String getDownApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("DownApp", Context.MODE_MULTI_PROCESS);
        return preferences.getString("DownApp", "");
    }

    public static void saveInstallApp(Context context, String installApp) {
        SharedPreferences preferences = context.getSharedPreferences("InstallApp", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("InstallApp", installApp);
        editor.commit();
    }

    public static String getInstallApp(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("InstallApp", Context.MODE_MULTI_PROCESS);
        return preferences.getString("InstallApp", "");
    }
}
