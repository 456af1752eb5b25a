/*
 * Drives a RecyclerView post editor whose rows are a title field, text blocks and image or video
 * cards. Each row is backed by a PostSendBean.PostContentBean in a list that the adapter edits in
 * place. Binding reads each bean's cType to pick a view holder and fills the row. It attaches
 * listeners that write typed text back into the bean, enforce length limits through a
 * toast-raising filter installed on focus, and forward touch, focus, drag and rotate events to the
 * OnStartDragListener. The isFocused flag gives initial focus once, to the first blank title or
 * the first text row bound; isDraging, set on an image long-press and cleared in onAnimationEnd,
 * switches rows to their drag-mode views. Deleting a card also drops the empty text rows after it,
 * and adds a new row when only one is left.
 */
package cn.com.fentara.android.common.widget.postedit;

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
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.helper.ItemTouchHelperAdapter;
import cn.com.fentara.android.common.widget.helper.OnStartDragListener;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Also serves as the ItemTouchHelperAdapter, so the drag helper calls onItemMove, onAnimationEnd
 * and onItemDismiss on it.
 */
public class PostSendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Maximum title length in characters, used both as the filter cap and in the toast text.
     */
    public static final int TITLE_LIMIT = 35 ;
    /**
     * Maximum description length for image and video cards.
     */
    public static final int IMAGE_DESC_LIMIT = 200 ;
    /**
     * Caps the summed trimmed length of all cType 0 text rows, not a single row; CONTENT_LIMIT_TIP
     * is the text shown in its toast in place of the number.
     */
    public static final int CONTENT_LIMIT = 100000 ;
    public static final String CONTENT_LIMIT_TIP = "10 0000" ;

    /**
     * Row types match the bean's cType values: -1 is the title and 0 is text; any other cType,
     * including the 2 used for video below, is shown as the image/video card.
     */
    int CARD_TYPE_TITLE = -1;
    int CARD_TYPE_CONTENT = 0;
    int CARD_TYPE_IMAGE_OR_VIDEO = 1;

    /**
     * Set on an image long-press and cleared when the drag animation ends; while true, binding
     * shows each text and image row's drag-mode view instead of its editable one.
     */
    boolean isDraging ;
    private LayoutInflater inflater;
    /**
     * Shared with the caller, not copied: the swaps, deletions and insertions below change this
     * very list.
     */
    private ArrayList<PostSendBean.PostContentBean> postContentBeanList;
    private OnStartDragListener onStartDragListener ;
    private Context context ;
    private ImageLoaderConfig imageLoaderConfig ;
    /**
     * Becomes true once a row has taken initial focus during binding, so later binds stop calling
     * requestFocus.
     */
    private boolean isFocused ;
    /**
     * While true, the first focus of a text row with the total content already at CONTENT_LIMIT
     * only clears this flag instead of showing the toast.
     */
    private boolean hasContentRequestFocus = true ;
    /**
     * Adapter index of the dragged item, set on long-press and after each move, then reported to
     * onStopDrag.
     */
    int lastPosition ;

    public PostSendAdapter(Context context, ArrayList<PostSendBean.PostContentBean> pcb, OnStartDragListener onStartDragListener) {
        this.context = context ;
        this.onStartDragListener = onStartDragListener ;
        this.inflater = LayoutInflater.from(context);
        this.postContentBeanList = pcb ;
        // Uses one default drawable for both placeholder and failure, and loads as a bitmap.
        imageLoaderConfig = new ImageLoaderConfig.Builder()
                .setImageOnFail(R.drawable.app_thumb_default_640_330)
                .setImageDefault(R.drawable.app_thumb_default_640_330)
                .setAsBitmap(true)
                .build();
    }

    /**
     * Takes the new list by reference and redraws every row; isFocused is not reset, so no row
     * regains automatic focus.
     */
    public void resetData(ArrayList<PostSendBean.PostContentBean> pcb){
        this.postContentBeanList = pcb ;
        notifyDataSetChanged();
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Index 0 is never swapped in or out; such a move is ignored, but true is still returned.
        if(fromPosition>=1&&toPosition>=1){
            Collections.swap(postContentBeanList, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            lastPosition = toPosition ;
        }
        return true;
    }

    @Override
    public void onAnimationEnd(RecyclerView recyclerView, RecyclerView.ViewHolder holder) {
        // Clears drag mode first, so rows bound from now on show their editable views, then hands
        // the final index to the listener.
        isDraging = false ;
        onStartDragListener.onStopDrag(holder,lastPosition);
    }

    @Override
    public void onItemDismiss(int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // A null bean falls back to a text row; cType 1, 2 or any other value besides -1 and 0
        // maps to the image/video card.
        int result = CARD_TYPE_CONTENT;
        if (postContentBeanList.get(position) != null) {
            int pos = postContentBeanList.get(position).getcType();
            if (pos == CARD_TYPE_TITLE)
                result = CARD_TYPE_TITLE;
            else if (pos == CARD_TYPE_CONTENT) {
                result = CARD_TYPE_CONTENT;
            } else {
                result = CARD_TYPE_IMAGE_OR_VIDEO;
            }
        }
        return result;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType only returns these three values, so the holder returned is never null.
        if (viewType == CARD_TYPE_CONTENT) {
            View postContent = inflater.inflate(R.layout.post_send_content_item, parent, false);
            holder = new PostSendContentViewHolder(postContent);
        } else if (viewType == CARD_TYPE_IMAGE_OR_VIDEO) {
            View postImage = inflater.inflate(R.layout.post_send_image_item, parent, false);
            holder = new PostSendImageViewHolder(postImage);
        } else if (viewType == CARD_TYPE_TITLE) {
            View postTitle = inflater.inflate(R.layout.post_send_title_item, null, false);
            holder = new PostSendTitleViewHolder(postTitle);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder,int position) {
        // Dispatches on holder class; the position argument goes unused because each helper reads
        // holder.getAdapterPosition() instead.
        if(holder instanceof PostSendContentViewHolder) {
            onBindPostSendContentViewHolder(holder);
        } else if (holder instanceof PostSendImageViewHolder) {
            onBindPostSendImageViewHolder(holder) ;
        } else if (holder instanceof PostSendTitleViewHolder) {
            onBindPostSendTitleViewHolder(holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list, possible after resetData(null), counts as empty.
        return postContentBeanList == null ? 0 :postContentBeanList.size() ;
    }

    private void onBindPostSendTitleViewHolder(final RecyclerView.ViewHolder holder) {
        ((PostSendTitleViewHolder) holder).titleView.setText(postContentBeanList.get(holder.getAdapterPosition()).getMsg());
        // Only a blank title claims the initial focus; a filled title leaves it to the first text
        // row bound afterwards.
        if(!isFocused&&((PostSendTitleViewHolder) holder).titleView.getText().toString().trim().length()==0){
            ((PostSendTitleViewHolder) holder).titleView.requestFocus();
            onStartDragListener.onItemEditTextFocused(holder);
            isFocused = true ;
        }
        ((PostSendTitleViewHolder) holder).titleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return onStartDragListener.onItemEditTextTouched(holder) ;
            }
        });
        ((PostSendTitleViewHolder) holder).titleView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Filters exist only while the field is focused; on focus loss they are cleared,
                // so a later setText during rebinding is not truncated by an old cap.
                if (hasFocus) {
                    onStartDragListener.onItemEditTextFocused(holder) ;
                    // With 20 characters, leftCount is 15 and the filter max is 35. With 40
                    // characters already set, leftCount clamps to 0, a toast shows, and the max
                    // becomes 40, so the existing text survives but nothing more can be typed.
                    int leftCount = TITLE_LIMIT -  ((PostSendTitleViewHolder) holder).titleView.getText().length();
                    if (leftCount <= 0) {
                        leftCount = 0;
                        ToastUtils.show(context, "您已写满" + TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                    }
                    int curLen =((PostSendTitleViewHolder) holder).titleView.getText().length();
                    ((PostSendTitleViewHolder) holder).titleView.setFilters(new InputFilter[]{new LengthInputFilter(curLen + leftCount, TITLE_LIMIT + "")});
                } else {
                    ((PostSendTitleViewHolder) holder).titleView.setFilters(new InputFilter[]{});
                }
            }
        });

        ((PostSendTitleViewHolder) holder).titleView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes Enter key events; IME action callbacks with a null event return false
                // and get default handling.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                return false;
            }
        });

        ((PostSendTitleViewHolder) holder).titleView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Repeats the limit toast on every change while the field is focused and holds 35
                // or more characters.
                if (((PostSendTitleViewHolder) holder).titleView.getText().length() >= TITLE_LIMIT && ((PostSendTitleViewHolder) holder).titleView.hasFocus()) {
                    ToastUtils.show(context, "您已写满" + TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the text back to the bean at the holder's current index;
                // getAdapterPosition() returns -1 for a detached holder, and the resulting
                // IndexOutOfBoundsException is swallowed.
                try {
                    postContentBeanList.get(holder.getAdapterPosition()).setMsg(((PostSendTitleViewHolder) holder).titleView.getText().toString());
                } catch (Exception e) {

                }
            }
        });
    }

    private void onBindPostSendContentViewHolder(final RecyclerView.ViewHolder holder) {

        // Drag mode hides the editable field and shows the contentViewDrag copy, which carries the
        // same text.
        if(isDraging){
            ((PostSendContentViewHolder)holder).contentView.setVisibility(View.GONE);
            ((PostSendContentViewHolder)holder).contentViewDrag.setVisibility(View.VISIBLE);
        }else {
            ((PostSendContentViewHolder)holder).contentView.setVisibility(View.VISIBLE);
            ((PostSendContentViewHolder)holder).contentViewDrag.setVisibility(View.GONE);
        }

        // Only when the list is exactly two rows and row 1 is an empty text row does the row get a
        // hint and a tall 8-line box; in every other case text rows collapse to one line with no
        // hint.
        if (postContentBeanList.size() == 2 && postContentBeanList.get(1).getcType() == 0 &&
            TextUtils.isEmpty(postContentBeanList.get(1).getMsg())) {
            ((PostSendContentViewHolder)holder).contentView.setHint("请输入内容");
            ((PostSendContentViewHolder)holder).contentView.setMinLines(8);
            ((PostSendContentViewHolder)holder).contentView.setGravity(Gravity.TOP| Gravity.LEFT);
        } else {
            ((PostSendContentViewHolder)holder).contentView.setHint("");
            ((PostSendContentViewHolder)holder).contentView.setMinLines(1);
            ((PostSendContentViewHolder)holder).contentView.setGravity(Gravity.CENTER_VERTICAL);
        }
        {

            ((PostSendContentViewHolder)holder).contentView.setText(SmileyParser.replace(context,postContentBeanList.get(holder.getAdapterPosition()).getMsg()));
            ((PostSendContentViewHolder)holder).contentViewDrag.setText(SmileyParser.replace(context,postContentBeanList.get(holder.getAdapterPosition()).getMsg()));

            ((PostSendContentViewHolder)holder).contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    return onStartDragListener.onItemEditTextTouched(holder);
                }
            });

            ((PostSendContentViewHolder)holder).contentView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Ignores focus events for a detached holder, whose position is -1.
                    if(holder.getAdapterPosition()>=0){
                        if (hasFocus) {
                            onStartDragListener.onItemEditTextFocused(holder);
                            // The budget is shared across rows: if all text rows total 99,990
                            // trimmed characters and this row holds 40, leftCount is 10 and this
                            // row's filter max is 50.
                            int leftCount = CONTENT_LIMIT - countContentLength();
                            if (leftCount <= 0) {
                                leftCount = 0;
                                // At the limit, the first focus after hasContentRequestFocus was
                                // set only clears the flag; each later focus at the limit shows
                                // the toast.
                                if(hasContentRequestFocus){
                                    setHasContentRequestFocus(false);
                                }else {
                                    ToastUtils.show(context, "您已写满" + CONTENT_LIMIT_TIP + "字", Toast.LENGTH_SHORT);
                                }
                            }
                            int curLen = ((PostSendContentViewHolder)holder).contentView.getText().length();
                            ((PostSendContentViewHolder)holder).contentView.setFilters(new InputFilter[]{new LengthInputFilter(curLen + leftCount,CONTENT_LIMIT_TIP)});
                        } else {
                            ((PostSendContentViewHolder)holder).contentView.setFilters(new InputFilter[]{});
                        }
                    }
                }
            });

            ((PostSendContentViewHolder)holder).contentView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int before, int after) {
                }

                @Override
                public void onTextChanged(CharSequence v, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        String postMsg = ((PostSendContentViewHolder)holder).contentView.getText().toString();
                        PostSendBean.PostContentBean postContentBeen = postContentBeanList.get(holder.getAdapterPosition());
                        postContentBeen.setMsg(postMsg);
                        // 12 dp converted to pixels; an empty row gets horizontal padding only, a
                        // non-empty row gets it on all four sides.
                        int paddingPx = DisplayUtils.convertDIP2PX(context,12);
                        if(TextUtils.isEmpty(postMsg)){
                            ((PostSendContentViewHolder)holder).contentView.setPadding(paddingPx,0,paddingPx,0);
                        }else {
                            ((PostSendContentViewHolder)holder).contentView.setPadding(paddingPx,paddingPx,paddingPx,paddingPx);
                        }
                    } catch (Exception e) {

                    }
                }
            });
        }

        // If no blank title claimed focus, the first text row bound takes it, with the cursor
        // placed after its last character.
        if (!isFocused) {
            ((PostSendContentViewHolder)holder).contentView.requestFocus();
            ((PostSendContentViewHolder)holder).contentView.setSelection(((PostSendContentViewHolder)holder).contentView.getText().toString().length());
            isFocused = true;
            onStartDragListener.onItemEditTextFocused(holder);
        }
    }

    private void onBindPostSendImageViewHolder(final RecyclerView.ViewHolder holder) {

        // cType 2 is handled as a video card, and every other value as an image.
        final int cType = postContentBeanList.get(holder.getAdapterPosition()).getcType();

        if(isDraging){
            ((PostSendImageViewHolder)holder).imageLayout.setVisibility(View.GONE);
            ((PostSendImageViewHolder)holder).dragImageView.setVisibility(View.VISIBLE);
        }else {
            ((PostSendImageViewHolder)holder).dragImageView.setVisibility(View.GONE);
            ((PostSendImageViewHolder)holder).imageLayout.setVisibility(View.VISIBLE);
        }

        // Stays empty for video, which also turns off the GIF badge, tap-to-rotate on the picture,
        // and the GIF flag passed to the menu.
        String imgUrl = "" ;
        if (cType == 2) {
            ((PostSendImageViewHolder)holder).signView.setVisibility(View.GONE);
            ((PostSendImageViewHolder)holder).descView.setHint("这里可以输入视频描述");
            // Video cards show a fixed drawable as both placeholder and error image, since the URL
            // is empty.
            ImageLoader.load(imgUrl, ((PostSendImageViewHolder)holder).imageView, R.drawable.post_send_item_video, R.drawable.post_send_item_video,null);
            ImageLoader.load(imgUrl, ((PostSendImageViewHolder)holder).dragImageView, R.drawable.post_send_item_video, R.drawable.post_send_item_video,null);

        } else {
            ((PostSendImageViewHolder)holder).descView.setHint("这里可以输入图片描述");
            // The local path wins; when it is empty, the bean's msg is loaded instead through the
            // shared config.
            imgUrl = postContentBeanList.get(holder.getAdapterPosition()).getLocalPath();
            if (TextUtils.isEmpty(imgUrl)) {
                imgUrl = postContentBeanList.get(holder.getAdapterPosition()).getMsg();
                ImageLoader.load(imgUrl, ((PostSendImageViewHolder)holder).imageView, imageLoaderConfig, null);
                ImageLoader.load(imgUrl, ((PostSendImageViewHolder)holder).dragImageView, imageLoaderConfig, null);
            } else {
                File file = new File(imgUrl);
                // A local path whose file no longer exists shows the default drawable instead of
                // being loaded.
                if (!file.exists()) {
                    ImageLoader.load(R.drawable.app_thumb_default_640_330, ((PostSendImageViewHolder)holder).imageView, imageLoaderConfig, null);
                    ImageLoader.load(R.drawable.app_thumb_default_640_330, ((PostSendImageViewHolder)holder).dragImageView, imageLoaderConfig, null);
                } else {
                    ImageLoader.load(file, ((PostSendImageViewHolder)holder).imageView, imageLoaderConfig, null);
                    ImageLoader.load(file, ((PostSendImageViewHolder)holder).dragImageView, imageLoaderConfig,null);
                }
            }
            // Sources ending in .gif get the badge; the same test later hides the rotate button
            // and blocks tap-to-rotate.
            if( !TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(".gif")) {
                ((PostSendImageViewHolder)holder).signView.setVisibility(View.VISIBLE);
            } else {
                ((PostSendImageViewHolder)holder).signView.setVisibility(View.GONE);
            }
        }

        ((PostSendImageViewHolder)holder).descView.setText(SmileyParser.replace(context,postContentBeanList.get(holder.getAdapterPosition()).getDesc()));

        ((PostSendImageViewHolder)holder).descView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                return onStartDragListener.onItemEditTextTouched(holder);
            }
        });

        ((PostSendImageViewHolder)holder).descView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {

                    // Logs an event keyed by Config.BBS_WRITE_DESC each time the description gains
                    // focus.
                    Mofang.onExtEvent(context, Config.BBS_WRITE_DESC, "event", null, 0, null, null, null);
                    onStartDragListener.onItemEditTextFocused(holder);
                    // Same cap scheme as the title, with a limit of 200: a 150-character
                    // description gets filter max 200, while a 230-character one gets max 230
                    // after the clamp and toast.
                    int leftCount = IMAGE_DESC_LIMIT-  ((PostSendImageViewHolder)holder).descView.getText().length();
                    if (leftCount <= 0) {
                        leftCount = 0;
                        ToastUtils.show(context, "您已写满" + IMAGE_DESC_LIMIT + "字", Toast.LENGTH_SHORT);
                    }
                    int curLen = ((PostSendImageViewHolder)holder).descView.getText().length();
                    ((PostSendImageViewHolder)holder).descView.setFilters(new InputFilter[]{new LengthInputFilter(curLen + leftCount, IMAGE_DESC_LIMIT + "")});

                } else {
                    ((PostSendImageViewHolder)holder).descView.setFilters(new InputFilter[]{});
                }
            }
        });

        ((PostSendImageViewHolder)holder).descView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Consumes Enter key events; IME actions without an event return false.
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        ((PostSendImageViewHolder)holder).descView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Toasts on every change once the focused description reaches 200 characters.
                if (((PostSendImageViewHolder)holder).descView.getText().length() >= IMAGE_DESC_LIMIT && ((PostSendImageViewHolder)holder).descView.hasFocus()) {
                    ToastUtils.show(context, "已写满" + IMAGE_DESC_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the description in the bean at the current index; the exception from a
                // detached holder's -1 index is swallowed.
                try {
                    postContentBeanList.get(holder.getAdapterPosition()).setDesc(((PostSendImageViewHolder)holder).descView.getText().toString());
                } catch (Exception e) {

                }
            }
        });

        ((PostSendImageViewHolder)holder).imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Mofang.onExtEvent(context, Config.BBS_LONG_CLICK_IMG, "event", null, 0, null,null, null);
                // Enters drag mode: later binds show drag views, lastPosition starts at the
                // pressed index, and the listener begins the drag; returning true consumes the
                // long click.
                isDraging = true ;
                lastPosition = holder.getAdapterPosition();
                onStartDragListener.onStartDrag(holder);
                return true;
            }
        });

        // Restores the menu state stored in the bean with zero duration, so a recycled view jumps
        // straight to the matching pose.
        if(postContentBeanList.get(holder.getAdapterPosition()).isMenuShow()){
            showMenu(holder,0,cType,!TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(".gif"));
        }else {
            disappearMenu(holder,0,cType,!TextUtils.isEmpty(imgUrl) && imgUrl.endsWith(".gif"));
        }

        // Captured for the click handlers below; it keeps the value computed at bind time.
        final String finalImageUrl = imgUrl;
        ((PostSendImageViewHolder)holder).extraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete button's visibility stands for the menu state: if it is visible the
                // menu closes, otherwise it opens. The choice is saved in the bean so that
                // rebinding restores it.
                if(((PostSendImageViewHolder)holder).delView.getVisibility()==View.VISIBLE){
                    postContentBeanList.get(holder.getAdapterPosition()).setMenuShow(false);
                    disappearMenu(holder,300,cType,!TextUtils.isEmpty(finalImageUrl) && finalImageUrl.endsWith(".gif"));
                }else {
                    postContentBeanList.get(holder.getAdapterPosition()).setMenuShow(true);
                    showMenu(holder,300,cType,!TextUtils.isEmpty(finalImageUrl) && finalImageUrl.endsWith(".gif"));
                }
            }
        });

        ((PostSendImageViewHolder)holder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the picture opens rotation only for a non-empty, non-GIF source, so
                // video cards ignore the tap.
                if(!TextUtils.isEmpty(finalImageUrl)&&!finalImageUrl.endsWith(".gif"))onStartDragListener.onImageRotateClick(holder, postContentBeanList.get(holder.getAdapterPosition()));
            }
        });

        ((PostSendImageViewHolder)holder).delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Mofang.onExtEvent(context, Config.BBS_DELETE_IMG, "event", null, 0, null, null, null);
                // The index is read at click time, since earlier deletions may have shifted this
                // row.
                int postion = holder.getAdapterPosition();

                postContentBeanList.remove(postion);
                notifyItemRemoved(postion);
                
                // Lowers the static PostSendActivity.mLayoutPosition by 2 when it is above 2;
                // values of 2 or less stay as they are.
                if(PostSendActivity.mLayoutPosition > 2 ){
                    PostSendActivity.mLayoutPosition = PostSendActivity.mLayoutPosition-2 ;
                }

                // Removes empty text rows that slid into the deleted card's index. For example,
                // with title, "a", image, "", photo, deleting the image leaves "" at index 2,
                // which is removed, giving title, "a", photo.
                while (postion<postContentBeanList.size()&&postContentBeanList.get(postion).getcType() == 0 &&
                        TextUtils.isEmpty(postContentBeanList.get(postion).getMsg()) ){
                    postContentBeanList.remove(postion);
                    notifyItemRemoved(postion);
                }

                // If only one row remains, a bean built with new PostContentBean(0) is appended
                // and its insertion notified. For example, title, image, "" shrinks to just the
                // title, then gains the new bean at index 1.
                if (postContentBeanList.size() == 1) {
                     PostSendBean.PostContentBean postContentBean = new PostSendBean.PostContentBean(0);
                    postContentBeanList.add(postContentBean);
                    notifyItemInserted(postContentBeanList.size() - 1);
                }
            }
        });

        ((PostSendImageViewHolder)holder).rotateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs an event keyed by Config.BBS_ROTATE_IMG, then hands the bean to the
                // listener's rotate handler.
                Mofang.onExtEvent(context, Config.BBS_ROTATE_IMG, "event", null, 0, null, null, null);
                onStartDragListener.onImageRotateClick(holder,postContentBeanList.get(holder.getAdapterPosition()));
            }
        });
    }

    /**
     * Opens the card menu. The delete button spins a full turn, fades in and slides 160 px left.
     * For a non-GIF image, the rotate button does the same over 320 px, so it ends past the delete
     * button. The extra button turns to -45 degrees. A duration of 0 puts each animation at its
     * end value at once.
     */
    private void showMenu(final RecyclerView.ViewHolder holder, int duration , int cType, boolean isGifImage ){
        ((PostSendImageViewHolder)holder).delView.setVisibility(View.VISIBLE);
        ObjectAnimator delRotate = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).delView, "rotation", 0f, -360f);
        ObjectAnimator delWidth = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).delView, "translationX", 0f, -160f);
        ObjectAnimator delAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).delView, "alpha", 0f, 1f);
        AnimatorSet delAnim = new AnimatorSet();
        delAnim.play(delRotate).with(delWidth).with(delAlpha);
        delAnim.setDuration(duration).start();

        // Video and GIF cards never show the rotate button.
        if(cType==2||isGifImage){
            ((PostSendImageViewHolder)holder).rotateView.setVisibility(View.GONE);
        }else {
            ((PostSendImageViewHolder)holder).rotateView.setVisibility(View.VISIBLE);
            ObjectAnimator rotRotate = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).rotateView, "rotation", 0f, -360f);
            ObjectAnimator rotWidth = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).rotateView, "translationX", 0f, -320f);
            ObjectAnimator rotAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).rotateView, "alpha", 0f, 1f);
            AnimatorSet rotAnim = new AnimatorSet();
            rotAnim.play(rotRotate).with(rotWidth).with(rotAlpha);
            rotAnim.setDuration(duration).start();
        }

        ObjectAnimator extraRotate = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).extraView, "rotation", 0f, -45f);
        extraRotate.setDuration(duration);
        extraRotate.start();
    }
    
    /**
     * Reverses showMenu from the open pose: the buttons spin back, slide to 0 and fade out, and
     * the extra button returns to 0 degrees. Delete and rotate become GONE only in onAnimationEnd,
     * so the fade stays visible; on video or GIF cards, rotate is hidden at once.
     */
    private void disappearMenu(final RecyclerView.ViewHolder holder, int duration, int cType, boolean isGifImage ){
        ObjectAnimator delRotate = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).delView, "rotation", 0f, 360f);
        ObjectAnimator delWidth = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).delView, "translationX", -160f, 0f);
        ObjectAnimator delAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).delView, "alpha", 1f, 0f);
        AnimatorSet delAnim = new AnimatorSet();
        delAnim.play(delRotate).with(delWidth).with(delAlpha);
        delAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                ((PostSendImageViewHolder)holder).delView.setVisibility(View.GONE);
            }
        });
        delAnim.setDuration(duration).start();

        if(cType==2||isGifImage) {
            ((PostSendImageViewHolder)holder).rotateView.setVisibility(View.GONE);
        }else {
            ObjectAnimator rotRotate = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).rotateView, "rotation", 0f, 360f);
            ObjectAnimator rotWidth = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).rotateView, "translationX", -320f, 0f);
            ObjectAnimator rotAlpha = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).rotateView, "alpha", 1f, 0f);
            AnimatorSet rotAnim = new AnimatorSet();
            rotAnim.play(rotRotate).with(rotWidth).with(rotAlpha);

            rotAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    ((PostSendImageViewHolder)holder).rotateView.setVisibility(View.GONE);
                }
            });
            rotAnim.setDuration(duration).start();
        }

        ObjectAnimator extraRotate = ObjectAnimator.ofFloat(((PostSendImageViewHolder)holder).extraView, "rotation", -45f, 0f);
        extraRotate.setDuration(duration);
        extraRotate.start();
    }

    /**
     * LengthFilter that also shows a toast with the given tip whenever it trims input. The parent
     * returns null when the edit fits and a shortened or empty sequence when it does not. For
     * example, with max 35 and 34 characters present, pasting 3 keeps 1 and shows the toast.
     */
    private class LengthInputFilter extends InputFilter.LengthFilter {
        private String tip ;
        public LengthInputFilter(int max,String tip) {
            super(max);
            this.tip = tip ;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            CharSequence s = super.filter(source, start, end, dest, dstart, dend);
            if (s != null) {
                ToastUtils.show(context, "您已写满" +tip + "字", Toast.LENGTH_SHORT);
            }
            return s;
        }
    }

    /**
     * Sums the trimmed msg lengths of every cType 0 row; title and media rows are not counted, and
     * leading or trailing spaces cost nothing.
     */
    private int countContentLength() {
        int count = 0;
        for (PostSendBean.PostContentBean b : postContentBeanList) {
            if (b.getcType() == 0) {
                count += b.getMsg().trim().length();
            }
        }
        return count;
    }

    /**
     * Lets the caller re-arm the one-time skip of the content limit toast.
     */
    public void setHasContentRequestFocus(boolean hasContentRequestFocus){
        this.hasContentRequestFocus = hasContentRequestFocus ;
    }

    /**
     * Holds the editable body field and its drag-mode copy, which are toggled by isDraging.
     */
    public class PostSendContentViewHolder extends RecyclerView.ViewHolder {
        public EditText contentView;
        public EditText contentViewDrag ;
        public PostSendContentViewHolder(View itemView) {
            super(itemView);
            contentView = (EditText) itemView.findViewById(R.id.post_content_item_txt);
            contentViewDrag = (EditText)itemView.findViewById(R.id.post_content_item_txt_drag);
        }
    }

    /**
     * Card views: the picture and its drag copy, the GIF badge, the extra menu toggle, the rotate
     * and delete buttons, and the description field.
     */
    public class PostSendImageViewHolder extends RecyclerView.ViewHolder {

        public  LinearLayout imageLayout;
        public RelativeLayout imageRLayout ;
        public ImageView imageView;
        public ImageView signView ;
        public ImageView extraView ;
        public ImageView rotateView ;
        public ImageView delView ;
        public EditText descView ;
        public ImageView dragImageView ;
        public PostSendImageViewHolder(View itemView) {
            super(itemView);
            imageLayout = (LinearLayout) itemView.findViewById(R.id.post_image_item_layout);
            imageRLayout = (RelativeLayout)itemView.findViewById(R.id.post_image_item_layout_r) ;
            imageView = (ImageView) itemView.findViewById(R.id.post_image_item_img);
            signView = (ImageView)itemView.findViewById(R.id.post_image_item_sign) ;
            extraView = (ImageView)itemView.findViewById(R.id.post_image_item_extra) ;
            rotateView = (ImageView)itemView.findViewById(R.id.post_image_item_rotate) ;
            delView = (ImageView)itemView.findViewById(R.id.post_image_item_del) ;
            descView = (EditText) itemView.findViewById(R.id.post_image_item_desc);
            dragImageView = (ImageView)itemView.findViewById(R.id.post_image_item_layout_drag) ;
        }
    }

    /**
     * Holds the single title field, which is assigned here in the constructor although it is
     * declared below it.
     */
    public class PostSendTitleViewHolder extends RecyclerView.ViewHolder {
        public PostSendTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (EditText) itemView.findViewById(R.id.post_title_item_txt);
        }

        public   EditText titleView ;
    }

}
