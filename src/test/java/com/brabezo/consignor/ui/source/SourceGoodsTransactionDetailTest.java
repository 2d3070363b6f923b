/*
 * Tests the detail screen that opens for goods sources that are dealt, delisted or waiting for
 * timed listing. Each test publishes a source, moves it into a state through the server API, then
 * opens it from the first row of the goods-source tab. Opening waits for the title that matches
 * the state. Actions go through confirm, which taps a button and accepts its confirmation dialog;
 * the tests then check the screen's result, the toast and the server's stored source.
 */
package com.brabezo.consignor.ui.source;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.waybill.WayBillDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.api;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.publish;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.row;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.source;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screen of a dealt, scheduled or delisted goods source.
 */
public class SourceGoodsTransactionDetailTest extends AppTest {

    private MainActivity main;

    /**
     * The title is waited for because the screen fills in after its request; it also confirms the
     * source reached the intended state.
     */
    private SourceGoodsTransactionDetailActivity open(String phone, String title) {
        main = loginAs(phone, "abc123");
        RecyclerView rv = main.findViewById(R.id.fragment_source_goods_swipeMenuRecyclerView);
        waitUntil(() -> row(rv, 0) != null);
        row(rv, 0).performClick();
        SourceGoodsTransactionDetailActivity d = launch(SourceGoodsTransactionDetailActivity.class, nextStarted(main));
        waitUntil(() -> title.equals(text(d, R.id.activity_source_goods_transaction_detail_tvShowTitle)));
        return d;
    }

    /**
     * All confirmations on this screen use the off-the-shelf dialog layout, so its right button
     * accepts each one.
     */
    private static void confirm(Activity a, int button) {
        a.findViewById(button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_source_off_the_shelf_rightTv).performClick();
    }

    /** A dealt source shows its carrier, dials the carrier and opens its waybill. */
    @Test
    public void dealtSourceShowsCarrierAndWaybill() {
        String phone = newShipper();
        String no = publish(phone, "130000", "1");
        // Assigning the empty car E1 through the API deals the source, which also takes it off the
        // shelf, as the expected title says.
        api(phone, "shipper/app/goodsSource/assignEmptyCar", "{\"cargoSourceNo\":\"" + no + "\",\"emptyCarId\":\"E1\"}");
        SourceGoodsTransactionDetailActivity d = open(phone, "该货源已成交(已下架)");
        assertEquals("安泰货运", text(d, R.id.consignor_info_content_tvShowCarrierName));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.findViewById(R.id.consignor_info_content_tvShowCarrierPhone).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        // The carrier's phone comes from the empty car that was assigned.
        assertEquals("tel:13900000003", nextStarted(d).getDataString());
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.activity_source_goods_transaction_detail_tvCheckTheWaybillBtn).performClick();
        Intent next = nextStarted(d);
        assertEquals(WayBillDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(source(no).get("waybillNo"), next.getStringExtra("waybillNo"));
    }

    /** A delisted source is deleted after confirmation. */
    @Test
    public void delistedSourceIsDeleted() {
        String phone = newShipper();
        String no = publish(phone, "110000", "1");
        // A null body makes api send a GET, with the source number in the query.
        api(phone, "shipper/app/goodsSource/offGoodsSource?cargoSourceNo=" + no, null);
        SourceGoodsTransactionDetailActivity d = open(phone, "已下架");
        confirm(d, R.id.tvDeleteSource);
        waitUntil(d::isFinishing);
        assertEquals("操作成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertFalse(server.goodsSources().stream().anyMatch(s -> no.equals(s.get("cargoSourceNo"))));
    }

    /** A scheduled source shows its time and is listed at once. */
    @Test
    public void scheduledSourceIsListedNow() {
        String phone = newShipper();
        String no = publish(phone, "110000", "1");
        api(phone, "shipper/app/goodsSource/offGoodsSource?cargoSourceNo=" + no, null);
        // The source is delisted before it is given a publish time, which puts it in the
        // not-yet-listed state.
        api(phone, "shipper/app/goodsSource/publishOnTime", "{\"cargoSourceNo\":\"" + no + "\",\"skuName\":\"螺纹钢HRB400\",\"stowageCount\":\"2.5\","
                + "\"pickUpTime\":\"2030-01-02 08:00:00\",\"referencePrice\":\"120\",\"loadingProvinceCode\":\"110000\",\"consigneeProvinceCode\":\"120000\","
                + "\"publishTime\":\"2029-12-31 08:00:00\"}");
        SourceGoodsTransactionDetailActivity d = open(phone, "未上架");
        assertEquals("定时上架：2029-12-31 08:00:00", text(d, R.id.tvPublishTime));
        confirm(d, R.id.tvGrounding);
        waitUntil(d::isFinishing);
        assertEquals("上架成功", latestToast());
        // Status 1 means the source is listed again on the server.
        assertEquals(1, Integer.parseInt(source(no).get("publishStatus").toString()));
    }

    /** Re-listing takes a shipper to the send-goods tab with the form filled from the source. */
    @Test
    public void relistFillsTheSendGoodsForm() {
        String phone = newShipper();
        String no = publish(phone, "110000", "1");
        api(phone, "shipper/app/goodsSource/offGoodsSource?cargoSourceNo=" + no, null);
        SourceGoodsTransactionDetailActivity d = open(phone, "已下架");
        confirm(d, R.id.tvGrounding);
        // No wait is needed: the screen finishes as soon as the re-list is confirmed.
        assertEquals(true, d.isFinishing());
        // Two seconds of looper time are run so delayed work after finishing, which leads to the
        // getRelease request, can happen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> server.received().contains("shipper/app/goodsSource/getRelease"));
        android.widget.TextView goods = main.findViewById(R.id.source_first_content_part_edtGoodsName);
        // The form lives on the main screen kept in the field, and its goods name must match the
        // published source.
        waitUntil(() -> goods != null && "螺纹钢HRB400".equals(goods.getText().toString()));
    }
}
