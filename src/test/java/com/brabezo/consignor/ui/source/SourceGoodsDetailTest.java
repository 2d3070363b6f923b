/*
 * Tests the goods-source detail screen and provides the shared helpers that the other source tests
 * import. Sources are created through the server's HTTP API with api and publish, then opened from
 * the first row of the goods-source tab. The tests drive the sorting of quotes, dealing,
 * delisting, phone calls, carrier assignment and sharing, then check toasts, activity results and
 * the server's stored records. The row, find and click helpers lay out lists and walk view trees
 * so popups and dialogs can be driven by their visible text.
 */
package com.brabezo.consignor.ui.source;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.utils.MD5Util;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The detail screen of a bidding or not yet bid goods source.
 */
public class SourceGoodsDetailTest extends AppTest {

    private MainActivity main;

    /** Logs in and opens the newest source from the goods-source tab. */
    private <A extends Activity> A open(String login, Class<A> screen) {
        // The newest source is expected at row 0, and the started intent is checked against the
        // expected screen before launch, so a source in the wrong state fails here rather than
        // later.
        main = loginAs(login, "abc123");
        RecyclerView rv = main.findViewById(R.id.fragment_source_goods_swipeMenuRecyclerView);
        waitUntil(() -> row(rv, 0) != null);
        row(rv, 0).performClick();
        Intent next = nextStarted(main);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return launch(screen, next);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * findFirst().get() throws NoSuchElementException when no stored source has the number, as
     * after a deletion.
     */
    static Map<String, Object> source(String no) {
        return server.goodsSources().stream().filter(s -> no.equals(s.get("cargoSourceNo"))).findFirst().get();
    }

    /** The quotes are shown and sorted, with the time left to the automatic deal; making the deal gives the source a waybill. */
    @Test
    public void quotesSortAndDeal() {
        String phone = newShipper();
        String no = publish(phone, "130000", "1");
        // The flag is set directly on the server's stored source so the detail shows the countdown
        // to the automatic deal.
        source(no).put("autoDeal", "1");
        SourceGoodsDetailActivity d = open(phone, SourceGoodsDetailActivity.class);
        RecyclerView quotes = d.findViewById(R.id.activity_source_goods_detail_recyclerView);
        waitUntil(() -> row(quotes, 1) != null);
        assertEquals(View.VISIBLE, d.findViewById(R.id.source_goods_detail_time).getVisibility());
        assertEquals("货源编号：" + no, text(d, R.id.activity_source_goods_detail_tvShowSourceCode));
        // Before sorting, the cheapest quote is first; sorting from high to low must bring another
        // carrier to the top.
        assertEquals("顺达物流", ((TextView) row(quotes, 0).findViewById(R.id.source_goods_detail_item_tvCarrierName)).getText().toString());
        assertEquals("114.00元/吨", ((TextView) row(quotes, 0).findViewById(R.id.source_goods_detail_item_tvShowUnitPrice)).getText().toString());
        d.findViewById(R.id.activity_source_goods_detail_lyQuotationAmount).performClick();
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "由高到低");
        waitUntil(() -> find(row(quotes, 0), "远航运输") != null);
        row(quotes, 0).findViewById(R.id.source_goods_detail_item_tvTransactionBtn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_source_transaction_rightTv).performClick();
        // Dealing finishes the screen with RESULT_OK, and the waybill the server created carries
        // the source's waybill number and carrier CR002.
        waitUntil(d::isFinishing);
        assertEquals("操作成功", latestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(d).getResultCode());
        assertEquals(source(no).get("waybillNo"), server.waybills().get(0).get("waybillNo"));
        assertEquals("CR002", server.waybills().get(0).get("carrierNo"));
    }

