package com.brabezo.consignor.ui;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.ui.mine.AgreementActivity;
import com.brabezo.consignor.ui.mine.PrivacyActivity;
import com.brabezo.consignor.utils.Utils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The splash screen's advert banner and the texts its privacy dialog links to.
 */
public class GuideTest extends AppTest {

    /** The banner gets a page for each of the server's advert images; a tap opens the advert's link. */
    @Test
    public void bannerShowsAdvertsAndOpensTheirLink() {
        Utils.writeConfig2SharedPreferences(RuntimeEnvironment.getApplication(), "SPRIVACY", "SPRIVACY");
        GuideActivity guide = launch(GuideActivity.class);
        BGABanner banner = guide.findViewById(R.id.banner_splash_pager);
        waitUntil(() -> banner.getItemCount() == 2);
        tap(banner.getItemView(banner.getCurrentItem()));
        Intent open = nextStarted(guide);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://example.com/ads/1", open.getDataString());
    }

    /** The dialog's links open the agreement (from the server) and the privacy policy in their web views. */
    @Test
    public void privacyDialogLinksOpenTheTexts() {
        GuideActivity guide = launch(GuideActivity.class);
        TextView links = ShadowDialog.getLatestDialog().findViewById(R.id.mAgreementPrivacy);
        Spanned text = (Spanned) links.getText();
        for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
            span.onClick(links);
        }
        assertEquals(PrivacyActivity.class.getName(), nextStarted(guide).getComponent().getClassName());
        AgreementActivity agreement = launch(AgreementActivity.class, nextStarted(guide));
        WebView web = agreement.findViewById(R.id.wb);
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.startsWith("用户注册协议：注册用户应提供真实信息"));
    }
}
