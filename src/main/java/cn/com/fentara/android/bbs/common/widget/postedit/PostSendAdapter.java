/*
 * Drives a post editor's RecyclerView: each PostContentBean in one shared list becomes a title row
 * (cType -1), a text row (0), an end tip row (3), or an image/video row (any other cType, with 2
 * treated as video). Bind methods fill each row from its bean, and TextWatchers write edits back
 * into the same bean, so the list always holds the current draft. Dragging is split between this
 * adapter and the OnStartDragListener: a long press sets isDraging and starts the drag, onItemMove
 * swaps beans, and onAnimationEnd clears the flag and reports the final position. Word and image
 * totals are a saved baseline plus deltas from this session; when postSendType is 0 they are
 * reported through onTextOrImageCountChanged. Length limits are set as an input filter when a
 * field gains focus and removed when it loses focus.
 */
package cn.com.fentara.android.bbs.common.widget.postedit;

import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.widget.helper.ItemTouchHelperAdapter;
import cn.com.fentara.android.bbs.common.widget.helper.OnStartDragListener;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Implements ItemTouchHelperAdapter so the drag helper can call onItemMove, onAnimationEnd and
 * onItemDismiss on this adapter.
 */
public class PostSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * Applies to the sum over all text rows (see countContentLength), not to each row.
     */
    public static final int CONTENT_LIMIT = 100000;//正文总输入字数限制
    /**
     * Display form of CONTENT_LIMIT, used only in the "full" toast text and as the
     * LengthInputFilter tip.
     */
    public static final String CONTENT_LIMIT_TIP = "10 0000";
    public static final int TITLE_LIMIT = 40;    //标题输入字数限制
    public static final int IMAGE_DESC_LIMIT = 200;    //图片描述输入字数限制
    /**
     * These are compared with bean cType values and also used as view types; cType 2 has no view
     * type of its own and is drawn by the image/video row.
     */
    int CARD_TYPE_TITLE = -1; // 标题
    int CARD_TYPE_CONTENT = 0; // 文字
    int CARD_TYPE_IMAGE_OR_VIDEO = 1; // 图片或者视频
    int CARD_TYPE_TIP_END = 3; // TIP
    /**
     * Baselines are set through setImageAndWordsCount; the temp fields below are added to them and
     * the sum is clamped at 0 before it is reported.
     */
    public int wordsCount; // 已保存字数
    public int imageCount; // 已保存图片数
    /**
     * Changes are accumulated by the text watcher and the delete button, and are reset to 0 by
     * setImageAndWordsCount.
     */
    public int tempWordsCount; // 本次编辑的字数变化
    public int tempImageCount; // 本次编辑的图片数变化
    private Context context;    //上下文
    private OnStartDragListener onStartDragListener;    //touch处理事件回调
    private LayoutInflater inflater;    //xml解析器
    private ArrayList<PostSendBean.PostContentBean> postContentBeanList;   //数据集合
    private ImageLoaderConfig imageLoaderConfig;    //图片ui设置
    /**
     * Shared by the title and content bind paths, so only the first of them bound in a session
     * takes the initial focus.
     */
    private boolean isFocused;  //是否已设置过初始焦点
    /**
     * A value of 0 enables count reporting and the longer content hint, and 1 or 2 select the
     * short hint. Other values are only compared, never validated.
     */
    private int postSendType;   //发布类型

    public PostSendAdapter(Context context, ArrayList<PostSendBean.PostContentBean> postContentBeanList, OnStartDragListener dragListener, int postSendType) {
        this.context = context;
        this.onStartDragListener = dragListener;
        this.inflater = LayoutInflater.from(context);
        this.postContentBeanList = postContentBeanList;
        this.postSendType = postSendType;
        // Uses the same default thumbnail for the placeholder and for failures, and decodes as a
        // bitmap. The image row uses this config for network and local images.
        this.imageLoaderConfig = new ImageLoaderConfig.Builder()
                .setImageOnFail(R.drawable.app_thumb_default_640_330)
                .setImageDefault(R.drawable.app_thumb_default_640_330)
                .setAsBitmap(true)
                .build();
    }

    /**
     * Stores the caller's list reference, so later edits, swaps and deletions change that same
     * list. A full refresh follows because rows may be added, removed or reordered.
     */
    public void resetData(ArrayList<PostSendBean.PostContentBean> postContentBeanList) {
        this.postContentBeanList = postContentBeanList;
        notifyDataSetChanged();
    }

    /**
     * Starts a new counting session: the deltas go back to 0, so later reports are these baselines
     * plus changes made from now on.
     */
    public void setImageAndWordsCount(int imageCount, int wordsCount) {
        this.imageCount = imageCount;
        this.wordsCount = wordsCount;
        this.tempWordsCount = 0;
        this.tempImageCount = 0;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // A swap happens only when the target is a text or image/video row (cType >= 0 and not 3),
        // so items never move onto the title or the end tip. For example, in [title, text, image,
        // tip], dragging the image from 2 to 1 swaps, while dragging it to 0 or 3 does nothing.
        if (postContentBeanList.get(toPosition).getcType() >= 0 && postContentBeanList.get(toPosition).getcType() != CARD_TYPE_TIP_END) {
            Collections.swap(postContentBeanList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            lastPosition = toPosition;
        }
        // Returns true even when the move was refused.
        return true;
    }

    //拖动结束
    @Override
    public void onAnimationEnd(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Clears the drag flag before the listener runs, so any rebind it triggers shows full rows
        // again. lastPosition is the last accepted target, or the start position if no swap
        // happened.
        isDraging = false;
        onStartDragListener.onStopDrag(holder, lastPosition);
    }

    /**
     * Swipe-to-dismiss is not handled; deletion goes through the image row's delete button.
     */
    @Override
    public void onItemDismiss(int position) {
    }


    @Override
    public int getItemViewType(int position) {
        // A null bean falls back to the text row type.
        int temType = CARD_TYPE_CONTENT;
        if (postContentBeanList.get(position) != null) {
            int cType = postContentBeanList.get(position).getcType();
            if (cType == CARD_TYPE_TITLE) {
                temType = CARD_TYPE_TITLE;
            } else if (cType == CARD_TYPE_CONTENT) {
                temType = CARD_TYPE_CONTENT;
            } else if (cType == CARD_TYPE_TIP_END) {
                temType = CARD_TYPE_TIP_END;
            } else {
                // Covers cType 1, 2 and any other unmatched value. For example, cType 2 (video)
                // maps to view type 1.
                temType = CARD_TYPE_IMAGE_OR_VIDEO;
            }
        }
        return temType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null only for a view type that getItemViewType never returns.
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        if (viewType == CARD_TYPE_CONTENT) {
            itemView = inflater.inflate(R.layout.lib_post_send_content_item, parent, false);
            holder = new PostSendContentViewHolder(itemView);
        } else if (viewType == CARD_TYPE_IMAGE_OR_VIDEO) {
            itemView = inflater.inflate(R.layout.lib_post_send_image_item, parent, false);
            holder = new PostSendImageViewHolder(itemView);
        } else if (viewType == CARD_TYPE_TITLE) {
            itemView = inflater.inflate(R.layout.lib_post_send_title_item, null, false);
            holder = new PostSendTitleViewHolder(itemView);
        } else if (viewType == CARD_TYPE_TIP_END) {
            itemView = inflater.inflate(R.layout.lib_post_send_end_tip_item, null, false);
            holder = new PostSendTipEndViewHolder(itemView);
        }
        return holder;
    }

    //viewholder绑定事件处理
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int layoutPosition) {
        // The end tip row matches none of these branches and gets no binding. Each bind method
        // reads its bean through getAdapterPosition instead of the position passed in here.
        if (viewHolder instanceof PostSendContentViewHolder) {
            onBindPostSendContentViewHolder(viewHolder);
        } else if (viewHolder instanceof PostSendImageViewHolder) {
            onBindPostSendImageViewHolder(viewHolder);
        } else if (viewHolder instanceof PostSendTitleViewHolder) {
            onBindPostSendTitleViewHolder(viewHolder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, but the bind paths assume a non-null list with at least one
        // item.
        return postContentBeanList == null ? 0 : postContentBeanList.size();
    }

    // 图片或视频项
    public class PostSendImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView; //图片
        public ImageView signView;  //图片右下方GIF的标签
        public ImageView extraView; //添加加号
        public ImageView rotateView;    //旋转图片
        public ImageView delView;   //删除图片
        public EditText descView;   //图片描述
        public LinearLayout imageLayout;
        public RelativeLayout imageRLayout;
        /**
         * During a drag the full imageLayout is hidden and only this thumbnail is shown, so rows
         * stay compact while they are moved.
         */
        public ImageView dragImageView;

        public PostSendImageViewHolder(View itemView) {
            super(itemView);
            imageLayout = (LinearLayout) itemView.findViewById(R.id.post_image_item_layout);
            imageRLayout = (RelativeLayout) itemView.findViewById(R.id.post_image_item_layout_r);
            imageView = (ImageView) itemView.findViewById(R.id.post_image_item_img);
            signView = (ImageView) itemView.findViewById(R.id.post_image_item_sign);
            extraView = (ImageView) itemView.findViewById(R.id.post_image_item_extra);
            rotateView = (ImageView) itemView.findViewById(R.id.post_image_item_rotate);
            delView = (ImageView) itemView.findViewById(R.id.post_image_item_del);
            descView = (EditText) itemView.findViewById(R.id.post_image_item_desc);
            dragImageView = (ImageView) itemView.findViewById(R.id.post_image_item_layout_drag);
        }
    }

    // 拖动中最后的位置
    int lastPosition;

    // 绑定图片描述并设置事件处理
    private void onBindPostSendImageViewHolder(RecyclerView.ViewHolder viewHolder) {
        final PostSendImageViewHolder holder = (PostSendImageViewHolder) viewHolder;
        // Read once per bind; the cType captured here is also used later by the menu listeners.
        int cType = postContentBeanList.get(holder.getAdapterPosition()).getcType();
        String imgUrl = "";
        // Rows bound while isDraging is set show only the drag thumbnail. The flag is set by the
        // long-press listener and cleared in onAnimationEnd.
        if (isDraging) {
            holder.imageLayout.setVisibility(View.GONE);
            holder.dragImageView.setVisibility(View.VISIBLE);
        } else {
            holder.dragImageView.setVisibility(View.GONE);
            holder.imageLayout.setVisibility(View.VISIBLE);
        }
        // Video rows show a fixed drawable and leave imgUrl empty. As a result, later checks treat
        // them as non-GIF and never start a rotation from a tap on the image.
        if (cType == 2) {
            holder.signView.setVisibility(View.GONE);
            holder.descView.setHint("这里可以输入视频描述");
            //显示视频默认视频图片
            ImageLoader.load("",
                    holder.imageView,
                    R.drawable.post_send_item_video, R.drawable.post_send_item_video, null);
            ImageLoader.load("",
                    holder.dragImageView,
                    R.drawable.post_send_item_video, R.drawable.post_send_item_video, null);
        } else {
            holder.descView.setHint("这里可以输入图片描述");
            //先取当前本地地址
            imgUrl = postContentBeanList.get(holder.getAdapterPosition()).getLocalPath();
            // A local file path takes precedence; msg is used as a network URL only when localPath
            // is empty.
            if (TextUtils.isEmpty(imgUrl)) {
                //当前本地地址为空则取网络地址
                imgUrl = postContentBeanList.get(holder.getAdapterPosition()).getMsg();
                ImageLoader.load(imgUrl, holder.imageView, imageLoaderConfig, null);
                ImageLoader.load(imgUrl, holder.dragImageView, imageLoaderConfig, null);
            } else {
                //取本地地址
                File urlFile = new File(imgUrl);
                // If the local path points to a file that no longer exists, the default thumbnail
                // is shown instead of a failed load.
                if (!urlFile.exists()) {
                    ImageLoader.load(R.drawable.app_thumb_default_640_330, holder.imageView, imageLoaderConfig, null);
                    ImageLoader.load(R.drawable.app_thumb_default_640_330, holder.dragImageView, imageLoaderConfig, null);
                } else {
                    ImageLoader.load(urlFile, holder.imageView, imageLoaderConfig, null);
                    ImageLoader.load(urlFile, holder.dragImageView, imageLoaderConfig, null);
                }
            }
            //如果是GIF
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(".gif")) {
                holder.signView.setVisibility(View.VISIBLE);
            } else {
                holder.signView.setVisibility(View.GONE);
            }
        }

        //设置描述
        holder.descView.setText(SmileyParser.replace(context, postContentBeanList.get(holder.getAdapterPosition()).getDesc()));
        //描述编辑框触摸事件处理
        holder.descView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touch handling is left to the listener, whose return value decides whether the
                // touch is consumed.
                return onStartDragListener.onItemEditTextTouched(holder);
            }
        });
        //描述编辑框获得焦点
        holder.descView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Calls Mofang.onExtEvent with BBS_WRITE_DESC each time the description gains
                    // focus.
                    Mofang.onExtEvent(context, LibConfig.BBS_WRITE_DESC, "event", null, 0, null, null, null);
                    //回调获得焦点事件
                    onStartDragListener.onItemEditTextFocused(holder);
                    //限制输入字数
                    int leftCount = IMAGE_DESC_LIMIT - holder.descView.getText().length();
                    // If the text already reaches the limit, no more can be added. For example,
                    // with 230 characters leftCount becomes 0 and the filter max is 230, so the
                    // existing text is kept but cannot grow.
                    if (leftCount <= 0) {
                        leftCount = 0;
                        ToastUtils.show(context, "您已写满" + IMAGE_DESC_LIMIT + "字", Toast.LENGTH_SHORT);
                    }
                    int curLen = holder.descView.getText().length();
                    // The max is curLen + leftCount, which equals 200 whenever the text is under
                    // the limit. For example, 150 + 50 = 200.
                    holder.descView.setFilters(new InputFilter[]{new LengthInputFilter(curLen + leftCount, String.valueOf(IMAGE_DESC_LIMIT))});
                } else {
                    // Dropping the filter on blur means that setText during a rebind is never cut
                    // by a stale limit.
                    holder.descView.setFilters(new InputFilter[]{});
                }
            }
        });
        //描述处理点击软键盘按键事件回调
        holder.descView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true for an Enter key event consumes it, so Enter does not act on this
                // single-purpose field. Other editor actions pass through.
                boolean flag = false;
                //处理键盘enter事件
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    flag = true;
                }
                return flag;
            }
        });
        //描述监听文本变化
        holder.descView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // The toast fires only for the focused field, so setText during a bind does not show
            // it.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //判断字数，如果大于等于限定字数，则提示“已写满200字”
                if (holder.descView.getText().length() >= IMAGE_DESC_LIMIT && holder.descView.hasFocus()) {
                    ToastUtils.show(context, "已写满" + IMAGE_DESC_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Errors are swallowed, so a change arriving while the holder has no valid adapter
                // position (for example, just after a removal) is dropped instead of crashing.
                try {
                    postContentBeanList.get(holder.getAdapterPosition()).setDesc(holder.descView.getText().toString());
                } catch (Exception e) {
                }
            }
        });

        //图片长按开始拖动
        holder.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Mofang.onExtEvent(context, LibConfig.BBS_LONG_CLICK_IMG, "event", null, 0, null, null, null);
                // Set before onStartDrag so the rebinds during the drag show the compact
                // thumbnails; lastPosition starts at the pressed row in case no move happens.
                isDraging = true;
                lastPosition = holder.getAdapterPosition();
                onStartDragListener.onStartDrag(holder);
                return true;
            }
        });

        //按保存的状态显示或隐藏菜单
        if (postContentBeanList.get(holder.getAdapterPosition()).isMenuShow()) {
            //显示菜单
            showMenu(holder, 0, cType, TextUtils.isEmpty(imgUrl) ? false : imgUrl.endsWith(".gif") ? true : false);
        } else {
            //隐藏菜单
            disappearMenu(holder, 0, cType, TextUtils.isEmpty(imgUrl) ? false : imgUrl.endsWith(".gif") ? true : false);
        }
        // The menu was restored just above from the bean's menuShow flag with duration 0, so it
        // shows in its final state without animation. The URL is copied to a final local so the
        // listeners below can use it.
        final String finalImageUrl = imgUrl;
        holder.extraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //切换菜单
                if (holder.delView.getVisibility() == View.VISIBLE) {
                    //菜单收起
                    postContentBeanList.get(holder.getAdapterPosition()).setMenuShow(false);
                    // The delete button's visibility serves as the menu's open state. The new
                    // state is saved in the bean before animating for 300 ms, so a rebind restores
                    // it.
                    disappearMenu(holder, 300, cType, TextUtils.isEmpty(finalImageUrl) ? false : finalImageUrl.endsWith(".gif") ? true : false);

                } else {
                    //菜单弹出
                    postContentBeanList.get(holder.getAdapterPosition()).setMenuShow(true);
                    showMenu(holder, 300, cType, TextUtils.isEmpty(finalImageUrl) ? false : finalImageUrl.endsWith(".gif") ? true : false);

                }
            }
        });
        //点击非GIF图片时旋转
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rotation starts from a tap on the image only for non-GIF images with a path.
                // Video rows have an empty URL and are skipped.
                if (!TextUtils.isEmpty(finalImageUrl) && !finalImageUrl.endsWith(".gif")) {
                    onStartDragListener.onImageRotateClick(holder, postContentBeanList.get(holder.getAdapterPosition()));
                }
            }
        });
        //删除图片
        holder.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(context, LibConfig.BBS_DELETE_IMG, "event", null, 0, null, null, null);
                // The position is read at click time because earlier deletions or drags may have
                // shifted this row.
                int mPosition = holder.getAdapterPosition();
                postContentBeanList.remove(mPosition);
                notifyItemRemoved(mPosition);
                //调整记录的布局位置
                Log.i("PostSend", "mLayoutPosition==" + PostSendActivity.mLayoutPosition);
                // Keeps the shared layout position in step with the removal. For example, 5
                // becomes 3 and 2 becomes 1, while 0 and 1 are left as they are.
                if (PostSendActivity.mLayoutPosition > 2) {
                    PostSendActivity.mLayoutPosition = PostSendActivity.mLayoutPosition - 2;
                } else if (PostSendActivity.mLayoutPosition == 2) {
                    PostSendActivity.mLayoutPosition--;
                }
                /*遍历后续内容，将空文字输入框删除*/
                while (mPosition < postContentBeanList.size() && postContentBeanList.get(mPosition).getcType() == 0 && TextUtils.isEmpty(postContentBeanList.get(mPosition).getMsg())) {
                    // Each pass removes the empty text row now at mPosition. For example, deleting
                    // the image at 2 in [title, text "a", image, text "", tip] leaves [title, text
                    // "a", text "", tip], and one pass then yields [title, text "a", tip].
                    postContentBeanList.remove(mPosition);
                    notifyItemRemoved(mPosition);
                }
                /*只剩一项时补一个空文字项*/
                if (postContentBeanList.size() == 1) {
                    // When only one item remains, an empty text row is appended so the editor
                    // still has a field for typing.
                    PostSendBean.PostContentBean bean = new PostSendBean.PostContentBean(0);
                    postContentBeanList.add(bean);
                    notifyItemInserted(postContentBeanList.size() - 1);
                }
                // GIF deletions are not counted. A video row's URL is empty, so it does not match
                // ".gif" and is counted. Only postSendType 0 tracks counts.
                if ((!finalImageUrl.endsWith(".gif")) && onStartDragListener != null && postSendType == 0) {
                    // For example, a baseline of 3 images with tempImageCount going from 0 to -1
                    // reports 2; a negative sum is reported as 0.
                    tempImageCount--;
                    onStartDragListener.onTextOrImageCountChanged(wordsCount + tempWordsCount > 0 ? wordsCount + tempWordsCount : 0, imageCount + tempImageCount > 0 ? imageCount + tempImageCount : 0);
                }
            }
        });
        //图片旋转
        holder.rotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(context, LibConfig.BBS_ROTATE_IMG, "event", null, 0, null, null, null);
                // Calls Mofang.onExtEvent with BBS_ROTATE_IMG, then passes the holder and its
                // current bean to the listener to perform the rotation.
                onStartDragListener.onImageRotateClick(holder, postContentBeanList.get(holder.getAdapterPosition()));
            }
        });
    }

    /**
     * @param time  动画时长
     * @param type  卡片类型，2为视频
     * @param flag1 是否是GIF类型
     */
    private void showMenu(RecyclerView.ViewHolder viewHolder, int time, int type, boolean flag1) {
        // With time 0 (used on rebind), the buttons jump to their end state. translationX is in
        // pixels, so the -160 and -320 offsets do not scale with screen density.
        PostSendImageViewHolder holder = (PostSendImageViewHolder) viewHolder;
        holder.delView.setVisibility(View.VISIBLE);
        //删除按钮：旋转-360度，左移，alpha由0渐变成1
        ObjectAnimator animationD1 = ObjectAnimator.ofFloat(holder.delView, "rotation", 0f, -360f);
        // The delete button slides 160 px left while spinning one full turn and fading in.
        ObjectAnimator animationD2 = ObjectAnimator.ofFloat(holder.delView, "translationX", 0f, -160f);
        ObjectAnimator animationD3 = ObjectAnimator.ofFloat(holder.delView, "alpha", 0f, 1f);
        AnimatorSet setDel = new AnimatorSet();
        setDel.play(animationD1).with(animationD2).with(animationD3);
        setDel.setDuration(time).start();

        //如果是视频或者GIF时隐藏旋转按钮
        if (type == 2 || flag1) {
            // Rotation is not offered for video (type 2) or GIF rows, so the rotate button is
            // simply hidden.
            holder.rotateView.setVisibility(View.GONE);
        } else {
            holder.rotateView.setVisibility(View.VISIBLE);
            //旋转按钮弹出动画
            ObjectAnimator ratateR1 = ObjectAnimator.ofFloat(holder.rotateView, "rotation", 0f, -360f);
            // The rotate button goes twice as far as the delete button (320 px), so the two end up
            // side by side to the left of the plus button.
            ObjectAnimator ratateR2 = ObjectAnimator.ofFloat(holder.rotateView, "translationX", 0f, -320f);
            ObjectAnimator ratateR3 = ObjectAnimator.ofFloat(holder.rotateView, "alpha", 0f, 1f);
            AnimatorSet setRatateR = new AnimatorSet();
            setRatateR.play(ratateR1).with(ratateR2).with(ratateR3);
            setRatateR.setDuration(time).start();
        }
        //加号，旋转-45度
        ObjectAnimator animationE1 = ObjectAnimator.ofFloat(holder.extraView, "rotation", 0f, -45f);
        // The plus button turns -45 degrees while the menu is open, and disappearMenu turns it
        // back to 0.
        animationE1.setDuration(time);
        animationE1.start();
    }

    /**
     * @param time  动画时长
     * @param type  卡片类型，2为视频
     * @param flag1 是否是GIF类型
     */
    private void disappearMenu(final RecyclerView.ViewHolder viewHolder, int time, int type, boolean flag1) {
        //删除按钮：旋转360度，移回原位，alpha由1渐变成0
        final PostSendImageViewHolder holder = (PostSendImageViewHolder) viewHolder;
        // This reverses showMenu: the delete button spins back, slides from -160 to 0 and fades
        // from 1 to 0.
        ObjectAnimator animationD1 = ObjectAnimator.ofFloat(holder.delView, "rotation", 0f, 360f);
        ObjectAnimator animationD2 = ObjectAnimator.ofFloat(holder.delView, "translationX", -160f, 0f);
        ObjectAnimator animationD3 = ObjectAnimator.ofFloat(holder.delView, "alpha", 1f, 0f);
        AnimatorSet setDel = new AnimatorSet();
        setDel.play(animationD1).with(animationD2).with(animationD3);
        // Visibility is set to GONE only when the animation ends, so the button stays visible
        // while it fades. The extra button's click handler checks delView visibility to tell
        // whether the menu is open.
        setDel.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                holder.delView.setVisibility(View.GONE);
            }
        });
        setDel.setDuration(time).start();

        // For video or GIF rows the rotate button was never shown, so it is hidden at once without
        // animation.
        if (type == 2 || flag1) {
            holder.rotateView.setVisibility(View.GONE);
        } else {
            //旋转按钮收回，动画结束后隐藏
            ObjectAnimator ratateR1 = ObjectAnimator.ofFloat(holder.rotateView, "rotation", 0f, 360f);
            ObjectAnimator ratateR2 = ObjectAnimator.ofFloat(holder.rotateView, "translationX", -320f, 0f);
            ObjectAnimator ratateR3 = ObjectAnimator.ofFloat(holder.rotateView, "alpha", 1f, 0f);
            AnimatorSet setRatateR = new AnimatorSet();
            setRatateR.play(ratateR1).with(ratateR2).with(ratateR3);
            // Like the delete button, the rotate button becomes GONE only when its slide-back
            // animation finishes.
            setRatateR.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.rotateView.setVisibility(View.GONE);
                }
            });
            setRatateR.setDuration(time).start();
        }
        //加号，旋转角度0
        ObjectAnimator animationE1 = ObjectAnimator.ofFloat(holder.extraView, "rotation", -45f, 0f);
        // The plus button goes back from -45 to 0 degrees.
        animationE1.setDuration(time);
        animationE1.start();
    }

    // 绑定标题并设置事件处理
    private void onBindPostSendTitleViewHolder(final RecyclerView.ViewHolder viewHolder) {
        // The title text is read from the bean's msg field, which the watcher below keeps updated.
        PostSendTitleViewHolder holder = (PostSendTitleViewHolder) viewHolder;
        holder.titleView.setText(postContentBeanList.get(viewHolder.getAdapterPosition()).getMsg());
        //首次进来标题为空时设置标题获得焦点
        if (!isFocused && holder.titleView.getText().toString().trim().length() == 0) {
            // Takes the one-time initial focus only if the title is empty and no row has taken it
            // yet; the content bind checks the same flag, so only one of them gets it.
            holder.titleView.requestFocus();
            onStartDragListener.onItemEditTextFocused(viewHolder);
            isFocused = true;
        }
        final PostSendTitleViewHolder finalPostSendTitleViewHolder = holder;
        //标题触摸事件回调
        holder.titleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches go to the same listener method that the text and description fields use.
                return onStartDragListener.onItemEditTextTouched(viewHolder);
            }
        });
        //标题获得焦点
        final PostSendTitleViewHolder finalPostSendTitleViewHolder1 = holder;
        holder.titleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    //回调获得焦点事件
                    onStartDragListener.onItemEditTextFocused(viewHolder);
                    //限制输入字数
                    int leftCount = TITLE_LIMIT - finalPostSendTitleViewHolder1.titleView.getText().length();
                    // Follows the same limit logic as the description, with TITLE_LIMIT 40. For
                    // example, a 25-character title gets a filter max of 40, and a 45-character
                    // one gets 45.
                    if (leftCount <= 0) {
                        leftCount = 0;
                        ToastUtils.show(context, "您已写满" + TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                    }
                    int curLen = finalPostSendTitleViewHolder1.titleView.getText().length();
                    finalPostSendTitleViewHolder1.titleView.setFilters(new InputFilter[]{new LengthInputFilter(curLen + leftCount, String.valueOf(TITLE_LIMIT))});
                } else {
                    // Removing the filter on blur keeps later setText calls from being cut.
                    finalPostSendTitleViewHolder1.titleView.setFilters(new InputFilter[]{});
                }
            }
        });

        //拦截回车键
        finalPostSendTitleViewHolder.titleView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // A hardware or IME Enter key event is consumed, so the title cannot get line
                // breaks from it.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    flag = true;
                }
                return flag;
            }
        });

        //标题字数处理
        holder = (PostSendTitleViewHolder) viewHolder;
        final PostSendTitleViewHolder finalPostSendTitleViewHolder2 = holder;
        // Each change is copied into the bean's msg so the shared list holds the current title.
        holder.titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The toast appears only for the focused field, when the title reaches 40
                // characters.
                if (finalPostSendTitleViewHolder2.titleView.getText().length() >= TITLE_LIMIT && finalPostSendTitleViewHolder2.titleView.hasFocus()) {
                    ToastUtils.show(context, "您已写满" + TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exceptions are swallowed, so a change arriving while the holder has no valid
                // position is dropped.
                try {
                    postContentBeanList.get(viewHolder.getAdapterPosition()).setMsg(finalPostSendTitleViewHolder2.titleView.getText().toString());
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Read by both the image and text bind paths; it is set by the long-press listener and cleared
     * by onAnimationEnd.
     */
    boolean isDraging;

    // 绑定内容并设置事件处理
    private void onBindPostSendContentViewHolder(RecyclerView.ViewHolder viewHolder) {
        // While dragging, a second EditText with a copy of the text replaces the editable one.
        final PostSendContentViewHolder holder = (PostSendContentViewHolder) viewHolder;
        if (isDraging) {
            holder.contentView.setVisibility(View.GONE);
            holder.contentViewDrag.setVisibility(View.VISIBLE);
        } else {
            holder.contentView.setVisibility(View.VISIBLE);
            holder.contentViewDrag.setVisibility(View.GONE);
        }

        // Looks at item 1 whatever row is being bound. For example, [title, text "", tip] has size
        // 3, so with postSendType 0 the empty text row gets the tall hinted layout.
        if ((postContentBeanList.size() == 2 || (postContentBeanList.size() == 3 && postSendType == 0)) && postContentBeanList.get(1).getcType() == 0 && TextUtils.isEmpty(postContentBeanList.get(1).getMsg())) {
            // Types 1 and 2 get the short hint; type 0 also shows the extra lines about post
            // standards.
            if (postSendType == 2 || postSendType == 1) {
                holder.contentView.setHint("请输入内容（每30秒自动保存内容）");
            } else {
                holder.contentView.setHint("请输入内容（每30秒自动保存内容）\n精华帖标准：200字与15图以上\n精选日报标准：400字与30图以上");
            }
            holder.contentView.setMinLines(8);
            holder.contentView.setGravity(Gravity.TOP | Gravity.LEFT);
        } else if (postContentBeanList.size() == 1 && postContentBeanList.get(0).getcType() == 0 && TextUtils.isEmpty(postContentBeanList.get(0).getMsg())) {
            // This covers a list holding only one empty text row, with no title or tip.
            holder.contentView.setHint("请输入内容（每30秒自动保存内容）");
            holder.contentView.setMinLines(8);
            holder.contentView.setGravity(Gravity.TOP | Gravity.LEFT);
        } else {
            // Once the list no longer matches an empty draft, the hint is removed and the row
            // shrinks to one centred line.
            holder.contentView.setHint("");
            holder.contentView.setMinLines(1);
            holder.contentView.setGravity(Gravity.CENTER_VERTICAL);
        }

        // When the first row is text, that row gets 12dp of top padding and no bottom padding, so
        // it does not sit flush against the top.
        if (postContentBeanList.get(0).getcType() == 0 && holder.getLayoutPosition() == 0) {
            int padding = DisplayUtils.convertDIP2PX(context, 12.0F);
            holder.contentView.setPadding(padding, padding, padding, 0);
        }
        //内容显示
        holder.contentView.setText(SmileyParser.replace(context, postContentBeanList.get(holder.getAdapterPosition()).getMsg()));
        // The drag copy gets the same text, so it shows the row's content while isDraging is set.
        holder.contentViewDrag.setText(SmileyParser.replace(context, postContentBeanList.get(holder.getAdapterPosition()).getMsg()));
        // Touches are forwarded to the listener, whose return value decides consumption.
        holder.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onStartDragListener.onItemEditTextTouched(holder);
            }
        });
        //内容获得焦点
        holder.contentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Skips focus changes on a holder whose position is no longer valid, since the
                // bean cannot be looked up then.
                if (holder.getAdapterPosition() >= 0) {
                    if (hasFocus) {
                        //回调获得焦点事件
                        onStartDragListener.onItemEditTextFocused(holder);
                        //限制输入字数
                        int leftCount = CONTENT_LIMIT - countContentLength();
                        // The budget is the total over all text rows. For example, if the rows
                        // hold 99,990 trimmed characters and this one has 40, leftCount is 10 and
                        // the filter max is 50.
                        if (leftCount <= 0) {
                            leftCount = 0;
                            // The first time the total is full while hasContentRequestFocus is set
                            // (it starts true), the flag is cleared and no toast is shown; later
                            // focus gains show the toast.
                            if (hasContentRequestFocus) {
                                setHasContentRequestFocus(false);
                            } else {
                                ToastUtils.show(context, "您已写满" + CONTENT_LIMIT_TIP + "字", Toast.LENGTH_SHORT);
                            }
                        }
                        int curLen = holder.contentView.getText().length();
                        // This field may keep what it has and grow only by the remaining shared
                        // budget.
                        holder.contentView.setFilters(new InputFilter[]{new LengthInputFilter(curLen + leftCount, CONTENT_LIMIT_TIP)});
                    } else {
                        // On blur the filter is removed, so a rebind's setText is never truncated.
                        holder.contentView.setFilters(new InputFilter[]{});
                    }
                }
            }
        });
        //内容字数处理
        holder.contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Compares the new text with the bean's stored msg before overwriting it, so
                    // the delta covers only this change.
                    String postMsg = holder.contentView.getText().toString();
                    PostSendBean.PostContentBean postContentBeen = postContentBeanList.get(holder.getAdapterPosition());
                    // Spaces are stripped from both sides before comparing. For example, a stored
                    // "ab c" (3) against a new "ab cd" (4) gives +1, and inserting a space gives
                    // 0.
                    int temp = postMsg.replace(" ", "").length() - postContentBeen.getMsg().replace(" ", "").length();
                    // Added to tempWordsCount for every postSendType, though the count is reported
                    // only for type 0 below.
                    tempWordsCount += temp;
                    postContentBeen.setMsg(postMsg);
                    int padding = DisplayUtils.convertDIP2PX(context, 12.0F);
                    // An empty row keeps its top padding only if it is the first row. Other empty
                    // rows get no vertical padding, so they take little space.
                    if (TextUtils.isEmpty(postMsg)) {
                        if (postContentBeanList.get(0).getcType() == 0 && holder.getLayoutPosition() == 0) {
                            //第一项为文字时保留顶部间距
                            holder.contentView.setPadding(padding, padding, padding, 0);
                        } else {
                            holder.contentView.setPadding(padding, 0, padding, 0);
                        }
                    } else {
                        // In type 0, the 8-line minimum from the empty-draft hint layout is
                        // dropped as soon as text is typed.
                        if (postSendType == 0) {
                            holder.contentView.setMinLines(1);
                        }
                        holder.contentView.setPadding(padding, padding, padding, padding);
                    }
                    // Clears the hint and reports the baseline plus deltas, each clamped at 0.
                    if (postSendType == 0 && onStartDragListener != null) {
                        holder.contentView.setHint(null);
                        onStartDragListener.onTextOrImageCountChanged(wordsCount + tempWordsCount > 0 ? wordsCount + tempWordsCount : 0, imageCount + tempImageCount > 0 ? imageCount + tempImageCount : 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // The first text row bound before any field has focus takes it, with the cursor at the end
        // of its text.
        if (!isFocused) {
            holder.contentView.requestFocus();
            holder.contentView.setSelection(holder.contentView.getText().toString().length());
            isFocused = true;
            onStartDragListener.onItemEditTextFocused(holder);
        }
    }

    /**
     * Sums trimmed lengths over every text row (cType 0), so inner spaces count. This differs from
     * the space-stripped delta used for tempWordsCount.
     */
    private int countContentLength() {
        int wordsCount = 0;
        for (PostSendBean.PostContentBean b : postContentBeanList) {
            if (b.getcType() == 0) {
                // trim() removes only leading and trailing whitespace. For example, "  a b  "
                // counts as 3.
                wordsCount = wordsCount + b.getMsg().trim().length();
            }
        }

        return wordsCount;
    }


    /**
     * Re-arms the one-time toast suppression used when the content field gains focus with the
     * budget already full.
     */
    public void setHasContentRequestFocus(boolean hasContentRequestFocus) {
        this.hasContentRequestFocus = hasContentRequestFocus;
    }

    /**
     * Starts true, so the first time the content budget is found full on focus, no toast is shown.
     */
    private boolean hasContentRequestFocus = true;

    /**
     * A LengthFilter that also shows a "full" toast, with tip as the number shown to the user.
     */
    private class LengthInputFilter extends InputFilter.LengthFilter {
        private String tip;

        public LengthInputFilter(int max, String tip) {
            super(max);
            this.tip = tip;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // LengthFilter returns null when the input fits unchanged and a cut or empty sequence
            // when it had to trim, so a non-null result means the limit was hit.
            CharSequence s = super.filter(source, start, end, dest, dstart, dend);
            if (s != null) {
                ToastUtils.show(context, "您已写满" + tip + "字", Toast.LENGTH_SHORT);
            }
            return s;
        }
    }

    /**
     * Holds the single title EditText that onBindPostSendTitleViewHolder binds.
     */
    public class PostSendTitleViewHolder extends RecyclerView.ViewHolder {
        public EditText titleView;

        public PostSendTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (EditText) itemView.findViewById(R.id.post_title_item_txt);
        }
    }

    /**
     * Holds the editable field and its drag-time copy; only one of them is visible at a time,
     * depending on isDraging.
     */
    public class PostSendContentViewHolder extends RecyclerView.ViewHolder {
        public EditText contentView;
        public EditText contentViewDrag;

        public PostSendContentViewHolder(View itemView) {
            super(itemView);
            contentView = (EditText) itemView.findViewById(R.id.post_content_item_txt);
            contentViewDrag = (EditText) itemView.findViewById(R.id.post_content_item_txt_drag);
        }
    }

    /**
     * onBindViewHolder never binds this holder, so its text comes only from the layout.
     */
    public class PostSendTipEndViewHolder extends RecyclerView.ViewHolder {
        public TextView tipView;

        public PostSendTipEndViewHolder(View itemView) {
            super(itemView);
            tipView = (TextView) itemView.findViewById(R.id.post_tip_item_txt);
        }
    }
}
