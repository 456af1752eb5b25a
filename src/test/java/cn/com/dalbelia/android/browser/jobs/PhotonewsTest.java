/*
 * Drives the app from the main tab to the home pager's channel at index 7 and checks the first
 * album row's name and photo count. It then opens the gallery and checks the page counter and
 * description on the first two pages. Next it marks external storage as mounted and taps the
 * centre image to save the current picture, checking that the file exists and is non-empty. Last,
 * it opens the comment screen from the comment count. AppFixture supplies navigation (toMainTab,
 * next, settle), taps and the recorded server requests, while text and dump read what the screens
 * hold.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.browser.module.home.HomeFragment;
import cn.com.fentara.android.browser.module.information.InformatioinArticleCommentActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosBigImageActivity;

/**
 * Job 10: the photo channel of the home tab (图赏) lists the stand-in's albums; an album opens the gallery viewer
 * with its photos (page counter, description, comment count), whose comments open, and save writes the picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotonewsTest {

    /**
     * A fresh rule for the test, named "photonews"; every server reply, recorded request and
     * started activity the test reads goes through it.
     */
    @Rule public final AppFixture app = new AppFixture("photonews");

    @Test
    public void photoChannelAlbumOpensGalleryWithPagesCommentsAndSave() {
        DalbeliaMainTabActivity main = app.toMainTab();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.realtabcontent);
        ViewPager channels = home.getViewPager();
        // Every later step uses index 7, so its title is asserted first; a change in the channel
        // order fails here rather than on some unrelated assert further down.
        assertEquals("图赏", channels.getAdapter().getPageTitle(7));
        channels.setCurrentItem(7);
        app.settle();
        // The page fragment is reached through the adapter to get its view; settle has to run
        // first so the pager has actually created that page.
        View page = ((Fragment) channels.getAdapter().instantiateItem(channels, 7)).getView();
        // the display draws the screen: the pager's scroll to the channel ends as it is drawn
        Views.drawFrames(main);
        RecyclerView albums = page.findViewById(R.id.information_channel_list);
        // The list holds two albums, but only the first row (child 0) is inspected, which requires
        // the frames drawn above to have laid it out.
        assertEquals(2, albums.getAdapter().getItemCount());
        View album = albums.getChildAt(0);
        assertEquals("凌风轿车实拍图赏", ((TextView) album.findViewById(R.id.photos_gridview_image_name)).getText().toString());
        assertEquals("3张", ((TextView) album.findViewById(R.id.photos_gridview_image_number)).getText().toString());
        AppFixture.inWindow(album.findViewById(R.id.photos_gridview_image_name));
        AppFixture.inWindow(album.findViewById(R.id.photos_gridview_image_number));

        AppFixture.tap(album);
        PhotosBigImageActivity gallery = app.next(PhotosBigImageActivity.class);
        // Index 1 reads the second request made to the albums path, so at least two must exist by
        // now; the one caused by the tap must carry modelId "701".
        assertEquals("701", app.server.requests("/v2/photo/albums").get(1).params().get("modelId"));
        // The counter starts at "1/3", which agrees with the "3张" shown on the album row.
        assertEquals("1/3", text(gallery, R.id.photos_big_image_bottom_right_text));
        AppFixture.inWindow(gallery.findViewById(R.id.photos_big_image_bottom_right_text));
        AppFixture.inWindow(gallery.findViewById(R.id.photos_big_image_bottom_desc));
        AppFixture.inWindow(gallery.findViewById(R.id.photos_big_image_bottom_left_text));
        assertEquals("前脸采用贯穿式灯带。", text(gallery, R.id.photos_big_image_bottom_desc));
        assertEquals("5", text(gallery, R.id.photos_big_image_bottom_left_text));
        ViewPager photos = gallery.findViewById(R.id.photos_base_big_image_viewpager);
        // No settle follows the page change, so the counter and description are expected to update
        // at once, giving "2/3" and the second photo's text.
        photos.setCurrentItem(1);
        assertEquals("2/3", text(gallery, R.id.photos_big_image_bottom_right_text));
        assertEquals("溜背造型线条流畅。", text(gallery, R.id.photos_big_image_bottom_desc));

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AppFixture.tap(gallery.findViewById(R.id.photos_big_image_bottom_centre_image));
        app.settle();
        // the picture is written under the app's folder of the external storage; the media-store row that follows
        // (with the _data column that SDK 35 refuses) fails, and the app then says so
        File saved = new File(Environment.getExternalStorageDirectory(), LibEnv.sdName + "/dalbelia_image/1.png");
        // The path is the failure message so a miss shows where the test looked; File.length() is
        // 0 for a missing file, so this one check rejects both an absent and an empty file.
        assertTrue(saved.getPath(), saved.length() > 0);

        // The bottom-left text, which showed the comment count "5", is also the entry to the
        // comment screen.
        AppFixture.tap(gallery.findViewById(R.id.photos_big_image_bottom_left_text));
        InformatioinArticleCommentActivity comments = app.next(InformatioinArticleCommentActivity.class);
        // dump is used here because the comment rows belong to a ListView, and dump builds every
        // adapter row itself instead of relying on attached children.
        assertTrue(dump(comments.getWindow().getDecorView()).contains("侧面这张拍得真好。"));
        AppFixture.inWindow(Views.withText(comments.getWindow().getDecorView(), "侧面这张拍得真好。"));
    }

    private static String text(PhotosBigImageActivity gallery, int id) {
        return ((TextView) gallery.findViewById(id)).getText().toString();
    }

    /** All texts under a view, lists included. */
    private static String dump(View view) {
        // Each TextView's text is followed by '|', so a caller can search the result for a whole
        // text with contains.
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) all.append(((TextView) view).getText()).append('|');
        if (view instanceof ListView) {
            ListView list = (ListView) view;
            // A ListView's attached children are ignored, and every adapter position is built anew
            // with a null convertView, so rows off screen are included too.
            for (int i = 0; i < list.getAdapter().getCount(); i++) all.append(dump(list.getAdapter().getView(i, null, list)));
        } else if (view instanceof ViewGroup) {
            // Other groups recurse into their attached children in order; views that are neither
            // TextView nor ViewGroup add nothing.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(dump(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }
}
