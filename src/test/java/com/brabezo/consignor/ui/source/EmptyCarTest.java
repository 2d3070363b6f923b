/*
 * Drives the empty-car hall end to end against the test server: each test logs in a shipper, opens
 * the hall from the main screen and waits for the first car row to appear. The list is changed by
 * sorting, keyword search or origin filtering, and every change goes through reload, which waits
 * for a new server request and a specific first row. The assignment tests then open a car's assign
 * dialog and check the toast and the waybill the server recorded.
 */
package com.brabezo.consignor.ui.source;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.click;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.publish;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The empty-car hall.
 */
public class EmptyCarTest extends AppTest {

    private MainActivity main;
    private EmptyCarActivity hall;
    private RecyclerView rv;

    /**
     * Logs in, taps the hall entry, launches the activity the main screen started and blocks until
     * row 0 shows a carrier, so every test starts with a loaded list.
     */
    private void open(String phone) {
        main = loginAs(phone, "abc123");
        main.findViewById(R.id.rlEmptyCar).performClick();
        hall = launch(EmptyCarActivity.class, nextStarted(main));
        rv = hall.findViewById(R.id.swvEmpty);
        waitUntil(() -> carrier(0) != null);
    }

    /**
     * Null both when the row is not laid out and when it has no carrier label, so a shrunken list
     * reads as null rather than failing.
     */
    private String carrier(int i) {
        View v = row(rv, i);
        return v == null || v.findViewById(R.id.tvCarrier) == null ? null : ((TextView) v.findViewById(R.id.tvCarrier)).getText().toString();
    }

    /**
     * The request count is taken before the action so the wait needs a fresh request; without it
     * the old list, which may already start with the expected carrier, would end the wait at once.
     */
    private void reload(Runnable action, String first) {
        int n = server.received().size();
        action.run();
        waitUntil(() -> server.received().size() > n && first.equals(carrier(0)));
    }

    /** The cars are listed, sorted by score, searched by keyword and filtered by origin. */
    @Test
    public void listSortsSearchesAndFilters() {
        open(newShipper());
        assertEquals("承运人：安泰货运13900000003", carrier(0));
        assertEquals("承运人：顺达物流13900000001", carrier(1));
        // Sorting moves 13900000001 to the top, which reverses the initial order checked just
        // above.
        reload(() -> {
            hall.findViewById(R.id.common_fragment_search_tvStatus).performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            click(pop, "由多到少");
            click(pop, "确定");
        }, "承运人：顺达物流13900000001");
        hall.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        assertEquals("请输入手机号/姓名/车牌号进行搜索", latestToast());
        reload(() -> {
            ((EditText) hall.findViewById(R.id.fragment_waybill_edtSearch)).setText("津C");
            hall.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        }, "承运人：安泰货运13900000003");
        // Only one car matches the plate prefix, so row 1 no longer exists.
        assertEquals(null, carrier(1));
        ((EditText) hall.findViewById(R.id.fragment_waybill_edtSearch)).setText("");
        reload(() -> {
            hall.findViewById(R.id.common_fragment_search_tvPlaceOfDelivery).performClick();
            View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
            // The same label is clicked twice because it appears at two successive levels of the
            // picker before the district.
            click(pop, "北京市");
            click(pop, "北京市");
            click(pop, "朝阳区");
            click(pop, "确定");
        }, "承运人：顺达物流13900000001");
        assertEquals(null, carrier(1));
    }

    /** One of my sources on the car's route is assigned to it and dealt; a choice is required. */
    @Test
    public void assignMySourceToACar() {
        String phone = newShipper();
        // The source loads in province 130000, which puts it on the route of the first listed car
        // so the assign dialog has something to offer.
        String no = publish(phone, "130000", "1");
        open(phone);
        row(rv, 0).findViewById(R.id.tvAssign).performClick();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rvEmpty) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        RecyclerView list = d.findViewById(R.id.rvEmpty);
        assertEquals(no, ((TextView) row(list, 0).findViewById(R.id.org_number)).getText().toString());
        // The first attempt confirms with nothing selected and must be refused; d still refers to
        // the list dialog, while getLatestDialog now returns the confirm dialog.
        d.findViewById(R.id.btAssign).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        assertEquals("请选择要指派空车货源信息", latestToast());
        row(list, 0).findViewById(R.id.llCar).performClick();
        d.findViewById(R.id.btAssign).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        waitUntil(() -> !d.isShowing());
        assertEquals("指派空车成功", latestToast());
        // The assignment shows up as the server's first waybill, tying the published source to
        // carrier CR003.
        Map<String, Object> w = server.waybills().get(0);
        assertEquals(no, w.get("cargoSourceNo"));
        assertEquals("CR003", w.get("carrierNo"));
    }

    /** With no source on the car's route there is nothing to assign. */
    @Test
    public void noSourceOnTheRoute() {
        // No source is published for this new shipper, so the server returns nothing to assign.
        open(newShipper());
        row(rv, 0).findViewById(R.id.tvAssign).performClick();
        waitUntil(() -> "暂时没有指派空车数据".equals(latestToast()));
    }
}
