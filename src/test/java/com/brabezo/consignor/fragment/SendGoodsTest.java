package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.app.Dialog;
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

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The send-goods tab of a type "4" shipper: the form, its pickers and publishing.
 */
public class SendGoodsTest extends AppTest {

    /** J22-J30: every field filled through its picker, published now; the server holds what the form showed. */
    @Test
    public void publishNowSendsTheFormAndShowsInGoodsSources() {
        MainActivity main = sendTab();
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
        tap(main, R.id.source_second_content_part_ivManualTransaction);
        tap(main, R.id.source_second_content_part_ivBidding);

        tap(main, R.id.fragment_send_goods_tvSureIssue);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        waitUntil(() -> "货源发布成功".equals(latestToast()));
        Map<String, Object> s = source(order);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("SKU001 钢材 T 2 3 25 8 4 " + today + " 00:00:00 3 2 100 2500 0 1 L 130102 K 120101 CN0001",
                String.join(" ", s.get("skuCode") + "", s.get("skuTypeName") + "", s.get("packingType") + "", s.get("vehicleType") + "",
                        s.get("vehicleLength") + "", s.get("stowageCount") + "", s.get("singleVehicleWeight") + "", s.get("carNum") + "",
                        s.get("pickUpTime") + "", s.get("transportType") + "", s.get("transportPayer") + "", s.get("referencePrice") + "",
                        s.get("referencePriceTotal") + "", s.get("autoDeal") + "", s.get("biddingMode") + "", "L", s.get("loadingCountyCode") + "",
                        "K", s.get("consigneeCountyCode") + "", s.get("consignorNo") + ""));
        assertEquals("", text(main, R.id.source_second_content_part_edtOrder));
        click(main.getWindow().getDecorView(), main.getString(R.string.sourceGoods));
        waitUntil(() -> shows(main.getWindow().getDecorView(), s.get("cargoSourceNo").toString()));
    }

    static MainActivity sendTab() {
        MainActivity main = loginAs(newShipper(), "abc123");
        click(main.getWindow().getDecorView(), main.getString(R.string.sendGoods));
        waitUntil(() -> main.findViewById(R.id.fragment_send_goods_tvSureIssue) != null);
        return main;
    }

    static void fillForm(MainActivity main, String order) {
        pick(main, R.id.source_first_content_part_edtGoodsName, 0);
        option(main, R.id.source_first_content_part_lyTypeOfVehicle, 1);
        option(main, R.id.source_first_content_part_lyLongOfVehicle, 2);
        type(main, R.id.fragment_send_goods_edtGoodsWeight, "25");
        type(main, R.id.fragment_send_goods_edtCyclingWeight, "8");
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
        return server.goodsSources().stream().filter(s -> crmNo.equals(s.get("crmNo"))).findFirst().orElse(null);
    }

    /** A tap on the view, a frame after the last one (the bound views ignore a second tap within one frame). */
    static void tap(Activity a, int id) {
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
    static Activity pick(Activity a, int id, int row) {
        tap(a, id);
        Intent started = nextStarted(a);
        Activity picker;
        try {
            picker = launch((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        RecyclerView list = picker.findViewById(R.id.swvMessage);
        waitUntil(() -> list.getChildCount() > row && list.getChildAt(row).findViewById(R.id.tvName) != null);
        list.getChildAt(row).performClick();
        shadowOf(a).receiveResult(started, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return picker;
    }

    /** Whether a shown text view under v contains the text. */
    static boolean shows(View v, String text) {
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
        return false;
    }
}
