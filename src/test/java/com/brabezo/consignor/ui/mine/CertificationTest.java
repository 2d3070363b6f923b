/*
 * Drives the company-certification flow end to end under Robolectric against the test server held
 * by AppTest. Each test logs a shipper in, opens the Mine tab's certification entry, and checks
 * which screen that entry routes to: the form when uncertified, the result screen in review or
 * after rejection, or the details screen once certified. The FORM table drives submit, which taps
 * submit before filling each row so that the toast names the first row still missing. It then
 * types text rows and feeds image rows through the picker's result. reviewed builds on submit and
 * waits out the server's review delay, so later tests start from a rejected or a certified
 * account.
 */
package com.brabezo.consignor.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.brabezo.consignor.AppTest;
import com.brabezo.consignor.R;
import com.brabezo.consignor.fragment.MineFragment;
import com.brabezo.consignor.fragment.SourceGoodsFragment;
import com.brabezo.consignor.global.Global;
import com.brabezo.consignor.ui.MainActivity;
import com.donkingliang.imageselector.ImageSelectorActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Company certification: the Mine tab's entry, the form with its image uploads, the review result
 * and the certified company's details.
 */
public class CertificationTest extends AppTest {
    /** A 1x1 PNG whose one pixel is ARGB 0x7F0000FF. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    /**
     * F is the prefix shared by most view id names in FORM. id() resolves each full name
     * reflectively through R.id, so a misspelt name fails at run time with IllegalStateException,
     * not at compile time.
     */
    private static final String F = "activity_change_authentication_information_";
    /**
     * The ID number in FORM's legal-person row. submit recognises it by equality and swaps in its
     * idCard argument, so reviewed("123") sends "123" in that row and every other row as written.
     */
    private static final String ID_CARD = "31010119800101123X";
    /** Each submit check's message, then the field that answers it: a text, or null for an image. */
    private static final String[][] FORM = {
            {"请填写企业名称", F + "tvShowCompanyName", "华东建材有限公司"},
            {"请填写企业简称", F + "tvShowCompanyShortName", "华东建材"},
            {"请上传企业logo", F + "ivEnterpriseLogoIcon", null},
            {"请填写联系人", F + "tvShowContactsName", "张三"},
            {"请填写办公地址", F + "tvShowOfficeAddress", "上海市浦东新区世纪大道1号"},
            {"请填写营业执照号", "activity_etBusinessLicenseNo", "91310000631234567X"},
            {"请上传营业执照照片", F + "ivBusinessLicenseNumberIcon", null},
            {"请填写法人姓名", F + "tvShowLegalPersonName", "李四"},
            {"请填写法人身份证号码", F + "tvShowLegalPersonIDCard", ID_CARD},
            {"请上传身份证正面(国徽页)", F + "lyNationalEmblemPageIcon", null},
            {"请上传身份证背面(人像页)", F + "lyPortraitPageIcon", null}};

