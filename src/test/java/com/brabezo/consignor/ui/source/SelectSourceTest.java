/*
 * Tests the three pickers that the send-goods form opens, each reached by tapping a form field and
 * launching the activity that tap starts. The goods picker is checked for paging, searching and
 * marking the item already chosen on the form. The contact and shipper pickers are checked for
 * their initial rows, refusal of an empty search and narrowing by a keyword. The helpers read rows
 * through the RecyclerView's view holders after idling the main looper. After each test, every
 * screen the send-goods helpers opened is closed.
 */
package com.brabezo.consignor.ui.source;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.SendGoodsTest;
import com.brabezo.consignor.ui.MainActivity;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The pickers that the send-goods form opens: goods items, loading contacts and actual shippers.
 */
public class SelectSourceTest extends AppTest {

    @After
    public void close() {
        SendGoodsTest.closeAll();
    }

    /** Ten goods items a page and the rest at the end of the list; search by button or keyboard; the chosen item is marked. */
    @Test
    public void goodsPickerPagesSearchesAndMarksTheChosenItem() {
        // An item is picked on the form first so the picker has a chosen item to mark in row 0.
        MainActivity main = SendGoodsTest.sendTab();
        SendGoodsTest.pick(main, R.id.source_first_content_part_edtGoodsName, 0);
        Activity picker = open(main, R.id.source_first_content_part_edtGoodsName);
        RecyclerView list = picker.findViewById(R.id.swvMessage);
        // Row 9 existing means the first page of ten has been bound.
        waitUntil(() -> row(list, 9) != null);
        // The chosen item has the red dot background and the others the grey one; the check goes
        // by the drawable's resource id.
        assertEquals(R.drawable.shape_circle_red_point, shadowOf(row(list, 0).findViewById(R.id.tvSelect).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.shape_circle_f4f4f4_point, shadowOf(row(list, 1).findViewById(R.id.tvSelect).getBackground()).getCreatedFromResId());
        // Scrolling to the last adapter position triggers loading of the rest of the items.
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> {
            // Advancing the looper clock inside the wait lets the smooth scroll and the next
            // page's load make progress between checks.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return names(list).contains("物料名称：沥青");
        });

        EditText search = picker.findViewById(R.id.fragment_waybill_edtSearch);
        search.setText("钢");
        picker.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        // The keyword matches three items, so the wait also requires that row 3 be gone.
        waitUntil(() -> name(list, 0).equals("物料名称：螺纹钢HRB400") && row(list, 3) == null);
        assertEquals("物料名称：无缝钢管 物料名称：工字钢 null", name(list, 1) + " " + name(list, 2) + " " + row(list, 3));
        search.setText("");
        picker.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        assertEquals("请输入物料名称、编号", latestToast());
        // An empty keyboard search is not refused like the button; it reloads the full list, which
        // is why row 3 comes back.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> row(list, 3) != null);
    }

    /** The loading contacts of the shipper, named as such, searched by phone; an empty search is refused. */
    @Test
    public void loadingContactPickerSearchesByPhone() {
        MainActivity main = SendGoodsTest.sendTab();
        Activity picker = open(main, R.id.source_second_content_part_lyLoadingContactClassify);
        RecyclerView list = picker.findViewById(R.id.swvMessage);
        waitUntil(() -> names(list).size() == 2);
        picker.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        assertEquals("请输入名称或电话进行搜索", latestToast());
        ((EditText) picker.findViewById(R.id.fragment_waybill_edtSearch)).setText("13700000002");
        picker.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        waitUntil(() -> names(list).size() == 1);
        assertEquals("装货联系人：钱装货", names(list).get(0));
        assertEquals("联系电话：13700000002", ((TextView) row(list, 0).findViewById(R.id.tvPhone)).getText().toString());
    }

    /** The actual shippers of the shipper's group, with their consignee, searched by name; an empty search is refused. */
    @Test
    public void actualShipperPickerSearchesByName() {
        MainActivity main = SendGoodsTest.sendTab();
        Activity picker = open(main, R.id.source_second_content_part_lyReceiveContactClassify);
        RecyclerView list = picker.findViewById(R.id.swvMessage);
        waitUntil(() -> names(list).size() == 2);
        assertEquals("实际托运人：华北建材有限公司\n收货人：孙收货", names(list).get(0));
        picker.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        assertEquals("请输入名称或电话进行搜索", latestToast());
        ((EditText) picker.findViewById(R.id.fragment_waybill_edtSearch)).setText("京东方");
        picker.findViewById(R.id.fragment_waybill_ivSearchBtn).performClick();
        waitUntil(() -> names(list).size() == 1);
        assertEquals("实际托运人：京东方建工集团\n收货人：周收货", names(list).get(0));
    }

    /**
     * The started intent names its target class only as a string, so the class is loaded by name;
     * a class that cannot be found becomes an IllegalStateException.
     */
    @SuppressWarnings("unchecked")
    private static Activity open(MainActivity main, int id) {
        SendGoodsTest.tap(main, id);
        Intent started = nextStarted(main);
        try {
            return launch((Class<Activity>) Class.forName(started.getComponent().getClassName()), started);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The shown row at the position, after scrolling to it; null while it is not loaded. */
    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling the looper lets the view holder for the position be bound
        // before it is looked up.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        // Rows without a name label, such as any non-item row, count as not loaded.
        return h == null || h.itemView.findViewById(R.id.tvName) == null ? null : h.itemView;
    }

    /**
     * Empty rather than null when the row is missing, so the equals call in a wait cannot throw.
     */
    private static String name(RecyclerView list, int position) {
        View row = row(list, position);
        return row == null ? "" : ((TextView) row.findViewById(R.id.tvName)).getText().toString();
    }

    /**
     * Reads only the children currently attached to the list, so the count covers the rows on
     * screen, not the whole adapter.
     */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }
}
