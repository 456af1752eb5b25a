/*
 * Drives the picture screens against the "carphotos" fixture. Each screen is opened by a URI or a
 * tap, then built from the intent the app started last, focused, and given time for its requests
 * to be answered. Checks read the server's recorded request parameters, the picture paths held in
 * a grid's adapter, and texts that must lie inside the window. The three tests cover a series'
 * pictures by type and colour with the full-screen viewer, a model's pictures, and the 概述 path.
 * That path runs to the atlas, the colour chooser, the detail viewer and the green-book video
 * player. Because the helpers take the next started intent, each open call must follow the tap
 * that starts its screen.
 */
package cn.com.dalbelia.android.browser.jobs;

import static cn.com.dalbelia.android.browser.jobs.SerialScreens.focus;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.rows;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.tap;
import static cn.com.dalbelia.android.browser.jobs.SerialScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarPhotos;
import cn.com.fentara.android.browser.module.library.greenvideo.GreenPlayVideoActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.photos.adapter.CarPhotosListAdapterNew;
import cn.com.fentara.android.browser.module.library.photos.ui.CarAtlasActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.ChooseColorTypeActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosCarModelActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosDetailBigImageActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import server.StandInServer;

/** Job 20: the picture library of a series (by type and colour) and of a model, and the full-screen viewer. */
@RunWith(RobolectricTestRunner.class)
public class CarphotosTest {

    /**
     * The fixture named "carphotos" gives the app, its server's recorded requests, and the helpers
     * that build, settle, focus and turn screens.
     */
    @Rule public final AppFixture app = new AppFixture("carphotos");

    @Test
    public void seriesPhotosByTypeAndColourAndTheViewer() {
        DalbeliaMainTabActivity main = app.toMainTab();
        // Series 501 opens its series screen. The later checks expect the same id as serialId and
        // serialGroupId.
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial/501");
        CarSerialActivity serial = app.next(CarSerialActivity.class);
        focus(serial);
        AppFixture.tap(serial.findViewById(R.id.car_serial_head_image));
        // The head picture's tap starts the picture screen; open builds it from that intent.
        CarPhotoAllActivity photos = open(CarPhotoAllActivity.class);

        // Opened from a series, the conditions request carries serialId. Opened from a model in
        // modelPhotos, it carries modelId instead.
        assertEquals("501", last("/xsp/s/auto/info/price/pictureConditions.xsp").params().get("serialId"));
        List<String> shown = texts(photos.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("宝马3系", "外观", "内饰")));
        AppFixture.inWindow(Views.withText(photos.getWindow().getDecorView(), "外观"));
        ViewPager types = photos.findViewById(R.id.viewpager);
        RecyclerView grid = grid(types, 0);
        // Paths come from the adapter's data, not from laid-out rows, so all items count even
        // those outside the window.
        assertEquals(List.of("/pic/ext1_s.jpg", "/pic/ext2_s.jpg", "/pic/ext3_s.jpg"), paths(grid));
        AppFixture.inWindow(grid.getChildAt(0));   // the first small picture

        // the interior tab
        types.setCurrentItem(1);
        app.settle();
        // Moving to page 1 makes the app fetch its pictures with typeId "2"; the exterior page in
        // the atlas is typeId "1".
        assertEquals("2", last("/xsp/s/auto/info/price/picturesv47.xsp").params().get("typeId"));
        assertEquals(List.of("/pic/int1_s.jpg", "/pic/int2_s.jpg"), paths(grid(types, 1)));

        // back on the exterior, another colour
        types.setCurrentItem(0);
        app.settle();
        AppFixture.tap(photos.findViewById(R.id.car_color_text));
        app.settle();
        ListView colours = photos.findViewById(R.id.girdview);
        assertTrue(rows(colours).toString(), rows(colours).containsAll(List.of("矿石白(3张)", "宝石青(2张)")));
        // Position 1 picks the colour whose id, 12, the next fetch carries; that colour's grid
        // then holds one picture.
        colours.performItemClick(null, 1, 0);
        app.settle();
        assertEquals("12", last("/xsp/s/auto/info/price/picturesv47.xsp").params().get("colorId"));
        assertEquals(List.of("/pic/blue1_s.jpg"), paths(grid(types, 0)));

