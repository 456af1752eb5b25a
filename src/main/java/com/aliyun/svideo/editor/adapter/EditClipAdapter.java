/*
 * Backs the editor's bottom clip strip, a RecyclerView list in which each imported photo or video
 * clip entry is followed by an "add" slot, so the indexing puts clip k at adapter index 2k and its
 * add slot at 2k+1. The list clips drives the views, while onlyClip mirrors just the clip entries
 * in the same order and is kept in step by the mutating methods. Clicks reach the outside through
 * EditItemControlListener: onSelected gets an adapter position and a clip index, and onAdd gets
 * the position of the add slot. Selection is kept as flags on the beans, and lastSelectClip holds
 * the selected index in clips.
 */
package com.aliyun.svideo.editor.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aliyun.svideo.common.utils.image.ImageLoaderImpl;
import com.aliyun.svideo.editor.R;
import com.aliyun.svideo.editor.bean.EditClipBean;
import com.aliyun.demo.recorder.util.ThumbnailAppUtils;
import com.aliyun.svideo.sdk.external.struct.AliyunIClipConstructor;
import com.aliyun.svideo.sdk.external.struct.MediaType;
import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunImageClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoClip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 主要功能介绍：<br>
 * 1.作用：编辑器底部片段滚动区域，显示所有导入(照片或者视频)的信息。<br>
 */
public class EditClipAdapter extends RecyclerView.Adapter {

    /**
     * Mixed list of clip entries (type 0) and add entries (type 1); getItemCount and binding read
     * it directly, so it has to be set before the adapter is attached.
     */
    private ArrayList<EditClipBean> clips;
    /**
     * Rebuilt from clips by getOnlyClip and updated in place by the add, delete and swap methods;
     * getOnlyClip hands out this same instance, so callers see later changes.
     */
    private ArrayList<EditClipBean> onlyClip = new ArrayList<>();//只有片段,为了方便使用,少了很多赋值
    private Context mContext;
    public static final int VIEW_TYPE_CLIP = 0;

    public static final int VIEW_TYPE_ADD = 1;

    //记录上次选中的item
    private int lastSelectClip = -1;
    private int lastSelectAdd = -1;

    //交换的位置
    private int swapPos1 = 0;
    /**
     * swap stores clip indices here, meaning adapter positions halved: swapping positions 4 and 2
     * records 2 and 1.
     */
    private int swapPos2 = 0;
    /**
     * While null, clip and add clicks do nothing.
     */
    private EditItemControlListener listener = null;

    /**
     * onSelected receives the adapter position and the clip index; onAdd receives the position of
     * the add slot and a type, which this adapter always passes as 1.
     */
    public interface EditItemControlListener {
        public void onSelected(int position, int clipPos);
        public void onAdd(int position, int type);
    }

    public EditClipAdapter() {

    }

    public EditClipAdapter(Context context) {
        this.mContext = context;
    }