    /**
     * A new shipper's entry opens the form; each check keeps its message while the
     * four images upload to their paths; the server then holds the company in review, and after the
     * refresh the entry opens the review result.
     */
    @Test
    public void newShipperPassesEachCheckAndSubmits() throws IOException {
        // A fresh account each run, so the form starts empty and the account starts uncertified.
        String phone = newShipper();
        MainActivity main = login(phone);
        Intent entry = openEntry(main, ChangeAuthenticationInformationActivity.class);
        ChangeAuthenticationInformationActivity form = launch(ChangeAuthenticationInformationActivity.class, entry);
        // The count of requests seen so far, so that only requests sent by this submit are
        // examined below.
        int before = server.received().size();
        submit(form, true, ID_CARD);
        List<String> uploads = new ArrayList<>();
        // Keeps only the last path segment of upload calls; for example
        // "common/upload/file/upload_companyLogo" becomes "upload_companyLogo". The resulting
        // order follows the order in which FORM's image rows are filled: logo, licence, ID front,
        // ID back.
        for (String path : server.received().subList(before, server.received().size())) {
            if (path.startsWith("common/upload")) {
                uploads.add(path.substring(path.lastIndexOf('/') + 1));
            }
        }
        assertEquals(List.of("upload_companyLogo", "upload_licence", "upload_idCard", "upload_idCard"), uploads);
        // get() throws NoSuchElementException if the server holds no account with this phone.
        Map<String, Object> account = server.accounts().stream().filter(a -> phone.equals(a.get("phone"))).findFirst().get();
        // Status 1 is also the value submit waits for in Global's login result after tapping
        // submit.
        assertEquals(1, ((Number) account.get("status")).intValue());
        assertEquals("华东建材有限公司", account.get("companyName"));
        assertEquals(ID_CARD, account.get("legalPersonId"));
        // Fetches the stored back-of-ID image over HTTP and requires exactly the bytes written to
        // c.png, so an upload that altered or truncated the file fails here.
        assertArrayEquals(PNG, get((String) account.get("legalPersonIdOpposite")));
        // The success dialog is the latest one shown, and its title view is compared as text with
        // the resource string.
        assertEquals(form.getString(R.string.authenticationInformationSubmitSuccess),
                text(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_update_data_success_tvShowTitle)));

