/*
 * Robolectric tests of WayBillDetailActivity against the app's test server, checking both the
 * screen and what the server stored. open is the shared setup and is also used by EvaluateTest. It
 * logs in a new shipper, deals a waybill with the given carrier, and posts each named waybill call
 * in order. It then launches the detail and waits until the carrier's name shows. main keeps the
 * logged-in activity for the @After close. waybill reads the server's first waybill, and started
 * skips permission requests to reach the next real activity or call.
 */
package com.brabezo.consignor.ui.waybill;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.WaybillTest;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.ImageActivity;
import com.brabezo.consignor.ui.mine.MyCarriersActivity;
import com.brabezo.consignor.utils.StorageUtil;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import static com.brabezo.consignor.fragment.WaybillTest.call;
import static com.brabezo.consignor.fragment.WaybillTest.deal;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The waybill detail: a deal made on the server, the detail opened as the list opens it.
 */
public class WayBillDetailTest extends AppTest {
    /**
     * Overwritten by every open call and read by close here and in EvaluateTest, so it always
     * holds the most recent login.
     */
    static MainActivity main;

    /** A waybill with the carrier (and these fields of its source), moved on by the server calls, opened in the detail. */
    static WayBillDetailActivity<?> open(String carrier, String fields, String... then) {
        // Each call logs in a freshly made shipper with password "abc123", so tests do not share
        // accounts.
        main = loginAs(newShipper(), "abc123");
        String token = StorageUtil.getLoginToken(main);
        // fields is raw JSON text added to the source, starting with a comma, e.g.
        // ",\"biddingMode\":\"1\"".
        String no = deal(token, carrier, fields);
        for (String path : then) {
            // Every step posts the same body with loadingCount "30"; after startWaybill that 30 is
            // the stowed weight the bidding test later sees prefilled. Steps run in the given
            // order, so startWaybill must come before conformSign.
            call(token, "shipper/app/wayBill/" + path, "{\"waybillNo\":\"" + no + "\",\"loadingCount\":\"30\"}");
        }
        WayBillDetailActivity<?> d = launch(WayBillDetailActivity.class, new Intent().putExtra("waybillNo", no));
        // Returns only after the detail has shown data from the server, so callers can read its
        // views at once.
        waitUntil(() -> d.tvShowCarrierName.getText().length() > 0);
        return d;
    }

    static Map<String, Object> waybill() {
        // Index 0 is taken to be the waybill the calling test dealt; each test here deals exactly
        // one.
        return server.waybills().get(0);
    }

    /** The next activity started, past the permission requests. */
    static Intent started(android.app.Activity a) {
        Intent i = nextStarted(a);
        // Intents with no component that are not ACTION_CALL are skipped. Returns null once
        // nothing more has been started, which ladingBillInTransit relies on while polling.
        while (i != null && i.getComponent() == null && !Intent.ACTION_CALL.equals(i.getAction())) {
            i = nextStarted(a);
        }
        return i;
    }

    @After
    public void close() {
        WaybillTest.close(main);
    }

    /** A tap, then the looper runs so the next tap is not taken for a double tap. */
    static void click(Dialog dialog, int id) {
        // Only looks the view up in the dialog and passes it to tap; any waiting is up to tap.
        tap(dialog.findViewById(id));
    }

    /** The checked-in waybill shows its parties; starting needs a tonnage; on arrival the receipt opens in ImageActivity. */
    @Test
    public void startWithTheLoadedTonnage() {
        WayBillDetailActivity<?> d = open("CR001", "");
        assertEquals("运单号：" + d.waybillNo, d.tvShowWaybillNumber.getText().toString());
        assertEquals("张师傅", d.tvShowDriverName.getText().toString());
        // Before starting there is no real weight, so "暂无" shows.
        assertEquals("暂无", d.tvWeightReal.getText().toString());
        assertEquals(View.VISIBLE, d.tvCancleWaybillBtn.getVisibility());
        tap(d.tvSureShipmentBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog, R.id.dialog_waybill_shipment_rightTv);
        // With the tonnage empty, the confirm only toasts and the dialog stays open for the next
        // try.
        assertEquals("请输入实际发货吨位数", latestToast());

        ((EditText) dialog.findViewById(R.id.etTonnage)).setText("28");
        click(dialog, R.id.dialog_waybill_shipment_rightTv);
        // The main button turning to 确认签收 marks the start call as finished.
        waitUntil(() -> "确认签收".equals(d.tvSureShipmentBtn.getText().toString()));
        assertEquals("起运成功", latestToast());
        assertFalse(dialog.isShowing());
        assertEquals("28.00", waybill().get("loadingCount"));
        assertEquals("28.00吨", d.tvWeightReal.getText().toString());
        // The first return-information row opens ImageActivity with the first server image's
        // filePath as its "url" extra.
        tap(d.recyclerViewReturnInformation.getChildAt(0));
        Intent image = started(d);
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(((Map<?, ?>) ((List<?>) waybill().get("images")).get(0)).get("filePath"), image.getStringExtra("url"));
        ImageActivity receipt = launch(ImageActivity.class, image);
        assertEquals("回单", ((TextView) receipt.findViewById(R.id.common_title_main_titleName)).getText().toString());
    }

