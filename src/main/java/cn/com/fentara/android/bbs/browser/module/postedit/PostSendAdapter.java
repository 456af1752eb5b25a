/*
 * Runs the post editor list as a RecyclerView adapter over a mutable list of
 * PostSendBean.PostContentBean rows. A title row, text rows, image or video rows and an end tip
 * row each get their own holder and layout. Edits in the EditText views are written straight back
 * into the beans, so the list the host passed in always holds the current draft. The host's
 * OnStartDragListener gets focus, touch, drag, rotate and count callbacks, and after a long press
 * on an image it drives the drag through onItemMove and onAnimationEnd. Word and image totals are
 * a base from setImageAndWordsCount plus running deltas, reported floored at zero for normal
 * posts.
 */
package cn.com.fentara.android.bbs.browser.module.postedit;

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
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.helper.ItemTouchHelperAdapter;
import cn.com.fentara.android.bbs.common.widget.helper.OnStartDragListener;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * As the ItemTouchHelperAdapter, drag moves reorder postContentBeanList in place. onItemMove keeps
 * the title row and the tip row from being displaced by a drop.
 */
public class PostSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements
        ItemTouchHelperAdapter {

    /**
     * Character caps for the title, for each image or video description, and for the combined text
     * of all content rows. The LengthInputFilter built on each focus enforces them, and the toasts
     * quote them.
     */
    public static final int TITLE_LIMIT = 40;
    public static final int IMAGE_DESC_LIMIT = 200;
    public static final int CONTENT_LIMIT = 100000;
    /**
     * Display form of CONTENT_LIMIT, used only in the content toasts and as the tip of the content
     * row's LengthInputFilter.
     */
    public static final String CONTENT_LIMIT_TIP = "10 0000";
    /**
     * Index where the dragged row last landed. It is set on long press and by every accepted swap,
     * then handed to onStopDrag when the drag animation ends.
     */
    int lastPosition;
    /**
     * True from a long press on an image until onAnimationEnd. While set, binds show the compact
     * drag views in place of the editable ones.
     */
    boolean isDraging;

    private LayoutInflater inflater;


    /**
     * View type ids. getItemViewType returns them for the matching cType values, and any other
     * cType is shown as an image or video row.
     */
    int CARD_TYPE_TITLE = -1;
    int CARD_TYPE_CONTENT = 0;
    int CARD_TYPE_IMAGE_OR_VIDEO = 1;
    int CARD_TYPE_TIP_END = 3;
    /**
     * cType of a second kind of video row. It gets the image layout with its own placeholder
     * drawable and, like cType 2, a video description hint.
     */
    int PC_VIDE0=5;

    /**
     * Lets the automatic focus grab in the title or content bind happen once. Nothing in this
     * class sets it back to false.
     */
    private boolean isFocused;
    /**
     * While true, the first focus on a content row whose draft is already at the limit consumes
     * the flag instead of showing the full toast.
     */
    private boolean hasContentRequestFocus = true;

    private OnStartDragListener onStartDragListener;
    private ArrayList<PostSendBean.PostContentBean> postContentBeanList;
    private ImageLoaderConfig imageLoaderConfig;

    // 文本和图片增减的临时计数
    public int tempWordsCount;
    /**
     * Lowered by one for each deleted non-gif entry in a normal post.
     */
    public int tempImageCount;
    /**
     * Base totals set by setImageAndWordsCount. The reported counts are these plus the temp
     * deltas, floored at zero; for example wordsCount 50 with tempWordsCount -60 reports 0.
     */
    public int wordsCount;
    public int imageCount;
    private int postSendType = 0; //帖子分类  0：普通发帖 1：问答
    private Context context;

    /**
     * Keeps the given list itself, so edits, swaps and deletes made here show up in the caller's
     * list.
     */
    public PostSendAdapter(Context context,
                           ArrayList<PostSendBean.PostContentBean> postContentBeanList,
                           OnStartDragListener onStartDragListener,
                           int postSendType) {
        this.context = context;
        this.onStartDragListener = onStartDragListener;
        inflater = LayoutInflater.from(context);
        this.postContentBeanList = postContentBeanList;
        this.postSendType = postSendType;
        // One shared config for every picture load: the default video drawable is shown both while
        // loading and on failure, and images load as bitmaps.
        imageLoaderConfig = new ImageLoaderConfig.Builder()
                .setImageOnFail(R.drawable.img_pcvideo_default)
                .setImageDefault(R.drawable.img_pcvideo_default)
                .setAsBitmap(true)
                .build();
    }

    /**
     * Swaps in a new backing list and redraws every row. The counts and the isFocused flag are
     * left as they are, so no row grabs focus again after a reset.
     */
    public void resetData(ArrayList<PostSendBean.PostContentBean> postContentBeans) {
        this.postContentBeanList = postContentBeans;
        notifyDataSetChanged();
    }

    /**
     * Lets a host other than PostSendActivity (the publish screen's fragments) keep its own
     * position of the row being edited, lowered when rows above it are removed.
     */
    public interface EditorLayoutPositionListener {
        int currentLayoutPosition();

        void layoutPositionReduce(int number);
    }

    private EditorLayoutPositionListener editorLayoutListener;

    /**
     * When set, deletes adjust the host's position through this listener instead of through
     * PostSendActivity.mLayoutPosition.
     */
    public void setEditorLayoutListener(EditorLayoutPositionListener editorLayoutListener) {
        this.editorLayoutListener = editorLayoutListener;
    }

    /**
     * Sets the base totals and clears both running deltas. Any changes counted since the previous
     * call are therefore dropped from the reported totals.
     */
    public void setImageAndWordsCount(int imageCount, int wordsCount) {
        this.imageCount = imageCount;
        this.wordsCount = wordsCount;
        this.tempWordsCount = 0;
        this.tempImageCount = 0;
    }

    /**
     * A swap happens only when the target row has a non-negative cType that is not CTYPE_TIP, so
     * the title (cType -1) and tip rows stay in place. The method returns true in both cases.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        if (postContentBeanList.get(toPosition).getcType() >= 0
                && !(postContentBeanList.get(toPosition).getcType() == PostSendBean.PostContentBean.CTYPE_TIP)) {
            Collections.swap(postContentBeanList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            // Recorded so that onAnimationEnd can tell the host where the dragged row ended up.
            lastPosition = toPosition;
            return true;
        }
        return true;
    }

    /**
     * Swipe-to-dismiss does nothing here; rows are removed only through the delete button on image
     * rows.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * The flag is cleared before onStopDrag, so any rebind the host triggers from there shows the
     * editable views again.
     */
    @Override
    public void onAnimationEnd(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        isDraging = false;
        onStartDragListener.onStopDrag(viewHolder, lastPosition);
    }

    /**
     * Null rows are shown as text rows. cType -1, 0 and 3 map to themselves; cType 2, cType 5 and
     * every other value fall through to CARD_TYPE_IMAGE_OR_VIDEO.
     */
    @Override
    public int getItemViewType(int position) {
        if (postContentBeanList.get(position) != null) {
            int type = postContentBeanList.get(position).getcType();
            if (type == CARD_TYPE_TITLE) {
                return CARD_TYPE_TITLE;
            } else if (type == CARD_TYPE_CONTENT) {
                return CARD_TYPE_CONTENT;
            } else if (type == CARD_TYPE_TIP_END) {
                return CARD_TYPE_TIP_END;
            }else if (type == PC_VIDE0){
                return CARD_TYPE_IMAGE_OR_VIDEO;
            } else {
                return CARD_TYPE_IMAGE_OR_VIDEO;
            }
        } else {
            return CARD_TYPE_CONTENT;
        }
    }

    /**
     * Content and image rows inflate with the RecyclerView as parent without attaching to it. Type
     * 5 shares the image layout, and an unknown type gives null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == CARD_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.lib_post_send_content_item, viewGroup, false);
            return new PostSendContentViewHolder(view);
        } else if (viewType == CARD_TYPE_IMAGE_OR_VIDEO) {
            View view = inflater.inflate(R.layout.lib_post_send_image_item, viewGroup, false);
            return new PostSendImageViewHolder(view);
        } else if (viewType==PC_VIDE0){
            View view = inflater.inflate(R.layout.lib_post_send_image_item, viewGroup, false);
            return new PostSendImageViewHolder(view);
        } else if (viewType == CARD_TYPE_TITLE) {
            View view = inflater.inflate(R.layout.lib_post_send_title_item, null, false);
            return new PostSendTitleViewHolder(view);
        } else if (viewType == CARD_TYPE_TIP_END) {
            View view = inflater.inflate(R.layout.lib_post_send_end_tip_item, null, false);
            return new PostSendTipEndViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * The tip row has no bind step, so it shows its layout as inflated.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof PostSendContentViewHolder) {
            onBindPostSendContentViewHolder(viewHolder);

        } else if (viewHolder instanceof PostSendImageViewHolder) {
            onBindPostSendImageViewHolder(viewHolder);

        } else if (viewHolder instanceof PostSendTitleViewHolder) {
            onBindPostSendTitleViewHolder(viewHolder);

        }
    }

    /**
     * A null list counts as empty, so the adapter can be created before any data arrives.
     */
    @Override
    public int getItemCount() {
        return postContentBeanList == null ? 0 : postContentBeanList.size();
    }


    private void onBindPostSendTitleViewHolder(final RecyclerView.ViewHolder viewHolder) {
        // Q&A posts (type 1) get a hint that suggests the model plus the question. Other types get
        // a plain 40-character title hint.
        if (postSendType == 1) {
            ((PostSendTitleViewHolder) viewHolder).titleView
                    .setHint("标题建议：车型+问题（最多40字）");
        } else {
            ((PostSendTitleViewHolder) viewHolder).titleView.setHint("标题(最多40个字)");
        }
        PostSendTitleViewHolder view = (PostSendTitleViewHolder) viewHolder;
        // The text is read from the row's bean, so a recycled holder shows its new row's title.
        view.titleView
                .setText(postContentBeanList.get(viewHolder.getAdapterPosition()).getMsg());
        // On the first bind of an empty title, the title takes focus and the host is told.
        // isFocused then stops later binds and the content bind from grabbing focus again.
        if (!isFocused && view.titleView.getText().toString().trim().length() == 0) {
            view.titleView.requestFocus();
            onStartDragListener.onItemEditTextFocused(viewHolder);
            isFocused = true;
        }
        view.titleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The host's return value decides whether the touch is consumed before the
                // EditText sees it.
                return onStartDragListener.onItemEditTextTouched(viewHolder);
            }
        });
        // Filters exist only while the field is focused. On blur they are cleared, so a setText
        // during a later bind is not cut by an old cap.
        view.titleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    onStartDragListener.onItemEditTextFocused(viewHolder);
                    // The cap is rebuilt on each focus as the current length plus what is left.
                    // For example, 35 chars gives limitLeft 5 and a max of 40. A 45-char title
                    // gives -5, a toast, limitLeft 0 and a max of 45, so the long text stays but
                    // cannot grow.
                    int limitLeft = TITLE_LIMIT - ((PostSendTitleViewHolder) viewHolder).titleView.getText().length();
                    if (limitLeft <= 0) {
                        ToastUtils.show(context, "您已写满" + TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                        limitLeft = 0;
                    }
                    int len = ((PostSendTitleViewHolder) viewHolder).titleView.getText().length();
                    ((PostSendTitleViewHolder) viewHolder).titleView.setFilters(new InputFilter[]{new LengthInputFilter(len + limitLeft,
                            TITLE_LIMIT + "")});
                } else {
                    ((PostSendTitleViewHolder) viewHolder).titleView.setFilters(new InputFilter[]{});
                }

            }
        });
        view.titleView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed. Editor actions that arrive with a null event pass
                // through untouched.
                if (event != null) {
                    // 判断是否为回车键 屏蔽回车键
                    if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                        return true;
                    }
                }
                return false;
            }
        });
        view.titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns at or above the cap only while the field is focused, so a setText during a
                // bind stays silent.
                if (((PostSendTitleViewHolder) viewHolder).titleView.getText().length() >= TITLE_LIMIT
                        && ((PostSendTitleViewHolder) viewHolder).titleView.hasFocus()) {
                    ToastUtils.show(context, "您已写满" + TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // getAdapterPosition can be NO_POSITION while the row is being removed. The
                    // list lookup then throws, and the catch drops the write.
                    postContentBeanList.get(viewHolder.getAdapterPosition()).setMsg(
                            ((PostSendTitleViewHolder) viewHolder).titleView.getText().toString());
                } catch (Exception e) {

                }
            }
        });
    }

    private void onBindPostSendContentViewHolder(final RecyclerView.ViewHolder viewHolder) {
        // During a drag, the read-only twin takes the editor's place.
        if (isDraging) {
            PostSendContentViewHolder view = (PostSendContentViewHolder) viewHolder;
            view.contentView.setVisibility(View.GONE);
            view.contentViewDrag.setVisibility(View.VISIBLE);
        } else {
            PostSendContentViewHolder view = (PostSendContentViewHolder) viewHolder;
            view.contentView.setVisibility(View.VISIBLE);
            view.contentViewDrag.setVisibility(View.GONE);
        }
        // Placeholder case: the list has 2 rows, or 3 for normal posts, and row 1 is an empty text
        // row. The hint text depends on postSendType (types 0, 1 and 2 each have their own), and
        // the row gets 8 minimum lines aligned top-left.
        if ((postContentBeanList.size() == 2 || (postContentBeanList.size() == 3 && postSendType == 0))
                && (postContentBeanList.get(1).getcType()
                == PostSendBean.PostContentBean.CTYPE_CONTENT && TextUtils.isEmpty(postContentBeanList.get(1).getMsg()))) {
            if (postSendType == 2) {
                ((PostSendContentViewHolder) viewHolder).contentView
                        .setHint("请输入内容（每30秒自动保存内容）");
            } else if (postSendType == 1) {
                ((PostSendContentViewHolder) viewHolder).contentView
                        .setHint("为了更好的获取帮助，请将问题描述清楚，适当地插入图片可以让其他人更快了解您的问题。\n（每30秒自动保存内容）");
            } else {
                ((PostSendContentViewHolder) viewHolder).contentView
                        .setHint("请输入内容（每30秒自动保存内容）\n精华帖标准：200字与15图以上\n精选日报标准：400字与30图以上");
            }
            PostSendContentViewHolder view = (PostSendContentViewHolder) viewHolder;
            view.contentView.setMinLines(8);
            view.contentView.setGravity(Gravity.TOP | Gravity.LEFT);
        } else if ((postContentBeanList.size() != 1 || !(postContentBeanList.get(0).getcType() ==
                PostSendBean.PostContentBean.CTYPE_CONTENT && TextUtils.isEmpty(postContentBeanList.get(0).getMsg())))) {
            // Any list other than a lone empty text row gets no hint and a single-line editor that
            // is vertically centered.
            PostSendContentViewHolder view = (PostSendContentViewHolder) viewHolder;
            view.contentView.setHint("");
            view.contentView.setMinLines(1);
            view.contentView.setGravity(Gravity.CENTER_VERTICAL);
        } else {
            // Reached only when the list is exactly one empty text row, with no title row ahead of
            // it.
            PostSendContentViewHolder view = (PostSendContentViewHolder) viewHolder;
            view.contentView.setHint("请输入内容（每30秒自动保存内容）");
            view.contentView.setMinLines(8);
            view.contentView.setGravity(Gravity.TOP | Gravity.LEFT);
        }
        // A text row that is the very first row, with no title above it, also gets 12 dp top
        // padding.
        if (postContentBeanList.get(0).getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT
                && viewHolder.getLayoutPosition() == 0) {
            int padding = DisplayUtils.convertDIP2PX(context, 12);
            ((PostSendContentViewHolder) viewHolder).contentView
                    .setPadding(padding, padding, padding, 0);
        }
        ((PostSendContentViewHolder) viewHolder).contentView
                .setText(SmileyParser.replace(context, postContentBeanList.get(viewHolder.getAdapterPosition()).getMsg()));
        ((PostSendContentViewHolder) viewHolder).contentViewDrag
                .setText(SmileyParser.replace(context, postContentBeanList.get(viewHolder.getAdapterPosition()).getMsg()));
        ((PostSendContentViewHolder) viewHolder).contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onStartDragListener.onItemEditTextTouched(viewHolder);
            }
        });
        ((PostSendContentViewHolder) viewHolder).contentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // NO_POSITION (-1) means the holder is no longer tied to a row, and focus changes
                // are ignored then.
                if(viewHolder.getAdapterPosition()>=0) {
                    if (hasFocus) {
                        onStartDragListener.onItemEditTextFocused(viewHolder);
                        // All text rows share one budget, because countContentLength sums the
                        // trimmed text of every row. For example, rows totaling 99,990 chars with
                        // this row at 100 give limitLeft 10 and a cap of 110 for this row.
                        int limitLeft = CONTENT_LIMIT - countContentLength();
                        if (limitLeft <= 0) {
                            // The first time a full draft gains focus, the toast is skipped and
                            // the flag is cleared. Later focuses show the toast.
                            if (hasContentRequestFocus) {
                                setHasContentRequestFocus(false);
                            } else {
                                ToastUtils.show(context, "您已写满" + CONTENT_LIMIT_TIP + "字", Toast.LENGTH_SHORT);
                            }

                            limitLeft = 0;
                        }
                        int len = ((PostSendContentViewHolder) viewHolder).contentView.getText().length();
                        ((PostSendContentViewHolder) viewHolder).contentView.setFilters(new InputFilter[]{new LengthInputFilter(len + limitLeft, CONTENT_LIMIT_TIP)});
                    } else {
                        ((PostSendContentViewHolder) viewHolder).contentView.setFilters(new InputFilter[]{});
                    }
                }
            }
        });

        ((PostSendContentViewHolder) viewHolder).contentView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    String str = ((PostSendContentViewHolder) viewHolder).contentView.getText().toString();
                    PostSendBean.PostContentBean bean = postContentBeanList.get(viewHolder.getAdapterPosition());
                    String olderStr = bean.getMsg();
                    // Counts non-space characters added or removed. For example, if the bean held
                    // "ab c" (3) and the field now has "ab cd" (4), count is 1 and tempWordsCount
                    // grows by 1. A deletion gives a negative count.
                    int count = str.replace(" ", "").length() - olderStr.replace(" ", "").length();
                    tempWordsCount += count;
                    // The bean is updated only after its old text has been read for the delta.
                    bean.setMsg(str);
                    int padding = DisplayUtils.convertDIP2PX(context, 12);
                    // An emptied row drops its bottom padding and keeps top padding only if it is
                    // the first row. Any text gives 12 dp on all four sides.
                    if (TextUtils.isEmpty(str)) {
                        if (postContentBeanList.get(0).getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT
                                && viewHolder.getLayoutPosition() == 0) {
                            ((PostSendContentViewHolder) viewHolder).contentView
                                    .setPadding(padding, padding, padding, 0);
                        } else {
                            ((PostSendContentViewHolder) viewHolder).contentView
                                    .setPadding(padding, 0, padding, 0);
                        }

                    } else {
                        if (postSendType == 0) {
                            ((PostSendContentViewHolder) viewHolder).contentView.setMinLines(1);
                        }
                        ((PostSendContentViewHolder) viewHolder).contentView
                                .setPadding(padding, padding, padding, padding);
                    }
                    // Only normal posts clear the hint and report the counts. The totals are
                    // floored at zero before they reach the host.
                    if (postSendType == 0) {
                        if (onStartDragListener != null) {
                            ((PostSendContentViewHolder) viewHolder).contentView.setHint(null);
                            onStartDragListener.onTextOrImageCountChanged(wordsCount + tempWordsCount > 0 ? wordsCount + tempWordsCount : 0, imageCount + tempImageCount > 0 ? imageCount + tempImageCount :
                                    0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        });
        // If neither the title nor an earlier row took focus, this row takes it and moves the
        // cursor to the end of its text.
        if (!isFocused) {
            ((PostSendContentViewHolder) viewHolder).contentView.requestFocus();
            ((PostSendContentViewHolder) viewHolder).contentView
                    .setSelection(((PostSendContentViewHolder) viewHolder).contentView.getText()
                            .toString().length());
            isFocused = true;
            onStartDragListener.onItemEditTextFocused(viewHolder);
        }
    }

    private void onBindPostSendImageViewHolder(final RecyclerView.ViewHolder viewHolder) {
        // cType 2 and PC_VIDE0 are video rows. Every other type that reaches this holder is
        // handled as an image.
        final int imgType = postContentBeanList.get(viewHolder.getAdapterPosition()).getcType();
        // During a drag, only the drag-time picture is shown, in place of the full image layout.
        if (isDraging) {
            PostSendImageViewHolder view = (PostSendImageViewHolder) viewHolder;
            view.imageLayout.setVisibility(View.GONE);
            view.dragImageView.setVisibility(View.VISIBLE);
        } else {
            PostSendImageViewHolder view = (PostSendImageViewHolder) viewHolder;
            view.dragImageView.setVisibility(View.GONE);
            view.imageLayout.setVisibility(View.VISIBLE);
        }
        // Stays empty for both video types. That way they never count as gif, and a tap on their
        // picture does nothing.
        String imgUrl = "";
        if (imgType == 2) {
            PostSendImageViewHolder viewVide = (PostSendImageViewHolder)viewHolder;
            viewVide.signView.setVisibility(View.GONE);
            viewVide.descView.setHint("这里可以输入视频描述");
            // Videos load with an empty url and a fixed video drawable as both the placeholder and
            // the error image, on the normal view and the drag view alike.
            ImageLoader.load("", viewVide.imageView,
                    R.drawable.post_send_item_video, R.drawable.post_send_item_video,null);
            ImageLoader.load("", viewVide.dragImageView,
                    R.drawable.post_send_item_video, R.drawable.post_send_item_video,null);
        } else if (imgType==PC_VIDE0){
            PostSendImageViewHolder viewVide = (PostSendImageViewHolder)viewHolder;
            viewVide.signView.setVisibility(View.GONE);
            viewVide.descView.setHint("这里可以输入视频描述");
            ImageLoader.load("", viewVide.imageView,
                    R.drawable.img_pcvideo_default, R.drawable.img_pcvideo_default,null);
            ImageLoader.load("", viewVide.dragImageView,
                    R.drawable.img_pcvideo_default, R.drawable.img_pcvideo_default,null);
        } else {
            PostSendImageViewHolder view = (PostSendImageViewHolder) viewHolder;
            view.descView.setHint("这里可以输入图片描述");
            // A local file path takes priority. When no path is set, the bean's msg is loaded as
            // the picture's address.
            imgUrl = postContentBeanList.get(viewHolder.getAdapterPosition()).getLocalPath();
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = postContentBeanList.get(viewHolder.getAdapterPosition()).getMsg();
                ImageLoader.load(imgUrl,  view.imageView, imageLoaderConfig, null);
                ImageLoader.load(imgUrl, view.dragImageView, imageLoaderConfig, null);
            } else {
                File file = new File(imgUrl);
                // A path whose file no longer exists shows the default drawable instead.
                if (!file.exists()) {
                    ImageLoader.load(R.drawable.img_pcvideo_default,  view.imageView, imageLoaderConfig, null);
                    ImageLoader.load(R.drawable.img_pcvideo_default, view.dragImageView, imageLoaderConfig, null);
                } else {
                    ImageLoader.load(file,  view.imageView, imageLoaderConfig, null);
                    ImageLoader.load(file,  view.dragImageView, imageLoaderConfig, null);
                }
            }
            // The gif badge depends only on the address ending in ".gif", and the match is
            // case-sensitive.
            if (!TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(".gif")) {
                ((PostSendImageViewHolder) viewHolder).signView.setVisibility(View.VISIBLE);
            } else {
                ((PostSendImageViewHolder) viewHolder).signView.setVisibility(View.GONE);
            }
        }
        PostSendImageViewHolder viewImg = (PostSendImageViewHolder)viewHolder;
        // Images and videos both show the bean's description, passed through SmileyParser.
        viewImg.descView.setText(SmileyParser.replace(context, postContentBeanList.get(viewHolder.getAdapterPosition()).getDesc()));
        viewImg.descView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onStartDragListener.onItemEditTextTouched(viewHolder);
            }
        });
        viewImg.descView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Uses the same per-focus cap as the title, with IMAGE_DESC_LIMIT. For example,
                // 190 chars leaves 10 and caps the field at 200.
                if (hasFocus) {
                    //埋点记录输入描述
                    Mofang.onExtEvent(context, LibConfig.BBS_WRITE_DESC, "event", null, 0, null, null, null);
                    onStartDragListener.onItemEditTextFocused(viewHolder);
                    int limitLeft = IMAGE_DESC_LIMIT - ((PostSendImageViewHolder) viewHolder).descView.getText().length();
                    if (limitLeft <= 0) {
                        ToastUtils.show(context, "您已写满" + IMAGE_DESC_LIMIT + "字", Toast.LENGTH_SHORT);
                        limitLeft = 0;
                    }
                    int len = ((PostSendImageViewHolder) viewHolder).descView.getText().length();
                    ((PostSendImageViewHolder) viewHolder).descView.setFilters(new InputFilter[]{new LengthInputFilter(len + limitLeft, IMAGE_DESC_LIMIT + "")});
                } else {
                    ((PostSendImageViewHolder) viewHolder).descView.setFilters(new InputFilter[]{});
                }

            }
        });
        viewImg.descView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Enter key events are consumed; null events pass through.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });
        viewImg.descView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns at the cap only while the field is focused.
                if (((PostSendImageViewHolder) viewHolder).descView.getText().length() >= IMAGE_DESC_LIMIT
                        &&
                        ((PostSendImageViewHolder) viewHolder).descView.hasFocus()) {
                    ToastUtils.show(context, "已写满" + IMAGE_DESC_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // A failed lookup, such as at NO_POSITION, is swallowed just as in the title
                    // watcher.
                    postContentBeanList.get(viewHolder.getAdapterPosition()).setDesc(
                            ((PostSendImageViewHolder) viewHolder).descView.getText().toString());
                } catch (Exception e) {

                }
            }
        });
        // A long press starts a drag. isDraging switches later binds to the drag views, and
        // lastPosition starts at this row until swaps move it.
        viewImg.imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                //埋点记录长按图片事件
                Mofang.onExtEvent(context, LibConfig.BBS_LONG_CLICK_IMG, "event", null, 0, null, null, null);
                isDraging = true;
                lastPosition = viewHolder.getAdapterPosition();
                onStartDragListener.onStartDrag(viewHolder);
                return true;
            }
        });
        // Restores the menu state stored in the bean with a zero-length animation, so a recycled
        // holder shows the right state at once.
        if (postContentBeanList.get(viewHolder.getAdapterPosition()).isMenuShow()) {
            showMenu(viewHolder, 0, imgType, !TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(".gif"));
        } else {
            disappearMenu(viewHolder, 0, imgType, !TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(".gif"));
        }
        final String finalImgUrl = imgUrl;
        viewImg.extraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The delete button's visibility stands for whether the menu is open. A tap flips
                // the bean flag and plays a 300 ms animation in the matching direction.
                if (((PostSendImageViewHolder) viewHolder).delView.getVisibility() == View.VISIBLE) {
                    postContentBeanList.get(viewHolder.getAdapterPosition()).setMenuShow(false);
                    disappearMenu(viewHolder, 300, imgType, !TextUtils.isEmpty(finalImgUrl) && finalImgUrl.endsWith(".gif"));

                } else {
                    postContentBeanList.get(viewHolder.getAdapterPosition()).setMenuShow(true);
                    showMenu(viewHolder, 300, imgType, !TextUtils.isEmpty(finalImgUrl) && finalImgUrl.endsWith(".gif"));

                }
            }
        });
        viewImg.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the picture opens the host's rotate flow only for non-gif rows with an
                // address. Video rows have an empty address and do nothing.
                if(!TextUtils.isEmpty(finalImgUrl)&&!finalImgUrl.endsWith(".gif")) {
                    onStartDragListener.onImageRotateClick(viewHolder,
                            postContentBeanList.get(viewHolder.getAdapterPosition()));
                }
            }
        });
        viewImg.delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点记录删除图片
                Mofang.onExtEvent(context, LibConfig.BBS_DELETE_IMG, "event", null, 0, null, null, null);
                // The position is read at click time, because earlier deletes may have shifted
                // this row.
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                postContentBeanList.remove(position);
                notifyItemRemoved(position);
                // The host's editing position drops by 2 when it is above 2, drops by 1 when it is
                // exactly 2, and stays put at 0 or 1. For example, 5 becomes 3 and 2 becomes 1.
                if (editorLayoutListener != null) {
                    // Hosted by a publish fragment: its own layout position moves back the same way.
                    int current = editorLayoutListener.currentLayoutPosition();
                    if (current > 2) {
                        editorLayoutListener.layoutPositionReduce(2);
                    } else if (current == 2) {
                        editorLayoutListener.layoutPositionReduce(1);
                    }
                } else if (PostSendActivity.mLayoutPosition > 2) {
                    PostSendActivity.mLayoutPosition -= 2;
                } else if (PostSendActivity.mLayoutPosition == 2) {
                    PostSendActivity.mLayoutPosition--;
                }


                // Empty text rows that slide into the removed index are removed as well. For
                // example, with title, text, image, empty text, image, deleting index 2 also drops
                // the empty text that moves to index 2.
                while (position < postContentBeanList.size() &&
                        postContentBeanList.get(position).getcType()
                                == PostSendBean.PostContentBean.CTYPE_CONTENT &&
                        TextUtils.isEmpty(postContentBeanList.get(position).getMsg())) {
                    postContentBeanList.remove(position);
                    notifyItemRemoved(position);
                }
                // If only one row remains, a fresh empty text row is appended after it.
                if (postContentBeanList.size() == 1) {
                    PostSendBean.PostContentBean postContentBean = new PostSendBean.PostContentBean(
                            PostSendBean.PostContentBean.CTYPE_CONTENT
                    );
                    postContentBeanList.add(postContentBean);
                    notifyItemInserted(postContentBeanList.size() - 1);
                }
                // Only non-gif entries lower the image delta. Both video types are included, since
                // their address is empty.
                if (!finalImgUrl.endsWith(".gif") && onStartDragListener != null && postSendType == 0) {
                    tempImageCount = tempImageCount - 1;
                    onStartDragListener.onTextOrImageCountChanged(wordsCount + tempWordsCount > 0 ? wordsCount + tempWordsCount : 0, imageCount + tempImageCount > 0 ? imageCount + tempImageCount :
                            0);
                }
            }
        });
        // Passes the row's bean to the host with no gif or video check of its own. showMenu hides
        // this button for cType 2 and gif rows.
        viewImg.rotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点记录旋转图片
                Mofang.onExtEvent(context, LibConfig.BBS_ROTATE_IMG, "event", null, 0, null, null, null);
                onStartDragListener.onImageRotateClick(viewHolder,
                        postContentBeanList.get(viewHolder.getAdapterPosition()));
            }
        });
    }

    /**
     * LengthFilter that also shows a toast when input is cut. super.filter returns null when the
     * edit fits and a shortened replacement when it does not, so a non-null result means the cap
     * was hit.
     */
    private class LengthInputFilter extends InputFilter.LengthFilter {

        private String tip;

        public LengthInputFilter(int max, String tip) {
            super(max);
            this.tip = tip;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                int dend) {
            CharSequence cs = super.filter(source, start, end, dest, dstart, dend);
            if (cs != null) {
                ToastUtils.show(context, "您已写满" + tip + "字", Toast.LENGTH_SHORT);
            }
            return cs;
        }
    }

    /**
     * Fans the buttons out from extraView. Delete moves to translationX -160 and rotate to -320,
     * each spinning a full turn and fading in, while extraView turns -45 degrees. A time of 0
     * jumps straight to the end state.
     */
    private void showMenu(final RecyclerView.ViewHolder viewHolder, int time, int imgType,
            boolean isGif) {
        ((PostSendImageViewHolder) viewHolder).delView.setVisibility(View.VISIBLE);

        ObjectAnimator delViewRotation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).delView, "rotation", 0f,
                -360f);

        ObjectAnimator delViewTranslation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).delView, "translationX", 0f,
                -160f);
        ObjectAnimator delViewAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).delView, "alpha", 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(delViewRotation).with(delViewTranslation).with(delViewAlpha);
        animatorSet.setDuration(time).start();
        // cType 2 rows and gif rows get no rotate button at all.
        if (imgType == 2 || isGif) {
            ((PostSendImageViewHolder) viewHolder).rotateView.setVisibility(View.GONE);
        } else {
            ((PostSendImageViewHolder) viewHolder).rotateView.setVisibility(View.VISIBLE);
            ObjectAnimator rotateViewRotation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                    viewHolder).rotateView, "rotation", 0f,
                    -360f);

            ObjectAnimator rotateViewTranslation = ObjectAnimator
                    .ofFloat(((PostSendImageViewHolder) viewHolder).rotateView, "translationX", 0f,
                            -320f);
            ObjectAnimator rotateViewAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                    viewHolder).rotateView, "alpha", 0f, 1f);

            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.play(rotateViewRotation).with(rotateViewTranslation).with(rotateViewAlpha);
            animatorSet2.setDuration(time).start();
        }

        ObjectAnimator extraViewRotation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).extraView, "rotation", 0f,
                -45f);
        extraViewRotation.setDuration(time);
        extraViewRotation.start();

    }

    /**
     * Plays showMenu in reverse and hides delete and rotate once their animation ends. The hidden
     * delete button is what a later tap reads as a closed menu.
     */
    private void disappearMenu(final RecyclerView.ViewHolder viewHolder, int time, int imgType,
            boolean isGif) {
        ObjectAnimator delViewRotation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).delView, "rotation", 0f, 360f);

        ObjectAnimator delViewTranslation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).delView, "translationX", -160f, 0f);
        ObjectAnimator delViewAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).delView, "alpha", 1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(delViewRotation).with(delViewTranslation).with(delViewAlpha);
        // Visibility changes only at the end so the fade can be seen. With a time of 0, the end
        // comes at once.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((PostSendImageViewHolder) viewHolder).delView.setVisibility(View.GONE);
            }
        });
        animatorSet.setDuration(time).start();

        if (imgType == 2 || isGif) {
            ((PostSendImageViewHolder) viewHolder).rotateView.setVisibility(View.GONE);
        } else {

            ObjectAnimator rotateViewRotation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                    viewHolder).rotateView, "rotation", 0f, 360f);

            ObjectAnimator rotateViewTranslation = ObjectAnimator
                    .ofFloat(((PostSendImageViewHolder) viewHolder).rotateView, "translationX",
                            -320f, 0f);
            ObjectAnimator rotateViewAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                    viewHolder).rotateView, "alpha", 1f, 0f);
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.play(rotateViewRotation).with(rotateViewTranslation).with(rotateViewAlpha);
            animatorSet2.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((PostSendImageViewHolder) viewHolder).rotateView.setVisibility(View.GONE);
                }
            });
            animatorSet2.setDuration(time).start();
        }
        ObjectAnimator extraViewRotation = ObjectAnimator.ofFloat(((PostSendImageViewHolder)
                viewHolder).extraView, "rotation", -45f, 0f);
        extraViewRotation.setDuration(time);
        extraViewRotation.start();
    }

    /**
     * Sums the trimmed lengths of text rows only. Spaces inside the text count here, unlike in the
     * word delta in afterTextChanged; for example " ab c " adds 4.
     */
    private int countContentLength() {
        int length = 0;
        for (PostSendBean.PostContentBean bean : postContentBeanList) {
            if (bean.getcType() == PostSendBean.PostContentBean.CTYPE_CONTENT) {
                length += bean.getMsg().trim().length();
            }
        }
        return length;
    }

    /**
     * Holds the editable text and a read-only twin that is shown during drags. Both get the same
     * parsed text on each bind.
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
     * Image and video row: the picture, its description, the gif badge, and the extraView toggle
     * with its delete and rotate buttons, plus the picture shown during a drag.
     */
    public class PostSendImageViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout imageLayout;
        public RelativeLayout imageRLayout;
        public EditText descView;
        public ImageView imageView;
        public ImageView signView;
        public ImageView extraView;
        public ImageView rotateView;
        public ImageView delView;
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

    public class PostSendTitleViewHolder extends RecyclerView.ViewHolder {
        public EditText titleView;

        public PostSendTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (EditText) itemView.findViewById(R.id.post_title_item_txt);
        }
    }

    /**
     * The tip row is never bound, so its text view keeps whatever the layout sets.
     */
    public class PostSendTipEndViewHolder extends RecyclerView.ViewHolder {
        public TextView tipView;

        public PostSendTipEndViewHolder(View view) {
            super(view);
            tipView = (TextView) view.findViewById(R.id.post_tip_item_txt);
        }
    }

    /**
     * Turns the one-time toast suppression on or off; it applies when a content row in a full
     * draft gains focus.
     */
    public void setHasContentRequestFocus(boolean hasContentRequestFocus) {
        this.hasContentRequestFocus = hasContentRequestFocus;
    }
}
