package com.brabezo.consignor.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.MineTest;
import com.brabezo.consignor.ui.MainActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback: writing one with images, the replied and unreplied tabs, and an entry's detail.
 */
public class FeedbackTest extends AppTest {

    private static RecyclerView.Adapter<?> adapter(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        return rv instanceof com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView
                ? ((com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView) rv).getOriginAdapter() : rv.getAdapter();
    }

    private static String toastAfter(Activity a, View v) {
        ShadowToast.reset();
        v.performClick();
        waitUntil(() -> latestToast() != null);
        return latestToast();
    }

    private static View cell(Activity a, int position, int id) {
        return ((RecyclerView) a.findViewById(R.id.rvImg)).getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    /** Picks the file in the picker that the add cell opens; the upload's URL joins the images. */
    private static void attach(FeedbackInputActivity in, File png, int images) {
        cell(in, 0, R.id.ivImg).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(in).getNextStartedActivityForResult();
        assertEquals(201, pick.requestCode);
        Intent picked = MineTest.pick(launch(ImageSelectorActivity.class, pick.intent), png.getAbsolutePath());
        shadowOf(in).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        waitUntil(() -> adapter(in, R.id.rvImg).getItemCount() == images + 1);
    }

    /**
     * J102-J106: a shipper writes feedback with a phone and images (four at most, one removed),
     * finds it under "not replied", then under "replied" once the platform answers, and opens it.
     */
    @Test
    public void writeListAndRead() throws Exception {
        MainActivity main = MineTest.openMine(newShipper(), "abc123");
        FeedbackActivity list = launch(FeedbackActivity.class, MineTest.click(main, R.id.RlFeedback));
        FeedbackInputActivity in = launch(FeedbackInputActivity.class, MineTest.click(list, R.id.tvFeedBackBtn));
        assertEquals("请输入反馈意见", toastAfter(in, in.findViewById(R.id.tvConfirm)));
        shadowOf(Looper.getMainLooper()).idle();
        File png = MineTest.png(in, "feedback.png");
        for (int i = 1; i <= 4; i++) {
            attach(in, png, i);
        }
        assertEquals("最多选择四张图片", toastAfter(in, cell(in, 0, R.id.ivImg)));
        cell(in, 1, R.id.ivImgDet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter(in, R.id.rvImg).getItemCount());
        ((EditText) in.findViewById(R.id.etFeedBackInput)).setText("  货源页加载慢  ");
        assertEquals("10/200", ((TextView) in.findViewById(R.id.tvLength)).getText().toString());
        ((EditText) in.findViewById(R.id.etPhone)).setText("13800001111");
        assertEquals("提交成功", toastAfter(in, in.findViewById(R.id.tvConfirm)));
        assertTrue(in.isFinishing());
        Map<String, Object> held = server.feedbacks().get(0);
        assertEquals("货源页加载慢", held.get("comments"));
        assertEquals("13800001111", held.get("contactTel"));
        assertEquals("1", held.get("source"));
        List<?> imgs = (List<?>) held.get("imgList");
        assertEquals(3, imgs.size());
        assertTrue(imgs.get(0).toString().startsWith(server.baseUrl() + "files/"));


        MineTest.click(list, R.id.tvReplyNot);
        waitUntil(() -> rows(list).equals(List.of("货源页加载慢")));
        long replyAt = (Long) held.get("_at") + 5000; // the seed's feedbackReply delay
        waitUntil(() -> System.currentTimeMillis() > replyAt);
        MineTest.click(list, R.id.tvReplyEnd);
        waitUntil(() -> rows(list).equals(List.of("货源页加载慢")));
        MineTest.click(list, R.id.tvReplyNot);
        waitUntil(() -> rows(list).isEmpty());
        MineTest.click(list, R.id.tvReplyEnd);
        waitUntil(() -> rows(list).size() == 1);

        ((RecyclerView) list.findViewById(R.id.srvFeedBack)).getLayoutManager().findViewByPosition(0).performClick();
        Intent open = nextStarted(list);
        assertEquals(held.get("id"), open.getStringExtra("id"));
        FeedbackDetailActivity d = launch(FeedbackDetailActivity.class, open);
        waitUntil(() -> adapter(d, R.id.rvImg).getItemCount() == 3);
        assertEquals("货源页加载慢", text(d, R.id.tvMyOpinion));
        assertEquals("联系电话:13800001111", text(d, R.id.tvTitlePhone));
        assertEquals(server.feedbacks().get(0).get("replyComments"), text(d, R.id.tvReply));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlReply).getVisibility());
    }

    /** J106: an entry with no phone, images or reply hides those parts. */
    @Test
    public void detailHidesWhatIsMissing() {
        MainActivity main = MineTest.openMine(newShipper(), "abc123");
        FeedbackActivity list = launch(FeedbackActivity.class, MineTest.click(main, R.id.RlFeedback));
        FeedbackInputActivity in = launch(FeedbackInputActivity.class, MineTest.click(list, R.id.tvFeedBackBtn));
        ((EditText) in.findViewById(R.id.etFeedBackInput)).setText("没有图片");
        assertEquals("提交成功", toastAfter(in, in.findViewById(R.id.tvConfirm)));
        MineTest.click(list, R.id.tvReplyNot);
        waitUntil(() -> rows(list).equals(List.of("没有图片")));
        ((RecyclerView) list.findViewById(R.id.srvFeedBack)).getLayoutManager().findViewByPosition(0).performClick();
        FeedbackDetailActivity d = launch(FeedbackDetailActivity.class, nextStarted(list));
        waitUntil(() -> text(d, R.id.tvMyOpinion).equals("没有图片"));
        for (int id : new int[]{R.id.tvTitlePhone, R.id.rlReply, R.id.tvImgTitle, R.id.rvImg}) {
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The feedback texts in the list, read from its rows as they are drawn. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> rows(FeedbackActivity a) {
        RecyclerView rv = a.findViewById(R.id.srvFeedBack);
        RecyclerView.Adapter ad = adapter(a, R.id.srvFeedBack);
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(R.id.tvMessageContent)).getText().toString());
        }
        return out;
    }
}
