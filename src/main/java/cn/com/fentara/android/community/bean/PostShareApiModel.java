/*
 * Carries the data a post share needs. fromNewPostDetailUiState fills it from a post detail UI
 * state, turning a null duration or share content into defaults and copying each image entity into
 * a new image object. Cover, size, topic, cert and count fields are left at their defaults by that
 * factory. isVideo then decides from videoUrl or vodId whether the share is a video.
 */
package cn.com.fentara.android.community.bean;

import android.text.TextUtils;

import cn.com.fentara.android.community.post.detail.NewPostDetailUiState;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.upload.entity.ImageEntity;

import java.util.ArrayList;
import java.util.List;

public class PostShareApiModel {

    public String avatar;
    public int coverWidth;
    public int coverHeight;
    public String content;
    public long duration;
    public String userIcon;
    public String title;
    public String shortUrl;
    public String nickname;
    public String cover;
    public String videoUrl;
    public String vodId;
    public String topicId;
    public List<String> certList;
    public int interactNum;
    public int postNum;
    public List<SquareRecommendResponse.Image> images;

    public static PostShareApiModel fromNewPostDetailUiState(NewPostDetailUiState state){
        PostShareApiModel postShareApiModel=new PostShareApiModel();
        postShareApiModel.avatar=state.getAvatar();
        postShareApiModel.content=state.getContent();
        // A null duration becomes 0 so it fits the primitive long field.
        postShareApiModel.duration=state.getVideoDuration()==null?0L:state.getVideoDuration();
        postShareApiModel.userIcon=state.getUserIcon();
        postShareApiModel.title=state.getTitle();
        // Without share content the short URL is empty rather than null.
        postShareApiModel.shortUrl=state.getShareContent()==null?"":state.getShareContent().url;
        postShareApiModel.nickname=state.getUserName();
        postShareApiModel.videoUrl=state.getVideoUrl();
        // vodId is always blank after this factory, so isVideo on the result depends on videoUrl
        // alone.
        postShareApiModel.vodId="";
        // images is a new list every time, left empty when the state has no image entities.
        postShareApiModel.images=new ArrayList<>();
        if(state.getImageEntities().size()>0){
            for (ImageEntity imageEntity : state.getImageEntities()) {
                SquareRecommendResponse.Image image=new SquareRecommendResponse.Image();
                image.width=imageEntity.getWidth();
                image.height=imageEntity.getHeight();
                image.url=imageEntity.getUrl();
                image.thumbnailUrl=imageEntity.getThumbnailUrl();
                postShareApiModel.images.add(image);
            }
        }
        return postShareApiModel;
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so this is true only when at least one of the
     * two fields has text.
     */
    public boolean isVideo(){
        return !TextUtils.isEmpty(videoUrl)||!TextUtils.isEmpty(vodId);
    }
}
