/*
 * Tests of the main tab screen after login. The open helper logs a user in and records each
 * MainActivity, and the @After closeMains destroys every recorded one, because tab fragments would
 * otherwise carry over to the next screen. The tab helpers walk the bottom bar's view tree and
 * collect the labels that are shown and not empty, in child order. tapTab climbs from a label to
 * the view that handles the tap. Fragments are found by tags that are tab indexes, so one
 * fragment's tag depends on how many tabs the user type gets. Results that depend on the server
 * are awaited with waitUntil.
 */
package com.brabezo.consignor.ui;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.SourceGoodsFragment;
import com.brabezo.consignor.fragment.WaybillFragment;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.ui.mine.BindPhoneActivity;
import com.brabezo.consignor.ui.mine.MessageActivity;
import com.brabezo.consignor.utils.StorageUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static com.brabezo.consignor.ui.LoginTest.sentSince;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main screen's tab shell, as the login screen opens it.
 */
public class MainTest extends AppTest {

    /** A shipper gets four tabs, send goods first, and opens on source goods; tabs switch by tapping. */
    @Test
    public void shipperGetsFourTabsAndSwitches() {
        MainActivity main = open(newShipper());
        assertEquals(List.of("发货", "货源", "运单", "我的"), tabLabels(main));
        // The shipper's first tab is send goods, so source goods is the second tab and has tag
        // "1".
        Fragment source = main.getSupportFragmentManager().findFragmentByTag("1");
        assertTrue(source instanceof SourceGoodsFragment);
        // The bind-phone prompt reuses the customer-service dialog layout, so finding no shown
        // dialog with its right button means a shipper is not prompted.
        assertFalse(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.findViewById(R.id.dialog_contact_customer_service_rightTv) != null));

