/*
 * Drives the post editor opened by the search result page's publishPage call, as a user would. The
 * editor then starts other screens: the topic chooser, the club list and the gallery. The test
 * catches the intent the editor starts, builds or answers that screen, and hands the result back
 * with receiveResult. Without that step the editor never hears back. After submitting, the test
 * reads the requests that app.server recorded: the picture upload and the post itself. The second
 * test submits an empty post and checks that the app shows its message and sends nothing.
 */
package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.activity.AllCommunityListActivity;
import cn.com.fentara.android.community.post.write.WritePostActivity;
import cn.com.fentara.android.community.topic.SearchOrChooseTopicsActivity;
import server.StandInServer;

/**
 * Job 43: writing a community post from the search result page's DSBridge call (navigateTo publishPage): text, a
 * picture the test makes (the gallery's answer), a topic and a club chosen on their screens; the picture goes to the
 * upload service (sign, then PUT) and the post is sent with what the user gave. An empty post gets the app's message.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WritepostTest {

    /**
     * Each test uses this rule to reach the next screen (next, nextIntent, build), to run pending
     * work (settle) and to read recorded requests (server).
     */
    @Rule public final AppFixture app = new AppFixture("writepost");

    @Test
    public void aPostWithTextPictureTopicAndClubIsUploadedAndSent() throws Exception {
        WritePostActivity write = openWritePost(new JSONObject());
        EditText text = write.findViewById(R.id.et_text);
        text.setText("提车一周，分享一下途岳的油耗");
        // a typed # opens the topic picker under its bar; the picked topic takes the #'s place
        text.getText().append("#");
        app.settle();
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        AppFixture.inWindow(PersonalViews.withText(picker, "话题"));
        AppFixture.inWindow(picker.findViewById(R.id.close));
        RecyclerView topicList = picker.findViewById(R.id.topics);
        // The topic rows may need several settles before they appear. The loop stops after 20
        // rounds, so a row that never comes does not hang the test.
        for (int i = 0; i < 20 && ListRows.showing(topicList, "途岳提车作业") == null; i++) app.settle();
        AppFixture.tap(ListRows.showing(topicList, "途岳提车作业"));
        app.settle();
        // The sent content at the end wraps this same topic in an anchor with data-id 501.
        assertEquals("提车一周，分享一下途岳的油耗#途岳提车作业", text.getText().toString());

        RecyclerView medias = write.findViewById(R.id.rv_medias);
        // These permissions are granted before the add cell is tapped, so the media picker's
        // permission check passes.
        shadowOf(write.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Row 0 opens the gallery. After one picture is added, the adapter counts 2 rows, so one
        // row stays besides the picture.
        AppFixture.tap(ListRows.at(medias, 0));
        Intent gallery = app.nextIntent();
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(LocalMedia.generateLocalMedia(write, picture(write)));
        // The result is returned against the same intent the editor started, so the editor can
        // match it to its request.
        shadowOf(write).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
        app.settle();
        assertEquals(2, medias.getAdapter().getItemCount());

        AppFixture.tap(write.findViewById(R.id.topic));
        Intent chooseTopic = app.nextIntent();
        // The chooser is built from the editor's own intent. Its result code and intent are handed
        // back by hand at the receiveResult call below.
        SearchOrChooseTopicsActivity topics = (SearchOrChooseTopicsActivity) app.build(chooseTopic);
        AppFixture.inWindow(PersonalViews.withText(topics.getWindow().getDecorView(), "冬季用车技巧"));
        AppFixture.tap(ListRows.showing(topics.findViewById(R.id.topics), "冬季用车技巧"));
        AppFixture.tap(topics.findViewById(R.id.choiceCompleteTv));
        shadowOf(write).receiveResult(chooseTopic, shadowOf(topics).getResultCode(), shadowOf(topics).getResultIntent());
        app.settle();

        AppFixture.tap(write.findViewById(R.id.community));
        Intent chooseClub = app.nextIntent();
        AllCommunityListActivity clubs = (AllCommunityListActivity) app.build(chooseClub);
        RecyclerView clubList = PersonalViews.first(clubs.getWindow().getDecorView(), RecyclerView.class);
        assertTrue(ListRows.texts(clubList).toString(), ListRows.texts(clubList).contains("冬季自驾"));
        // a finger held on the index's T (drawn beside the list): the list moves down to T's clubs
        Views.holdOnLetter(clubs, clubs.findViewById(R.id.fancyIndexer), "T");
        View club = PersonalViews.withText(clubList, "途岳车友会");
        while (club.getParent() != clubList) club = (View) club.getParent();
        AppFixture.tap(club);
        shadowOf(write).receiveResult(chooseClub, shadowOf(clubs).getResultCode(), shadowOf(clubs).getResultIntent());
        app.settle();
        // The chosen club and the #-prefixed topic must both show in the editor and lie inside its
        // window.
        List<String> shown = PersonalViews.shownTexts(write.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("途岳车友会"));
        assertTrue(shown.toString(), shown.contains("#冬季用车技巧"));
        AppFixture.inWindow(PersonalViews.withText(write.getWindow().getDecorView(), "途岳车友会"));
        AppFixture.inWindow(PersonalViews.withText(write.getWindow().getDecorView(), "#冬季用车技巧"));
        AppFixture.inWindow(write.findViewById(R.id.et_text));

        AppFixture.tap(write.findViewById(R.id.submit));
        app.settle();
        // The upload runs in two steps: first a sign request whose fileExt matches the PNG made by
        // picture(), then a PUT of the bytes to /upload/8801. The image url in the post reuses
        // 8801.
        StandInServer.Request sign = app.server.requests("/api/images").get(0);
        assertEquals("png", sign.params().get("fileExt"));
        assertEquals("71001", sign.params().get("passportId"));
        StandInServer.Request put = app.server.requests("/upload/8801").get(0);
        assertEquals("PUT", put.method);
        assertTrue(put.body.length > 0);
        // The inline topic goes into content as an anchor carrying id 501. The topic picked on the
        // chooser screen goes to themeTags as 502, and the club goes to clubTags as 301.
        JSONObject post = new JSONObject(app.server.requests("/app/topic/issue").get(0).body());
        assertEquals("提车一周，分享一下途岳的油耗<a data-id=\"501\">#途岳提车作业</a>", post.getString("content"));
        assertEquals("https://img.picsite.example/community/8801.png", post.getJSONArray("images").getJSONObject(0).getString("url"));
        assertEquals("301", post.getJSONArray("clubTags").getString(0));
        assertEquals("502", post.getJSONArray("themeTags").getString(0));
        // Keeps the last DialogFragment among the child fragments of the editor's first fragment.
        // That dialog is the publish status.
        DialogFragment status = null;
        for (Fragment f : write.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) status = (DialogFragment) f;
        }
        assertTrue(PersonalViews.allTexts(status.getDialog().getWindow().getDecorView()).contains("发布成功！"));
        AppFixture.tap(status.getDialog().findViewById(R.id.ok));
        app.settle();
        // Tapping ok on the success dialog closes the editor.
        assertTrue(write.isFinishing());
    }

    @Test
    public void anEmptyPostGetsTheAppsMessageAndIsNotSent() throws Exception {
        // A club is passed in the call data, but with no text the submit is still refused.
        WritePostActivity write = openWritePost(new JSONObject().put("clubId", "301").put("clubName", "途岳车友会"));
        AppFixture.tap(write.findViewById(R.id.submit));
        app.settle();
        assertEquals("输入正文后才能发布哦~", ShadowToast.getTextOfLatestToast());
        // No issue request may be recorded at all.
        assertTrue(app.server.requests("/app/topic/issue").isEmpty());
    }

    /** The search result page's call of the publish page. */
    private WritePostActivity openWritePost(JSONObject data) throws Exception {
        // put adds page and sourcePage to the caller's own JSONObject. The editor started by this
        // call is returned.
        SearchResultPage page = SearchResultPage.open(app, "途岳");
        page.call("navigateTo", data.put("page", "publishPage").put("sourcePage", "搜索结果页"));
        return app.next(WritePostActivity.class);
    }

    /** A small picture in the app's files, as the gallery would hand it over. */
    private static String picture(Activity activity) throws Exception {
        // Makes a 40x30 bitmap of one colour and writes it as PNG; the quality of 100 has no
        // effect for PNG. The absolute path is what LocalMedia.generateLocalMedia is given.
        File file = new File(activity.getCacheDir(), "tuyue.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(40, 90, 160));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsolutePath();
    }
}