    public EditClipAdapter(ArrayList<EditClipBean> list) {
        this.clips = list;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public ArrayList<EditClipBean> getClips() {
        return clips;
    }

    public void setClips(ArrayList<EditClipBean> clips) {
        this.clips = clips;
        // onlyClip has to be rebuilt before the refresh so both lists describe the same clips.
        getOnlyClip();
        this.notifyDataSetChanged();
    }

    public ArrayList<EditClipBean> getPaths() {
        return clips;
    }

    /**
     * 设置所有素材
     *
     * @param paths 素材列表
     */
    public void setPaths(ArrayList<EditClipBean> paths) {
        // Unlike setClips this does not call notifyDataSetChanged, so the caller has to refresh
        // the view itself.
        clips = paths;
        getOnlyClip();
    }

    /**
     * 向末尾添加一个新的片段
     *
     * @param editClipBean 片段
     * @param position 未使用
     */
    public void addClips(EditClipBean editClipBean, int position) {
        // The position argument is ignored; the clip and then a new add slot are appended, which
        // keeps each clip followed by its add slot.
        clips.add(editClipBean);
        if(onlyClip != null) {
            onlyClip.add(editClipBean);
        }
        EditClipBean emptyClipBean = new EditClipBean();
        emptyClipBean.setType(VIEW_TYPE_ADD);
        clips.add(emptyClipBean);
        this.notifyDataSetChanged();
    }

    /**
     * 删除item
     *
     * @param position 片段在只有片段的列表中的位置
     */
    public void delete(int position) {

        if(position==-1){
            return;
        }
        // The add slot at 2p+1 is removed first so that index 2p still points at the clip; for p =
        // 1, index 3 goes and then index 2.
        clips.remove(clips.get(2*position + 1));//移除add
        clips.remove(clips.get(2*position));//移除片段本身
        onlyClip.remove(position);
        // Later indices shift after a removal, so the stored selection is cleared instead of being
        // adjusted.
        lastSelectClip = -1;
        lastSelectAdd = -1;
        this.notifyDataSetChanged();
    }

    public int getSwapPos1() {
        return swapPos1;
    }

    public void setSwapPos1(int swapPos1) {
        this.swapPos1 = swapPos1;
    }

    public int getSwapPos2() {
        return swapPos2;
    }

    public void setSwapPos2(int swapPos2) {
        this.swapPos2 = swapPos2;
    }

    public void swap(EditClipViewHolder holder, EditClipViewHolder targetHolder) {
        int fromPosition = holder.getAdapterPosition();
        int toPosition = targetHolder.getAdapterPosition();

        // Adapter positions are halved to clip indices for onlyClip, e.g. positions 4 and 2 become
        // 2 and 1.
        swapPos1 = fromPosition / 2;
        swapPos2 = toPosition / 2;
        //1分别交换两个列表中的item
        Collections.swap(clips, fromPosition, toPosition);
        int swapFromPos = swapPos1;
        int swapToPos = swapPos2;
        if (fromPosition == 0) {
            swapFromPos = 0;
        }
        if (toPosition == 0) {
            swapToPos = 0;
        }
        Collections.swap(onlyClip, swapFromPos, swapToPos);

        //2 更新viewholder里的position
        holder.updatePosition(toPosition);
        targetHolder.updatePosition(fromPosition);

        //3交换adapter列表中的item
        this.notifyItemMoved(fromPosition, toPosition);
        if (fromPosition < toPosition) {
            this.notifyItemMoved(toPosition - 1, fromPosition);
        } else if (fromPosition > toPosition) {
            this.notifyItemMoved(toPosition + 1, fromPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case VIEW_TYPE_CLIP:
                holder = new EditClipViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pc_edit_clip_rv_item_clip, parent, false));
                break;
            case VIEW_TYPE_ADD:
                holder = new AddViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.pc_edit_clip_rv_item_add, parent, false));
                break;
            default:
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Clip entries get a thumbnail, a duration label, a click handler and a background; add
        // entries only get a click handler.
        EditClipBean editClipBean = clips.get(position);
        switch (getItemViewType(position)) {
            case VIEW_TYPE_CLIP:
                AliyunClip aliyunClip = editClipBean.getAliyunClip();
                //设置缩略图
                if (aliyunClip != null) {
                    MediaType mediaType = aliyunClip.getMediaType();
                    //此处调用视频缩略图提取工具类，具体使用可以是自己的工具，此处只做参考
                    if (mediaType == MediaType.ANY_VIDEO_TYPE) {
                        Bitmap videoThumbnail = ThumbnailAppUtils.getVideoThumbnail(
                                editClipBean.getPath(), 512, 384, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND);
                        ((EditClipViewHolder) holder).clipImage.setImageBitmap(videoThumbnail);//有可能导致当内存不够时出现加载不出来的问题，具体可以自行根据项目需求更改
                    } else if (mediaType == MediaType.ANY_IMAGE_TYPE) {
                        new ImageLoaderImpl().loadImage(mContext, editClipBean.getPath()).into(((EditClipViewHolder)holder).clipImage);
                    }
                }

                // getBdDuration is divided by 1000, so 2500 shows as "2.5 s". String.format uses
                // the default locale, which decides the decimal separator.
                String durationStr = String.format("%.1f", (clips.get(position).getBdDuration() * 1.0f) / 1000);
                ((EditClipViewHolder) holder).duration.setText(durationStr + " s");
                final EditClipBean editClipBean1 = clips.get(position);
                //设置选中事件
                ((EditClipViewHolder) holder).clipImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null){
                            // The current adapter position is read at click time because swap
                            // moves items without rebinding them, which would leave the bound
                            // position out of date.
                            int pos = holder.getAdapterPosition();
                            if (pos == RecyclerView.NO_POSITION) {
                                return;
                            }
                            // A click on the clip that is already selected is ignored.
                            if(lastSelectClip == pos) {
                                return;
                            }
                            // The clip index comes from getClipPos, so if two clips share a path
                            // it is the index of the last one.
                            listener.onSelected(pos, getClipPos(editClipBean1.getPath()));
                            ((EditClipViewHolder) holder).clipRoot.setSelected(true);
                            clips.get(pos).setSelect(true);
                            if (lastSelectClip != -1) {
                                clips.get(lastSelectClip).setSelect(false);
                            }

                            // A full refresh redraws every background from the isSelect flags,
                            // which clears the highlight on the item selected before.
                            notifyDataSetChanged();
                            lastSelectClip = pos;
                        }
                    }
                });

                //设置背景
                if (editClipBean1.isSelect()) {
                    ((EditClipViewHolder) holder).clipRoot.setBackgroundResource(R.drawable.pc_svideo_shape_clip_slect_state_selected);
                } else {
                    ((EditClipViewHolder) holder).clipRoot.setBackgroundResource(R.drawable.pc_svideo_shape_clip_slect_state_default);
                }
                break;
            case VIEW_TYPE_ADD:
                //点击添加添加片段触发add动作
                ((AddViewHolder) holder).reAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!= null){
                            // Passes the position captured when this slot was bound, together with
                            // the type 1.
                            listener.onAdd(position, 1);
                        }

                    }
                });
                break;
            default:
                break;
        }

    }

    @Override
    public int getItemCount() {
        return clips.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Bean types 0 and 1 map to the two view-type constants; any other value is returned
        // unchanged.
        int viewType = clips.get(position).getType();
        switch (viewType) {
            case 0:
                viewType = VIEW_TYPE_CLIP;
                break;
            case 1:
                viewType = VIEW_TYPE_ADD;
                break;
            default:
                break;
        }
        return viewType;
    }

    /**
     * 设置控制监听事件
     */
    public void setListener(EditItemControlListener listener) {
        this.listener = listener;
    }

    /**
     * 根据路径获取片段在只有片段的列表中的位置，有多个相同路径时取最后一个
     * @param path 片段路径
     * @return 位置，找不到时为-1
     */
    private int getClipPos(String path) {
        // Only clip entries are counted. For clips [A, add, B, add, A, add] and path A, the result
        // is 2, the last match.
        if (TextUtils.isEmpty(path)) {
            return -1;
        }
        if (clips == null || clips.size() <= 0) {
            return -1;
        }
        int index = 0;
        int clipPos = -1;

        for (int i = 0; i < clips.size(); i++) {
            EditClipBean editClipBean = clips.get(i);
            if (editClipBean.getType() == VIEW_TYPE_CLIP) {
                if (path.equals(editClipBean.getPath())) {
                    clipPos = index;
                }

                index++;
            }
        }
        return clipPos;
    }

    /**
     * 获取到只有片段的列表
     * @return 只有片段的列表
     */
    public ArrayList<EditClipBean> getOnlyClip() {
        // The list is cleared and refilled from clips in order on each call, and setClips and
        // setPaths rely on this to resync.
        if(onlyClip != null) {
            onlyClip.clear();
            if (clips != null && clips.size() > 0) {
                for (int i = 0; i < clips.size(); i++) {
                    EditClipBean editClipBean = clips.get(i);
                    if (editClipBean.getType() == VIEW_TYPE_CLIP) {
                        onlyClip.add(editClipBean);
                    }
                }
            }
        }
        return onlyClip;
    }

    /**
     * 添加剪辑列表
     * @param list 剪辑列表
     */
    public void addClip( ArrayList<AliyunClip> list) {
        // When clips is null nothing is added and no refresh happens; an empty or null list still
        // triggers a refresh.
        if(clips != null) {

            if (list != null&&list.size()>0) {
                // 将新片段添加到最后面
                for (int i=0;i<list.size();i++) {
                    EditClipBean editClipBean = new EditClipBean();
                    editClipBean.setPath(list.get(i).getSource());
                    if(list.get(i) instanceof AliyunVideoClip){
                        // For a video clip, both durations are taken from its end time; for an
                        // image clip, from its duration.
                        editClipBean.setBdDuration(((AliyunVideoClip) (list.get(i))).getEndTime());
                        editClipBean.setDuration(((AliyunVideoClip) (list.get(i))).getEndTime());
                    }else if(list.get(i) instanceof AliyunImageClip){
                        editClipBean.setBdDuration(((AliyunImageClip)(list.get(i))).getDuration());
                        editClipBean.setDuration(((AliyunImageClip)(list.get(i))).getDuration());
                    }
                    editClipBean.setType(VIEW_TYPE_CLIP);
                    editClipBean.setAliyunClip(list.get(i));

                    clips.add(editClipBean);
                    if(onlyClip != null) {
                        onlyClip.add(editClipBean);
                    }
                    EditClipBean emptyClipBean = new EditClipBean();
                    emptyClipBean.setType(VIEW_TYPE_ADD);
                    clips.add(emptyClipBean);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * 某个位置添加剪辑
     * @param postition 插入位置之前的item位置
     * @param list 剪辑列表
     * @param aliyunIClipManager 未使用
     */
    public void addClipIndex( int postition, ArrayList<AliyunClip> list, AliyunIClipConstructor aliyunIClipManager) {

        // New clip and add pairs are built here and inserted after the item at postition. For
        // postition 1, the add slot of clip 0, they go in at clips index 2 and onlyClip index
        // (1+1)/2 = 1.
        List<EditClipBean> newClipPaths = new ArrayList<>(); //指定添加数据的容器
        List<EditClipBean> onlyClipList = new ArrayList<>();

        if(clips != null) {

            if (list != null&&list.size()>0) {

                // 将新片段插入到指定位置之后
                for (int i=0;i<list.size();i++) {
                    EditClipBean editClipBean = new EditClipBean();
                    editClipBean.setPath(list.get(i).getSource());
                    if(list.get(i) instanceof AliyunVideoClip){
                        editClipBean.setBdDuration(((AliyunVideoClip) (list.get(i))).getEndTime());
                        editClipBean.setDuration(((AliyunVideoClip) (list.get(i))).getEndTime());
                    }else if(list.get(i) instanceof AliyunImageClip){
                        editClipBean.setBdDuration(((AliyunImageClip)(list.get(i))).getDuration());
                        editClipBean.setDuration(((AliyunImageClip)(list.get(i))).getDuration());

                    }
                    editClipBean.setType(VIEW_TYPE_CLIP);
                    editClipBean.setAliyunClip(list.get(i));
                    onlyClipList.add(editClipBean);
                    newClipPaths.add(editClipBean);
                    EditClipBean emptyClipBean = new EditClipBean();
                    emptyClipBean.setType(VIEW_TYPE_ADD);
                    newClipPaths.add(emptyClipBean);
                }

                if(onlyClip != null) {
                    onlyClip.addAll((postition + 1) / 2, onlyClipList);
                }

                if(clips != null) {
                    clips.addAll(postition + 1, newClipPaths);
                }
            }
            notifyDataSetChanged();
        }

    }

    //根据ClipId取列表索引
    public int[] getPosByClipId(int clipId) {
        // The result is {index in clips, index in onlyClip}, the reverse of the local variable
        // order, with -1 for either index that is not found or when clipId is -1. Both loops call
        // getAliyunClip() on every clip entry, so each clip entry needs a non-null AliyunClip.
        int pos = -1;
        int clipPos = -1;
        if (clipId == -1) {
            return new int[]{pos, clipPos};
        }
        if (onlyClip != null && onlyClip.size() > 0) {
            for (int i = 0; i < onlyClip.size(); i++) {
                if (onlyClip.get(i).getAliyunClip().getId() == clipId) {
                    pos = i;
                    break;

                }
            }
        }
        if (clips != null && clips.size() > 0) {
            for (int i = 0; i < clips.size(); i++) {
                if (clips.get(i).getType() == VIEW_TYPE_CLIP) {
                    if (clips.get(i).getAliyunClip().getId() == clipId) {
                        clipPos = i;
                        break;

                    }
                }
            }
        }
        return new int[]{clipPos, pos};
    }

    /**
     * Indices are clips indices. This moves the selected flag and records newSelect in lastSelectClip.
     */
    public void setRecycleItemSelect(int newSelect) {
        // Indices are positions in clips. For last 2 and new 4, the flag at 2 is cleared, the flag
        // at 4 is set, and lastSelectClip becomes 4. Passing -1 clears the old flag and records
        // -1. The view is refreshed even when clips is empty.
        if (clips != null && clips.size() > 0) {
            if (lastSelectClip != -1 && newSelect != -1 && lastSelectClip != newSelect) {
                clips.get(lastSelectClip).setSelect(false);
                clips.get(newSelect).setSelect(true);
            }
            if (lastSelectClip != -1) {
                clips.get(lastSelectClip).setSelect(false);
            }
            if (newSelect != -1) {
                clips.get(newSelect).setSelect(true);
            }
            lastSelectClip = newSelect;
        }
        notifyDataSetChanged();
    }

    //重置所有状态为没有选中状态
    public void resetAllNotSelectState(int newSelect) {
        // Clears the flags only at lastSelectClip and at newSelect; flags at other indices stay as
        // they are. lastSelectClip then becomes -1.
        if (clips != null && clips.size() > 0) {
            if (lastSelectClip != -1 && newSelect != -1 && lastSelectClip != newSelect) {
                clips.get(lastSelectClip).setSelect(false);
                clips.get(newSelect).setSelect(false);
            }
            if (lastSelectClip != -1) {
                clips.get(lastSelectClip).setSelect(false);
            }
            if (newSelect != -1) {
                clips.get(newSelect).setSelect(false);
            }
        }
        notifyDataSetChanged();
        lastSelectClip=-1;

    }

    //添加的视图
    class AddViewHolder extends RecyclerView.ViewHolder {
        private ImageView add;
        private RelativeLayout reAdd;
        public AddViewHolder(View itemView) {
            super(itemView);
            add = (ImageView) itemView.findViewById(R.id.add);
            // reAdd is the view that gets the add click handler in onBindViewHolder.
            reAdd = (RelativeLayout) itemView.findViewById(R.id.re_add_clip);

        }
    }

    //片段的视图
    public class EditClipViewHolder extends RecyclerView.ViewHolder {

        /**
         * Clip index of the holder, set through updatePosition during swaps.
         */
        private int mPosition;
        private RelativeLayout clipRoot;
        private TextView duration;
        private ImageView clipImage;

        public int getmPosition() {
            return mPosition;
        }

        public void setmPosition(int mPosition) {
            this.mPosition = mPosition;
        }

        public EditClipViewHolder(View itemView) {
            super(itemView);
            duration = (TextView) itemView.findViewById(R.id.tv_clip_duration);
            clipImage = (ImageView) itemView.findViewById(R.id.iv_clip_photo);
            clipRoot = (RelativeLayout) itemView.findViewById(R.id.re_clip_root);

        }

        /**
         * 说明：更改位置
         *
         * @param position 位置
         */
        public void updatePosition(int position) {
            // Halves an adapter position to a clip index, so position 5, an add slot, maps to clip
            // 2; position 0 stays 0.
            if (position == 0) {
                mPosition = 0;
            } else {
                mPosition = position/2;
            }

        }
    }
}
