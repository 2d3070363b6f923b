/*
 * Base fragment that keeps its host activity and root view, so subclasses can look up views, read
 * string resources and start activities without repeating that code. onAttach stores the host,
 * onViewCreated stores the root, and setUserVisibleHint copies the pager visibility flag into a
 * field that isVisibleToUser reads. The jumpActivity overloads build an explicit Intent for a
 * BaseActivity subclass, adding extras, a request code or both.
 */
package com.brabezo.consignor.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;

import com.brabezo.consignor.view.LoadTipFailedLayout;

public class BaseFragment extends Fragment implements View.OnClickListener {
    /**
     * Set in onAttach and null before attachment, so getResourcesString must not run earlier.
     */
    protected BaseActivity mActivity;
    protected Handler mHandler = new Handler();
    public LoadTipFailedLayout loadTipFailedLayout;
    protected View viewRoot;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires every host to be a BaseActivity; any other activity throws
        // ClassCastException here.
        mActivity = (BaseActivity) activity;
    }

    public void onNewBundle(Bundle bundle) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // findViewById depends on this root, so calls made before onViewCreated find viewRoot
        // null.
        viewRoot = view;
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * 寻找view
     *
     * @param id
     * @return
     */
    public View findViewById(int id) {
        return viewRoot.findViewById(id);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    private boolean isVisibleToUser;

    /**
     * 当前页面用户是否可见
     *
     * @param isVisibleToUser
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Records the hint before passing it on; the field stays false until the hint is first
        // set.
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 当前页面用户是否可见
     *
     * @return
     */
    public boolean isVisibleToUser() {
        return isVisibleToUser;
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param cls
     */
    public void jumpActivity(Activity context, Class<? extends BaseActivity> cls) {
        startActivity(new Intent(context, cls));
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param cls
     * @param requestCode
     */
    public void jumpActivity(Activity context, Class<? extends BaseActivity> cls, int requestCode) {
        // The result comes back to this fragment's onActivityResult with the given requestCode.
        startActivityForResult(new Intent(context, cls), requestCode);
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param cls
     * @param requestCode
     */
    public void jumpActivity(Activity context, Class<? extends BaseActivity> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转页面
     *
     * @param context
     * @param cls
     * @Param bundle
     */
    public void jumpActivity(Activity context, Class<? extends BaseActivity> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    protected String getResourcesString(int id) {
        return mActivity.getResources().getString(id);
    }

}
