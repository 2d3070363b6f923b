/*
 * Robolectric tests of the waybill tab, which build their waybills straight through the server API
 * and then check the tab's paging, reload and filters. call sends raw HTTP as the app would, and
 * deal chains call to publish a source and close a deal, returning the newest waybill number.
 * waybillTab switches the main screen to the tab and waits out its first load. tap and rows then
 * compare the listed waybill numbers with what the server answers after each click, and text finds
 * views by their text. close runs after every test and removes the tab fragments, so one test's
 * main screen does not carry over into the next.
 */
package com.brabezo.consignor.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bigkoo.pickerview.lib.WheelView;
import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.bean.BaseItemBean;
import com.brabezo.consignor.bean.response.WayBillListResponseVO;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.waybill.WayBillDetailActivity;
import com.brabezo.consignor.utils.StorageUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The waybill tab. Waybills come from deals made through the server's API: a goods source is
 * published and one carrier's quote taken (CR003 through its empty car).
 */
public class WaybillTest extends AppTest {

    /** Sends a request as the app would with the token; returns the answer's text. */
    public static String call(String token, String path, String json) {
        // The token header authenticates the call. A null json leaves the request as a GET;
        // otherwise the body goes as a JSON POST.
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).header("token", token);
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
        // The try block closes the response; a network failure becomes an unchecked exception, so
        // tests fail without declaring IOException.
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A deal with the seeded carrier on a newly published source; returns the waybill number. */
    @SuppressWarnings("unchecked")
    public static String deal(String token, String carrier) {
        return deal(token, carrier, "");
    }

    /** The same, with more fields of the published source (",\"name\":\"value\"..."). */
    @SuppressWarnings("unchecked")
    public static String deal(String token, String carrier, String fields) {
        // CR002 gets Hebei codes and any other carrier Beijing codes. The string closes and
        // reopens JSON quotes, so it fills three keys at once.
        String prov = carrier.equals("CR002") ? "130000\",\"loadingCityCode\":\"130100\",\"loadingCountyCode\":\"130102" : "110000\",\"loadingCityCode\":\"110100\",\"loadingCountyCode\":\"110105";
        // fields is spliced in just before the closing brace, so it must be empty or begin with a
        // comma.
        call(token, "shipper/app/goodsSource/releaseGoodsSource", "{\"skuName\":\"螺纹钢HRB400\",\"skuCode\":\"SKU001\",\"stowageCount\":\"30\","
                + "\"pickUpTime\":\"2030-01-01 08:00:00\",\"referencePrice\":\"100\",\"autoDeal\":\"0\",\"loadingProvinceCode\":\"" + prov
                + "\",\"consigneeProvinceCode\":\"120000\",\"consigneeCityCode\":\"120100\",\"consigneeCountyCode\":\"120101\"" + fields + "}");
        // Takes the source at index 0 to be the one just published.
        Map<String, Object> s = server.goodsSources().get(0);
        if (carrier.equals("CR003")) {
            // CR003 is dealt through empty car E1; other carriers are dealt by accepting each
            // stored quote whose carrierNo matches. If no quote matches, no deal is made and the
            // waybill returned is whatever is first.
            call(token, "shipper/app/goodsSource/assignEmptyCar", "{\"cargoSourceNo\":\"" + s.get("cargoSourceNo") + "\",\"emptyCarId\":\"E1\"}");
        } else {
            for (Map<String, Object> q : (List<Map<String, Object>>) s.get("quotes")) {
                if (q.get("carrierNo").equals(carrier)) call(token, "shipper/app/goodsSource/makeDeal?id=" + q.get("id"), null);
            }
        }
        return (String) server.waybills().get(0).get("waybillNo");
    }

    /**
     * Set by each test's login and torn down by close after it.
     */
    MainActivity main;

