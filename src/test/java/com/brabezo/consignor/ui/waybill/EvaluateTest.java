/*
 * Robolectric tests of the evaluation screen reached from a signed waybill's detail. Each test
 * first calls WayBillDetailTest.open, which deals a waybill on the test server and moves it on
 * through startWaybill and conformSign. Each then launches EvaluateActivity, either with the
 * intent the detail started or with one built by hand. The tests share the static
 * WayBillDetailTest.main that open sets, and the @After method hands it to WaybillTest.close. rate
 * fakes a touch on a rating bar.
 */
package com.brabezo.consignor.ui.waybill;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.WaybillTest;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import static com.brabezo.consignor.ui.waybill.WayBillDetailTest.click;
import static com.brabezo.consignor.ui.waybill.WayBillDetailTest.open;
import static com.brabezo.consignor.ui.waybill.WayBillDetailTest.started;
import static com.brabezo.consignor.ui.waybill.WayBillDetailTest.waybill;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The evaluation of a signed waybill's carrier, opened from the detail.
 */
public class EvaluateTest extends AppTest {

    @After
    public void close() {
        WaybillTest.close(WayBillDetailTest.main);
    }

    /**
     * Sends a lone ACTION_UP at x, y = 5, with no preceding ACTION_DOWN. The x chooses the score:
     * the asserts below show that 9999, past the right end, gives 5, and that 1, at the left edge,
     * gives 1.
     */
    static void rate(View bar, float x) {
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
    }

    /** Both ratings are needed and at most 50 characters; the server then holds the evaluation and the detail shows it. */
    @Test
    public void rateTheCarrier() {
        WayBillDetailActivity<?> d = open("CR001", "", "startWaybill", "conformSign");
        assertEquals("评价", d.tvSureShipmentBtn.getText().toString());
        // The same intent the detail starts is later fed back to the detail as the result, so both
        // screens see one waybill number.
        tap(d.tvSureShipmentBtn);
        Intent intent = started(d);
        EvaluateActivity<?> e = launch(EvaluateActivity.class, intent);
        // A non-empty carrier name means the screen has loaded the waybill before submit is
        // tapped.
        waitUntil(() -> e.tvShowCarrierName.getText().length() > 0);
        View submit = e.findViewById(R.id.activity_evaluate_tvSubmitEvaluateBtn);
        // The checks run in order: logistics score, then attitude score, then length, and each
        // refusal only toasts.
        tap(submit);
        assertEquals("请给出物流服务的分数", latestToast());
        rate(e.rbLogisticsService, 9999);
        tap(submit);
        assertEquals("请给出服务态度的分数", latestToast());
        rate(e.rbAttitudeTowardCustomers, 1);
        // A char[51] of '\0' becomes 51 copies of 好, one over the limit; the counter shows "51/50"
        // and submit is refused.
        e.edtEvaluateContent.setText(new String(new char[51]).replace('\0', '好'));
        assertEquals("51/50", e.tv_num.getText().toString());
        tap(submit);
        assertEquals("评价超过字数", latestToast());

        // The surrounding spaces are trimmed off: the server stores "准时送达".
        e.edtEvaluateContent.setText(" 准时送达 ");
        tap(submit);
        waitUntil(e::isFinishing);
        assertEquals("评价成功", latestToast());
        assertEquals(300, shadowOf(e).getResultCode());
        Map<?, ?> ev = (Map<?, ?>) ((List<?>) waybill().get("evaluations")).get(0);
        assertEquals("准时送达", ev.get("comments"));
        assertEquals(5, ev.get("logisticsServiceScore"));
        assertEquals(1, ev.get("serviceAttitudeScore"));

        // Returning result code 300 makes the detail reload, listing one evaluation and hiding the
        // bottom buttons.
        shadowOf(d).receiveResult(intent, 300, null);
        waitUntil(() -> d.recyclerViewEvaluate.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, d.lyBottomBtns.getVisibility());
    }

    /** The driver is dialled after confirming. */
    @Test
    public void callTheDriver() {
        WayBillDetailActivity<?> d = open("CR001", "", "startWaybill", "conformSign");
        // Launched directly with the extra key "WaybillNo", skipping the detail's button.
        EvaluateActivity<?> e = launch(EvaluateActivity.class, new Intent().putExtra("WaybillNo", d.waybillNo));
        waitUntil(() -> e.tvShowDriverPhone.getText().length() > 0);
        // The permission is granted before the tap so that a dial intent, not a permission
        // request, is what started finds.
        shadowOf(e.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        tap(e.tvShowDriverPhone);
        click(ShadowDialog.getLatestDialog(), R.id.dialog_contact_customer_service_rightTv);
        Intent dial = started(e);
        assertEquals(Intent.ACTION_CALL, dial.getAction());
        assertEquals("tel:13800000011", dial.getDataString());
    }
}
