/*
 * Robolectric tests of the goods-source tab on the main screen, driven against the test server.
 * Each test publishes sources through the shared helpers of SourceGoodsDetailTest, logs in with
 * open, which also waits for the list to load and stores the activity and RecyclerView in fields,
 * and then acts on rows, popups or dialogs. The results are checked in two places: on screen
 * through shown, text and the toast, and in the server's stored sources through source. The main
 * and rv fields are set only by open, so every other helper here needs open to run first.
 */
package com.brabezo.consignor.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.ui.source.EmptyCarActivity;
import com.brabezo.consignor.ui.source.SourceGoodsDetailActivity;

import com.brabezo.consignor.ui.source.SourceGoodsDetailTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.api;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.click;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.publish;
import static com.brabezo.consignor.ui.source.SourceGoodsDetailTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The goods-source tab.
 */
public class SourceGoodsTest extends AppTest {

    /**
     * Set by open and read by pick and the tests; holds the activity of the current test.
     */
    private MainActivity main;
    private RecyclerView rv;

    /**
     * Logs in with the fixed test password and waits until at least rows items are loaded. With
     * rows at 0 the wait passes at once, which suits callers that ignore the returned first row.
     */
    private View open(String login, int rows) {
        main = loginAs(login, "abc123");
        rv = main.findViewById(R.id.fragment_source_goods_swipeMenuRecyclerView);
        waitUntil(() -> shown() >= rows);
        return row(rv, 0);
    }

    /**
     * Counts the item list of the fragment that newInstance returns, not the RecyclerView's
     * children; every wait in these tests polls this count.
     */
    private int shown() {
        return SourceGoodsFragment.newInstance("").itemList.size();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Finds the server's stored source by its cargoSourceNo, or null when none matches; the delete
     * test relies on that null.
     */
    private static Map<String, Object> source(String no) {
        return server.goodsSources().stream().filter(s -> no.equals(s.get("cargoSourceNo"))).findFirst().orElse(null);
    }

    /**
     * Opens the filter's popup and clicks each label in the order given, such as province, then
     * city, then district. It then clicks the confirm label, so one call applies the whole choice.
     */
    private void pick(int filter, String... labels) {
        main.findViewById(filter).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String l : labels) {
            click(pop, l);
        }
        click(pop, "确定");
    }

