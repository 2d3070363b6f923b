/*
 * Builds each screen inside a shared frame: onCreate inflates the frame layout, finds its
 * title-bar views, inflates the subclass layout from getLayoutResource into the frame's content
 * area, binds views and then calls the init hooks. The static activities list is shared by every
 * instance; onCreate adds to it, onDestroy or removeActivity removes from it, and gotoLogin
 * finishes all of its entries. Title-bar setters, navigation overloads and permission requests are
 * helpers the subclasses call after onCreate.
 */
package com.brabezo.consignor.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.brabezo.consignor.R;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.ui.LoginActivity;
import com.brabezo.consignor.utils.CountDownTimerUtil;
import com.brabezo.consignor.utils.StorageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens: a title bar (toolbar) above the screen's own layout, view binding,
 * the init hooks in the order initView, initData, initListener, initRecyclerView, and the
 * helpers the screens share.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        CountDownTimerUtil.onTimerCallBackListener {
    /**
     * Every open screen, so that logout can close them all.
     */
    private static final List<Activity> activities = new ArrayList<>();
    protected Context ctx;
    protected View toolbar;
    protected ImageView left_img;
    protected TextView title_tv;
    protected TextView right_tv;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ctx = this;
        activities.add(this);
        // The frame must be set before the title-bar lookups below, since those views live in
        // activity_base and not in the subclass layout.
        setContentView(R.layout.activity_base);
        toolbar = findViewById(R.id.toolbar);
        left_img = findViewById(R.id.common_title_main_backImg);
        title_tv = findViewById(R.id.common_title_main_titleName);
        right_tv = findViewById(R.id.common_title_main_rightTv);
        // Attaching to base_content puts the subclass layout under the title bar; this must happen
        // before ButterKnife.bind so the subclass's bound views exist.
        getLayoutInflater().inflate(getLayoutResource(), (ViewGroup) findViewById(R.id.base_content), true);
        unbinder = ButterKnife.bind(this);
        // The hooks run in this fixed order after binding, so each can use bound views, and
        // initData receives the saved state for restoring.
        initView();
        initData(savedInstanceState);
        initListener();
        initRecyclerView();
    }

    protected abstract int getLayoutResource();

    protected void initView() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    protected void initListener() {
    }

    protected void initRecyclerView() {
    }

    /**
     * Empty by default; setRightVisible registers this activity as the right text's click
     * listener, so a subclass overrides this to handle that tap.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Empty timer callbacks, so a subclass overrides only what its countdown needs.
     */
    @Override
    public void onTimerTick(long millisUntilFinished) {
    }

    @Override
    public void onTimerFinish() {
    }

    public void isSetStatusBar(boolean isSet) {
    }

    public void setToolBarInVisable() {
        toolbar.setVisibility(View.GONE);
    }

    public void setLeftBack() {
        left_img.setVisibility(View.VISIBLE);
        left_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void setTitleShow(String title) {
        title_tv.setText(title);
    }

    public void setTitleSize(int unit, int size) {
        title_tv.setTextSize(unit, size);
    }

    public void setRightVisible(String text) {
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText(text);
        right_tv.setOnClickListener(this);
    }

    public void setRightTextColor(int color) {
        right_tv.setTextColor(color);
    }

    public String getResourcesString(int id) {
        return getResources().getString(id);
    }

    /**
     * Null becomes "", so request fields are never null.
     */
    public String getStringByIsEmpty(String s) {
        return TextUtils.isEmpty(s) ? "" : s;
    }

    public void jumpActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void jumpActivity(Class<?> cls, Bundle bundle) {
        startActivity(new Intent(this, cls).putExtras(bundle));
    }

    /**
     * With a request code the result comes back to onActivityResult under that code.
     */
    public void jumpActivity(Class<?> cls, int requestCode) {
        startActivityForResult(new Intent(this, cls), requestCode);
    }

    public void jumpActivity(Class<?> cls, Bundle bundle, int requestCode) {
        startActivityForResult(new Intent(this, cls).putExtras(bundle), requestCode);
    }

    public void getPermissionLocation() {
        requestIfMissing(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public void getPermissionReadAndWrite() {
        requestIfMissing(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * If any one permission is missing, the whole group is requested at once under request code 1
     * and the loop stops; if all are granted nothing happens.
     */
    private void requestIfMissing(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, permissions, 1);
                return;
            }
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Ends the session: the login token and the in-memory login are dropped, every open screen
     * closes and the login screen opens.
     */
    public void gotoLogin() {
        StorageUtil.saveLoginToken(this, "");
        Global.getInstance().setLoginResult(null);
        Global.getInstance().isLogin = false;
        Global.getInstance().notifyLoginOff();
        // FLAG_ACTIVITY_CLEAR_TOP closes the screens above an existing LoginActivity in the task
        // rather than leaving them under it.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        // Iterates over a copy because finishing a screen leads to its removal from the shared
        // list, which must not change the list being walked.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Taking this screen off the shared list keeps gotoLogin from finishing it again;
        // unbinding drops the ButterKnife references to its views.
        activities.remove(this);
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }
}
