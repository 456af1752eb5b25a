/*
 * Runs forum publishing in the background. Each start command reads an action type, a PostsBean
 * and a list of PostItem parts from the intent extras, then starts one of three uploads: a new
 * post or question, a reply to a post, or a reply to a floor. Each upload builds a Posts request
 * and hands it the local image paths. It also supplies a ContentCallBack, which uses handComments
 * to turn the image URLs it receives, plus each item's comment, into the body text. Results come
 * back through an UploadListener, whose success callbacks show a toast and start cleanCatchImage.
 */
package cn.com.fentara.android.browser.service.upload;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.browser.dao.PostsDao;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.Posts.ContentCallBack;
import cn.com.fentara.android.browser.model.PostsBean;
import cn.com.fentara.android.browser.model.PostsBean.PostItem;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.framework.cache.CacheManager;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于后台发帖
 *
 */
public class PostUploadService extends Service {


    /**
     * These three fields hold the extras of the latest start command only. Each upload copies what
     * its callbacks need when the upload begins.
     */
    private List<PostItem> postItemses;

    /**
     * Selects the action: 0 is a new post, 1 a reply to a post, 2 a reply to a floor.
     * onStartCommand ignores any other value.
     */
    private int type;

    private PostsBean postsBean;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound, so it is driven only through start
        // intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is skipped, so a start without an intent does nothing.
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            postsBean = (PostsBean) intent
                    .getSerializableExtra("postsBean");
            postItemses = intent.getParcelableArrayListExtra("mPostItems");
            boolean isQuestionPost = intent.getBooleanExtra("isQuestionPost",
                    false);
            // Each branch also needs a non-null postsBean, because every upload method reads its
            // fields directly. A missing bean means no upload starts.
            if (type == 0 && postsBean != null) {// 发表帖子
                sendPosts(isQuestionPost);
            } else if (type == 1 && postsBean != null) {// 回帖
                replyPosts();
            } else if (type == 2 && postsBean != null) {// 回复楼层
                replyFloor();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 发表问题或者普通帖子
     * @param isQuestionPost true 发表问题， false 发表普通帖子
     */
    private void sendPosts(boolean isQuestionPost) {
        final PostsBean bean = postsBean;
        final List<PostItem> items = postItemses;
        Posts posts = new Posts(this, null);
        posts.setBbsId(postsBean.forumId);
        posts.setTitle(postsBean.postTitle);
        // An empty body is set here. The text this service builds is returned from the
        // ContentCallBack set next.
        posts.setContent("");
        posts.setContentCallBack(new ContentCallBack() {

            @Override
            public String getContent(List<String> urls, List<String> sizeList) {
                // handComments matches urls one per item with a non-empty local image, in item
                // order. sizeList is not used.
                StringBuilder builder = handComments(urls, items);
                return builder.toString();
            }
        });
        // getImagePaths reads the postItemses field at this moment and keeps each item whose
        // mImageUrl is not null.
        posts.setPicFilePaths(getImagePaths());
        posts.setQuestionPost(isQuestionPost);
        // UploadListener is a Handler created here on the main thread, where onStartCommand runs.
        // Its callbacks therefore run on the main thread, which is where the toasts are shown.
        posts.publishPosts(new UploadListener() {

            @Override
            public void onTotal(int total) {
            }

            @Override
            public void onProgress(int progress) {
            }

            // Reached through TYPE_SENDSUCCESS. The draft record is deleted by the captured bean's
            // dustbinId, so a draft is removed only after publishing succeeds.
            public void onSuccess() {
                Toast.makeText(getApplicationContext(),
                        "发表成功", Toast.LENGTH_SHORT).show();
                // 数据库删除草稿箱记录
                PostsDao.getInstance(getApplicationContext()).delete(
                        bean.dustbinId);
                Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "发帖");
                cleanCatchImage();
            }

            @Override
            public void onFailure(int failType, int failureCode,
                                  String failureMessage) {
                // Every failure shows the same toast. failType and failureCode are not inspected.
                ToastUtils.show(getApplicationContext(),
                        "发表失败", Toast.LENGTH_SHORT);
            }
        });
    }
    /**
     * 回帖
     */
    private void replyPosts() {
        final List<PostItem> items = postItemses;
        Posts posts = new Posts(this, null);
        posts.setId(postsBean.postId);
        posts.setTitle(postsBean.postTitle);
        posts.setContent("");
        posts.setContentCallBack(new ContentCallBack() {

            @Override
            public String getContent(List<String> urls, List<String> sizeList) {
                StringBuilder builder = handComments(urls, items);
                return builder.toString();
            }
        });
        posts.setPicFilePaths(getImagePaths());
        // A reply reports success through onSuccess(String), which UploadListener calls for
        // TYPE_REPLYSUCCESS. The no-argument onSuccess stays empty here.
        posts.replyPosts(new UploadListener() {

            @Override
            public void onTotal(int total) {
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {
            }

            @Override
            public void onSuccess(String replyCount) {
                Toast.makeText(getApplicationContext(), "回帖成功",
                        Toast.LENGTH_SHORT).show();
                Mofang.onEvent(getApplicationContext(), "发帖回帖数量", "回复帖子");
                cleanCatchImage();
            }

            // A failed reply shows no message and skips cleanup, so the cached images stay on
            // disk.
            @Override
            public void onFailure(int failType, int failureCode,
                                  String failureMessage) {

            }

        });
    }
    /**
     * 楼层回复
     */
    private void replyFloor() {
        final List<PostItem> items = postItemses;
        Posts posts = new Posts(this, null);
        posts.setId(postsBean.postId);
        posts.setTitle(postsBean.postTitle);
        posts.setContent("");
        posts.setPicFilePaths(getImagePaths());
        // The floor id tells the request which floor is being answered. Apart from it, the request
        // is set up as in replyPosts.
        posts.setFloorId(postsBean.floor_id);
        posts.setContentCallBack(new ContentCallBack() {

            @Override
            public String getContent(List<String> urls, List<String> sizeList) {
                StringBuilder builder = handComments(urls, items);
                return builder.toString();
            }
        });
        posts.replyFloor(new UploadListener() {

            @Override
            public void onTotal(int total) {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onSuccess(String replyCount) {
                Toast.makeText(getApplicationContext(), "回复成功",
                        Toast.LENGTH_SHORT).show();
                Mofang.onEvent(getApplicationContext(), "发帖回帖数量",
                        "回复楼层");
                cleanCatchImage();
            }

            @Override
            public void onFailure(int failType, int failureCode,
                                  String failureMessage) {
            }

        });
    }


    /**
     * Collects local image paths in item order, skipping any item whose mImageUrl is null. A null
     * postItemses gives an empty list, never null.
     */
    private List<String> getImagePaths() {
        ArrayList<String> imgs = new ArrayList<String>();
        if (postItemses != null)
            for (int i = 0, size = postItemses.size(); i < size; i++) {
                PostItem postItem = postItemses.get(i);
                if (postItem.mImageUrl != null) {
                    imgs.add(postItem.mImageUrl);
                }
            }

        return imgs;
    }

    /**
     * 发帖成功后，清空sdcard中放置发帖图片的文件夹
     */
    private void cleanCatchImage() {
        // Only entries in CacheManager.userAvatar whose names contain "album" are deleted. The
        // deletion runs on a thread named deleteFile, so file I/O stays off the main thread where
        // the success callbacks run.
        if (CacheManager.userAvatar.exists()) {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    File[] files = CacheManager.userAvatar.listFiles();
                    for (int i = 0; i < files.length; i++) {
                        if (files[i].getName().contains("album")) {
                            FileUtils.deleteFile(files[i]);
                        }
                    }
                }
            }, "deleteFile").start();
        }
    }

    /**
     * 处理正文说明，图片 + 说明 格式 ： [img]picUrl[/img]\ncomments\n
     *
     * @param imgUrls 上传后的图片url
     */
    private StringBuilder handComments(List<String> imgUrls) {
        // Uses the postItemses field as it is when called, not a list captured when the upload
        // began.
        return handComments(imgUrls, postItemses);
    }

    private StringBuilder handComments(List<String> imgUrls, List<PostItem> items) {
        // Every uploaded URL is matched to the items in order. Each item with a non-empty local
        // image takes the next URL (index h). An empty URL still uses up its index, so that item
        // gets no [img] tag and later URLs stay with their own items.
        StringBuilder contents = new StringBuilder();
        int h = 0;
        for (PostItem postItem : items) {
            // If imgUrls is null or has fewer entries than there are image items, the exception is
            // swallowed. That item then gets no [img] tag, but its comment line is still written.
            try {
                if (!TextUtils.isEmpty(postItem.mImageUrl)) {
                    String url = imgUrls.get(h++);
                    if (!TextUtils.isEmpty(url)) {
                        contents.append("[img]");
                        contents.append(url);
                        contents.append("[/img]\n");
                    }
                }
            } catch (Exception e) {
            }
            // Every item adds exactly one line: its comment, or an empty line. Example: items
            // [image A with "hi", text only "ok"] and urls ["u1"] give "[img]u1[/img]\nhi\nok\n".
            if (!TextUtils.isEmpty(postItem.mComments)) {
                contents.append(postItem.mComments + "\n");
            } else {
                contents.append("\n");
            }

        }
        return contents;
    }

    /**
     * 剔除所有的空Url
     *
     * @param imgUrls
     */
    private List<String> handleEmptyUrls(List<String> imgUrls) {
        // Null input gives null. Otherwise a new list keeps the non-empty URLs in order, so ["a",
        // "", null, "b"] becomes ["a", "b"].
        if (null == imgUrls) {
            return null;
        }

        List<String> urls = new ArrayList<String>(imgUrls.size());
        for (String url : imgUrls) {
            if (!TextUtils.isEmpty(url)) {
                urls.add(url);
            }
        }

        return urls;
    }
}