    /** Revoking a waybill no driver checked in to needs a reason and the defaulting party. */
    @Test
    public void revokeNeedsReasonAndParty() {
        // CR002 has no checked-in driver: only the revoke button shows, and the main button is
        // hidden.
        WayBillDetailActivity<?> d = open("CR002", "");
        assertEquals("撤销运单", d.tvCancleWaybillBtn.getText().toString());
        assertEquals(View.GONE, d.tvSureShipmentBtn.getVisibility());
        tap(d.tvCancleWaybillBtn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reason is checked before the defaulting party, so the two toasts come in this order.
        click(dialog, R.id.dialog_waybill_shipment_rightTv);
        assertEquals("请输入违约原因", latestToast());
        ((EditText) dialog.findViewById(R.id.etReason)).setText("车辆故障");
        click(dialog, R.id.dialog_waybill_shipment_rightTv);
        assertEquals("请选择违约人", latestToast());

        // Choosing tvCarrier makes the carrier the defaulting party, stored as "1". The revoke
        // then sets status 7 and closes the detail.
        click(dialog, R.id.tvCarrier);
        click(dialog, R.id.dialog_waybill_shipment_rightTv);
        waitUntil(d::isFinishing);
        assertEquals("操作成功", latestToast());
        assertEquals(7, waybill().get("status"));
        assertEquals("车辆故障", waybill().get("breakReason"));
        assertEquals("1", waybill().get("defaultingParty"));
    }

    /** Signing needs the notice ticked; it goes without a location fix and the detail then offers the evaluation. */
    @Test
    public void signAfterTheNotice() {
        WayBillDetailActivity<?> d = open("CR001", "", "startWaybill");
        tap(d.tvProtocol);
        // The notice text arrives after the dialog opens, so the test polls for the content view
        // before reading it.
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_register_protocol_tvShowContent) != null);
        TextView notice = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_register_protocol_tvShowContent);
        assertTrue(notice.getText().toString().startsWith("收货须知："));
        // ivProtocol toggles the tick. After this tap signing is refused; after the second tap it
        // goes ahead, so the box was ticked before.
        tap(d.ivProtocol);
        tap(d.tvSureShipmentBtn);
        assertEquals("请确认收货须知", latestToast());

        tap(d.ivProtocol);
        tap(d.tvSureShipmentBtn);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_source_off_the_shelf_rightTv);
        waitUntil(() -> "评价".equals(d.tvSureShipmentBtn.getText().toString()));
        assertEquals("签收成功", latestToast());
        assertEquals(5, waybill().get("status"));
        // An empty latitude shows the sign went through without a location fix. Status 5 and the
        // 评价 button mark it as signed.
        assertEquals("", waybill().get("latitude"));
    }

    /** A bidding source's waybill is signed with the tonnage typed in, prefilled with the stowed weight. */
    @Test
    public void signABiddingWaybillWithTonnage() {
        WayBillDetailActivity<?> d = open("CR001", ",\"biddingMode\":\"1\"", "startWaybill");
        assertEquals(View.VISIBLE, d.tvBiddingModeTips.getVisibility());
        // Lets main-looper work posted within 100 ms run before the prefilled weight is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("30", d.etQuotedPrice.getText().toString());
        // Emptying the field makes signing refuse with the tonnage toast.
        d.etQuotedPrice.setText("");
        tap(d.tvSureShipmentBtn);
        assertEquals("请输入签收的吨位", latestToast());

        // The text goes in as key events from the virtual keyboard map, as typing would. "29.5"
        // then shows as "29.50吨" and is stored as "29.50".
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("29.5".toCharArray())) {
            d.etQuotedPrice.dispatchKeyEvent(key);
        }
        assertEquals("29.5", d.etQuotedPrice.getText().toString());
        tap(d.tvSureShipmentBtn);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_source_off_the_shelf_rightTv);
        waitUntil(() -> "29.50吨".equals(d.tvWeightReal.getText().toString()));
        assertEquals("29.50", waybill().get("signWeight"));
    }

    /** In transit (the carrier never arrives) the lading bill opens as an image in PdfActivity. */
    @Test
    public void ladingBillInTransit() {
        // CR003 never arrives: the bottom buttons are hidden and the tips show instead.
        WayBillDetailActivity<?> d = open("CR003", "", "startWaybill");
        assertEquals(View.GONE, d.lyBottomBtns.getVisibility());
        assertEquals(View.VISIBLE, d.tvTips.getVisibility());
        tap(d.tvShowPickbill);
        // A one-element array lets the lambda store what started returned. Polling is needed
        // because PdfActivity is started only after some later work.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = started(d)) != null);
        assertEquals(PdfActivity.class.getName(), next[0].getComponent().getClassName());
        PdfActivity<?> pdf = launch(PdfActivity.class, next[0]);
        assertEquals("查看提货单", ((TextView) pdf.findViewById(R.id.common_title_main_titleName)).getText().toString());
        // The lading bill is shown as a drawable in photo_view, not as a rendered PDF page.
        assertNotNull(pdf.photo_view.getDrawable());
    }

    /** The carrier phone is dialled after confirming; changing the carrier opens the picker and reloads on return. */
    @Test
    public void callTheCarrierAndPickAnother() {
        WayBillDetailActivity<?> d = open("CR001", "");
        shadowOf(d.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(d.tvShowCarrierPhone);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_contact_customer_service_rightTv);
        Intent dial = started(d);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());

        tap(d.findViewById(R.id.consignor_info_tvChange));
        Intent pick = started(d);
        assertEquals(MyCarriersActivity.class.getName(), pick.getComponent().getClassName());
        // The picker is opened in selection mode through the needSelect extra.
        assertTrue(pick.getBooleanExtra("needSelect", false));
        // Counts the detail loads already made, so the wait below can tell when a new
        // getShipperDetails request arrives after the picked carrier is returned.
        int loads = (int) server.received().stream().filter(p -> p.endsWith("getShipperDetails")).count();
        // Hands back RESULT_OK with carrierId CR002, as the picker would after a selection.
        shadowOf(d).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().putExtra("carrierId", "CR002"));
        waitUntil(() -> server.received().stream().filter(p -> p.endsWith("getShipperDetails")).count() > loads);
    }
}
