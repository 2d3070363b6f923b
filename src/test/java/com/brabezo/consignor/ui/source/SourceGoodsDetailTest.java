package com.brabezo.consignor.ui.source;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.fragment.SourceGoodsFragment;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.utils.MD5Util;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import java.io.IOException;

/**
 * The detail screen of a bidding or not yet bid goods source.
 */
public class SourceGoodsDetailTest extends AppTest {

    /** Sends a request as the account (password abc123) through the server's API; returns the reply. */
    public static String api(String login, String path, String json) {
        OkHttpClient http = new OkHttpClient();
        try {
            String token = new JSONObject(http.newCall(new Request.Builder().url(server.baseUrl() + "login/appContacterLogin?username=" + login
                    + "&password=" + MD5Util.getMD5("abc123")).post(RequestBody.create(null, new byte[0])).build()).execute().body().string())
                    .getJSONObject("result").getString("token");
            return http.newCall(new Request.Builder().url(server.baseUrl() + path).header("token", token)
                    .post(RequestBody.create(MediaType.parse("application/json"), json)).build()).execute().body().string();
        } catch (IOException | org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Publishes a source for the account, loading in the given province (130000: Shijiazhuang,
     * else Beijing) and paid by the given payer ("2": picked up by the consignee); returns its number.
     */
    public static String publish(String login, String province, String payer) {
        String city = province.equals("130000") ? "130100\",\"loadingCountyCode\":\"130102" : "110100\",\"loadingCountyCode\":\"110105";
        api(login, "shipper/app/goodsSource/releaseGoodsSource", "{\"skuName\":\"螺纹钢HRB400\",\"skuTypeName\":\"钢材\",\"stowageCount\":\"2.5\","
                + "\"pickUpTime\":\"2030-01-02 08:00:00\",\"referencePrice\":\"120\",\"referencePriceUnit\":\"1\",\"autoDeal\":\"0\","
                + "\"transportPayer\":\"" + payer + "\",\"crmNo\":\"CRM7\",\"loadingContact\":\"赵发货\",\"loadingContactPhone\":\"13700000001\","
                + "\"consigneeName\":\"孙收货\",\"consigneePhone\":\"13600000001\",\"loadingProvinceCode\":\"" + province + "\","
                + "\"loadingCityCode\":\"" + city + "\",\"consigneeProvinceCode\":\"120000\",\"consigneeCityCode\":\"120100\","
                + "\"consigneeCountyCode\":\"120101\"}");
        return (String) server.goodsSources().get(0).get("cargoSourceNo");
    }

    /**
     * After a test: lets ButterKnife's click debouncer re-enable clicks, and takes the goods-source
     * tab (one fragment instance per process) off that test's main screen.
     */
    public static void release(MainActivity main) {
        latestToast();
        if (main != null) {
            main.getSupportFragmentManager().beginTransaction().remove(SourceGoodsFragment.newInstance("")).commitNowAllowingStateLoss();
        }
    }

    /** The view at a list position, after a layout pass. */
    public static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return rv.getLayoutManager().findViewByPosition(i);
    }

    /** The first TextView under root showing text, or null. */
    public static TextView find(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof RecyclerView) {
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
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
