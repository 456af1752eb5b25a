/*
 * Tests an owner review reached by a deep link from the logged-in main tab to a model's review
 * list, then a tap on its comment button. The reviews field holds that list so the draft test can
 * open a second form from it. The full review fills the purchase page, then gives every star bar
 * its top score, then types text. A first submit is refused for length. After more text and a
 * photo, submit starts CarCommentAsyService, which the test builds and runs itself before it reads
 * the recorded requests. The other tests keep a draft through the back dialog and reopen it, and
 * check how the price field treats typed-over and extra decimals.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.row;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CarowerCommentDao;
import cn.com.fentara.android.bbs.browser.module.informationcenter.comment.CommentContentBean;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.DraftBoxActivity;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.comment.CarCommentAsyService;
import cn.com.fentara.android.browser.module.library.serial.comment.CommentSuccessActivity;
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivityT;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 29: an owner review of a model written from its review list, with ratings, text and a photo, sent. */
@RunWith(RobolectricTestRunner.class)
public class WritereviewTest {

    /**
     * This rule provides screen hand-offs, settling of pending work and the recorded server
     * requests for each test.
     */
    @Rule public final AppFixture app = new AppFixture("writereview");

    /** The model's review list that the form was opened from. */
    private CarOwnerCommentActivity reviews;

