/*
 * Robolectric tests of a shipper's send-goods tab. sendTab logs in, records the main screen in
 * opened and switches to the tab. fillForm drives each field through its real picker: pick
 * launches the picker screen and returns its result, option turns the wheel of an option dialog,
 * and type sets text directly. Tests then tap publish, read the toast through latestToast and look
 * up the stored source on the stub server with source. The @After close ends every recorded main
 * screen, so the next sendTab gets fresh tab fragments.
 */
package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The send-goods tab of a type "4" shipper: the form, its pickers and publishing.
 */
public class SendGoodsTest extends AppTest {

    /** Every field filled through its picker, published now; the server holds what the form showed. */
    @Test
    public void publishNowSendsTheFormAndShowsInGoodsSources() {
        MainActivity main = sendTab();
        // A crm number built from nanoTime is unique on the server shared by all tests, so
        // source(order) finds only this test's goods source.
        String order = "CRM" + System.nanoTime();
        fillForm(main, order);
        assertEquals("螺纹钢HRB400", text(main, R.id.source_first_content_part_edtGoodsName));
        assertEquals("钢材", text(main, R.id.source_first_content_part_tvShowGoodsClassify));
        assertEquals("吨", text(main, R.id.source_first_content_part_tvShowPackingType));
        assertEquals("平板车", text(main, R.id.source_first_content_part_tvShowTypeOfVehicle));
        assertEquals("13米", text(main, R.id.source_first_content_part_tvShowLongOfVehicle));
        assertEquals("4", text(main, R.id.fragment_send_goods_edtGoodsCar));
        assertEquals("2500", text(main, R.id.fragment_send_goods_edtTotalPrice));
        assertEquals("公路整车", text(main, R.id.source_second_content_part_tvShowTransport));
        assertEquals("收货方", text(main, R.id.source_second_content_part_tvShowPay));
        assertEquals("赵发货", text(main, R.id.source_second_content_part_tvShowLoadingContact));
        assertEquals("华北建材有限公司", text(main, R.id.source_second_content_part_tvShowReceiveContact));
        // Taps each of the five option images once; the server values checked below depend on
        // these taps.
        for (int id : new int[]{R.id.source_second_content_part_ivManualTransaction, R.id.source_second_content_part_ivAutomaticMin,
                R.id.source_second_content_part_ivFreightInVisible, R.id.source_second_content_part_ivCarVisible, R.id.source_second_content_part_ivBidding}) {
            tap(main, id);
        }

        tap(main, R.id.fragment_send_goods_tvSureIssue);
        // Publishing first opens a confirmation dialog, and its right button confirms it.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        // The publish request is answered on another thread, so the looper is run until the
        // success toast appears.
        waitUntil(() -> "货源发布成功".equals(latestToast()));
        Map<String, Object> s = source(order);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Joins the stored fields in a fixed order so one assert shows every mismatch; "L" and "K"
        // only label the two county codes. A weight of 25 at 8 per car gives 4 cars (3.125 rounded
        // up), and a unit price of 100 gives 100 × 25 = 2500.
        assertEquals("SKU001 钢材 T 2 3 25 8 4 " + today + " 00:00:00 3 2 100 2500 0 1 0 1 1 L 130102 K 120101 CN0001",
                String.join(" ", s.get("skuCode") + "", s.get("skuTypeName") + "", s.get("packingType") + "", s.get("vehicleType") + "",
                        s.get("vehicleLength") + "", s.get("stowageCount") + "", s.get("singleVehicleWeight") + "", s.get("carNum") + "",
                        s.get("pickUpTime") + "", s.get("transportType") + "", s.get("transportPayer") + "", s.get("referencePrice") + "",
                        s.get("referencePriceTotal") + "", s.get("autoDeal") + "", s.get("quoteType") + "", s.get("referencePriceShowable") + "", s.get("quoteMode") + "", s.get("biddingMode") + "", "L", s.get("loadingCountyCode") + "",
                        "K", s.get("consigneeCountyCode") + "", s.get("consignorNo") + ""));
        // After a successful publish the order field is cleared.
        assertEquals("", text(main, R.id.source_second_content_part_edtOrder));
        click(main.getWindow().getDecorView(), main.getString(R.string.sourceGoods));
        // Switches to the goods-source tab and waits until the source number the server assigned
        // appears in a visible view.
        waitUntil(() -> shows(main.getWindow().getDecorView(), s.get("cargoSourceNo").toString()));
    }