        // Index 2 of the visible labels is 运单, and its fragment tag is also "2".
        tapTab(main, 2);
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2") instanceof WaybillFragment);
        // Switching tabs hides the old fragment instead of removing it, so the same instance is
        // still there.
        assertTrue(source.isHidden());
    }

    /** Another user type gets three tabs; a new user without phone is asked to bind one. */
    @Test
    public void userWithoutPhoneGetsThreeTabsAndTheBindPrompt() {
        // shouhuo01 is an account that is not a shipper and has no phone, so its tabs start at tag
        // "0".
        MainActivity main = open("shouhuo01");
        assertEquals(List.of("货源", "运单", "我的"), tabLabels(main));
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0") instanceof SourceGoodsFragment);
        // get() fails the test if no dialog with that layout was shown.
        Dialog prompt = ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.findViewById(R.id.dialog_contact_customer_service_rightTv) != null).findFirst().get();
        assertEquals("请绑定手机号", ((TextView) prompt.findViewById(R.id.dialog_contact_customer_service_tvShowCustomerPhone)).getText().toString());
        tap(prompt.findViewById(R.id.dialog_contact_customer_service_rightTv));
        assertEquals(BindPhoneActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        assertEquals("tipsed", StorageUtil.getTips(main));
    }

    /** The region tree is loaded once, stored, and used from the store on the next start. */
    @Test
    public void regionTreeIsLoadedAndStored() {
        // Empties the process-wide province list so the tree checked below is the one this start
        // loads.
        Global.getInstance().setProvinceList(new ArrayList<>());
        MainActivity main = open(newShipper());
        waitUntil(() -> !StorageUtil.getCityList(main).isEmpty());
        assertEquals("北京市", StorageUtil.getCityList(main).get(0).label);
        assertEquals("东城区", Global.getInstance().getProvinceList().get(0).getChildren().get(0).getChildren().get(0).label);
        // The "All" tree begins with a 不限 entry, and its next entry, the first real province, also
        // begins its children with one.
        assertEquals("不限", Global.getInstance().getProvinceListAll().get(0).label);
        assertEquals("不限", Global.getInstance().getProvinceListAll().get(1).getChildren().get(0).label);

        // Destroys the first main screen before the relaunch so that the two don't share tab
        // fragments.
        closeMains();
        int sent = server.received().size();
        // Launched directly, since the login is already stored; it is added to mains so that
        // @After destroys it.
        mains.add(launch(MainActivity.class));
        // The unread-count request marks that the startup requests have gone out, so the missing
        // region request is not just late.
        waitUntil(() -> sentSince(sent).contains("carrier/app/message/messageAmountStatistics"));
        assertFalse(sentSince(sent).contains("bmsRegion/getListCascade"));
    }

    /** The first back press warns, a second one within 2 s ends the app. */
    @Test
    public void doubleBackExits() {
        MainActivity main = open(newShipper());
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", latestToast());
        assertFalse(main.isFinishing());
        // The second press comes right after the first, inside the two-second window.
        String exit = exitOf(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("exit 0", exit);
        assertTrue(main.isFinishing());
    }

    /** The badge shows the server's unread count and opens the message list. */
    @Test
    public void unreadBadgeOpensMessages() throws Exception {
        MainActivity main = open(newShipper());
        View sourceBadge = main.getSupportFragmentManager().findFragmentByTag("1").getView()
                .findViewById(R.id.common_fragment_search_tvShowMessageNumber);
        // A new shipper has no unread messages, so the badge ends up hidden.
        waitUntil(() -> sourceBadge.getVisibility() == View.GONE);

        // A release timed for later sends its owner one unread message.
        String later = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(System.currentTimeMillis() + 3_600_000);
        // Single quotes are swapped for double quotes after formatting; %<s reuses the previous
        // argument, so publishTime equals pickUpTime.
        String body = String.format("{'skuName':'水泥','stowageCount':'30','pickUpTime':'%s','referencePrice':'100','loadingProvinceCode':"
                + "'110000','consigneeProvinceCode':'120000','publishTime':'%<s'}", later).replace('\'', '"');
        // Posts straight to the test server with the stored login token and bypasses the UI;
        // close() releases the response.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "shipper/app/goodsSource/publishOnTime")
                .header("token", StorageUtil.getLoginToken(main))
                .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();

        // The waybill tab's own badge then loads the new count, 1.
        tapTab(main, 2);
        TextView badge = main.getSupportFragmentManager().findFragmentByTag("2").getView()
                .findViewById(R.id.common_fragment_search_tvShowMessageNumber);
        waitUntil(() -> badge.getVisibility() == View.VISIBLE);
        assertEquals("1", badge.getText().toString());
        tap(badge);
        assertEquals(MessageActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    /**
     * Every main screen that this test class opened and has not yet destroyed.
     */
    private final List<MainActivity> mains = new ArrayList<>();

    /**
     * Every account in these tests uses the password abc123.
     */
    private MainActivity open(String user) {
        MainActivity main = loginAs(user, "abc123");
        mains.add(main);
        return main;
    }

    @After
    public void closeMains() {
        mains.forEach(LoginTest::close);
        mains.clear();
    }

    /** The visible labels of the bottom bar, in order. */
    private static List<TextView> tabs(MainActivity main) {
        List<TextView> into = new ArrayList<>();
        labels(main.findViewById(R.id.activity_main_bottomNavigationBar), into);
        return into;
    }

    /**
     * Depth-first, so labels come in layout order. Hidden views and empty texts, such as unset
     * badges, are skipped.
     */
    private static void labels(View v, List<TextView> into) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                labels(((ViewGroup) v).getChildAt(i), into);
            }
        } else if (v instanceof TextView && v.isShown() && ((TextView) v).length() > 0) {
            into.add((TextView) v);
        }
    }

    private static List<String> tabLabels(MainActivity main) {
        return tabs(main).stream().map(t -> t.getText().toString()).collect(Collectors.toList());
    }

    /** Taps the tab (the clickable view around its label) at the given index. */
    private static void tapTab(MainActivity main, int index) {
        // The index counts only visible labels, so it is the tab's position on screen.
        View v = tabs(main).get(index);
        // Requires that some ancestor of the label has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        tap(v);
    }
}
