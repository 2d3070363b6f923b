/*
 * Tests feedback from a new shipper's Mine tab. write() opens the list screen, keeps it in the
 * list field, and opens the input screen from it, so a test can come back to the same list after
 * the input screen finishes. List rows and the image grid are read through MineTest's helpers:
 * shown() gives the message texts, while cell and images read the grid. The first test fills the
 * grid from the picker, submits, and follows the server's delayed reply across the two tabs into
 * the detail. The second test checks the detail of an entry with text only.
 */
package com.brabezo.consignor.ui.mine;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.MineTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.util.List;
import java.util.Map;

import static com.brabezo.consignor.fragment.MineTest.click;
import static com.brabezo.consignor.fragment.MineTest.row;
import static com.brabezo.consignor.fragment.MineTest.rows;
import static com.brabezo.consignor.fragment.MineTest.text;
import static com.brabezo.consignor.fragment.MineTest.toast;
import static com.brabezo.consignor.fragment.MineTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Feedback: writing one with images, the replied and unreplied tabs, and an entry's detail.
 */
public class FeedbackTest extends AppTest {
    /**
     * Set by write() and read by shown() and open(), so each test must call write() first.
     */
    private FeedbackActivity list;

    private FeedbackInputActivity write() throws Exception {
        // A new shipper each run, so the list holds only this test's feedback.
        list = launch(FeedbackActivity.class, click(MineTest.openMine(newShipper(), "abc123"), R.id.RlFeedback));
        return launch(FeedbackInputActivity.class, click(list, R.id.tvFeedBackBtn));
    }

    private List<String> shown() {
        return rows(list, R.id.srvFeedBack, R.id.tvMessageContent);
    }

    /**
     * Looks up a view inside the image grid's row at position; the tests tap position 0 to add an
     * image.
     */
    private static View cell(Activity a, int position, int id) {
        return row(a, R.id.rvImg, position).findViewById(id);
    }

    /**
     * Counts adapter items, including the add cell on the input screen: after n picks the count is
     * n + 1.
     */
    private static int images(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.rvImg)).getAdapter().getItemCount();
    }

    /** Opens the first entry of the list. */
    private FeedbackDetailActivity open() {
        row(list, R.id.srvFeedBack, 0).performClick();
        return launch(FeedbackDetailActivity.class, nextStarted(list));
    }

    /**
     * A shipper writes feedback with a phone and images (four at most, one removed),
     * finds it under "not replied", then under "replied" once the platform answers, and opens it.
     */
    @Test
    public void writeListAndRead() throws Exception {
        FeedbackInputActivity in = write();
        assertEquals("请输入反馈意见", toast(in.findViewById(R.id.tvConfirm)));
        File png = MineTest.png(in);
        for (int i = 1; i <= 4; i++) {
            cell(in, 0, R.id.ivImg).performClick();
            ShadowActivity.IntentForResult pick = shadowOf(in).getNextStartedActivityForResult();
            // The add cell starts the picker for a result with this request code; the result is
            // then delivered against the same Intent.
            assertEquals(201, pick.requestCode);
            shadowOf(in).receiveResult(pick.intent, Activity.RESULT_OK, MineTest.pick(pick.intent, png));
            // Copied into an effectively final local so the lambda can read it.
            int n = i;
            waitUntil(() -> images(in) == n + 1);
        }
        // After four picks, a fifth tap on the add cell is refused with a toast instead of opening
        // the picker.
        assertEquals("最多选择四张图片", toast(cell(in, 0, R.id.ivImg)));
        // Removes the image at position 1, leaving three images for the server to hold.
        cell(in, 1, R.id.ivImgDet).performClick();
        type(in, R.id.etFeedBackInput, "  货源页加载慢  ");
        // The counter counts untrimmed input: two spaces, six characters and two spaces make 10,
        // while the server below holds the trimmed text.
        assertEquals("10/200", text(in, R.id.tvLength));
        type(in, R.id.etPhone, "13800001111");
        waitUntil(() -> true);
        assertEquals("提交成功", toast(in.findViewById(R.id.tvConfirm)));
        assertTrue(in.isFinishing());
        Map<String, Object> held = server.feedbacks().get(0);
        assertEquals("货源页加载慢 13800001111 1", held.get("comments") + " " + held.get("contactTel") + " " + held.get("source"));
        List<?> imgs = (List<?>) held.get("imgList");
        assertEquals(3, imgs.size());
        // Uploaded images are held as URLs under the test server's files path.
        assertTrue(imgs.get(0).toString().startsWith(server.baseUrl() + "files/"));

        click(list, R.id.tvReplyNot);
        waitUntil(() -> shown().equals(List.of("货源页加载慢")));
        // _at is the server's creation time in milliseconds; waiting past it plus the delay
        // ensures that the reply exists before the replied tab is queried.
        long replyAt = (Long) held.get("_at") + 5000; // the seed's feedbackReply delay
        waitUntil(() -> System.currentTimeMillis() > replyAt);
        // Once replied, the entry appears under the replied tab and leaves the unreplied tab.
        click(list, R.id.tvReplyEnd);
        waitUntil(() -> shown().equals(List.of("货源页加载慢")));
        click(list, R.id.tvReplyNot);
        waitUntil(() -> shown().isEmpty());
        click(list, R.id.tvReplyEnd);
        waitUntil(() -> shown().size() == 1);
        FeedbackDetailActivity d = open();
        // The detail loads the three images left after the removal.
        waitUntil(() -> images(d) == 3);
        assertEquals("货源页加载慢", text(d, R.id.tvMyOpinion));
        assertEquals("联系电话:13800001111", text(d, R.id.tvTitlePhone));
        // The reply text must match whatever the server stored for the first feedback.
        assertEquals(server.feedbacks().get(0).get("replyComments"), text(d, R.id.tvReply));
        assertEquals(View.VISIBLE, d.findViewById(R.id.rlReply).getVisibility());
    }

    /** An entry with no phone, images or reply hides those parts. */
    @Test
    public void detailHidesWhatIsMissing() throws Exception {
        FeedbackInputActivity in = write();
        // Text only, with no phone and no image, so the detail below has those parts to hide.
        type(in, R.id.etFeedBackInput, "没有图片");
        assertEquals("提交成功", toast(in.findViewById(R.id.tvConfirm)));
        click(list, R.id.tvReplyNot);
        waitUntil(() -> shown().equals(List.of("没有图片")));
        FeedbackDetailActivity d = open();
        waitUntil(() -> text(d, R.id.tvMyOpinion).equals("没有图片"));
        for (int id : new int[]{R.id.tvTitlePhone, R.id.rlReply, R.id.tvImgTitle, R.id.rvImg}) {
            assertEquals(View.GONE, d.findViewById(id).getVisibility());
        }
    }
}
