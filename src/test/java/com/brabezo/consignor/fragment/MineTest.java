package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brabezo.consignor.AppTest;
import com.bumptech.glide.Glide;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.mine.AssignCarrierActivity;
import com.brabezo.consignor.ui.mine.FeedbackActivity;
import com.brabezo.consignor.ui.mine.MessageActivity;
import com.brabezo.consignor.ui.mine.MyCarriersActivity;
import com.brabezo.consignor.ui.mine.PersonalSettingActivity;
import com.brabezo.consignor.utils.StorageUtil;
import com.donkingliang.imageselector.ImageSelectorActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Mine tab; its static helpers serve the tests of the screens it leads to.
 */
public class MineTest extends AppTest {

    /** Logs in and opens the Mine tab; the process singletons (tab fragments, Glide) are dropped first, as in a new process. */
    public static MainActivity openMine(String login, String pwd) throws Exception {
        freshProcess();
        MainActivity main = loginAs(login, pwd);
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bottomNavigationBar))
                .selectTab("4".equals(StorageUtil.getUserType(main)) ? 3 : 2);
        waitUntil(() -> main.findViewById(R.id.fragment_mine_tvShowUserName) != null);
        return main;
    }

    /**
     * Lets in the answers still on their way. HttpManger has one listener for all screens, so an
     * answer goes to whichever screen set it last.
     */
    public static void settle() {
        long until = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > until);
    }

    /** Clicks, lets the looper run (ending the bindings' click debounce) and returns the screen asked for. */
    public static Intent click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return nextStarted(a);
    }

    /** Clicks a view and returns the toast that follows. */
    public static String toast(View v) {
        ShadowToast.reset();
        v.performClick();
        waitUntil(() -> latestToast() != null);
        return latestToast();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    public static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The texts with the given id in a list's rows, each row drawn from the adapter. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static List<String> rows(Activity a, int list, int id) {
        RecyclerView rv = a.findViewById(list);
        RecyclerView.Adapter ad = rv instanceof SwipeMenuRecyclerView ? ((SwipeMenuRecyclerView) rv).getOriginAdapter() : rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            out.add(text(h.itemView, id));
        }
        return out;
    }

    /** The laid-out row at a position. */
    public static View row(Activity a, int list, int i) {
        return ((RecyclerView) a.findViewById(list)).getLayoutManager().findViewByPosition(i);
    }

    /** Checks the file in the picker stand-in, confirms, and returns the picker's result. */
    public static Intent pick(Intent start, File file) {
        ImageSelectorActivity picker = launch(ImageSelectorActivity.class, start);
        ViewGroup box = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) box.getChildAt(1);
        int i = 0;
        while (!file.getAbsolutePath().equals(list.getItemAtPosition(i))) {
            i++;
        }
        list.performItemClick(null, i, i);
        box.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        return shadowOf(picker).getResultIntent();
    }

    /** A small PNG in the app's pictures folder, where the picker looks. */
    public static File png(Activity a) throws Exception {
        File png = new File(a.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "test.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return png;
    }

    /** A shipper sees its name and phone and no assign row; another user sees the row. */
    @Test
    public void profileFromTheStoredLogin() throws Exception {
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

    /** The picked image is uploaded, saved as the avatar on the server, stored and shown. */
    @Test
    public void changeAvatar() throws Exception {
        String phone = newShipper();
        MainActivity main = openMine(phone, "abc123");
        ImageView civ = main.findViewById(R.id.fragment_mine_headCircleImageView);
        Drawable placeholder = civ.getDrawable();
        Intent start = click(main, R.id.fragment_mine_headCircleImageView);
        shadowOf(main).receiveResult(start, Activity.RESULT_OK, pick(start, png(main)));
        waitUntil(() -> civ.getDrawable() != null && civ.getDrawable() != placeholder);
        String url = StorageUtil.getHeadPortrait(main);
        assertEquals(server.baseUrl() + "files/", url.substring(0, url.lastIndexOf('/') + 1));
        assertEquals(url, server.accounts().stream().filter(a -> phone.equals(a.get("phone"))).findFirst().get().get("headPortrait"));
    }

    /** Each row of the Mine tab opens its screen. */
    @Test
    public void rowsOpenTheirScreens() throws Exception {
        MainActivity main = openMine("shouhuo01", "abc123");
        int[] ids = {R.id.fragment_mine_lyMessageCenter, R.id.fragment_mine_lyMyPerson, R.id.rlAssign, R.id.fragment_mine_lyPersonalSetting, R.id.RlFeedback};
        Class<?>[] screens = {MessageActivity.class, MyCarriersActivity.class, AssignCarrierActivity.class, PersonalSettingActivity.class, FeedbackActivity.class};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(screens[i].getName(), click(main, ids[i]).getComponent().getClassName());
        }
    }
}