    @Test
    public void reviewWithRatingsTextAndAPhotoIsSent() throws IOException {
        // Also sets reviews, which the draft test needs later.
        PublishCommentActivityT form = openForm();
        fillPurchase(form);
        // The purchase fields must be filled before this button moves on to the review page.
        AppFixture.tap(form.findViewById(R.id.the_next_button));
        app.settle();
        app.shot(form);   // the review page

        // Each of the eight bars gets a touch at x=10000, far past its right edge, so each takes
        // its highest score. That is why powerScore is sent as 5.
        for (int id : new int[]{R.id.rating_exterior, R.id.rating_trim, R.id.rating_space, R.id.rating_configure,
                R.id.rating_power, R.id.rating_control, R.id.rating_oil, R.id.rating_comfort}) {
            touch(form.findViewById(id));
        }
        type(form, R.id.advantage_et, "操控精准，底盘扎实，高速稳定性很好。");
        type(form, R.id.weakness_et, "后排空间一般，车机反应偏慢。");
        // At this point only the advantage and weakness texts are typed, 32 characters in all, so
        // the length check refuses the review.
        AppFixture.tap(submit(form));
        assertEquals("至少输入200字才能提交，请再写些文字吧", ShadowToast.getTextOfLatestToast());

        // Each long30 text is 38 characters, so these six add 228 characters to the 32 already
        // typed.
        type(form, R.id.exterior_et, long30("外观"));
        type(form, R.id.trim_et, long30("内饰"));
        type(form, R.id.space_et, long30("空间"));
        type(form, R.id.configure_et, long30("配置"));
        type(form, R.id.power_et, long30("动力"));
        type(form, R.id.control_et, long30("操控"));

        // a photo from the gallery: the picker hands back the file it was given
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "review1.png");
        // The bytes written to the photo file are the constant below, decoded from Base64.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.getDecoder().decode(PNG_1X1));
        }
        // The permission is granted before the add cell is tapped, so the picker is started rather
        // than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        RecyclerView photos = form.findViewById(R.id.photo_recycle);
        // The img of position 0 is the add cell. requestRectangleOnScreen scrolls it into view
        // before the tap.
        View add = photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.img);
        add.requestRectangleOnScreen(new Rect(0, 0, add.getWidth(), add.getHeight()), true);   // scrolled to it
        AppFixture.tap(add);
        // The intent the form started for a result is the one the picker's answer must be returned
        // against.
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem();
        item.imagePath = photo.getPath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(item);
        Bundle result = new Bundle();
        // The form reads the picked images from the key selectedImageList, as an ArrayList of
        // ImageItem that each carry a path.
        result.putSerializable("selectedImageList", picked);
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtras(result));
        app.settle();

        AppFixture.tap(submit(form));
        // Submit starts a service rather than sending. Robolectric only records started services,
        // so the test builds CarCommentAsyService with that intent and runs startCommand itself.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull("the review goes to its upload service", service);
        Robolectric.buildService(CarCommentAsyService.class, service).create().startCommand(0, 1);
        // Settles at most 20 times until the review request is recorded. One more settle follows
        // before the checks.
        for (int i = 0; i < 20 && app.server.requests("/comment/auto/iphone/do_comment.jsp").isEmpty(); i++) {
            app.settle();
        }
        app.settle();

        // last() takes the most recent matching request. The photo goes as a multipart POST.
        StandInServer.Request upload = last("/upload_quick.jsp");
        assertEquals("POST", upload.method);
        assertTrue(upload.contentType, upload.contentType.startsWith("multipart/form-data"));
        Map<String, String> sent = last("/comment/auto/iphone/do_comment.jsp").params();
        // The model id is 9001, the one in openForm's link. The dealerId 7001 is the dealer tapped
        // in fillPurchase.
        assertEquals("9001", sent.get("modelId"));
        assertEquals("30.5", sent.get("price"));
        assertEquals("7001", sent.get("dealerId"));
        assertEquals("7.2", sent.get("oil"));
        assertEquals("12000", sent.get("kilometer"));
        assertEquals("操控精准，底盘扎实，高速稳定性很好。", sent.get("advantage"));
        assertEquals("5", sent.get("powerScore"));
        assertEquals("http://img.example/upc/comment/1.jpg,", sent.get("pics"));   // the list is joined with a comma after each
        app.next(CommentSuccessActivity.class);
    }

    @Test
    public void aDraftIsKeptAndReopened() {
        PublishCommentActivityT form = openForm();
        // Only price and fuel are typed. The back press then offers to save, and 保存 keeps the
        // draft.
        type(form, R.id.comment_carPriceET, "30.5");
        type(form, R.id.comment_oil_et, "7.2");
        form.onBackPressed();
        tap(ShadowDialog.getLatestDialog(), "保存");
        // queryAll is polled until it returns a non-null list, with at most 20 settles.
        for (int i = 0; i < 20 && CarowerCommentDao.getInstance().queryAll() == null; i++) {
            app.settle();
        }
        List<CommentContentBean> kept = CarowerCommentDao.getInstance().queryAll();
        // Exactly one draft, holding the typed price.
        assertEquals(1, kept.size());
        assertEquals("30.5", kept.get(0).getCar_price());

        // the next review offers the draft; the draft box lists it and opens it again
        AppFixture.tap(reviews.findViewById(R.id.comment_iv));
        app.next(PublishCommentActivityT.class);   // it offers the draft that was kept
        // The offer dialog's 进草稿箱 leads to the draft box.
        tap(ShadowDialog.getLatestDialog(), "进草稿箱");
        DraftBoxActivity box = app.next(DraftBoxActivity.class);
        ListView drafts = box.findViewById(R.id.comment_draft_listview);
        assertTrue(SerialScreens.rows(drafts).toString(), SerialScreens.rows(drafts).contains("2024款 325Li M运动套装"));
        AppFixture.inWindow(Views.withText(drafts, "2024款 325Li M运动套装"));
        // Clicking position 0 with a null view opens the draft in a new form, whose fields must
        // show the saved values.
        drafts.performItemClick(null, 0, 0);
        PublishCommentActivityT draft = app.next(PublishCommentActivityT.class);
        assertEquals("30.5", ((EditText) draft.findViewById(R.id.comment_carPriceET)).getText().toString());
        assertEquals("7.2", ((EditText) draft.findViewById(R.id.comment_oil_et)).getText().toString());
        AppFixture.inWindow(draft.findViewById(R.id.comment_carPriceET));
        AppFixture.inWindow(draft.findViewById(R.id.comment_oil_et));
    }

    @Test
    public void aPriceTypedOverTheSelectedOneReplacesItAndKeepsTwoDecimals() {
        EditText price = openForm().findViewById(R.id.comment_carPriceET);
        price.setText("30.5");
        price.getText().replace(0, price.length(), "28.45");   // the whole price selected and typed over
        assertEquals("28.45", price.getText().toString());
        // This insert would give 28.945, which has three decimals, so the field keeps 28.45.
        price.getText().insert(3, "9");   // a third decimal right after the point
        assertEquals("28.45", price.getText().toString());
    }

    /** Taps the view of the dialog that shows the text. */
    private void tap(Dialog dialog, String text) {
        // Settles before the search so the dialog's views exist, and settles after the tap so its
        // action runs.
        assertNotNull("a dialog", dialog);
        app.settle();   // the dialog is drawn
        View button = withText(dialog.getWindow().getDecorView(), text);
        assertNotNull(text, button);
        AppFixture.tap(button);
        app.settle();
    }

    private static View withText(View view, String text) {
        // Searches depth-first in child order and returns the first TextView whose text equals the
        // given text, or null if none does.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 提交 at the end of the review page, scrolled to as a person scrolls: it lies in the page's scroll view. */
    private static View submit(Activity form) {
        // Idles first so the layout reflects the typed text. The scroll then lines the button's
        // bottom up with the page's bottom: for a bottom of 3000 and a page height of 1200, it
        // scrolls to 1800.
        shadowOf(Looper.getMainLooper()).idle();   // laid out with what was typed
        ScrollView page = form.findViewById(R.id.car_feel_scrollerview);
        View submit = form.findViewById(R.id.submit_comment_bt);
        page.scrollTo(0, submit.getBottom() - page.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
        return AppFixture.inWindow(submit);
    }

    /** A 1x1 picture. */
    private static final String PNG_1X1 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==";

    /**
     * The link carries model id 9001 and the URL-encoded model name. That name must show in the
     * form and lie inside its window.
     */
    private PublishCommentActivityT openForm() {
        DalbeliaMainTabActivity main = SerialLogin.loggedIn(app);
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial-carowner-commenlist/501?carSerialId=501"
                + "&carModelId=9001&carModelName=2024款%20325Li%20M运动套装&isModelPage=true");
        // This list is kept so the draft test can tap its comment button again.
        reviews = app.next(CarOwnerCommentActivity.class);
        AppFixture.tap(reviews.findViewById(R.id.comment_iv));
        PublishCommentActivityT form = app.next(PublishCommentActivityT.class);
        assertTrue(texts(form.getWindow().getDecorView()).contains("2024款 325Li M运动套装"));
        AppFixture.inWindow(Views.withText(form.getWindow().getDecorView(), "2024款 325Li M运动套装"));
        return form;
    }

    /** Price, purchase month, dealer, fuel and mileage; the city is the current one (广州). */
    private void fillPurchase(PublishCommentActivityT form) {
        type(form, R.id.comment_carPriceET, "30.5");
        // The month picker is confirmed as it opens, with no month chosen by hand.
        AppFixture.tap(form.findViewById(R.id.comment_buytime_layout));
        app.settle();   // the month picker is drawn
        PopupWindow months = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        AppFixture.tap(months.getContentView().findViewById(R.id.btn_confirm));
        AppFixture.tap(form.findViewById(R.id.comment_dealer_layout));
        app.settle();
        // Opening the dealer list requests dealers for model 9001.
        assertEquals("9001", last("/xsp/s/auto/info/price/dealersIdNameList.xsp").params().get("modelId"));
        ListView dealers = form.findViewById(R.id.comment_dealer_listview);
        assertTrue(SerialScreens.rows(dealers).toString(), SerialScreens.rows(dealers).contains("广州宝泽汽车销售服务有限公司"));
        // Position 0 is the first dealer, the one checked in the list above.
        dealers.performItemClick(null, 0, 0);
        app.settle();
        type(form, R.id.comment_oil_et, "7.2");
        type(form, R.id.comment_range_et, "12000");
    }

    private static String long30(String topic) {
        // Returns the topic followed by a fixed sentence: 38 characters for a two-character topic.
        return topic + "方面整体满意，日常使用没有明显短板，和同级别车型相比表现不错，值得推荐。";
    }

    /**
     * Sets the text directly on the field, with no key events.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A finger on the far right of a star bar: its highest score. */
    private static void touch(View stars) {
        // A down and then an up 10 ms later at x=10000, y=1, both sharing the same down time.
        long now = SystemClock.uptimeMillis();
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10000, 1, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 10000, 1, 0));
    }

    /**
     * Fails with the path named if no request was recorded. Otherwise it returns the latest one.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