    /** The waybill tab of the main screen. */
    WaybillFragment<?> waybillTab() {
        // The bottom bar's item container is looked up by resource name at runtime, because no R
        // field is used for it; child 2 is the waybill tab.
        ViewGroup tabs = main.findViewById(main.getResources().getIdentifier("bottom_navigation_bar_item_container", "id", main.getPackageName()));
        tabs.getChildAt(2).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("2") != null);
        WaybillFragment<?> f = (WaybillFragment<?>) main.getSupportFragmentManager().findFragmentByTag("2");
        // Waits until the fragment has its model and has stopped refreshing, so its first page is
        // already loaded when it is returned.
        waitUntil(() -> f.iModel != null && !f.swipeRefreshLayout.isRefreshing());
        return f;
    }

    @After
    public void close() {
        close(main);
    }

    /** The tab fragments are kept by the process, so they leave this test's main screen for the next one's. */
    public static void close(MainActivity main) {
        // Runs pending main-thread work first, so no queued fragment change lands after the
        // removal.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentTransaction t = main.getSupportFragmentManager().beginTransaction();
        // Removes every fragment in one transaction, committed at once and allowing state loss,
        // since the activity may already have saved its state.
        for (Fragment x : main.getSupportFragmentManager().getFragments()) t.remove(x);
        t.commitNowAllowingStateLoss();
    }

    /** Taps, then waits for the list the server answers with. */
    static void tap(View v, WaybillFragment<?> f, String... expected) {
        // Counting list requests before the click lets the wait demand a fresh answer. Without it,
        // a list that already equals the expected rows would pass before the reload.
        int loads = (int) server.received().stream().filter(p -> p.endsWith("getWayBillList")).count();
        v.performClick();
        waitUntil(() -> server.received().stream().filter(p -> p.endsWith("getWayBillList")).count() > loads
                && rows(f).equals(List.of(expected)));
    }

    /** The numbers of the waybills listed. */
    static List<String> rows(WaybillFragment<?> f) {
        List<String> l = new ArrayList<>();
        // Every item's object is taken to be a waybill list bean; any other type would fail the
        // cast.
        for (BaseItemBean b : f.itemList) l.add(((WayBillListResponseVO.ListBean) b.object).getWaybillNo());
        return l;
    }

    /** The view in the popup or dialog showing the text, or the list row holding it. */
    static View text(View root, String s) {
        // On a match it climbs until the parent is a RecyclerView and returns that row. Outside
        // any list the matched TextView itself is returned.
        if (root instanceof TextView && s.equals(((TextView) root).getText().toString())) {
            View v = root;
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.getParent() instanceof RecyclerView ? v : root;
        }
        // Searches depth first in child order and returns the first match, or null when no view
        // shows the text.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = text(((ViewGroup) root).getChildAt(i), s);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Eleven waybills come in two pages; opening one and coming back lists page 1 again, with no row twice. */
    @Test
    public void pagesAndReturnFromAWaybill() {
        main = loginAs(newShipper(), "abc123");
        String token = StorageUtil.getLoginToken(main);
        // Eleven deals make one more than the first page of ten.
        for (int i = 0; i < 11; i++) deal(token, "CR001");
        WaybillFragment<?> f = waybillTab();
        waitUntil(() -> rows(f).size() == 10);
        // The top row must be the server's first waybill.
        assertEquals(server.waybills().get(0).get("waybillNo"), rows(f).get(0));
        TextView status = f.swipeMenuRecyclerView.getChildAt(0).findViewById(R.id.fragment_waybill_item_tvWaybillStatus);
        assertEquals("待起运", status.getText().toString());
        // Scrolling to position 10 reaches the end of the first page and starts loading page 2;
        // idling two seconds lets the scroll and the load run.
        f.swipeMenuRecyclerView.smoothScrollToPosition(10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> rows(f).size() == 11);

        View row = f.swipeMenuRecyclerView.getChildAt(0);
        row.performClick();
        Intent open = nextStarted(main);
        assertEquals(WayBillDetailActivity.class.getName(), open.getComponent().getClassName());
        // The number passed to the detail screen must belong to the row at the clicked view's
        // adapter position.
        assertEquals(rows(f).get(f.swipeMenuRecyclerView.getChildAdapterPosition(row)), open.getStringExtra("waybillNo"));
        // A cancelled result from the detail screen makes the tab reload page 1. Ten rows with ten
        // distinct numbers show the list was replaced, not appended to.
        shadowOf(main).receiveResult(open, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitUntil(() -> !f.swipeRefreshLayout.isRefreshing() && rows(f).size() == 10);
        assertEquals(10, new HashSet<>(rows(f)).size());
    }

    /** Keyword, status, origin and start date (next year) each narrow the list on the server; clearing widens it again. */
    @Test
    public void filters() {
        main = loginAs(newShipper(), "abc123");
        String token = StorageUtil.getLoginToken(main);
        // The CR001 deal loads in Beijing and the CR002 deal in Hebei, which the origin filter
        // below tells apart.
        String beijing = deal(token, "CR001"), hebei = deal(token, "CR002");
        WaybillFragment<?> f = waybillTab();
        // The later deal, hebei, is listed first.
        assertEquals(List.of(hebei, beijing), rows(f));

        f.edtSearch.setText(beijing);
        tap(f.getView().findViewById(R.id.tv_search), f, beijing);
        f.edtSearch.setText("");
        tap(f.getView().findViewById(R.id.tv_search), f, hebei, beijing);

        f.tvStatus.performClick();
        // The popup view is fetched once and reused each time the status filter reopens.
        View pop = f.popupWindowForSourceStatus.getPopupWindowView();
        // Idling lets the popup lay out its options before text searches them.
        shadowOf(Looper.getMainLooper()).idle();
        text(pop, "待签到").performClick();
        tap(pop.findViewById(R.id.pop_source_status_tvBottomSureBtn), f, hebei);
        assertEquals("待签到", f.tvStatus.getText().toString());
        f.tvStatus.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This choice lifts the status filter, so the tap expects both waybills again.
        text(pop, "不限").performClick();
        tap(pop.findViewById(R.id.pop_source_status_tvBottomSureBtn), f, hebei, beijing);

        f.tvPlaceOfDelivery.performClick();
        View places = f.popupWindowForChooseAddress.getPopupWindowView();
        shadowOf(Looper.getMainLooper()).idle();
        text(places, "河北省").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Picking a province and then this option at the next level filters by the whole province,
        // leaving only hebei and showing the province as the label.
        text(places, "不限").performClick();
        tap(places.findViewById(R.id.pop_choose_address_tvBottomSureBtn), f, hebei);
        assertEquals("河北省", f.tvPlaceOfDelivery.getText().toString());
        f.tvPlaceOfDelivery.performClick();
        // The cancel button drops the origin filter and restores both rows.
        tap(places.findViewById(R.id.pop_choose_address_tvBottomCancleBtn2), f, hebei, beijing);

        f.lyWaybillStartTime.performClick();
        // The date picker's confirm button is found by its string resource.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok = text(picker, main.getString(R.string.OkTv));
        // The year wheel is found by layout position: the first child of the second child of the
        // confirm button's grandparent.
        WheelView year = (WheelView) ((ViewGroup) ((ViewGroup) ok.getParent().getParent()).getChildAt(1)).getChildAt(0);
        year.setCurrentItem(year.getCurrentItem() + 1);
        // A start date one year ahead matches no waybill, so tap with no expected numbers waits
        // for an empty list.
        tap(ok, f);
    }
}