        // Advances the main looper's clock by two seconds so the form's pending close runs;
        // without it, isFinishing would still be false.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(form.isFinishing());
        // Delivers the form's result code to MainActivity against the entry Intent. After this,
        // the next openEntry must route to AuthResultActivity instead of the form.
        shadowOf(main).receiveResult(entry, shadowOf(form).getResultCode(), null);
        AuthResultActivity result = launch(AuthResultActivity.class, openEntry(main, AuthResultActivity.class));
        // The in-review text is the authDoing string followed directly by the help phone string,
        // with nothing between them.
        assertEquals(result.getString(R.string.authDoing) + result.getString(R.string.helpPhone), text(result.findViewById(R.id.info)));
        // The resubmit button stays hidden while the review is pending.
        assertEquals(View.GONE, result.findViewById(R.id.register_redo).getVisibility());
    }

    /** A rejected review shows its reason and offers the filled form again. */
    @Test
    public void rejectedReviewShowsTheReasonAndResubmit() throws InterruptedException {
        // "123" is far shorter than an 18-character ID number, and the rejection reason asserted
        // below is the server's verdict on it. A rejected account's entry routes to the result
        // screen.
        AuthResultActivity result = launch(AuthResultActivity.class, openEntry(login(reviewed("123")), AuthResultActivity.class));
        assertEquals(result.getString(R.string.authFailTitle), text(result.findViewById(R.id.title)));
        // Only the prefix is compared, so whatever follows the reason is not checked.
        assertTrue(text(result.findViewById(R.id.info)).startsWith("驳回原因：法人身份证号码格式不正确"));
        result.findViewById(R.id.register_redo).performClick();
        // nextStarted yields the Intent that the redo click started.
        Intent redo = nextStarted(result);
        assertEquals(ChangeAuthenticationInformationActivity.class.getName(), redo.getComponent().getClassName());
        ChangeAuthenticationInformationActivity form = launch(ChangeAuthenticationInformationActivity.class, redo);
        // The form comes back filled with the rejected value, and its fields remain editable for
        // correction.
        assertEquals("123", text(form.findViewById(id(F + "tvShowLegalPersonIDCard"))));
        assertTrue(form.findViewById(id(F + "tvShowCompanyName")).isEnabled());
    }

    /** A certified company's details, its four images and its edit action. */
    @Test
    public void certifiedShipperSeesTheCompanyDetailsAndImages() throws InterruptedException {
        // A well-formed ID number passes review, so the entry routes to the details screen instead
        // of the result screen.
        Activity details = launch(IdentificationActivity.class, openEntry(login(reviewed(ID_CARD)), IdentificationActivity.class));
        assertEquals("华东建材有限公司", text(details.findViewById(R.id.company_info_tvShowCompanyName)));
        assertEquals("张三", text(details.findViewById(R.id.company_info_tvShowContacts)));
        assertEquals(ID_CARD, text(details.findViewById(R.id.juridical_person_info_tvShowLegalPersonIDCard)));
        assertEquals("91310000631234567X", text(details.findViewById(R.id.company_info_tvShowBusinessLicenseNumber)));
        // Each of the four image views must eventually hold a BitmapDrawable whose top-left pixel
        // equals the uploaded PNG's pixel. A placeholder or a different image keeps waitUntil
        // polling.
        for (int id : new int[]{R.id.company_info_ivShowLogoIcon, R.id.company_info_ivShowBusinessLicenseIcon,
                R.id.company_info_ivShowLegalPersonIdFrontageIcon, R.id.company_info_ivShowLegalPersonIdOppositeIcon}) {
            ImageView image = details.findViewById(id);
            waitUntil(() -> image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(0, 0) == 0x7F0000FF);
        }
        // The title bar's right-hand text acts as the edit button on this screen.
        View edit = details.findViewById(R.id.common_title_main_rightTv);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        assertEquals(ChangeAuthenticationInformationActivity.class.getName(), nextStarted(details).getComponent().getClassName());
    }

    /** An upload that the server refuses leaves the logo unset, without a crash. */
    @Test
    public void refusedUploadLeavesTheLogoUnset() throws IOException {
        ChangeAuthenticationInformationActivity form = launch(ChangeAuthenticationInformationActivity.class,
                openEntry(login(newShipper()), ChangeAuthenticationInformationActivity.class));
        // A zero-byte file is handed back as the picked image, so the logo upload carries no image
        // data.
        File empty = new File(form.getCacheDir(), "empty.png");
        Files.write(empty.toPath(), new byte[0]);
        List<Throwable> crashes = new ArrayList<>();
        // While the handler is swapped, any uncaught exception on this thread is collected into
        // crashes instead of ending the run. The finally block restores the previous handler even
        // if a wait fails.
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((t, e) -> crashes.add(e));
        try {
            int before = server.received().size();
            form.findViewById(id(F + "ivEnterpriseLogoIcon")).performClick();
            shadowOf(form).receiveResult(nextStarted(form), Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(empty.getPath()))));
            // Waits until the logo upload request reaches the server; idle() then runs whatever
            // main-thread callbacks the response posted.
            waitUntil(() -> server.received().subList(before, server.received().size()).contains("common/upload/file/upload_companyLogo"));
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        // An empty list means that no callback threw while the refused upload was handled.
        assertEquals(List.of(), crashes);
        ((EditText) form.findViewById(id(F + "tvShowCompanyName"))).setText("华东建材有限公司");
        ((EditText) form.findViewById(id(F + "tvShowCompanyShortName"))).setText("华东建材");
        // Only the first two text rows are filled, so the next check in FORM order is the logo;
        // its message proves the refused upload set nothing.
        form.findViewById(id(F + "tvSubmitBtn")).performClick();
        assertEquals("请上传企业logo", latestToast());
    }

    /** A new shipper that submitted the form with this ID number, once the server has reviewed it. */
    private static String reviewed(String idCard) throws InterruptedException {
        String phone = newShipper();
        // checks is false, so the form is filled without asserting any message on the way.
        submit(launch(ChangeAuthenticationInformationActivity.class, openEntry(login(phone), ChangeAuthenticationInformationActivity.class)),
                false, idCard);
        Thread.sleep(2_100); // certReviewSeconds in seed.json
        return phone;
    }

    /** Fills the form (asserting each check's message on the way when asked) and submits it. */
    private static void submit(ChangeAuthenticationInformationActivity form, boolean checks, String idCard) {
        // The same file in the form's cache directory is rewritten for each call, and every image
        // row picks it.
        File png = new File(form.getCacheDir(), "c.png");
        try {
            // Rethrown unchecked, so submit declares no checked exception to its callers.
            Files.write(png.toPath(), PNG);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // In each row, step[0] is the toast expected when submit is tapped with that row unfilled,
        // step[1] is the view id name, and step[2] is the text, or null for an image row.
        for (String[] step : FORM) {
            // Tapping submit before filling a row works because the form reports only the first
            // failing check. For example, with the name and short name filled, the toast asks for
            // the logo.
            if (checks) {
                form.findViewById(id(F + "tvSubmitBtn")).performClick();
                assertEquals(step[0], latestToast());
            }
            // Text rows are cast to EditText, so a text entry in FORM that names an image view
            // throws ClassCastException.
            View field = form.findViewById(id(step[1]));
            if (step[2] != null) {
                ((EditText) field).setText(step[2].equals(ID_CARD) ? idCard : step[2]);
                continue;
            }
            // Remembers the toast count, so the wait below ends only on the upload's own toast,
            // not on the check toast shown just before.
            int toasts = ShadowToast.shownToastCount();
            field.performClick();
            // The image row must start ImageSelectorActivity; its result is then simulated instead
            // of running the picker.
            Intent pick = nextStarted(form);
            assertEquals(ImageSelectorActivity.class.getName(), pick.getComponent().getClassName());
            // The picked path goes under the "select_result" string-list extra of a RESULT_OK
            // result.
            shadowOf(form).receiveResult(pick, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("select_result", new ArrayList<>(List.of(png.getPath()))));
            waitUntil(() -> ShadowToast.shownToastCount() > toasts);
            assertEquals("图片上传成功！", latestToast());
        }
        // This final tap comes after every row is filled, so it sends the form instead of showing
        // a check message.
        form.findViewById(id(F + "tvSubmitBtn")).performClick();
        // Submitting is asynchronous; the wait ends once the login result stored in Global reports
        // status 1.
        waitUntil(() -> Global.getInstance().getLoginResult().status == 1);
    }

    /** Logs in as a new process would: the tab fragments, process singletons, are dropped first. */
    private static MainActivity login(String phone) {
        try {
            // Clears the static field that holds each tab fragment, choosing the field name by
            // class. A static field is set with a null target, and a missing field surfaces as
            // IllegalStateException.
            for (Class<?> c : new Class<?>[]{SourceGoodsFragment.class, MineFragment.class}) {
                Field f = c.getDeclaredField(c == MineFragment.class ? "mineFragment" : "sourceGoodsFragment");
                f.setAccessible(true);
                f.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // Uses the same password that the other tests log in with.
        return loginAs(phone, "abc123");
    }

    /** Opens the Mine tab, taps the certification entry and checks the screen that it routes to. */
    private static Intent openEntry(MainActivity main, Class<?> screen) {
        ((BottomNavigationBar) main.findViewById(R.id.activity_main_bottomNavigationBar)).selectTab(3);
        // The Mine fragment's views exist only after the tab switch above is processed, so the
        // entry is polled for before it is tapped.
        waitUntil(() -> main.findViewById(R.id.fragment_mine_lyMineIdentification) != null);
        main.findViewById(R.id.fragment_mine_lyMineIdentification).performClick();
        Intent next = nextStarted(main);
        // Asserting the routed class lets each caller check the account's certification state
        // through the entry alone.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Reads an R.id constant by its field name, for names built at run time from F; throws
     * IllegalStateException when no such id exists.
     */
    private static int id(String name) {
        try {
            return R.id.class.getField(name).getInt(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Casts to TextView, so passing a view that shows no text throws ClassCastException.
     */
    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Fetches the URL with a new OkHttp client and returns the whole body; try-with-resources
     * closes the response even if reading fails.
     */
    private static byte[] get(String url) throws IOException {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return r.body().bytes();
        }
    }
}
