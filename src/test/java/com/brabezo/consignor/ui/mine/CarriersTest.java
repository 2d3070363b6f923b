package com.brabezo.consignor.ui.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.MineTest;
import com.brabezo.consignor.ui.MainActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Followed carriers (MyCarriersActivity, AddCarriersActivity) and bound carriers
 * (AssignCarrierActivity).
 */
public class CarriersTest extends AppTest {

    /** The names in a carrier list, read from its rows as they are drawn, laid out on screen or not. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static List<String> names(Activity a, int list, int name) {
        SwipeMenuRecyclerView rv = a.findViewById(list);
        RecyclerView.Adapter ad = rv.getOriginAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < ad.getItemCount(); i++) {
            RecyclerView.ViewHolder h = ad.createViewHolder(rv, ad.getItemViewType(i));
            ad.bindViewHolder(h, i);
            out.add(((TextView) h.itemView.findViewById(name)).getText().toString());
        }
        return out;
    }

    private static List<String> followed(Activity a) {
        return names(a, R.id.activity_list, R.id.message_center_item_tvShowMessageTitle);
    }

    private static View row(Activity a, int list, int i) {
        return ((RecyclerView) a.findViewById(list)).getLayoutManager().findViewByPosition(i);
    }

    private static String toastAfter(Runnable click) {
        ShadowToast.reset();
        click.run();
        waitUntil(() -> latestToast() != null);
        return latestToast();
    }

    private static void search(Activity a, String word) {
        ((EditText) a.findViewById(R.id.fragment_waybill_edtSearch)).setText(word);
        MineTest.click(a, R.id.fragment_waybill_ivSearchBtn);
    }

    /** Follows a platform carrier found by keyword on the add screen; returns that screen's result. */
    private static Intent follow(Intent start, String word) {
        AddCarriersActivity add = launch(AddCarriersActivity.class, start);
        search(add, word);
        waitUntil(() -> followed(add).size() == 1);
        row(add, R.id.activity_list, 0).findViewById(R.id.ivDeleteIcon).performClick();
        assertEquals("确定要添加为您的承运人？", text(ShadowDialog.getLatestDialog(), R.id.dialog_source_off_the_shelf_tvShowContent));
        assertEquals("添加成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_source_off_the_shelf_rightTv).performClick()));
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        // The add screen then reloads; its answer goes to whichever screen set HttpManger's one
        // listener last, so it is let in before the result goes back.
        long until = System.currentTimeMillis() + 300;
        waitUntil(() -> System.currentTimeMillis() > until);
        return shadowOf(add).getResultIntent();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * J92-J94, J96, J97: two carriers are followed through the add screen; the list shows them, a
     * search narrows it, and unfollowing one removes it.
     */
    @Test
    public void followSearchAndUnfollow() {
        MainActivity main = MineTest.openMine(newShipper(), "abc123");
        MyCarriersActivity<?> my = launch(MyCarriersActivity.class, MineTest.click(main, R.id.fragment_mine_lyMyPerson));
        for (String word : new String[]{"顺达", "13900000002"}) {
            Intent add = MineTest.click(my, R.id.common_title_main_rightTv);
            assertEquals(AddCarriersActivity.class.getName(), add.getComponent().getClassName());
            shadowOf(my).receiveResult(add, Activity.RESULT_OK, follow(add, word));
        }
        waitUntil(() -> followed(my).equals(List.of("顺达物流", "远航运输")));
        search(my, "远航");
        waitUntil(() -> followed(my).equals(List.of("远航运输")));

        row(my, R.id.activity_list, 0).findViewById(R.id.ivDeleteTv).performClick();
        assertEquals("确定要删除您的承运人？", text(ShadowDialog.getLatestDialog(), R.id.dialog_source_off_the_shelf_tvShowContent));
        assertEquals("删除成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_source_off_the_shelf_rightTv).performClick()));
        waitUntil(() -> followed(my).equals(List.of("顺达物流")));
    }

    /** J96, J97: a blank keyword sends nothing; no match shows the empty view; following twice is refused. */
    @Test
    public void addScreenChecks() {
        MainActivity main = MineTest.openMine(newShipper(), "abc123");
        AddCarriersActivity<?> add = launch(AddCarriersActivity.class, new Intent(main, AddCarriersActivity.class));
        int sent = server.received().size();
        search(add, "  ");
        assertEquals(sent, server.received().size());
        search(add, "不存在的承运人");
        waitUntil(() -> add.findViewById(R.id.no_data).getVisibility() == View.VISIBLE);
        follow(new Intent(main, AddCarriersActivity.class), "安泰");
        AddCarriersActivity<?> again = launch(AddCarriersActivity.class, new Intent(main, AddCarriersActivity.class));
        search(again, "安泰");
        waitUntil(() -> followed(again).equals(List.of("安泰货运")));
        row(again, R.id.activity_list, 0).findViewById(R.id.ivDeleteIcon).performClick();
        assertEquals("已添加该承运人", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_source_off_the_shelf_rightTv).performClick()));
        assertNull(shadowOf(again).getResultIntent());
    }

    /** J98: the invitation dialog copies the invitation text to the clipboard. */
    @Test
    public void copyInvitation() {
        MainActivity main = MineTest.openMine(newShipper(), "abc123");
        AddCarriersActivity<?> add = launch(AddCarriersActivity.class, new Intent(main, AddCarriersActivity.class));
        MineTest.click(add, R.id.send_info);
        assertEquals("复制成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_copy).performClick()));
        ClipboardManager cm = (ClipboardManager) add.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(add.getString(R.string.invitation), cm.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** J95: in select mode (a waybill's change of carrier) the checked carrier is handed back. */
    @Test
    public void selectACarrier() {
        MainActivity main = MineTest.openMine(newShipper(), "abc123");
        MyCarriersActivity<?> my = launch(MyCarriersActivity.class, new Intent(main, MyCarriersActivity.class).putExtra("needSelect", true));
        assertEquals(my.getString(R.string.modify_person), ((TextView) my.findViewById(R.id.common_title_main_titleName)).getText().toString());
        assertEquals("确定修改", ((TextView) my.findViewById(R.id.common_title_main_rightTv)).getText().toString());
        search(my, "安泰");
        waitUntil(() -> followed(my).equals(List.of("安泰货运")));
        assertEquals("请先选择承运人", toastAfter(() -> my.findViewById(R.id.common_title_main_rightTv).performClick()));
        row(my, R.id.activity_list, 0).performClick();
        MineTest.click(my, R.id.common_title_main_rightTv);
        Intent picked = shadowOf(my).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(my).getResultCode());
        assertEquals("CR003", picked.getStringExtra("carrierId"));
        assertEquals("安泰货运", picked.getStringExtra("carrierName"));
        assertEquals("13900000003", picked.getStringExtra("cellPhone"));
    }

    /** J99-J101: a non-shipper invites carriers by phone, searches them and removes them. */
    @Test
    public void boundCarriers() {
        MainActivity main = MineTest.openMine("shouhuo01", "abc123");
        AssignCarrierActivity<?> a = launch(AssignCarrierActivity.class, MineTest.click(main, R.id.rlAssign));
        for (String phone : new String[]{"13900000001", "13900000002"}) {
            MineTest.click(a, R.id.tvTitleInvite);
            Dialog d = ShadowDialog.getLatestDialog();
            ((EditText) d.findViewById(R.id.etPhone)).setText(phone);
            assertEquals("邀请发送成功", toastAfter(() -> d.findViewById(R.id.rightTv).performClick()));
        }
        waitUntil(() -> names(a, R.id.swvAssign, R.id.tvName).equals(List.of("姓名：顺达物流", "姓名：远航运输")));
        EditText search = a.findViewById(R.id.etSearch);
        search.setText("远航");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> names(a, R.id.swvAssign, R.id.tvName).equals(List.of("姓名：远航运输")));
        search.setText("");
        MineTest.click(a, R.id.ivSearchBtn);
        waitUntil(() -> names(a, R.id.swvAssign, R.id.tvName).equals(List.of("姓名：顺达物流", "姓名：远航运输")));
        for (int left = 1; left >= 0; left--) {
            row(a, R.id.swvAssign, 0).findViewById(R.id.tvDet).performClick();
            assertEquals("请确认是否删除该承运人", text(ShadowDialog.getLatestDialog(), R.id.dialog_contact_customer_service_tvShowCustomerPhone));
            assertEquals("删除成功", toastAfter(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick()));
            int n = left;
            waitUntil(() -> names(a, R.id.swvAssign, R.id.tvName).size() == n);
        }
    }

    /** J100: a malformed phone is refused in the dialog; an unknown one gets the server's remark. */
    @Test
    public void inviteChecks() {
        MainActivity main = MineTest.openMine("shouhuo01", "abc123");
        AssignCarrierActivity<?> a = launch(AssignCarrierActivity.class, MineTest.click(main, R.id.rlAssign));
        MineTest.click(a, R.id.tvTitleInvite);
        Dialog d = ShadowDialog.getLatestDialog();
        ((EditText) d.findViewById(R.id.etPhone)).setText("1390000");
        assertEquals("请输入正确手机号", toastAfter(() -> d.findViewById(R.id.rightTv).performClick()));
        ((EditText) d.findViewById(R.id.etPhone)).setText("13700000009");
        assertEquals("该手机号未注册承运人", toastAfter(() -> d.findViewById(R.id.rightTv).performClick()));
    }
}
