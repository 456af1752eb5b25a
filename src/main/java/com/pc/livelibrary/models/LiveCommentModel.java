/*
 * Wraps one custom IM message so that a multi-type list adapter can pick a row layout from the
 * message's cmd.
 */
package com.pc.livelibrary.models;

import cn.com.dalbelia.android.livelibrary.im.model.PCLiveCustomMsgModel;
import cn.com.fentara.android.browser.model.BaseModel;
import cn.com.fentara.android.browser.utils.StringUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveCommentModel extends BaseModel implements MultiItemEntity {

    public LiveCommentModel(PCLiveCustomMsgModel customMsgModel){
        this.customMsg = customMsgModel;
    }
    public PCLiveCustomMsgModel customMsg;
    /**
     * A numeric cmd becomes the item type, for example "26" gives 26, and anything else gives -1.
     * customMsg must be set, because it is dereferenced without a null check.
     */
    @Override
    public int getItemType (){
       if(StringUtils.isNumeric(customMsg.cmd)){
           return Integer.parseInt(customMsg.cmd);
       }else {
           return -1;
       }

    }


}
