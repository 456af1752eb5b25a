package cn.com.fentara.android.browser.module.autobbs.bbs.post;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.bbs.PostsActivity;

import java.io.Serializable;

/**
 * Post page of the older forum screens (post lists, favourites, online bbs, URI bbs-topic): they
 * hand the post as a Posts object ("posts") instead of its id. The page itself is the forum's
 * {@link PostsActivity}; the post's id (and floor) are taken from the Posts object.
 */
public class AutoBbsPostsActivity extends PostsActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null && TextUtils.isEmpty(intent.getStringExtra("id"))) {
            Serializable extra = intent.getSerializableExtra("posts");
            if (extra instanceof Posts) {
                Posts posts = (Posts) extra;
                intent.putExtra("id", posts.getId());
                if (!TextUtils.isEmpty(posts.getFloorId()) && TextUtils.isEmpty(intent.getStringExtra("floorId"))) {
                    intent.putExtra("floorId", posts.getFloorId());
                }
            }
        }
        super.onCreate(savedInstanceState);
    }
}
