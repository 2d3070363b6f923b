package com.brabezo.consignor.ui.mine;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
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

import static com.brabezo.consignor.fragment.MineTest.click;
import static com.brabezo.consignor.fragment.MineTest.openMine;
import static com.brabezo.consignor.fragment.MineTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message centre, with the messages the server makes as a shipper's goods sources are
 * published and quoted on.
 */
public class MessageTest extends AppTest {
    private String userId;

    /** A new shipper publishes goods sources (one message each, plus one per quoting carrier: three). */
    private MessageActivity open(int sources) throws Exception {
        MainActivity main = openMine(newShipper(), "abc123");
        userId = StorageUtil.getUserId(main);
        String body = "{\"skuName\":\"瓷砖\",\"stowageCount\":\"10\",\"pickUpTime\":\"2030-01-01 08:00:00\",\"referencePrice\":\"100\","
                + "\"loadingProvinceCode\":\"130000\",\"consigneeProvinceCode\":\"120000\"}";
        for (int i = 0; i < sources; i++) {
            new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "shipper/app/goodsSource/releaseGoodsSource")
                    .header("token", StorageUtil.getLoginToken(main))
                    .post(RequestBody.create(MediaType.parse("application/json"), body)).build()).execute().close();
        }
        return launch(MessageActivity.class, click(main, R.id.fragment_mine_lyMessageCenter));
    }

    private List<Object> held() {
        return server.messages().stream().filter(m -> userId.equals(m.get("userId"))).map(m -> m.get("id")).collect(Collectors.toList());
    }

    private static int shown(MessageActivity a) {
        return rows(a, R.id.swvMessage, R.id.tvMessageContent).size();
    }

    /** Ten messages a page, newest first; scrolling to the end loads the rest. */
    @Test
    public void listPagesThroughMessages() throws Exception {
        MessageActivity a = open(4);
        waitUntil(() -> shown(a) == 10);
        assertEquals(server.messages().stream().filter(m -> userId.equals(m.get("userId"))).findFirst().get().get("messageDetails"),
                rows(a, R.id.swvMessage, R.id.tvMessageContent).get(0));
        SwipeMenuRecyclerView list = a.findViewById(R.id.swvMessage);
        waitUntil(() -> {
            list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shown(a) == 12;
        });
    }

    /** Clearing empties the list, and the server holds none of the shipper's messages. */
    @Test
    public void clearAll() throws Exception {
        MessageActivity a = open(1);
        waitUntil(() -> shown(a) == 3);
        click(a, R.id.common_title_main_rightTv);
        waitUntil(() -> shown(a) == 0);
        assertEquals(0, held().size());
    }

    /** Swiping a row open and tapping its delete item removes that message. */
    @Test
    public void swipeDeletesOne() throws Exception {
        MessageActivity a = open(1);
        waitUntil(() -> shown(a) == 3);
        Object first = held().get(0);
        SwipeMenuRecyclerView list = a.findViewById(R.id.swvMessage);
        list.smoothOpenRightMenu(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        SwipeMenuLayout item = (SwipeMenuLayout) list.getLayoutManager().findViewByPosition(0);
        item.computeScroll(); // the draw pass that moves the row; Robolectric does not draw
        assertTrue(item.isRightMenuOpen());
        View delete = ((ViewGroup) item.findViewById(R.id.swipe_right)).getChildAt(0);
        delete.performClick();
        waitUntil(() -> shown(a) == 2);
        assertEquals(2, held().size());
        assertTrue(!held().contains(first));
    }
}
