package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.mine.AssignCarrierActivity;
import com.brabezo.consignor.ui.mine.FeedbackActivity;
import com.brabezo.consignor.ui.mine.MessageActivity;
import com.brabezo.consignor.ui.mine.MyCarriersActivity;
import com.brabezo.consignor.ui.mine.PersonalSettingActivity;
import com.brabezo.consignor.utils.StorageUtil;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab: the profile, the avatar and the rows that lead on.
 */
public class MineTest extends AppTest {

    /**
     * Logs in and opens the Mine tab. The tab fragments are process singletons; each test's app
     * starts as a new process would, so they are dropped first.
     */
    public static MainActivity openMine(String login, String pwd) {
        try {
            for (Class<?> c : new Class<?>[]{SendGoodsFragment.class, SourceGoodsFragment.class, WaybillFragment.class, MineFragment.class}) {
                for (Field f : c.getDeclaredFields()) {
                    if (f.getType() == c) {
                        f.setAccessible(true);
                        f.set(null, null);
                    }
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        MainActivity main = loginAs(login, pwd);
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bottomNavigationBar))
                .selectTab("4".equals(StorageUtil.getUserType(main)) ? 3 : 2);
        waitUntil(() -> main.findViewById(R.id.fragment_mine_tvShowUserName) != null);
        return main;
    }

    /**
     * Clicks a view and lets the main looper run, which also ends the bindings' click debounce;
     * returns the screen that the click asked for.
     */
    public static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(a);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** J77: a shipper sees its name and phone and no assign row; another user sees the row. */
    @Test
    public void profileFromTheStoredLogin() {
        String phone = newShipper();
        MainActivity main = openMine(phone, "abc123");
        assertEquals(phone, text(main, R.id.fragment_mine_tvShowUserPhone));
        assertEquals(phone, text(main, R.id.fragment_mine_tvShowUserName));
        assertEquals(main.getString(R.string.notIdentification), text(main, R.id.fragment_mine_tvMineIdentificationStatus));
        assertEquals(View.GONE, main.findViewById(R.id.rlAssign).getVisibility());

        main = openMine("shouhuo01", "abc123");
        assertEquals("华北建材收货员", text(main, R.id.fragment_mine_tvShowUserName));
        assertEquals("", text(main, R.id.fragment_mine_tvShowUserPhone));
        assertEquals(View.VISIBLE, main.findViewById(R.id.rlAssign).getVisibility());
    }

    /** J78: the picked image is uploaded, saved as the avatar on the server and kept and shown. */
    @Test
    public void changeAvatar() throws Exception {
        String phone = newShipper();
        MainActivity main = openMine(phone, "abc123");
        File png = png(main, "avatar.png");
        assertEquals(null, ((ImageView) main.findViewById(R.id.fragment_mine_headCircleImageView)).getDrawable());
        Intent pick = click(main, R.id.fragment_mine_headCircleImageView);
        assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
        ImageSelectorActivity picker = launch(ImageSelectorActivity.class, pick);
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, pick(picker, png.getAbsolutePath()));
        Map<String, Object> me = server.accounts().stream().filter(a -> phone.equals(a.get("phone"))).findFirst().get();
        waitUntil(() -> !StorageUtil.getHeadPortrait(main).isEmpty());
        assertEquals(me.get("headPortrait"), StorageUtil.getHeadPortrait(main));
        assertTrue(StorageUtil.getHeadPortrait(main).startsWith(server.baseUrl() + "files/"));
        ImageView civ = main.findViewById(R.id.fragment_mine_headCircleImageView);
        waitUntil(() -> civ.getDrawable() != null);
    }

    /** Checks the file in the picker stand-in, confirms, and returns the picker's result. */
    public static Intent pick(ImageSelectorActivity picker, String path) {
        ViewGroup box = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) box.getChildAt(1);
        int i = 0;
        while (!path.equals(list.getItemAtPosition(i))) {
            i++;
        }
        list.performItemClick(null, i, i);
        box.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /** A small PNG in the app's pictures folder, where the picker looks. */
    public static File png(Activity a, String name) throws Exception {
        File png = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** J80: each row of the Mine tab opens its screen. */
    @Test
    public void rowsOpenTheirScreens() {
        MainActivity main = openMine("shouhuo01", "abc123");
        assertEquals(MessageActivity.class.getName(), click(main, R.id.fragment_mine_lyMessageCenter).getComponent().getClassName());
        assertEquals(MyCarriersActivity.class.getName(), click(main, R.id.fragment_mine_lyMyPerson).getComponent().getClassName());
        assertEquals(AssignCarrierActivity.class.getName(), click(main, R.id.rlAssign).getComponent().getClassName());
        assertEquals(PersonalSettingActivity.class.getName(), click(main, R.id.fragment_mine_lyPersonalSetting).getComponent().getClassName());
        assertEquals(FeedbackActivity.class.getName(), click(main, R.id.RlFeedback).getComponent().getClassName());
    }
}
