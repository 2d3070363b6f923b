package com.brabezo.consignor.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.MainActivity;
import com.brabezo.consignor.utils.StorageUtil;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Test;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

public class WaybillTest extends AppTest {

    public static String call(String token, String path, String json) {
        Request.Builder b = new Request.Builder().url(server.baseUrl() + path).header("token", token);
        if (json != null) b.post(RequestBody.create(MediaType.parse("application/json"), json));
        try (okhttp3.Response r = new OkHttpClient().newCall(b.build()).execute()) {
            return r.body().string();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static String deal(String token, String carrier) {
        String prov = carrier.equals("CR002") ? "130000\",\"loadingCityCode\":\"130100\",\"loadingCountyCode\":\"130102" : "110000\",\"loadingCityCode\":\"110100\",\"loadingCountyCode\":\"110105";
        call(token, "shipper/app/goodsSource/releaseGoodsSource", "{\"skuName\":\"螺纹钢HRB400\",\"skuCode\":\"SKU001\",\"stowageCount\":\"30\","
                + "\"pickUpTime\":\"2030-01-01 08:00:00\",\"referencePrice\":\"100\",\"autoDeal\":\"0\",\"loadingProvinceCode\":\"" + prov
                + "\",\"consigneeProvinceCode\":\"120000\",\"consigneeCityCode\":\"120100\",\"consigneeCountyCode\":\"120101\"}");
        Map<String, Object> s = server.goodsSources().get(0);
        if (carrier.equals("CR003")) {
            call(token, "shipper/app/goodsSource/assignEmptyCar", "{\"cargoSourceNo\":\"" + s.get("cargoSourceNo") + "\",\"emptyCarId\":\"E1\"}");
        } else {
            for (Map<String, Object> q : (List<Map<String, Object>>) s.get("quotes")) {
                if (q.get("carrierNo").equals(carrier)) call(token, "shipper/app/goodsSource/makeDeal?id=" + q.get("id"), null);
            }
        }
        return (String) server.waybills().get(0).get("waybillNo");
    }

    static MainActivity waybillTab(String phone) {
        MainActivity main = loginAs(phone, "abc123");
        ViewGroup tabs = main.findViewById(main.getResources().getIdentifier("bottom_navigation_bar_item_container", "id", main.getPackageName()));
        tabs.getChildAt(2).performClick();
        waitUntil(() -> main.getSupportFragmentManager().findFragmentByTag("2") != null);
        return main;
    }

    @Test
    public void explore() {
        String phone = newShipper();
        MainActivity main = waybillTab(phone);
        String token = StorageUtil.getLoginToken(main);
        String no = deal(token, "CR001");
        System.out.println("WAYBILL " + no + " " + server.waybills().get(0).get("status"));
        View v = main.getSupportFragmentManager().findFragmentByTag("2").getView();
        RecyclerView list = v.findViewById(R.id.fragment_waybill_swipeMenuRecyclerView);
        v.findViewById(R.id.tv_search).performClick();
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        System.out.println("COUNT " + list.getAdapter().getItemCount() + " " + list.getChildCount());
        list.getChildAt(0).performClick();
        android.content.Intent in = nextStarted(main);
        System.out.println("NEXT " + in + " " + in.getExtras());
    }
}
