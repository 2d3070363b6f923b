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

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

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

    private MainActivity main;
    private RecyclerView rv;

    private View open(String login, int rows) {
        main = loginAs(login, "abc123");
        rv = main.findViewById(R.id.fragment_source_goods_swipeMenuRecyclerView);
        waitUntil(() -> shown() == rows);
        return row(rv, 0);
    }

    private int shown() {
        return SourceGoodsFragment.newInstance("").itemList.size();
    }

    private String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static Map<String, Object> source(String no) {
        return server.goodsSources().stream().filter(s -> no.equals(s.get("cargoSourceNo"))).findFirst().orElse(null);
    }

    private void pick(int filter, String... labels) {
        main.findViewById(filter).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (String l : labels) {
            click(pop, l);
        }
        click(pop, "确定");
    }

    /** J37, J38: my sources are listed; keyword, status and origin filters narrow the list. */
    @Test
    public void listShowsMySourcesAndFilters() {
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
        pick(R.id.common_fragment_search_tvPlaceOfDelivery, "河北省", "石家庄市", "长安区");
        waitUntil(() -> shown() == 1);
        assertEquals("长安区", ((TextView) main.findViewById(R.id.common_fragment_search_tvPlaceOfDelivery)).getText().toString());
        assertEquals(no, text(row(rv, 0), R.id.org_number));
        assertEquals("2人报价", text(row(rv, 0), R.id.fragment_source_goods_item_tvQuote));
    }
}
