package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import com.aliyun.apsara.alivclittlevideo.activity.AlivcLittlePreviewCoverActivity;
import com.aliyun.apsara.alivclittlevideo.activity.PublishActivity;
import com.aliyun.apsara.alivclittlevideo.view.publish.AlivcVideoPublishView;
import com.aliyun.demo.recorder.activity.MaterialActivity;
import com.aliyun.demo.recorder.activity.MaterialDetailActivity;

/**
 * Job 13: nothing in this version starts the recorder's screens (the recorder and editor that open them are not
 * in the tree), so they open with the intents their callers build. The material picker lists the stand-in's
 * materials and opens one; the cover is chosen on the cover screen (the Aliyun editor shows no frames); the
 * publish screen gets its upload credentials, and the Aliyun composer refuses the edited project, so publishing
 * takes the failure path; a too short description is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordvideoTest {

    @Rule public final AppFixture app = new AppFixture("recordvideo");

    @Test
    public void materialPickerListsTheStandInsMaterials() {
        Activity picker = app.build(new Intent(RuntimeEnvironment.getApplication(), MaterialActivity.class)
                .putExtra("relateSerialBeans", new ArrayList<>()));
        // the first tab's materials are asked for (the pager's next page may ask for its own first)
        assertTrue(app.server.requests("/materia/getMaterialList.xsp").stream().anyMatch(r -> "1".equals(r.params().get("categoryId"))));
        for (String text : java.util.Arrays.asList("凌风车头45度特写", "时长 0:08    使用量 320", "凌风尾灯点亮", "时长 2:05    使用量 2万")) {
            AppFixture.inWindow(PersonalViews.withText(picker.getWindow().getDecorView(), text));
        }
        RecyclerView list = PersonalViews.first(picker.getWindow().getDecorView(), RecyclerView.class);
        View first = row(list, 1);
        assertEquals("凌风车头45度特写", ((TextView) first.findViewById(R.id.item_title)).getText().toString());
        assertEquals("时长 0:08    使用量 320", ((TextView) first.findViewById(R.id.item_desc)).getText().toString());
        View second = row(list, 2);
        assertEquals("凌风尾灯点亮", ((TextView) second.findViewById(R.id.item_title)).getText().toString());
        assertEquals("时长 2:05    使用量 2万", ((TextView) second.findViewById(R.id.item_desc)).getText().toString());

        AppFixture.tap(PersonalViews.rowShowing(picker.getWindow().getDecorView(), R.id.material_content_item, "凌风尾灯点亮"));
        MaterialDetailActivity detail = app.next(MaterialDetailActivity.class);
        AppFixture.inWindow(PersonalViews.withText(detail.getWindow().getDecorView(), "凌风尾灯点亮"));
    }

    @Test
    public void coverIsChosenAndPublishGetsItsCredentialsButTheComposerRefuses() throws IOException {
        Activity publish = openPublish();
        AppFixture.tap(publish.findViewById(R.id.iv_cover));
        Intent pick = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        AlivcLittlePreviewCoverActivity cover = app.next(AlivcLittlePreviewCoverActivity.class);
        AppFixture.tap(cover.findViewById(R.id.iv_yes));
        assertTrue(cover.isFinishing());
        Intent chosen = shadowOf(cover).getResultIntent();
        shadowOf(publish).receiveResult(pick, shadowOf(cover).getResultCode(), chosen);
        assertTrue(chosen.getStringExtra(AlivcLittlePreviewCoverActivity.KEY_PARAM_RESULT).endsWith("thumbnailcover.jpg"));

        ((EditText) publish.findViewById(R.id.et_video_describe)).setText("夜里试凌风的灯光");
        AppFixture.tap(publish.findViewById(R.id.tv_publish));
        app.settle();
        assertEquals("png", app.request("/vod/getImageUploadAuth.xsp").params().get("imageExt"));
        assertEquals("output_compose_video.mp4", app.request("/vod/getVideoUploadAuth.xsp").params().get("fileName"));
        AlivcVideoPublishView progress = PersonalViews.first(publish.getWindow().getDecorView(), AlivcVideoPublishView.class);
        assertEquals("发布失败：视频合成失败(-1)", PersonalViews.allTexts(progress).get(0));
        assertTrue(app.server.requests("/video/videoPublish").isEmpty());
    }

    @Test
    public void shortDescriptionIsRefused() throws IOException {
        Activity publish = openPublish();
        ((EditText) publish.findViewById(R.id.et_video_describe)).setText("灯光");
        AppFixture.tap(publish.findViewById(R.id.tv_publish));
        app.settle();
        assertEquals("请添加至少5个字的描述", ShadowToast.getTextOfLatestToast());
        assertTrue(app.server.requests("/vod/getImageUploadAuth.xsp").isEmpty());
    }

    /** The editor's hand-over: the cover it saved and the project to compose. */
    private Activity openPublish() throws IOException {
        File cover = File.createTempFile("cover", ".jpg");
        File project = File.createTempFile("project", ".json");
        return app.build(new Intent(RuntimeEnvironment.getApplication(), PublishActivity.class)
                .putExtra(PublishActivity.KEY_PARAM_THUMBNAIL, cover.getPath())
                .putExtra(PublishActivity.KEY_PARAM_CONFIG, project.getPath())
                .putExtra("videoParam", new com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam()));
    }

    /** The list's row at the position, made and bound by its adapter as the list does it. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }
}