        // the full-screen viewer pages through the exterior in white
        AppFixture.tap(photos.findViewById(R.id.car_color_text));
        app.settle();
        ((ListView) photos.findViewById(R.id.girdview)).performItemClick(null, 0, 0);
        app.settle();
        // The grid is looked up again after the colour reload rather than reusing the earlier
        // reference.
        grid = grid(types, 0);
        // The second small picture is tapped, so the viewer opens on picture 2 of 3.
        tap(grid, 1);
        PhotosCarModelActivity viewer = open(PhotosCarModelActivity.class);
        shown = texts(viewer.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("2/3", "2024款 325Li M运动套装", "官方价: 34.89万")));
        View viewed = viewer.getWindow().getDecorView();
        AppFixture.inWindow(Views.withText(viewed, "2/3"));
        AppFixture.inWindow(Views.withText(viewed, "2024款 325Li M运动套装"));
        AppFixture.inWindow(Views.withText(viewed, "官方价: 34.89万"));
        // Page 0 of the viewer's outer pager holds an inner view with the same id vp. That inner
        // pager pages the pictures: item 2 is the third picture, hence 3/3.
        ViewPager pages = page((ViewPager) viewer.findViewById(R.id.vp), 0).findViewById(R.id.vp);
        pages.setCurrentItem(2);
        app.settle();
        shown = texts(viewer.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("3/3", "2024款 330Li xDrive", "官方价: 40.99万")));
        AppFixture.inWindow(Views.withText(viewed, "3/3"));
        AppFixture.inWindow(Views.withText(viewed, "官方价: 40.99万"));
    }

    @Test
    public void modelPhotos() {
        app.toMainTab();
        // app.view opens the model URI, model 9001 of series 501, and the result is cast to the
        // model screen.
        CarModelActivity model = (CarModelActivity) app.view("pcautobrowser://model/9001?serialid=501");
        focus(model);
        View pictures = model.findViewById(R.id.photo_tv);
        // With immediate set to true, the request scrolls the parents at once, so the tap lands on
        // a field inside the window.
        pictures.requestRectangleOnScreen(new Rect(0, 0, pictures.getWidth(), pictures.getHeight()), true);   // scrolled to it
        AppFixture.tap(pictures);
        CarPhotoAllActivity photos = open(CarPhotoAllActivity.class);
        assertEquals("9001", last("/xsp/s/auto/info/price/pictureConditions.xsp").params().get("modelId"));
        assertTrue(texts(photos.getWindow().getDecorView()).contains("2024款 325Li M运动套装"));
        // The model's exterior holds two pictures, where the series showed three.
        assertEquals(List.of("/pic/ext1_s.jpg", "/pic/ext2_s.jpg"),
                paths(grid((ViewPager) photos.findViewById(R.id.viewpager), 0)));
    }

    @Test
    public void greenBookVideosFromTheOverviewsMore() {
        DalbeliaMainTabActivity main = app.toMainTab();
        AppUriJumpUtils.dispatchByUrl(main, null, "pcautobrowser://serial-list-pk2/501");
        CarSerialParamsActivity params = app.next(CarSerialParamsActivity.class);
        // the 概述 module's videos: 查看更多 opens the car's pictures, whose 秒懂选车 tab lists the green-book videos
        AppFixture.tap(Views.withText(params.getWindow().getDecorView(), "概述"));
        app.settle();
        AppFixture.tap(SettingsTest.scrolledTo(Views.withText(params.getWindow().getDecorView(), "查看更多")));
        CarAtlasActivity atlas = open(CarAtlasActivity.class);
        View screen = atlas.getWindow().getDecorView();
        AppFixture.inWindow(atlas.findViewById(R.id.app_top_banner_left_text));
        // its first tab 外观 shows the series' exterior pictures
        StandInServer.Request pictures = last("/xsp/s/auto/info/price/picturesv47.xsp");
        // The atlas's first fetch names the series as serialGroupId and the exterior as typeId
        // "1".
        assertEquals("501", pictures.params().get("serialGroupId"));
        assertEquals("1", pictures.params().get("typeId"));
        assertEquals(List.of("/pic/ext1_s.jpg", "/pic/ext2_s.jpg", "/pic/ext3_s.jpg"), paths(grid(atlas.findViewById(R.id.viewpager), 0)));
        // 车型/颜色: a model, then a colour, tapped in the chooser; 确认: the exterior pictures of that model and colour
        AppFixture.tap(atlas.findViewById(R.id.car_color_text));
        Intent choose = app.nextIntent();
        // After writing, setDataPosition(0) rewinds the parcel so createFromParcel reads from its
        // start.
        android.os.Parcel sent = android.os.Parcel.obtain();   // the selection reaches the chooser as a copy, as the system passes it
        choose.writeToParcel(sent, 0);
        sent.setDataPosition(0);
        ChooseColorTypeActivity chooser = (ChooseColorTypeActivity) app.build(Intent.CREATOR.createFromParcel(sent));
        focus(chooser);
        app.settle();
        View chooserScreen = chooser.getWindow().getDecorView();
        AppFixture.inWindow(Views.withText(chooserScreen, "外观颜色"));
        AppFixture.inWindow(chooser.findViewById(R.id.nolimit_tv));
        // The taps go to the text's container, its parent for the model and its grandparent for
        // the colour, not to the text itself.
        AppFixture.tap((View) Views.withText(chooserScreen, "2025款 旗舰版").getParent());
        app.settle();
        AppFixture.tap((View) Views.withText(chooserScreen, "落日橙").getParent().getParent());
        app.settle();
        AppFixture.tap(chooser.findViewById(R.id.submit_btn));
        // Robolectric does not hand results back by itself. receiveResult gives the atlas the
        // chooser's result code and intent against the intent that started it, as the system
        // would.
        shadowOf(atlas).receiveResult(choose, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        app.settle();
        // The banner then reads the picture type joined to the chosen colour.
        AppFixture.inWindow(Views.withText(screen, "外观颜色-落日橙"));
        pictures = last("/xsp/s/auto/info/price/picturesv47.xsp");
        // The reload carries the chosen model, 9101, and colour, 12.
        assertEquals("9101", pictures.params().get("modelId"));
        assertEquals("12", pictures.params().get("colorId"));
        // 细节: the detail sections one under another, each titled; a picture opens the viewer, on black, whose 预约分期
        // shows its word on its button
        AppFixture.tap(Views.withText(screen, "细节"));
        app.settle();
        ViewPager types = atlas.findViewById(R.id.viewpager);
        // getCurrentItem picks whichever page the 细节 tab moved the pager to.
        View details = page(types, types.getCurrentItem());
        Rect outside = new Rect(), inside = new Rect();
        AppFixture.inWindow(Views.withText(details, "详解外观")).getGlobalVisibleRect(outside);
        AppFixture.inWindow(Views.withText(details, "详解中控")).getGlobalVisibleRect(inside);
        // A bottom at or above the other's top means the sections are stacked with no overlap.
        assertTrue(outside + " above " + inside, outside.bottom <= inside.top);
        // Two levels up from the 详解中控 title is its section, whose own grid holds that section's
        // pictures.
        GridView dashboard = ((View) Views.withText(details, "详解中控").getParent().getParent()).findViewById(R.id.list_item_gridview);
        dashboard.performItemClick(dashboard.getChildAt(0), 0, 0);
        PhotosDetailBigImageActivity viewer = app.next(PhotosDetailBigImageActivity.class);
        // 0xFF000000 is opaque black. The cast fails if the background is not a plain colour
        // drawable.
        assertEquals(0xFF000000, ((ColorDrawable) viewer.findViewById(R.id.photos_base_big_image_layout).getBackground()).getColor());
        TextView instalment = AppFixture.inWindow(viewer.findViewById(R.id.photos_big_image_advisory_floor_price));
        // The button's text colour must differ from its background colour, or its word could not
        // be seen.
        assertTrue(instalment.getCurrentTextColor() != ((ColorDrawable) instalment.getBackground()).getColor());
        AppFixture.tap(Views.withText(screen, "秒懂选车"));
        app.settle();
        assertTrue(last("/library/green/video/501").path.endsWith("/501"));
        AppFixture.inWindow(atlas.findViewById(R.id.share_icon));
        TextView tab = Views.withText(screen, "精选"), year = Views.withText(screen, "2025款");
        Rect tabAt = new Rect(), yearAt = new Rect();
        AppFixture.inWindow(tab).getGlobalVisibleRect(tabAt);
        AppFixture.inWindow(year).getGlobalVisibleRect(yearAt);
        // The 精选 tab must end at or above the 2025款 filter's top.
        assertTrue(tabAt + " above " + yearAt, tabAt.bottom <= yearAt.top);
        View video = Views.withText(screen, "宝马3系后备厢能装几个箱子");
        while (video.getId() != R.id.videoItem) video = (View) video.getParent();
        AppFixture.inWindow(video.findViewById(R.id.coverIv));
        AppFixture.tap(video);
        GreenPlayVideoActivity player = app.next(GreenPlayVideoActivity.class);
        // the guide over the page at the first visit: its picture above its word; a tap closes it
        View guide = player.findViewById(R.id.green_guide_view);
        AppFixture.inWindow(Views.withText(guide, "上下滑动切换视频"));
        AppFixture.tap(guide);
        assertFalse(guide.isShown());

        // a video's 评论: its comments under their names; close closes the list
        RecyclerView videos = player.findViewById(R.id.green_player_recyclerview);
        View row = null;
        for (int i = 0; i < videos.getChildCount(); i++) {
            // The loop keeps the last child whose top is 0, the page on screen; with none, row
            // stays null and the next lookup fails.
            if (videos.getChildAt(i).getTop() == 0) row = videos.getChildAt(i);   // the page on the screen
        }
        AppFixture.inWindow(Views.withText(row, "宝马3系后备厢能装几个箱子"));
        AppFixture.tap(row.findViewById(R.id.icon_button_comment));
        app.settle();
        // popup looks in the showing dialog first, then in the player's own window.
        View comments = popup(player, R.id.comment_list);
        TextView name = Views.withText(comments, "三系车主阿东"), text = Views.withText(comments, "后排坐一米八还有一拳");
        Rect nameAt = new Rect(), textAt = new Rect();
        AppFixture.inWindow(name).getGlobalVisibleRect(nameAt);
        AppFixture.inWindow(text).getGlobalVisibleRect(textAt);
        assertTrue(nameAt + " above " + textAt, nameAt.bottom <= textAt.top);
        AppFixture.inWindow(Views.withText(comments, "后备厢比想象的深"));
        AppFixture.tap(popup(player, R.id.iv_close));
        app.settle();
        assertFalse(comments.isShown());

        // share: the panel's targets with their words; 取消 closes it
        AppFixture.tap(player.findViewById(R.id.iv_video_share));
        app.settle();
        View share = popup(player, R.id.platform_rv);
        AppFixture.inWindow(Views.withText(share, "举报"));
        AppFixture.inWindow(Views.withText(share, "下载到本地"));
        AppFixture.tap(popup(player, R.id.cancel));
        app.settle();
        assertFalse(share.isShown());

        // 全屏观看 asks for landscape; the phone turns: the landscape bar's 倍速 lists the speeds, 1.5x is picked; the
        // phone turns back
        AppFixture.tap(player.findViewById(R.id.view_switch_landscape));
        // Only the request is checked here; app.turn then applies the landscape configuration.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, player.getRequestedOrientation());
        app.turn(player, Configuration.ORIENTATION_LANDSCAPE);
        // The speed label is read from the video row kept from before the turn.
        TextView speed = row.findViewById(R.id.tv_switch_speed);
        AppFixture.tap(speed);
        app.settle();
        // One second on the main looper lets the panel's slide finish before its rows are read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // the panel slides in
        // the current speed marked apart from the others
        TextView normal = Views.withText(player.getWindow().getDecorView(), "1.0x");
        TextView slow = AppFixture.inWindow(Views.withText(player.getWindow().getDecorView(), "0.5x"));
        // The current speed, 1.0x, is marked by its selected state and by a text colour unlike
        // 0.5x's.
        assertTrue(normal.isSelected());
        assertTrue(normal.getCurrentTextColor() != slow.getCurrentTextColor());
        AppFixture.tap((View) Views.withText(player.getWindow().getDecorView(), "1.5x").getParent());
        app.settle();
        assertEquals("1.5x", speed.getText().toString());
        app.turn(player, Configuration.ORIENTATION_PORTRAIT);
        // After turning back to portrait, the player must still be alive.
        assertFalse(player.isDestroyed());
    }

    /** A view of the popup that the app shows last: in the page's window or in a dialog's. */
    private static View popup(Activity page, int id) {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        View found = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView().findViewById(id) : null;
        return found != null ? found : page.getWindow().getDecorView().findViewById(id);
    }

    /** The screen that the app started last, in front (its window focused) with its requests answered. */
    private <T extends Activity> T open(Class<T> expected) {
        // The cast throws if the last started screen is of another class; the call must directly
        // follow the tap that starts the expected screen.
        T activity = expected.cast(app.build(app.nextIntent()));
        focus(activity);
        app.settle();
        return activity;
    }

    /**
     * Asks the adapter for the fragment at the position and returns its view, which holds that
     * page's rv_list or sections.
     */
    private static View page(ViewPager pager, int position) {
        return ((Fragment) pager.getAdapter().instantiateItem(pager, position)).getView();
    }

    private static RecyclerView grid(ViewPager types, int position) {
        return page(types, position).findViewById(R.id.rv_list);
    }

    /** The small pictures that the grid's adapter shows. */
    private static List<String> paths(RecyclerView grid) {
        List<String> out = new ArrayList<>();
        // The adapter must be CarPhotosListAdapterNew, and every data item a CarPhoto, or the
        // casts throw.
        for (Object photo : ((CarPhotosListAdapterNew) grid.getAdapter()).getData()) {
            out.add(((CarPhotos.CarPhoto) photo).getSmallPath());
        }
        return out;
    }

    /**
     * Returns the newest recorded request for the path, failing with the path named when none was
     * made.
     */
    private StandInServer.Request last(String path) {
        List<StandInServer.Request> found = app.server.requests(path);
        assertFalse("no request " + path, found.isEmpty());
        return found.get(found.size() - 1);
    }
}
