/*
 * Pairs one comment response with the adapter entries prepared from it; the constructor stores
 * both references as given.
 */
package cn.com.fentara.android.comment.bean;

import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.util.List;

/**
 * 封装原始数据和需要显示的adapter数据
 *
 */
public class NewCommentComposeBean {

    public NewCommentResponseBean commentResponseBean;
    public List<MultiItemEntity> adapterData;

    public NewCommentComposeBean(NewCommentResponseBean newCommentResponseBean, List<MultiItemEntity> fixedData) {
        this.commentResponseBean = newCommentResponseBean;
        adapterData = fixedData;
    }

}