    /** My sources are listed; keyword, status and origin filters narrow the list. */
    @Test
    public void listShowsMySourcesAndFilters() {
        // Two sources with different loading province codes; only the first one's number is kept,
        // for the origin check below.
        String phone = newShipper();
        String no = publish(phone, "130000", "1");
        publish(phone, "110000", "1");
        View row = open(phone, 2);
        assertEquals("外部订单号：CRM7", text(row, R.id.crm_number));
        assertEquals("1人报价", text(row, R.id.fragment_source_goods_item_tvQuote));
        ((EditText) main.findViewById(R.id.common_fragment_search_edtSearch)).setText("nothing");
        main.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> shown() == 0);
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_msg).getVisibility());
        ((EditText) main.findViewById(R.id.common_fragment_search_edtSearch)).setText("");
        pick(R.id.common_fragment_search_tvStatus, "已成交");
        waitUntil(() -> shown() == 0);
        pick(R.id.common_fragment_search_tvStatus, "竞价中");
        waitUntil(() -> shown() == 2);
        // Three levels of the origin popup leave one row, the source published with code 130000,
        // as the next asserts show.
        pick(R.id.common_fragment_search_tvPlaceOfDelivery, "河北省", "石家庄市", "长安区");
        waitUntil(() -> shown() == 1);
        assertEquals("长安区", ((TextView) main.findViewById(R.id.common_fragment_search_tvPlaceOfDelivery)).getText().toString());
        assertEquals(no, text(row(rv, 0), R.id.org_number));
        assertEquals("2人报价", text(row(rv, 0), R.id.fragment_source_goods_item_tvQuote));
        // The popup's cancel button drops the origin filter, so both rows return and the label
        // goes back to its default text.
        main.findViewById(R.id.common_fragment_search_tvPlaceOfDelivery).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.pop_choose_address_tvBottomCancleBtn2).performClick();
        waitUntil(() -> shown() == 2);
        assertEquals("发货地", text(main.getWindow().getDecorView(), R.id.common_fragment_search_tvPlaceOfDelivery));
    }

    /** Tapping the advert opens its link in the browser. */
    @Test
    public void advertOpensItsLink() {
        open(newShipper(), 0);
        // The banner waits for both adverts; clicking the first must start a view intent for its
        // link.
        cn.bingoogolapple.bgabanner.BGABanner banner = main.findViewById(R.id.baBanner);
        waitUntil(() -> banner.getItemCount() == 2);
        banner.getItemImageView(0).performClick();
        Intent view = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://example.com/ads/1", view.getDataString());
    }

    /** A shipper deletes a source from the row's swipe menu. */
    @Test
    public void swipeMenuDeletesTheSource() {
        String phone = newShipper();
        String no = publish(phone, "110000", "1");
        com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout row = (com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout) open(phone, 1);
        // Opens the right menu and advances its scroll, so the menu's delete item can be clicked
        // at once.
        row.smoothOpenRightMenu(0);
        row.computeScroll();
        click(row, "删除");
        waitUntil(() -> shown() == 0);
        assertEquals("操作成功", latestToast());
        // The deletion must reach the server, not just the list.
        assertNull(source(no));
    }

    /** A new price per ton is stored with its total; an empty price is refused. */
    @Test
    public void changePriceStoresPriceAndTotal() {
        String phone = newShipper();
        String no = publish(phone, "110000", "1");
        open(phone, 1).findViewById(R.id.tvChangePrice).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("元/吨", ((TextView) d.findViewById(R.id.tvUnit)).getText().toString());
        // Confirming with the price field empty is refused with a toast and no change.
        d.findViewById(R.id.dialog_modify_price_rightTv).performClick();
        assertEquals("请输入单价", latestToast());
        ((EditText) d.findViewById(R.id.etTonnage)).setText("150");
        d.findViewById(R.id.dialog_modify_price_rightTv).performClick();
        waitUntil(() -> "参考价修改成功".equals(latestToast()));
        // Both values are read back from the server's stored source as two-decimal strings, 150
        // per ton giving a total of 375.00 for this source.
        assertEquals("150.00", source(no).get("referencePrice"));
        assertEquals("375.00", source(no).get("referencePriceTotal"));
    }

    /** A user other than a shipper assigns a bound carrier; none chosen is refused. */
    @Test
    public void assignBindsACarrierToTheSource() {
        // Binds a carrier by phone for the fixed login first, so the assign dialog has someone to
        // offer.
        api("shouhuo01", "bmsConsignorCarrier/add", "{\"phone\":\"13900000001\"}");
        String no = publish("shouhuo01", "110000", "2");
        open("shouhuo01", 1).findViewById(R.id.tvAssign).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Assigning before any carrier is selected is refused with a toast.
        d.findViewById(R.id.btAssign).performClick();
        assertEquals("请选择承运人", latestToast());
        waitUntil(() -> SourceGoodsDetailTest.find(d.findViewById(R.id.rvAssign), "姓名：顺达物流") != null);
        ((View) SourceGoodsDetailTest.find(d.findViewById(R.id.rvAssign), "姓名：顺达物流").getParent()).findViewById(R.id.llSelect).performClick();
        d.findViewById(R.id.btAssign).performClick();
        waitUntil(() -> !d.isShowing());
        assertEquals("操作成功", latestToast());
        // The server's stored source must list the chosen carrier first in its assigned entries.
        assertEquals("CR001", ((java.util.List<Map<String, Object>>) source(no).get("assigned")).get(0).get("carrierNo"));
    }

    /** A bidding source opens its detail screen; the empty-car row opens the hall. */
    @Test
    public void rowOpensDetailAndEmptyCarRowOpensHall() {
        String phone = newShipper();
        publish(phone, "110000", "1");
        open(phone, 1).performClick();
        Intent next = nextStarted(main);
        assertEquals(SourceGoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        // The detail screen needs extras to know which source to show.
        assertFalse(next.getExtras().isEmpty());
        main.findViewById(R.id.rlEmptyCar).performClick();
        assertEquals(EmptyCarActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }
}
