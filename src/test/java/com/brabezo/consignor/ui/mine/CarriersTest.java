/*
 * Tests of the carrier lists: following carriers from the add screen, unfollowing them, picking
 * one in select mode, and inviting and removing bound carriers. The shared steps come from
 * MineTest: click returns the started intent, rows reads one text column of a list, and toast taps
 * a view and returns the toast. confirmFirst handles the recurring pattern: act on the first row,
 * check the dialog's question, confirm, and return the toast. An add screen reports RESULT_OK to
 * the list that opened it, and that list reloads only when the result is passed on by hand.
 */
package com.brabezo.consignor.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static com.brabezo.consignor.fragment.MineTest.click;
import static com.brabezo.consignor.fragment.MineTest.openMine;
import static com.brabezo.consignor.fragment.MineTest.row;
import static com.brabezo.consignor.fragment.MineTest.settle;
import static com.brabezo.consignor.fragment.MineTest.rows;
import static com.brabezo.consignor.fragment.MineTest.text;
import static com.brabezo.consignor.fragment.MineTest.toast;
import static com.brabezo.consignor.fragment.MineTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Followed carriers (MyCarriersActivity, AddCarriersActivity) and bound carriers (AssignCarrierActivity).
 */
public class CarriersTest extends AppTest {

    /**
     * Reads the title column of activity_list; both the followed list and the add screen's results
     * use this layout.
     */
    private static List<String> followed(Activity a) {
        return rows(a, R.id.activity_list, R.id.message_center_item_tvShowMessageTitle);
    }

    private static List<String> bound(Activity a) {
        return rows(a, R.id.swvAssign, R.id.tvName);
    }

    /**
     * Types the keyword and taps the search button; the results load asynchronously.
     */
    private static void search(Activity a, String word) {
        type(a, R.id.fragment_waybill_edtSearch, word);
        click(a, R.id.fragment_waybill_ivSearchBtn);
    }

    /** Taps the first row's icon and confirms the dialog it opens; returns the toast. */
    private static String confirmFirst(Activity a, int list, int icon, String question, int content, int ok) {
        // Acts on whatever row is first, so the caller has to narrow the list beforehand.
        row(a, list, 0).findViewById(icon).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Reads from the decor view because the content view belongs to the dialog's window.
        assertEquals(question, text(d.getWindow().getDecorView(), content));
        return toast(d.findViewById(ok));
    }

    /**
     * On the add screen the row's icon is the add action, and its dialog reuses the off-the-shelf
     * layout.
     */
    private static String follow(Activity add) {
        return confirmFirst(add, R.id.activity_list, R.id.ivDeleteIcon, "确定要添加为您的承运人？",
                R.id.dialog_source_off_the_shelf_tvShowContent, R.id.dialog_source_off_the_shelf_rightTv);
    }

    /**
     * Two carriers are followed through the add screen; the list shows them, a
     * search narrows it, and unfollowing one removes it.
     */
    @Test
    public void followSearchAndUnfollow() throws Exception {
        MainActivity main = openMine(newShipper(), "abc123");
        MyCarriersActivity<?> my = launch(MyCarriersActivity.class, click(main, R.id.fragment_mine_lyMyPerson));
        settle();
        // One carrier is found by name and the other by phone number, and each search matches
        // exactly one carrier.
        String[] words = {"顺达", "13900000002"};
        for (int i = 0; i < words.length; i++) {
            // The start intent is kept so the add screen's result can be passed back to the list
            // with it.
            Intent start = click(my, R.id.common_title_main_rightTv);
            AddCarriersActivity<?> add = launch(AddCarriersActivity.class, start);
            search(add, words[i]);
            waitUntil(() -> followed(add).size() == 1);
            assertEquals("添加成功", follow(add));
            assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
            waitUntil(() -> followed(add).size() == 1); // the add screen's reload, which a follow empties first
            shadowOf(my).receiveResult(start, Activity.RESULT_OK, null);
            // A final copy of the loop counter for the lambda; after each follow the list has i +
            // 1 rows.
            int now = i + 1;
            waitUntil(() -> followed(my).size() == now);
        }
        waitUntil(() -> followed(my).equals(List.of("顺达物流", "远航运输")));
        search(my, "远航");
        waitUntil(() -> followed(my).equals(List.of("远航运输")));
        // On the followed list the delete action is ivDeleteTv, not the add screen's icon.
        assertEquals("删除成功", confirmFirst(my, R.id.activity_list, R.id.ivDeleteTv, "确定要删除您的承运人？",
                R.id.dialog_source_off_the_shelf_tvShowContent, R.id.dialog_source_off_the_shelf_rightTv));
        waitUntil(() -> followed(my).equals(List.of("顺达物流")));
    }

