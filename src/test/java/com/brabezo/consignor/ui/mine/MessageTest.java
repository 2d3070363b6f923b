package com.brabezo.consignor.ui.mine;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.MineTest;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.utils.StorageUtil;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuLayout;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuView;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre: messages the server makes as a shipper's goods sources are published and
 * quoted on.
 */
public class MessageTest extends AppTest {
    private MainActivity main;
    private String userId;

    /** A new shipper publishes n goods sources; each makes a message, and two carriers quote on it. */
    private MessageActivity open(int sources) throws Exception {
        main = MineTest.openMine(newShipper(), "abc123");
        userId = StorageUtil.getUserId(main);
        OkHttpClient http = new OkHttpClient();
        String body = "{\"skuName\":\"瓷砖\",\"stowageCount\":\"10\",\"pickUpTime\":\"2030-01-01 08:00:00\",\"referencePrice\":\"100\","
                + "\"loadingProvinceCode\":\"130000\",\"loadingCityCode\":\"130100\",\"consigneeProvinceCode\":\"120000\",\"consigneeCityCode\":\"120100\"}";
        for (int i = 0; i < sources; i++) {
            http.newCall(new Request.Builder().url(server.baseUrl() + "shipper/app/goodsSource/releaseGoodsSource")
                    .header("token", StorageUtil.getLoginToken(main))
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        }
        return launch(MessageActivity.class, MineTest.click(main, R.id.fragment_mine_lyMessageCenter));
    }

    private List<Object> held() {
        return server.messages().stream().filter(m -> userId.equals(m.get("userId"))).map(m -> m.get("id")).collect(Collectors.toList());
    }

    private static RecyclerView.Adapter<?> rows(MessageActivity a) {
        return ((SwipeMenuRecyclerView) a.findViewById(R.id.swvMessage)).getOriginAdapter();
    }

    /** J81: the first page shows ten messages, newest first; scrolling to the end loads the rest. */
    @Test
    public void listPagesThroughMessages() throws Exception {
        MessageActivity a = open(4);
        SwipeMenuRecyclerView list = a.findViewById(R.id.swvMessage);
        waitUntil(() -> rows(a).getItemCount() == 10);
        assertEquals("消息中心", ((TextView) a.findViewById(R.id.common_title_main_titleName)).getText().toString());
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitUntil(() -> rows(a).getItemCount() == 12);
    }

    /** J82: clearing empties the list, and the server holds none of the shipper's messages. */
    @Test
    public void clearAll() throws Exception {
        MessageActivity a = open(1);
        waitUntil(() -> rows(a).getItemCount() == 3);
        a.findViewById(R.id.common_title_main_rightTv).performClick();
        waitUntil(() -> rows(a).getItemCount() == 0);
        assertEquals(0, held().size());
    }

    /** J83: swiping a row open and tapping its delete item removes that message. */
    @Test
    public void swipeDeletesOne() throws Exception {
        MessageActivity a = open(1);
        waitUntil(() -> rows(a).getItemCount() == 3);
        Object first = held().get(0);
        SwipeMenuRecyclerView list = a.findViewById(R.id.swvMessage);
        list.smoothOpenRightMenu(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SwipeMenuLayout item = (SwipeMenuLayout) list.getLayoutManager().findViewByPosition(0);
        item.computeScroll(); // the draw pass that moves the row; Robolectric does not draw
        assertTrue(item.isRightMenuOpen());
        SwipeMenuView menu = findMenu(item);
        assertEquals("删除", ((TextView) ((ViewGroup) menu.getChildAt(0)).getChildAt(1)).getText().toString());
        menu.getChildAt(0).performClick();
        waitUntil(() -> rows(a).getItemCount() == 2);
        assertEquals(2, held().size());
        assertFalse(held().contains(first));
    }

    private static SwipeMenuView findMenu(View v) {
        if (v instanceof SwipeMenuView && ((SwipeMenuView) v).getChildCount() > 0) {
            return (SwipeMenuView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                SwipeMenuView m = findMenu(((ViewGroup) v).getChildAt(i));
                if (m != null) {
                    return m;
                }
            }
        }
        return null;
    }
}