    /** A timed publish refuses a past time and holds the source until the time; the next login restores the form. */
    @Test
    public void publishAtTimeThenTheFormIsRestored() {
        // The phone is kept so that the second sendTab logs in as the same shipper.
        String phone = newShipper();
        MainActivity main = sendTab(phone);
        String order = "CRM" + System.nanoTime();
        fillForm(main, order);
        tap(main, R.id.source_second_content_part_ivManualTransaction);
        int year = Calendar.getInstance().get(Calendar.YEAR);
        // A time in last year is refused with a toast before any request is sent.
        publishAt(main, year - 1);
        assertEquals("自动发布时间不能小于当前时间", latestToast());
        publishAt(main, year + 1);
        waitUntil(() -> "货源定时发布成功".equals(latestToast()));
        Map<String, Object> s = source(order);
        // The source is stored unpublished (publishStatus 0) with autoPublish 1, and its publish
        // time falls in next year.
        assertEquals("0 1 " + (year + 1), s.get("publishStatus") + " " + s.get("autoPublish") + " " + s.get("publishTime").toString().substring(0, 4));

        // Ends the first main screen so the second login shows the tab in a new main screen.
        close();
        MainActivity again = sendTab(phone);
        assertEquals("螺纹钢HRB400", text(again, R.id.source_first_content_part_edtGoodsName));
        // The trailing space is the empty order field joined last; the unit price comes back with
        // two decimals.
        assertEquals("平板车 13米 25 8 4 公路整车 收货方 100.00 2500 赵发货 孙收货 ", String.join(" ",
                text(again, R.id.source_first_content_part_tvShowTypeOfVehicle), text(again, R.id.source_first_content_part_tvShowLongOfVehicle),
                text(again, R.id.fragment_send_goods_edtGoodsWeight), text(again, R.id.fragment_send_goods_edtCyclingWeight),
                text(again, R.id.fragment_send_goods_edtGoodsCar), text(again, R.id.source_second_content_part_tvShowTransport),
                text(again, R.id.source_second_content_part_tvShowPay), text(again, R.id.fragment_send_goods_edtUnitPrice),
                text(again, R.id.fragment_send_goods_edtTotalPrice), text(again, R.id.source_second_content_part_tvShowLoadingContact),
                text(again, R.id.source_second_content_part_tvShowReceiveContact), text(again, R.id.source_second_content_part_edtOrder)));
    }