    /** A shipper takes the source off the shelf; a contact's name dials the phone. */
    @Test
    public void offShelfAndCallContact() {
        String phone = newShipper();
        String no = publish(phone, "110000", "1");
        SourceGoodsDetailActivity d = open(phone, SourceGoodsDetailActivity.class);
        waitUntil(() -> text(d, R.id.send_name_tv).contains("13700000001"));
        // The permission is granted first so that confirming the dialog starts the call intent
        // asserted below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        d.findViewById(R.id.send_name_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_contact_customer_service_rightTv).performClick();
        Intent call = nextStarted(d);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13700000001", call.getDataString());
        // Pending main-thread work from the call is drained before the next tap.
        shadowOf(Looper.getMainLooper()).idle();
        d.findViewById(R.id.activity_source_goods_detail_lySupplyDownShelf).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_source_off_the_shelf_rightTv).performClick();
        waitUntil(d::isFinishing);
        assertEquals("下架成功", latestToast());
        // The status is parsed from its string form so the check holds whether the server stores
        // it as a number or a string.
        assertEquals(0, Integer.parseInt(source(no).get("publishStatus").toString()));
    }

    /** Another user searches and assigns a bound carrier, sees it listed, and may not delist. */
    @Test
    public void assignedCarriersAreListed() {
        // Two carriers are bound to this account through the API so the assign dialog has exactly
        // two to list.
        api("shouhuo01", "bmsConsignorCarrier/add", "{\"phone\":\"13900000001\"}");
        api("shouhuo01", "bmsConsignorCarrier/add", "{\"phone\":\"13900000002\"}");
        // Payer "2" makes the source one that this account did not create as source company, so
        // delisting is refused while assigning is offered.
        publish("shouhuo01", "110000", "2");
        SourceGoodsDetailActivity d = open("shouhuo01", SourceGoodsDetailActivity.class);
        waitUntil(() -> d.findViewById(R.id.tvAssign).getVisibility() == View.VISIBLE);
        d.findViewById(R.id.activity_source_goods_detail_lySupplyDownShelf).performClick();
        assertEquals("货源企业才能下架该货源", latestToast());
        d.findViewById(R.id.tvAssign).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView found = dialog.findViewById(R.id.rvAssign);
        waitUntil(() -> found.getAdapter().getItemCount() == 2);
        ((TextView) dialog.findViewById(R.id.etSearch)).setText("顺达");
        dialog.findViewById(R.id.ivSearchBtn).performClick();
        // the search's answer: neither the two rows from before nor the emptied list
        waitUntil(() -> found.getAdapter().getItemCount() != 2 && found.getAdapter().getItemCount() != 0);
        assertEquals(1, found.getAdapter().getItemCount());
        ((View) find(dialog.findViewById(R.id.rvAssign), "姓名：顺达物流").getParent()).findViewById(R.id.llSelect).performClick();
        dialog.findViewById(R.id.btAssign).performClick();
        RecyclerView assigned = d.findViewById(R.id.rvAssign);
        waitUntil(() -> assigned.getVisibility() == View.VISIBLE && find(assigned, "顺达物流") != null);
        assertEquals("操作成功", latestToast());
    }

    /** Sharing shows the server's link for the source as a QR code and sends it on. */
    @Test
    public void shareShowsLinkAsQrCode() throws IOException {
        String phone = newShipper();
        String no = publish(phone, "110000", "1");
        SourceGoodsDetailActivity d = open(phone, SourceGoodsDetailActivity.class);
        waitUntil(() -> text(d, R.id.activity_source_goods_detail_tvShowSourceCode).contains(no));
        d.findViewById(R.id.activity_source_goods_detail_tvCode).performClick();
        Intent next = nextStarted(d);
        // The share screen is opened with type "2" for a goods source.
        assertEquals("2", next.getStringExtra("type"));
        ShareGoodsActivity share = launch(ShareGoodsActivity.class, next);
        ImageView qr = share.findViewById(R.id.activity_share_goods_ivQRCode);
        waitUntil(() -> qr.getDrawable() != null);
        share.findViewById(R.id.activity_share_goods_tvShare).performClick();
        // The share intent is wrapped in a chooser, so the text is read from the inner intent.
        String sent = nextStarted(share).getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getStringExtra(Intent.EXTRA_TEXT);
        // The link is everything from the first "http" in the shared text.
        String link = sent.substring(sent.indexOf("http"));
        // The link is fetched from the server and its page must name the source.
        assertTrue(new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute().body().string().contains("货源编号：" + no));
    }

    /** Sends a request (a GET when json is null) as the account (password abc123) through the server's API; returns the reply. */
    public static String api(String login, String path, String json) {
        OkHttpClient http = new OkHttpClient();
        try {
            // Each call logs in again with the MD5 of the fixed password and takes the token from
            // result.token.
            String token = new JSONObject(http.newCall(new Request.Builder().url(server.baseUrl() + "login/appContacterLogin?username=" + login
                    + "&password=" + MD5Util.getMD5("abc123")).post(RequestBody.create(null, new byte[0])).build()).execute().body().string())
                    .getJSONObject("result").getString("token");
            Request.Builder b = new Request.Builder().url(server.baseUrl() + path).header("token", token);
            // With JSON a POST with that body is sent; otherwise the builder's default GET is
            // used.
            return http.newCall((json == null ? b : b.post(RequestBody.create(MediaType.parse("application/json"), json))).build()).execute().body().string();
        } catch (IOException | org.json.JSONException e) {
            // Network and JSON failures become unchecked so callers and lambdas need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Publishes a source for the account, loading in the given province (130000: Shijiazhuang,
     * else Beijing) and paid by the given payer ("2": picked up by the consignee); returns its number.
     */
    public static String publish(String login, String province, String payer) {
        // The city string closes its own quote and opens loadingCountyCode, so one concatenation
        // below fills both the city and county fields.
        String city = province.equals("130000") ? "130100\",\"loadingCountyCode\":\"130102" : "110100\",\"loadingCountyCode\":\"110105";
        api(login, "shipper/app/goodsSource/releaseGoodsSource", "{\"skuName\":\"螺纹钢HRB400\",\"skuTypeName\":\"钢材\",\"stowageCount\":\"2.5\","
                + "\"pickUpTime\":\"2030-01-02 08:00:00\",\"referencePrice\":\"120\",\"referencePriceUnit\":\"1\",\"autoDeal\":\"0\","
                + "\"transportPayer\":\"" + payer + "\",\"crmNo\":\"CRM7\",\"loadingContact\":\"赵发货\",\"loadingContactPhone\":\"13700000001\","
                + "\"consigneeName\":\"孙收货\",\"consigneePhone\":\"13600000001\",\"loadingProvinceCode\":\"" + province + "\","
                + "\"loadingCityCode\":\"" + city + "\",\"consigneeProvinceCode\":\"120000\",\"consigneeCityCode\":\"120100\","
                + "\"consigneeCountyCode\":\"120101\"}");
        // The source is read from index 0 of the server's list, which relies on the newest source
        // being first there.
        return (String) server.goodsSources().get(0).get("cargoSourceNo");
    }

    /** The view at a list position, after a layout pass. */
    public static View row(RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        // The list is measured and laid out at a fixed 1080 by 4000 pixels so the row at the
        // position is attached without a real screen pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The first TextView under root showing text, or null. */
    public static TextView find(View root, String text) {
        // Depth-first: the root is checked before its children, and the first match in child order
        // wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof RecyclerView) {
            // A RecyclerView is laid out first so its children exist before they are searched.
            row((RecyclerView) root, 0);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView t = find(((ViewGroup) root).getChildAt(i), text);
            if (t != null) {
                return t;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view that holds the text. */
    public static void click(View root, String text) {
        View v = find(root, text);
        // If the text is not found, v is null and this throws NullPointerException; otherwise it
        // climbs until a view with a click listener is reached.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
