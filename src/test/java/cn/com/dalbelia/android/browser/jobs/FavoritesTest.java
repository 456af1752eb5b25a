package cn.com.dalbelia.android.browser.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.com.dalbelia.android.browser.AppFixture;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.collection.MyCollectionActivity;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import server.StandInServer;

/** Job 51: the favourites of the logged-in user listed from the stand-in, an article opened, one removed. */
@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    @Rule public final AppFixture app = new AppFixture("favorites");

    @Test
    public void favouritesListTheStandInsArticlesAndRemovingOneIsSent() {
        DalbeliaMainTabActivity main = MeTabLogin.loggedIn(app);
        main.findViewById(R.id.relativeLayout_my_favorit_car).performClick();
        Activity collection = app.next(MyCollectionActivity.class);

        View screen = collection.getWindow().getDecorView();
        List<String> shown = PersonalViews.shownTexts(screen);
        assertTrue(shown.toString(), shown.contains("新款轩逸到店实拍 外观小改"));
        assertTrue(shown.toString(), shown.contains("冬季用车：电池保养五件事"));
        assertTrue(shown.toString(), shown.contains("12评论"));

        PersonalViews.tapRow(screen, "冬季用车：电池保养五件事");
        Intent article = app.nextIntent();
        assertEquals(NewArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("18800102", article.getStringExtra("id"));

        collection.findViewById(R.id.app_top_banner_right_text).performClick();
        app.settle();
        View row = PersonalViews.rowShowing(screen, R.id.container, "新款轩逸到店实拍 外观小改");
        row.findViewById(R.id.relativeLayout_checkbox).performClick();
        app.settle();

        StandInServer.Request cancel = app.server.requests("/v2/cms/batchArticles").get(0);
        assertEquals("batchDelArtCollect", cancel.params().get("act"));
        assertEquals("18800101", cancel.params().get("articleIds"));
        shown = PersonalViews.shownTexts(screen);
        assertFalse(shown.toString(), shown.contains("新款轩逸到店实拍 外观小改"));
        assertTrue(shown.toString(), shown.contains("冬季用车：电池保养五件事"));
    }
}