    /** A blank keyword sends nothing; no match shows the empty view; following twice is refused; the invitation is copied. */
    @Test
    public void addScreenChecksAndInvitation() throws Exception {
        MainActivity main = openMine(newShipper(), "abc123");
        AddCarriersActivity<?> add = launch(AddCarriersActivity.class, new Intent(main, AddCarriersActivity.class));
        int sent = server.received().size();
        // A keyword of spaces sends no request, so the server's request count stays the same.
        search(add, "  ");
        assertEquals(sent, server.received().size());
        search(add, "不存在的承运人");
        waitUntil(() -> add.findViewById(R.id.no_data).isShown());
        search(add, "安泰");
        waitUntil(() -> followed(add).equals(List.of("安泰货运")));
        assertEquals("添加成功", follow(add));
        waitUntil(() -> followed(add).size() == 1);
        // A new add screen for the same shipper finds the carrier that is already followed.
        AddCarriersActivity<?> again = launch(AddCarriersActivity.class, new Intent(main, AddCarriersActivity.class));
        search(again, "安泰");
        waitUntil(() -> followed(again).size() == 1);
        assertEquals("已添加该承运人", follow(again));
        // A refused follow sets no result, so the list that opened the screen doesn't reload.
        assertNull(shadowOf(again).getResultIntent());

        click(again, R.id.send_info);
        assertEquals("复制成功", toast(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_copy)));
        ClipboardManager cm = (ClipboardManager) again.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(again.getString(R.string.invitation), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** In select mode (a waybill's change of carrier) the checked carrier is handed back. */
    @Test
    public void selectACarrier() throws Exception {
        MainActivity main = openMine(newShipper(), "abc123");
        // needSelect switches the title and turns the right button into confirm.
        MyCarriersActivity<?> my = launch(MyCarriersActivity.class, new Intent(main, MyCarriersActivity.class).putExtra("needSelect", true));
        assertEquals(my.getString(R.string.modify_person), text(my, R.id.common_title_main_titleName));
        assertEquals("确定修改", text(my, R.id.common_title_main_rightTv));
        settle();
        search(my, "安泰");
        waitUntil(() -> followed(my).equals(List.of("安泰货运")));
        // Confirming before a row is ticked is refused.
        assertEquals("请先选择承运人", toast(my.findViewById(R.id.common_title_main_rightTv)));
        row(my, R.id.activity_list, 0).performClick();
        click(my, R.id.common_title_main_rightTv);
        Intent picked = shadowOf(my).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(my).getResultCode());
        // The carrier is handed back as three extras: carrierId, carrierName and cellPhone.
        assertEquals("CR003 安泰货运 13900000003", picked.getStringExtra("carrierId") + " " + picked.getStringExtra("carrierName") + " "
                + picked.getStringExtra("cellPhone"));
    }

    /** A non-shipper invites carriers by phone (a bad or unknown number refused), searches them and removes them. */
    @Test
    public void boundCarriers() throws Exception {
        // Bound carriers belong to an account that is not a shipper, reached from its own row on
        // the mine tab.
        MainActivity main = openMine("shouhuo01", "abc123");
        AssignCarrierActivity<?> a = launch(AssignCarrierActivity.class, click(main, R.id.rlAssign));
        // Each pair is the phone typed and the toast expected; a short number and an unregistered
        // one are refused, and two registered carriers are invited.
        String[][] invites = {{"1390000", "请输入正确手机号"}, {"13700000009", "该手机号未注册承运人"}, {"13900000001", "邀请发送成功"}, {"13900000002", "邀请发送成功"}};
        for (String[] invite : invites) {
            click(a, R.id.tvTitleInvite);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.etPhone)).setText(invite[0]);
            assertEquals(invite[1], toast(d.findViewById(R.id.rightTv)));
        }
        waitUntil(() -> bound(a).equals(List.of("姓名：顺达物流", "姓名：远航运输")));
        EditText search = a.findViewById(R.id.etSearch);
        search.setText("远航");
        // The keyboard's search action runs the same search as the button.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> bound(a).equals(List.of("姓名：远航运输")));
        // An empty keyword brings the full list back.
        search.setText("");
        click(a, R.id.ivSearchBtn);
        waitUntil(() -> bound(a).size() == 2);
        // Deletes the first row twice, waiting for two rows to become one and then none; n is the
        // final copy used by the lambda.
        for (int left = 1; left >= 0; left--) {
            assertEquals("删除成功", confirmFirst(a, R.id.swvAssign, R.id.tvDet, "请确认是否删除该承运人",
                    R.id.dialog_contact_customer_service_tvShowCustomerPhone, R.id.dialog_contact_customer_service_rightTv));
            int n = left;
            waitUntil(() -> bound(a).size() == n);
        }
    }
}