    /** Each input check in turn stops the publish with its message; a price the server refuses shows its remark. */
    @Test
    public void inputChecksStopThePublishInOrder() {
        // Fields are filled one at a time, in the order the publish checks run, and each expect
        // shows the next check failing.
        MainActivity main = sendTab();
        expect(main, "请选择货品名称");
        // Goods rows 4 and 3 make the packing-type and classification checks fail in turn; row 0
        // passes both.
        pick(main, R.id.source_first_content_part_edtGoodsName, 4);
        expect(main, main.getString(R.string.toastChoosePackingType));
        pick(main, R.id.source_first_content_part_edtGoodsName, 3);
        expect(main, main.getString(R.string.toastChooseGoodsClassify));
        pick(main, R.id.source_first_content_part_edtGoodsName, 0);
        expect(main, "请选择车型");
        option(main, R.id.source_first_content_part_lyTypeOfVehicle, 0);
        expect(main, "请选择车长");
        option(main, R.id.source_first_content_part_lyLongOfVehicle, 0);
        expect(main, main.getString(R.string.inputGoodsWeight));
        type(main, R.id.fragment_send_goods_edtGoodsWeight, "0");
        expect(main, "请输入单车重量");
        // A single-car weight of 0 is refused by the same check as an empty one.
        type(main, R.id.fragment_send_goods_edtCyclingWeight, "0");
        expect(main, "请输入单车重量");
        type(main, R.id.fragment_send_goods_edtCyclingWeight, "8");
        expect(main, "请输入车辆数");
        // With a goods weight of 0 no car count is reached, so a nonzero weight is needed to pass
        // the car-count check.
        type(main, R.id.fragment_send_goods_edtGoodsWeight, "20");
        expect(main, "请选择提货时间");
        // This row opens a date dialog; confirming it sets the pickup time.
        tap(main, R.id.source_second_content_part_lyGoodsClassify);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.OkTv));
        expect(main, "请选择运输方式");
        option(main, R.id.source_second_content_part_lyTransport, 0);
        expect(main, "请选择运费支付方");
        option(main, R.id.source_second_content_part_lyGoodsPayClassify, 0);
        expect(main, "请输入单价");
        // A unit price of 0 passes the local check, so the refusal comes later from the server.
        type(main, R.id.fragment_send_goods_edtUnitPrice, "0");
        expect(main, "请选择装货联系人");
        pick(main, R.id.source_second_content_part_lyLoadingContactClassify, 1);
        expect(main, "请选择实际托运人");
        pick(main, R.id.source_second_content_part_lyReceiveContactClassify, 1);
        String order = "CRM" + System.nanoTime();
        type(main, R.id.source_second_content_part_edtOrder, order);
        tap(main, R.id.fragment_send_goods_tvSureIssue);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        // The server refuses the price and its remark is shown as the toast.
        waitUntil(() -> "请输入单价".equals(latestToast()));
        // Nothing is stored under this crm number, and the publish button can be tapped again.
        assertEquals(null, source(order));
        assertTrue(main.findViewById(R.id.fragment_send_goods_tvSureIssue).isClickable());
    }

    /**
     * The car count, the total from the unit price (rounded half up) and back (not from a zero weight), the
     * price filter, and a new weight clearing the prices.
     */
    @Test
    public void quantitiesAndPricesFollowEachOther() {
        MainActivity main = sendTab();
        // A goods weight of 3.456 is cut to 3.45 by the two-decimal filter, and 3.45 / 2 = 1.725
        // rounds up to 2 cars. A total of 100 gives a unit price of 100 / 3.45 = 28.985…, rounded
        // half up to 28.99.
        type(main, R.id.fragment_send_goods_edtGoodsWeight, "3.456");
        type(main, R.id.fragment_send_goods_edtCyclingWeight, "2");
        type(main, R.id.fragment_send_goods_edtTotalPrice, "100");
        assertEquals("3.45 2 100 28.99", text(main, R.id.fragment_send_goods_edtGoodsWeight) + " " + text(main, R.id.fragment_send_goods_edtGoodsCar)
                + " " + text(main, R.id.fragment_send_goods_edtTotalPrice) + " " + text(main, R.id.fragment_send_goods_edtUnitPrice));
        // A leading zero is followed by no further digit, so "05" stays "0" and the total becomes
        // 0.00.
        type(main, R.id.fragment_send_goods_edtUnitPrice, "05");
        assertEquals("0 0.00", text(main, R.id.fragment_send_goods_edtUnitPrice) + " " + text(main, R.id.fragment_send_goods_edtTotalPrice));
        // The input is cut to 1.23, and 1.23 × 3.45 = 4.2435 gives 4.24.
        type(main, R.id.fragment_send_goods_edtUnitPrice, "1.234");
        assertEquals("1.23 4.24", text(main, R.id.fragment_send_goods_edtUnitPrice) + " " + text(main, R.id.fragment_send_goods_edtTotalPrice));
        // 1.3 × 3.45 = 4.485, rounded half up to 4.49.
        type(main, R.id.fragment_send_goods_edtUnitPrice, "1.3");
        assertEquals("4.49", text(main, R.id.fragment_send_goods_edtTotalPrice));
        // A new weight of 9 gives 9 / 2 = 4.5, rounded up to 5 cars, and it clears both prices.
        type(main, R.id.fragment_send_goods_edtGoodsWeight, "9");
        assertEquals("5  ", text(main, R.id.fragment_send_goods_edtGoodsCar) + " " + text(main, R.id.fragment_send_goods_edtUnitPrice)
                + " " + text(main, R.id.fragment_send_goods_edtTotalPrice));
        // With a zero weight, a total produces no unit price, since dividing by zero is not
        // attempted.
        type(main, R.id.fragment_send_goods_edtGoodsWeight, "0");
        type(main, R.id.fragment_send_goods_edtTotalPrice, "100");
        assertEquals("", text(main, R.id.fragment_send_goods_edtUnitPrice));
    }

    /** The place of delivery is chosen province, city and area from the server's region tree. */
    @Test
    public void placeOfDeliveryComesFromTheRegionTree() {
        MainActivity main = sendTab();
        // The popup's choices come from the region tree, so the test waits until that request has
        // reached the server.
        waitUntil(() -> server.received().contains("bmsRegion/getListCascade"));
        // Taps again until the popup is showing, since the first taps may come before the data is
        // ready.
        waitUntil(() -> {
            tap(main, R.id.fragment_send_goods_edtPlaceOfDelivery);
            return shadowOf(main.getApplication()).getLatestPopupWindow() != null;
        });
        View pop = shadowOf(main.getApplication()).getLatestPopupWindow().getContentView();
        choose(pop, "河北省", "石家庄市", "长安区");
        pop.findViewById(R.id.pop_choose_address_tvOkBtn).performClick();
        assertEquals("河北省石家庄市长安区", text(main, R.id.fragment_send_goods_tvPlaceOfDelivery));
        // The popup is shared with the receiving place; reopened, the delivery side confirms its own choice.
        tap(main, R.id.fragment_send_goods_edtReceivingPlace);
        choose(pop, "北京市", "北京市", "朝阳区");
        pop.findViewById(R.id.pop_choose_address_tvOkBtn).performClick();
        tap(main, R.id.fragment_send_goods_edtPlaceOfDelivery);
        pop.findViewById(R.id.pop_choose_address_tvOkBtn).performClick();
        assertEquals("河北省石家庄市长安区 北京市北京市朝阳区", text(main, R.id.fragment_send_goods_tvPlaceOfDelivery)
                + " " + text(main, R.id.fragment_send_goods_tvReceivingPlace));
    }

    /** Clicks province, city and area in the address popup, each once its grid is shown. */
    private static void choose(View pop, String... places) {
        for (String place : places) {
            // Running the looper first lets the grid of the next level be shown after the previous
            // click; the place name is the assert's message when it is not found.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(place, click(pop, place));
        }
    }

    private static void expect(MainActivity main, String message) {
        tap(main, R.id.fragment_send_goods_tvSureIssue);
        assertEquals(message, latestToast());
    }

    /** Opens the publish-time picker, turns its year wheel to the year and confirms. */
    private static void publishAt(MainActivity main, int year) {
        tap(main, R.id.fragment_send_goods_tvFixedTimeIssue);
        // The wheels are collected depth first, and the first one in the dialog is the year wheel.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        wheels(picker).get(0).setCurrentItem(year - 1900); // an unbounded year wheel starts at 1900
        click(picker, main.getString(R.string.OkTv));
    }

    /**
     * Collects in layout order, depth first, so the result lists the wheels as they sit in the
     * view tree.
     */
    private static List<WheelView> wheels(View v) {
        List<WheelView> found = new ArrayList<>();
        if (v instanceof WheelView) {
            found.add((WheelView) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found.addAll(wheels(((ViewGroup) v).getChildAt(i)));
        }
        return found;
    }

    public static MainActivity sendTab() {
        return sendTab(newShipper());
    }

    /**
     * A static list, because the helpers that open main screens are static; closeAll empties it.
     */
    private static final List<Activity> opened = new ArrayList<>();

    /**
     * Ends the main screens opened here, as leaving the app does: the tab fragments are process
     * singletons and show in a later main screen only once the earlier one is gone.
     */
    @After
    public void close() {
        closeAll();
    }

    public static void closeAll() {
        // finish only marks the activity as finishing, so the calls below run pause, stop and
        // destroy in the order a real exit does.
        Instrumentation host = new Instrumentation();
        for (Activity a : opened) {
            a.finish();
            host.callActivityOnPause(a);
            host.callActivityOnStop(a);
            host.callActivityOnDestroy(a);
        }
        // Cleared so that a later closeAll does not destroy the same screens again.
        opened.clear();
    }

    static MainActivity sendTab(String phone) {
        // Every shipper used here has the password that newShipper registers.
        MainActivity main = loginAs(phone, "abc123");
        opened.add(main);
        // The tab is found by its label text rather than by an id.
        click(main.getWindow().getDecorView(), main.getString(R.string.sendGoods));
        // Waits until the fragment's publish button is attached, which means the form is ready.
        waitUntil(() -> main.findViewById(R.id.fragment_send_goods_tvSureIssue) != null);
        return main;
    }

    static void fillForm(MainActivity main, String order) {
        // Fills the fields in the order the publish checks read them; weight 25 and 8 per car give
        // 4 cars, and a unit price of 100 gives a total of 2500.
        pick(main, R.id.source_first_content_part_edtGoodsName, 0);
        option(main, R.id.source_first_content_part_lyTypeOfVehicle, 1);
        option(main, R.id.source_first_content_part_lyLongOfVehicle, 2);
        type(main, R.id.fragment_send_goods_edtGoodsWeight, "25");
        type(main, R.id.fragment_send_goods_edtCyclingWeight, "8");
        // Opens the pickup-time date dialog and accepts its default, today, which is stored at
        // 00:00:00.
        tap(main, R.id.source_second_content_part_lyGoodsClassify);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.OkTv));
        option(main, R.id.source_second_content_part_lyTransport, 0);
        option(main, R.id.source_second_content_part_lyGoodsPayClassify, 1);
        type(main, R.id.fragment_send_goods_edtUnitPrice, "100");
        pick(main, R.id.source_second_content_part_lyLoadingContactClassify, 0);
        pick(main, R.id.source_second_content_part_lyReceiveContactClassify, 0);
        type(main, R.id.source_second_content_part_edtOrder, order);
    }

    static Map<String, Object> source(String crmNo) {
        // Returns null when no stored source has this crm number, which is how a refused publish
        // is detected.
        return server.goodsSources().stream().filter(s -> crmNo.equals(s.get("crmNo"))).findFirst().orElse(null);
    }

    /** A tap on the view, a frame after the last one (the bound views ignore a second tap within one frame). */
    public static void tap(Activity a, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Opens the option picker behind the view (once its list has loaded), turns its wheel to the row and confirms. */
    static void option(Activity a, int id, int row) {
        // The option list loads asynchronously, so the view is tapped again until a dialog is
        // actually showing.
        waitUntil(() -> {
            tap(a, id);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        Dialog d = ShadowDialog.getLatestDialog();
        ((WheelView) d.findViewById(R.id.options1)).setCurrentItem(row);
        d.findViewById(R.id.common_popwindow_topbtn_tvOkBtn).performClick();
    }

    /** Opens the picker screen behind the view, taps the row once the list is shown and hands its answer back. */
    @SuppressWarnings("unchecked")
    public static Activity pick(Activity a, int id, int row) {
        tap(a, id);
        // Robolectric only records the started intent, so the picker screen is built here from
        // that intent's class name.
        Intent started = nextStarted(a);
        Activity picker;
        try {
            picker = launch((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        RecyclerView list = picker.findViewById(R.id.swvMessage);
        RecyclerView.ViewHolder[] shown = new RecyclerView.ViewHolder[1];
        waitUntil(() -> {
            // Scrolls so the row gets laid out; findViewHolderForAdapterPosition returns null for
            // rows that are not laid out.
            list.scrollToPosition(row);
            shown[0] = list.findViewHolderForAdapterPosition(row);
            return shown[0] != null && shown[0].itemView.findViewById(R.id.tvName) != null;
        });
        shown[0].itemView.performClick();
        // Hands the picker's result code and data back to the tab's screen, as onActivityResult
        // would receive them.
        shadowOf(a).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Whether a shown text view under v contains the text. */
    static boolean shows(View v, String text) {
        // A hidden or gone view is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static boolean click(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // Climbs to the nearest clickable ancestor, since the matching label itself may not
            // handle clicks.
            while (!v.isClickable()) {
                v = (View) v.getParent();
            }
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // Returning false lets a caller such as choose assert that the text was found.
        return false;
    }
}
