/*
 * Backs the travel post editor's RecyclerView with one card per entry of the PostSendBean's topic
 * text list: a header card (title, trip info, cover), section titles, body text blocks, and image
 * or video blocks. Binding fills each card from its entry and attaches watchers that write edits
 * back into that same entry, so the list is both what is shown and the draft being edited. Drag
 * and drop reorders the list through onItemMove, cards switch to compact drag layouts while
 * isDraging is set, and onAnimationEnd reports the drop position. Adding blocks, opening editors,
 * starting drags and rotating images go to the OnTravelOptListener. Trip info and cover picking
 * open pages for a result with request codes 65 and 81, through the StartPageForResultListener
 * when one is set.
 */
package cn.com.fentara.android.bbs.browser.module.traveledit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PhotoShowActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.model.TravelCity;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TextViewUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.helper.ItemTouchHelperAdapter;
import cn.com.fentara.android.bbs.common.widget.helper.OnTravelOptListener;

import java.io.File;
import java.util.Collections;

/**
 * Implements ItemTouchHelperAdapter so a touch helper can reorder entries through onItemMove and
 * report the end of a drag through onAnimationEnd. Binders never trust the position passed in and
 * re-read holder.getAdapterPosition() inside every listener, so a card still writes to its own
 * entry after it has been moved.
 */
public class TravelEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperAdapter {
    /**
     * 标题限制字数
     */
    public static final int TITLE_LIMIT = 40;
    /**
     * 段标题限制字数
     */
    public static final int SEC_TITLE_LIMIT = 40;
    /**
     * 正文限制字数
     */
    public static final int CONTENT_LIMIT = 1000;
    /**
     * 图片简介限制字数
     */
    public static final int IMAGE_DESC_LIMIT = 200;
    /**
     * 图片模块最大数量
     */
    public static final int MAX_IMAGE_LIMIT = 120;
    /**
     * 段标题模块最大数量
     */
    public static final int MAX_SECTITLE_LIMIT = 50;
    /**
     * 内容块最大数量
     */
    public static final int MAX_CONTENT_LIMIT = 50;
    /**
     * View types returned by getItemViewType; the header uses -1, and every cType without its own
     * branch falls through to CARD_TYPE_IMAGE_OR_VIDEO.
     */
    int CARD_TYPE_TITLE = -1;
    int CARD_TYPE_CONTENT = 0;
    int CARD_TYPE_IMAGE_OR_VIDEO = 1;
    //段落标题
    int CARD_TYPE_SECTITLE = 4;
    /**
     * getItemViewType never returns this value; PC video entries get CARD_TYPE_IMAGE_OR_VIDEO and
     * share the image card.
     */
    int CARD_PCVIDEO = 5;
    /**
     * Held by reference: watchers write the user's edits straight into its topic list, and
     * removals and swaps change that same list.
     */
    private PostSendBean postSendBean;
    private LayoutInflater inflater;
    private Activity activity;
    private ImageLoaderConfig imageLoaderConfig;
    private OnTravelOptListener onTravelOptListener;
    /**
     * -1 means no card has its menu opened by tap, so only the last card shows the add menu;
     * otherwise the tapped card's position also shows it.
     */
    private int menuShowItem = -1;//弹出菜单的item位置
    /**
     * Read only while binding, so a change shows up only after the cards rebind; cleared again in
     * onAnimationEnd.
     */
    private boolean isDraging;//是否处于拖拽状态
    /**
     * Set to true by the change-cover button and to false by the add-cover button; if the cover
     * image fails to load, it decides whether the change button stays or the add tip returns.
     */
    private boolean isCoverUpdate = false;
    /**
     * While true, the header shows its loading layout and the cover load callbacks leave the cover
     * widgets untouched.
     */
    private boolean isCoverLoading = false;
    /**
     * Y of the most recent ACTION_DOWN on a content, section title or image view, relative to that
     * view; it is shared by all cards and handed to onStartDrag on long press.
     */
    private int yPosItem;
    /**
     * Set to the pressed card's position when a long press starts a drag and moved along by each
     * onItemMove, so onAnimationEnd can report where the dragged entry ended up.
     */
    private int lastPosition;
    /**
     * Set to true once a content field that can scroll claims its touches, and passed to
     * onStartDrag when a content block is long-pressed.
     */
    private boolean inteceptTouch = false;

    /**
     * 选择图片添加标识
     */
    public static final int TYPE_IMAGE_ADD = 129;
    /**
     * 添加段落标题
     */
    public static final int TYPE_SEC_ADD = 130;
    /**
     * 添加正文
     */
    public static final int TYPE_CONTENT_ADD = 131;

    /**
     * Opens a page for a result on behalf of the adapter, so that a fragment host (the publish
     * screen's travel tab) receives the result instead of its activity.
     */
    public interface StartPageForResultListener {
        /**
         * pageActClass is the page to open, bundle carries its extras, and requestCode is 65 for
         * trip info or 81 for the cover photo picker.
         */
        void startPageForResult(Class pageActClass, Bundle bundle, int requestCode);
    }

    /**
     * When null, pages are started straight from the activity and the result comes back to it.
     */
    private StartPageForResultListener pageForResultListener;

    public void setPageForResultListener(StartPageForResultListener pageForResultListener) {
        this.pageForResultListener = pageForResultListener;
    }

    /**
     * The same bean instance is shown and edited; resetData is the only way to replace it later.
     */
    public TravelEditAdapter(Activity activity, PostSendBean postSendBean,OnTravelOptListener onTravelOptListener) {
        super();
        this.activity = activity;
        this.postSendBean = postSendBean;
        this.onTravelOptListener = onTravelOptListener;
        inflater = LayoutInflater.from(activity);
        // Used for image blocks only, with the same placeholder shown while loading and on
        // failure; the header cover uses its own drawables instead.
        imageLoaderConfig = new ImageLoaderConfig.Builder()
                .setImageOnFail(R.drawable.app_thumb_default_640_330)
                .setImageDefault(R.drawable.app_thumb_default_640_330)
                .setAsBitmap(true)
                .build();

    }

    /**
     * Only sets the flag; the caller has to refresh the list so that cards rebind into or out of
     * their drag layouts.
     */
    public void setDraging(boolean draging) {
        isDraging = draging;
    }

    /**
     * Replaces the bean and rebinds every card, so watchers attached at the new bind write into
     * the new bean's list.
     */
    public void resetData(PostSendBean postSendBean) {
        this.postSendBean = postSendBean;
        notifyDataSetChanged();
    }

    /**
     * Takes effect at the next bind of the header card.
     */
    public void setIsCoverLoading(boolean isCoverLoading) {
        this.isCoverLoading = isCoverLoading;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Only the target is checked: a drag onto the header (negative cType) or a tip entry
        // returns true without swapping, so for example an entry dragged up toward position 0
        // stops at position 1.
        if (postSendBean.getTopicText().get(toPosition).getcType() < 0 || postSendBean.getTopicText().get(toPosition).getcType() == PostSendBean.PostContentBean.CTYPE_TIP) {
            //标题不能拖动也不能释放
            return true;
        }
        // The swap and notifyItemMoved must both happen so the list and the RecyclerView stay in
        // the same order; lastPosition keeps the latest target for onAnimationEnd.
        Collections.swap(postSendBean.getTopicText(), fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        lastPosition = toPosition;
        return true;
    }

    @Override
    public void onAnimationEnd(RecyclerView recyclerView, RecyclerView.ViewHolder viewToMove) {
        // Clears the flag without rebinding; the listener gets the moved view and its final
        // position and decides how to refresh.
        isDraging = false;
        onTravelOptListener.onStopDrag(viewToMove,lastPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry is shown as a content card. Otherwise, for example, a CTYPE_SECTITLE entry
        // gives 4 and a CTYPE_VIDEO entry gives CARD_TYPE_IMAGE_OR_VIDEO.
        if(postSendBean.getTopicText().get(position) !=null) {
            int type = postSendBean.getTopicText().get(position).getcType();
            if(type == PostSendBean.PostContentBean.CTYPE_TITLE){
                return CARD_TYPE_TITLE;
            }else if (type == PostSendBean.PostContentBean.CTYPE_CONTENT){
                return CARD_TYPE_CONTENT;
            }else if (type == PostSendBean.PostContentBean.CTYPE_SECTITLE){
                return CARD_TYPE_SECTITLE;
            }else if(type == PostSendBean.PostContentBean.CTYPE_PCVIDEO){
                return CARD_TYPE_IMAGE_OR_VIDEO;
            }else {
                return CARD_TYPE_IMAGE_OR_VIDEO;
            }
        }
        return CARD_TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder built here extends TravelOptViewHolder, and binding casts each holder to
        // it, so each of these layouts is expected to contain the opt bar views as well.
        if (viewType == CARD_TYPE_CONTENT) {
            View view = inflater.inflate(R.layout.lib_travel_edit_content_item, parent, false);
            return new TravelContentViewHolder(view);
        } else if (viewType == CARD_TYPE_IMAGE_OR_VIDEO) {
            View view = inflater.inflate(R.layout.lib_travel_edit_image_item, parent, false);
            return new TravelImageViewHolder(view);
        } else if (viewType == CARD_TYPE_TITLE) {
            View view = inflater.inflate(R.layout.lib_travel_edit_title_item, parent, false);
            return new TravelTitleViewHolder(view);
        }else if(viewType == CARD_TYPE_SECTITLE){
            View view = inflater.inflate(R.layout.lib_travel_edit_sectitle_item, parent, false);
            return new TravelSecTitleViewHolder(view);
        }
        // Reached only for view types getItemViewType does not produce.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches by holder class; the binders read holder.getAdapterPosition() themselves
        // rather than using the position argument.
        if (holder instanceof TravelContentViewHolder) {
            onBindTravelContentViewHolder(holder);
        } else if (holder instanceof TravelImageViewHolder) {
            onBindTravelImageViewHolder(holder);
        } else if (holder instanceof TravelTitleViewHolder){
            onBindTravelTitleViewHolder(holder);
        } else if (holder instanceof TravelSecTitleViewHolder){
            onBindTravelSecTitleView(holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null topic list counts as zero cards.
        return postSendBean.getTopicText() == null ? 0 : postSendBean.getTopicText().size();
    }

    /**
     * 操作部分
     */
    private void onBindTravelOptViewHolder(RecyclerView.ViewHolder holder){
        // With five cards and menuShowItem at -1, only card 4 shows the add menu and cards 0 to 3
        // show the extra button; after card 1's extra button is tapped, cards 1 and 4 both show
        // it.
        if(menuShowItem == holder.getAdapterPosition() || holder.getAdapterPosition() == getItemCount() -1){
            //弹出菜单的item位置或者最后一个
            ((TravelOptViewHolder)holder).menuLayout.setVisibility(View.VISIBLE);
            ((TravelOptViewHolder)holder).extraOpt.setVisibility(View.GONE);
        }else {
            ((TravelOptViewHolder)holder).menuLayout.setVisibility(View.GONE);
            ((TravelOptViewHolder)holder).extraOpt.setVisibility(View.VISIBLE);
        }

        ((TravelOptViewHolder)holder).titleOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below the limit the menu flag is reset to -1 so the next rebind collapses the
                // opened menu, and the listener inserts the new block.
                if(postSendBean.getSecTitleBlockCount() < MAX_SECTITLE_LIMIT){
                    menuShowItem = -1;
                    onTravelOptListener.onItemAddClick(holder,TYPE_SEC_ADD);
                }else {
                    ToastUtils.show(activity,"最多可添加" + MAX_SECTITLE_LIMIT + "个段落标题",Toast.LENGTH_SHORT);
                }

            }
        });

        ((TravelOptViewHolder)holder).contentOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //首先判断是否超过限制
                if(postSendBean.getContentBlockCount() < MAX_CONTENT_LIMIT){
                    // The flag is reset before the callback, as for section titles, so a rebind
                    // from the listener already collapses the menu.
                    menuShowItem = -1;
                    onTravelOptListener.onItemAddClick(holder,TYPE_CONTENT_ADD);
                }else {
                    ToastUtils.show(activity,"最多可添加" + MAX_CONTENT_LIMIT + "个正文模块",Toast.LENGTH_SHORT);
                }

            }
        });

        ((TravelOptViewHolder)holder).imageOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count includes GIFs; once 120 image entries exist only a toast is shown and
                // nothing is added.
                if(postSendBean.getImageWithGIFCount() < MAX_IMAGE_LIMIT){
                    menuShowItem = -1;
                    onTravelOptListener.onItemAddClick(holder,TYPE_IMAGE_ADD);
                }else {
                    ToastUtils.show(activity,"最多可添加" + MAX_IMAGE_LIMIT + "个图片模块",Toast.LENGTH_SHORT);
                }

            }
        });

        ((TravelOptViewHolder)holder).extraOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only one position can hold the opened menu, so the whole list rebinds to close
                // the card that had it before.
                menuShowItem = holder.getAdapterPosition();
                notifyDataSetChanged();
            }
        });
    }

    /**
     * 标题栏内容
     * @param holder
     */
    private void onBindTravelTitleViewHolder(RecyclerView.ViewHolder holder){
        // Binds the shared opt bar first; the header hides its whole opt bar while dragging,
        // because the header itself cannot be moved.
        onBindTravelOptViewHolder(holder);
        if(isDraging){
            ((TravelTitleViewHolder)holder).optRootView.setVisibility(View.GONE);
        }else {
            ((TravelTitleViewHolder)holder).optRootView.setVisibility(View.VISIBLE);
        }
        ((TravelTitleViewHolder)holder).titleView.setText(postSendBean.getTopicText().get(holder.getAdapterPosition()).getMsg());

        //出发日期重新设置
        StringBuilder infoDate = new StringBuilder();
        // Each info line is a label plus an optional value joined by a space; the label's length,
        // 4 characters here, is passed to spanStrTextView as the boundary between label and value.
        infoDate.append("出发日期");
        if(!TextUtils.isEmpty(postSendBean.getTravelInfoDate())){
            infoDate.append(" " + postSendBean.getTravelInfoDate());
        }
        TextViewUtils.spanStrTextView(((TravelTitleViewHolder)holder).infoDateView, infoDate.toString(), "出发日期".length());

        //出行天数重新设置
        StringBuilder infoDays = new StringBuilder();
        infoDays.append("出行天数");
        // For example, getDays() of "5" gives "出行天数 5天"; an empty value leaves only the label.
        // This line is set as plain text without a span.
        if(!TextUtils.isEmpty(postSendBean.getDays())){
            infoDays.append(" " + postSendBean.getDays());
            infoDays.append("天");
        }
        ((TravelTitleViewHolder)holder).infoDaysView.setText(infoDays.toString());

        //人均花费重新设置
        StringBuilder infoSpend = new StringBuilder();
        infoSpend.append("人均花费");
        // For example, a spend of "300" gives "人均花费 300元".
        if(!TextUtils.isEmpty(postSendBean.getTravelInfoSpend())){
            infoSpend.append(" " + postSendBean.getTravelInfoSpend());
            infoSpend.append("元");
        }
        TextViewUtils.spanStrTextView(((TravelTitleViewHolder)holder).infoSpendView, infoSpend.toString(), "人均花费".length());

        //旅游目的地重新设置
        StringBuilder infoTravelAddress = new StringBuilder();
        infoTravelAddress.append("旅游目的地");
        // City tag texts are joined with a full-width comma, so cities A and B give "A，B"; a null
        // or empty list leaves only the label.
        String infoAddressStr = "";
        if(postSendBean.getCitys() != null){
            for (int i = 0; i < postSendBean.getCitys().size(); i++) {
                if(i == 0){
                    infoAddressStr = infoAddressStr + postSendBean.getCitys().get(i).getTagTxt();
                }else {
                    infoAddressStr = infoAddressStr + "，" + postSendBean.getCitys().get(i).getTagTxt();
                }
            }
        }
        if(!TextUtils.isEmpty(infoAddressStr)){
            infoTravelAddress.append(" " + infoAddressStr);
        }
        TextViewUtils.spanStrTextView(((TravelTitleViewHolder)holder).infoTravelAddress, infoTravelAddress.toString(), "旅游目的地".length());

        //游记类型重新设置
        StringBuilder infoType = new StringBuilder();
        infoType.append("游记类型");
        String infoTypeStr = "";
        if(postSendBean.getTravelInfoTypes() != null){
            // Appends the description of the first typeArray element of each selected type, with a
            // leading space; every type therefore needs a non-empty typeArray or get(0) throws.
            for (int i = 0; i < postSendBean.getTravelInfoTypes().size(); i++) {
                infoType.append(" " + postSendBean.getTravelInfoTypes().get(i).getTypeArray().get(0).getDesc());
            }
        }
        // infoTypeStr is built the same way but only feeds the emptiness test below: the
        // new-content tip shows when date, spend, destination and types are all empty. Days and
        // the city list do not take part, and destination comes from getDestination().
        if(postSendBean.getTravelInfoTypes() != null){
            StringBuilder infoTypeBuilder = new StringBuilder();
            for (int i = 0; i < postSendBean.getTravelInfoTypes().size(); i++) {
                infoTypeBuilder.append(" " + postSendBean.getTravelInfoTypes().get(i).getTypeArray().get(0).getDesc());
            }
            infoTypeStr = infoTypeBuilder.toString();
        }
        ((TravelTitleViewHolder)holder).infoTypeView.setText(infoType.toString());

        //原创游记提示
        if(TextUtils.isEmpty(postSendBean.getTravelInfoDate()) &&
                TextUtils.isEmpty(postSendBean.getTravelInfoSpend()) &&
                TextUtils.isEmpty(postSendBean.getDestination()) &&
                TextUtils.isEmpty(infoTypeStr))
        {
            ((TravelTitleViewHolder)holder).newContentLayout.setVisibility(View.VISIBLE);

        }else {
            ((TravelTitleViewHolder)holder).newContentLayout.setVisibility(View.GONE);
        }

        //内容归属重新设置
        StringBuilder infoAttribution = new StringBuilder();
        infoAttribution.append("内容归属");
        // travelType 0 appends 游记 and 1 appends 攻略; any other value leaves only the label.
        if(postSendBean.getTravelType() == 0) {
            infoAttribution.append(" 游记");
        }else if(postSendBean.getTravelType() == 1){
            infoAttribution.append(" 攻略");
        }
        TextViewUtils.spanStrTextView(((TravelTitleViewHolder)holder).infoAttribution, infoAttribution.toString(), "内容归属".length());

        ((TravelTitleViewHolder)holder).titleView.setOnTouchListener(new View.OnTouchListener() {
            // An UP is passed to onItemEditTextTouched only after this listener has seen a DOWN.
            // lastEvent stays DOWN afterwards, and the listener's return value decides whether the
            // EditText still gets the UP.
            int lastEvent = -1;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //属于edittext的点击事件
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (lastEvent == MotionEvent.ACTION_DOWN) {
                        return onTravelOptListener.onItemEditTextTouched(holder);
                    }
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastEvent = MotionEvent.ACTION_DOWN;
                }
                return false;
            }
        });

        ((TravelTitleViewHolder)holder).titleView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Consumes only editor actions that come with an Enter key event; IME action
                // buttons, which arrive with a null key event, get the default handling.
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        ((TravelTitleViewHolder)holder).titleView.removeTextChangedListener(((TravelOptViewHolder)holder).textWatcher);
        ((TravelOptViewHolder)holder).textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The hasFocus() check keeps text set during binding, when the field is not
                // focused, from triggering the toast.
                if(((TravelTitleViewHolder)holder).titleView.getText().length() >= TITLE_LIMIT && ((TravelTitleViewHolder)holder).titleView.hasFocus()){
                    ToastUtils.show(activity, "您已写满" + TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The position is looked up when the edit happens, so a card that has been
                    // moved writes to its current entry; if the holder has no position, the lookup
                    // throws and the edit is dropped.
                    postSendBean.getTopicText().get(holder.getAdapterPosition()).setMsg(((TravelTitleViewHolder)holder).titleView.getText().toString());

                } catch (Exception e) {
                }

            }
        };
        ((TravelTitleViewHolder)holder).titleView.addTextChangedListener(((TravelOptViewHolder)holder).textWatcher);


        ((TravelTitleViewHolder)holder).infoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TravelTitleViewHolder)holder).titleView.clearFocus();
                // Only non-empty values are put into the bundle, so the info page sees missing
                // keys for unset fields; travelType is always put.
                Bundle bundle = new Bundle();
                if(!TextUtils.isEmpty(postSendBean.getTravelInfoDate())){
                    bundle.putString("infoDate",postSendBean.getTravelInfoDate());
                }
                if(!TextUtils.isEmpty(postSendBean.getTravelInfoSpend())){
                    bundle.putString("infoSpend",postSendBean.getTravelInfoSpend());
                }
                if(postSendBean.getTravelInfoTypes() != null){
                    bundle.putSerializable("infoTypes",postSendBean.getTravelInfoTypes());
                }
                if(!TextUtils.isEmpty(postSendBean.getDays())){
                    bundle.putString("infoDays",postSendBean.getDays());
                }

                // The city list is sent both as the serializable list and as the same comma-joined
                // display string the header card shows.
                if(postSendBean.getCitys() != null){
                    bundle.putSerializable("citys",postSendBean.getCitys());
                    String infoAddressStr = "";
                    for (int i = 0; i < postSendBean.getCitys().size(); i++) {
                        if(i == 0){
                            infoAddressStr = infoAddressStr + postSendBean.getCitys().get(i).getTagTxt();
                        }else {
                            infoAddressStr = infoAddressStr + "，" + postSendBean.getCitys().get(i).getTagTxt();
                        }
                    }
                    bundle.putString("infoAddress",infoAddressStr);
                }

                if(!TextUtils.isEmpty(postSendBean.getAttribution())){
                    bundle.putString("infoAttribution",postSendBean.getAttribution());
                }

                bundle.putInt("travelType",postSendBean.getTravelType());
                // The host listener is preferred so that a fragment host gets the result for
                // request code 65.
                if (pageForResultListener != null) {
                    pageForResultListener.startPageForResult(TravelInfoActivity.class, bundle, 65);
                } else {
                    IntentUtils.startActivityForResult(activity, TravelInfoActivity.class, bundle, 65);
                }
            }
        });

        ((TravelTitleViewHolder)holder).coverAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resetting the flag here and setting it for the change button is what later
                // chooses which cover controls come back if loading fails.
                isCoverUpdate = false;
                Intent intent = new Intent(activity, PhotoShowActivity.class);
                intent.putExtra("currentSize",0);
                // currentSize 0 and maxSize 1 limit the picker to a single photo.
                intent.putExtra("maxSize",1);
                intent.putExtra("referer","TravelEditCover");
                if (pageForResultListener != null) {
                    // Only the intent's extras are passed on, with the page class given
                    // separately; the custom transition is applied only on the activity path.
                    pageForResultListener.startPageForResult(PhotoShowActivity.class, intent.getExtras(), 81);
                } else {
                    activity.startActivityForResult(intent,81);
                    activity.overridePendingTransition(R.anim.right_fade_in,R.anim.sham_translate);
                }
            }
        });
        ((TravelTitleViewHolder)holder).coverUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same picker request as adding a cover; only the flag differs, and it is read in
                // the load callbacks below.
                isCoverUpdate = true;
                Intent intent = new Intent(activity, PhotoShowActivity.class);
                intent.putExtra("currentSize",0);
                intent.putExtra("maxSize",1);
                intent.putExtra("referer","TravelEditCover");
                if (pageForResultListener != null) {
                    pageForResultListener.startPageForResult(PhotoShowActivity.class, intent.getExtras(), 81);
                } else {
                    activity.startActivityForResult(intent,81);
                    activity.overridePendingTransition(R.anim.right_fade_in,R.anim.sham_translate);
                }
            }
        });

        // While an upload is running, the loading layout replaces the tip and the change button;
        // the branches below then skip their visibility changes.
        if(isCoverLoading){
            ((TravelTitleViewHolder)holder).coverTipLayout.setVisibility(View.GONE);
            ((TravelTitleViewHolder)holder).coverLoadingLayout.setVisibility(View.VISIBLE);
            ((TravelTitleViewHolder)holder).coverUpdate.setVisibility(View.GONE);
        }

        if(!TextUtils.isEmpty(postSendBean.getTravelInfoCover())){
            // Loads a sized variant of the cover: every ".jpg" in the URL is replaced, so
            // "a/b.jpg" becomes "a/b_1067x600.jpg", while a URL without ".jpg" is loaded
            // unchanged.
            ImageLoader.load(postSendBean.getTravelInfoCover().replace(".jpg","_1067x600.jpg"), ((TravelTitleViewHolder)holder).coverImage, R.drawable.travel_edit_cover_bg, R.drawable.travel_edit_cover_bg, new ImageLoadingListener() {
                @Override
                public void onSuccess() {
                    // A loaded cover hides the add tip and offers the change button, unless an
                    // upload is in progress.
                    if(!isCoverLoading){
                        ((TravelTitleViewHolder)holder).coverTipLayout.setVisibility(View.GONE);
                        ((TravelTitleViewHolder)holder).coverUpdate.setVisibility(View.VISIBLE);
                        ((TravelTitleViewHolder)holder).coverLoadingLayout.setVisibility(View.GONE);
                    }

                }

                @Override
                public void onError() {
                    if(!isCoverLoading){
                        // On failure, a cover being changed keeps the change button; otherwise the
                        // add tip comes back so a cover can be picked again.
                        if(isCoverUpdate){
                            ((TravelTitleViewHolder)holder).coverTipLayout.setVisibility(View.GONE);
                            ((TravelTitleViewHolder)holder).coverUpdate.setVisibility(View.VISIBLE);
                            ((TravelTitleViewHolder)holder).coverLoadingLayout.setVisibility(View.GONE);
                        }else {
                            ((TravelTitleViewHolder)holder).coverTipLayout.setVisibility(View.VISIBLE);
                            ((TravelTitleViewHolder)holder).coverUpdate.setVisibility(View.GONE);
                            ((TravelTitleViewHolder)holder).coverLoadingLayout.setVisibility(View.GONE);
                        }
                    }

                }
            });

        }else if(!isCoverLoading){
            ((TravelTitleViewHolder)holder).coverTipLayout.setVisibility(View.VISIBLE);
            ((TravelTitleViewHolder)holder).coverUpdate.setVisibility(View.GONE);
            ((TravelTitleViewHolder)holder).coverLoadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 段落标题栏
     * @param holder
     */
    private void onBindTravelSecTitleView(RecyclerView.ViewHolder holder){
        // While dragging, the editable row is swapped for a read-only drag row showing the same
        // text.
        onBindTravelOptViewHolder(holder);
        if(isDraging){
            ((TravelSecTitleViewHolder)holder).secTitleLayout.setVisibility(View.GONE);
            ((TravelSecTitleViewHolder)holder).dragLayout.setVisibility(View.VISIBLE);
        }else {
            ((TravelSecTitleViewHolder)holder).secTitleLayout.setVisibility(View.VISIBLE);
            ((TravelSecTitleViewHolder)holder).dragLayout.setVisibility(View.GONE);
        }
        ((TravelSecTitleViewHolder)holder).secTitleView.setText(SmileyParser.replace(activity,postSendBean.getTopicText().get(holder.getAdapterPosition()).getMsg()));
        ((TravelSecTitleViewHolder)holder).dragSec.setText(SmileyParser.replace(activity,postSendBean.getTopicText().get(holder.getAdapterPosition()).getMsg()));

        ((TravelSecTitleViewHolder)holder).secTitleView.setOnTouchListener(new View.OnTouchListener() {
            // lastDownEvent starts at 0, the value of MotionEvent.ACTION_DOWN, so an UP is treated
            // as a tap even if this listener saw no DOWN before it.
            int lastDownEvent;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //属于edittext的点击事件
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (lastDownEvent == MotionEvent.ACTION_DOWN) {
                        return onTravelOptListener.onItemEditTextTouched(holder);
                    }
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The press position is kept for the long-press handler, which hands it to
                    // onStartDrag.
                    yPosItem = (int) event.getY();
                    lastDownEvent = event.getAction();
                }
                return false;
            }
        });

        ((TravelSecTitleViewHolder)holder).secTitleView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // lastPosition is seeded here so onAnimationEnd still has a position if the drag
                // never calls onItemMove.
                lastPosition = holder.getAdapterPosition();
                return onTravelOptListener.onStartDrag(holder, yPosItem,false);
            }
        });

        ((TravelSecTitleViewHolder)holder).secTitleView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Same Enter handling as the header title.
                return keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER;
            }
        });

        ((TravelSecTitleViewHolder)holder).secTitleView.removeTextChangedListener(((TravelOptViewHolder)holder).textWatcher);
        ((TravelOptViewHolder)holder).textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(((TravelSecTitleViewHolder)holder).secTitleView.getText().length() >= SEC_TITLE_LIMIT && ((TravelSecTitleViewHolder)holder).secTitleView.hasFocus()){
                    ToastUtils.show(activity, "您已写满" + SEC_TITLE_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Writes the text into the entry and mirrors it into the drag row, so the drag
                    // preview matches the field.
                    postSendBean.getTopicText().get(holder.getAdapterPosition()).setMsg(((TravelSecTitleViewHolder)holder).secTitleView.getText().toString());
                    ((TravelSecTitleViewHolder)holder).dragSec.setText(SmileyParser.replace(activity,postSendBean.getTopicText().get(holder.getAdapterPosition()).getMsg()));
                } catch (Exception e) {

                }
            }
        };
        ((TravelSecTitleViewHolder)holder).secTitleView.addTextChangedListener(((TravelOptViewHolder)holder).textWatcher);

        ((TravelSecTitleViewHolder)holder).secTitleDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, so the dialog targets the card's current
                // entry.
                showDelDialog(activity, holder.getAdapterPosition());

            }
        });

    }

    /**
     * 正文模块栏
     * @param holder
     */
    private void onBindTravelContentViewHolder(RecyclerView.ViewHolder holder){
        // Same layout swap as section titles: the editable row while editing, the drag row while
        // dragging.
        onBindTravelOptViewHolder(holder);
        if(isDraging){
            ((TravelContentViewHolder)holder).contentLayout.setVisibility(View.GONE);
            ((TravelContentViewHolder)holder).dragLayout.setVisibility(View.VISIBLE);
        }else {
            ((TravelContentViewHolder)holder).contentLayout.setVisibility(View.VISIBLE);
            ((TravelContentViewHolder)holder).dragLayout.setVisibility(View.GONE);
        }
        ((TravelContentViewHolder)holder).contentView.setText(SmileyParser.replace(activity,postSendBean.getTopicText().get(holder.getAdapterPosition()).getMsg()));
        ((TravelContentViewHolder)holder).dragContent.setText(SmileyParser.replace(activity, postSendBean.getTopicText().get(holder.getAdapterPosition()).getMsg()));
        ((TravelContentViewHolder)holder).contentView.setOnTouchListener(new View.OnTouchListener() {
            int lastDownEvent;
            long lastDownEventTemp;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Runs on every event: when the field's text overflows, the parent is asked not to
                // intercept so the field can scroll itself, and the flag records it for the drag
                // start.
                if(canVerticalScroll(((TravelContentViewHolder)holder).contentView)){
                    ((TravelContentViewHolder)holder).contentView.getParent().requestDisallowInterceptTouchEvent(true);
                    inteceptTouch = true;
                }

                //属于edittext的点击事件
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Counts as a tap only if the UP comes within 500 ms of the DOWN; for example,
                    // a DOWN then an UP 600 ms later is not sent to onItemEditTextTouched.
                    if (lastDownEvent == MotionEvent.ACTION_DOWN && (System.currentTimeMillis() - lastDownEventTemp < 500)) {
                        //可点击进入该编辑框
                        return onTravelOptListener.onItemEditTextTouched(holder);
                    }
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    yPosItem = (int) event.getY();
                    lastDownEvent = event.getAction();
                    lastDownEventTemp = System.currentTimeMillis();
                }
                return false;
            }
        });

        ((TravelContentViewHolder)holder).contentView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lastPosition = holder.getAdapterPosition();
                // Passes whether a content field has claimed touches, so the listener can take
                // scrolling into account when starting the drag.
                return onTravelOptListener.onStartDrag(holder, yPosItem, inteceptTouch);
            }
        });

        ((TravelContentViewHolder)holder).contentView.removeTextChangedListener(((TravelOptViewHolder)holder).textWatcher);
        ((TravelOptViewHolder)holder).textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(((TravelContentViewHolder)holder).contentView.getText().length() >= CONTENT_LIMIT && ((TravelContentViewHolder)holder).contentView.hasFocus()){
                    ToastUtils.show(activity, "您已写满" + CONTENT_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The raw text goes into both the entry and the drag row, without the
                    // SmileyParser conversion used at bind time.
                    String tmpData = ((TravelContentViewHolder)holder).contentView.getText().toString();
                    postSendBean.getTopicText().get(holder.getAdapterPosition()).setMsg(tmpData);
                    ((TravelContentViewHolder)holder).dragContent.setText(tmpData);
                } catch (Exception e) {
                    // Failures here are only printed; the entry keeps its previous text.
                    e.printStackTrace();
                }
            }
        };
        ((TravelContentViewHolder)holder).contentView.addTextChangedListener(((TravelOptViewHolder)holder).textWatcher);

        ((TravelContentViewHolder)holder).contentDelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog(activity, holder.getAdapterPosition());

            }
        });

    }

    /**
     * 图片模块栏
     * @param holder
     */
    private void onBindTravelImageViewHolder(RecyclerView.ViewHolder holder){
        // The entry's cType picks placeholder, hint and video badge; the drag badge below is shown
        // for CTYPE_VIDEO only, not for PC video.
        onBindTravelOptViewHolder(holder);
        int type = postSendBean.getTopicText().get(holder.getAdapterPosition()).getcType();
        if(isDraging){
            ((TravelImageViewHolder)holder).itemLayout.setVisibility(View.GONE);
            ((TravelImageViewHolder)holder).dragLayout.setVisibility(View.VISIBLE);
            if(type == PostSendBean.PostContentBean.CTYPE_VIDEO){
                //android视频
                ((TravelImageViewHolder)holder).dragVideoTag.setVisibility(View.VISIBLE);
            }else {
                ((TravelImageViewHolder)holder).dragVideoTag.setVisibility(View.GONE);
            }
        }else {
            ((TravelImageViewHolder)holder).itemLayout.setVisibility(View.VISIBLE);
            ((TravelImageViewHolder)holder).dragLayout.setVisibility(View.GONE);
        }
        String tmpImagePath = "";
        // Video cards show a fixed drawable as both default and failure image and leave
        // tmpImagePath empty, so the click handler below never sends them to rotation.
        if(type == PostSendBean.PostContentBean.CTYPE_VIDEO){
            //android视频
            ((TravelImageViewHolder)holder).signView.setVisibility(View.VISIBLE);
            ((TravelImageViewHolder)holder).descView.setHint("请输入视频描述");
            ImageLoader.load("", ((TravelImageViewHolder)holder).imageView, R.drawable.post_send_item_video, R.drawable.post_send_item_video, null);
            ImageLoader.load("", ((TravelImageViewHolder) holder).dragImageView, R.drawable.post_send_item_video, R.drawable.post_send_item_video, null);
        }else if(type == PostSendBean.PostContentBean.CTYPE_PCVIDEO){
            ((TravelImageViewHolder)holder).signView.setVisibility(View.VISIBLE);
            ((TravelImageViewHolder)holder).descView.setHint("请输入视频描述");
            ImageLoader.load("", ((TravelImageViewHolder)holder).imageView, R.drawable.img_pcvideo_default, R.drawable.img_pcvideo_default, null);
            ImageLoader.load("", ((TravelImageViewHolder) holder).dragImageView, R.drawable.img_pcvideo_default, R.drawable.img_pcvideo_default, null);
        } else {
            ((TravelImageViewHolder)holder).signView.setVisibility(View.GONE);
            ((TravelImageViewHolder)holder).descView.setHint("请输入图片描述");
            // A local path is preferred; without one, msg is loaded as the image address, and a
            // local path whose file no longer exists shows the PC video default drawable.
            tmpImagePath = postSendBean.getTopicText().get(holder.getAdapterPosition()).getLocalPath();
            if (TextUtils.isEmpty(tmpImagePath)) {
                tmpImagePath = postSendBean.getTopicText().get(holder.getAdapterPosition()).getMsg();
                ImageLoader.load(tmpImagePath, ((TravelImageViewHolder) holder).imageView, imageLoaderConfig, null);
                ImageLoader.load(tmpImagePath, ((TravelImageViewHolder) holder).dragImageView, imageLoaderConfig, null);
            } else {
                // Both the card and its drag preview get the same source, so they always show the
                // same picture.
                File tpFile = new File(tmpImagePath);
                if (!tpFile.exists()) {
                    ImageLoader.load(R.drawable.img_pcvideo_default, ((TravelImageViewHolder) holder).imageView, imageLoaderConfig, null);
                    ImageLoader.load(R.drawable.img_pcvideo_default, ((TravelImageViewHolder) holder).dragImageView, imageLoaderConfig, null);
                } else {
                    ImageLoader.load(tpFile, ((TravelImageViewHolder) holder).imageView, imageLoaderConfig, null);
                    ImageLoader.load(tpFile, ((TravelImageViewHolder) holder).dragImageView, imageLoaderConfig, null);
                }
            }
        }
        ((TravelImageViewHolder)holder).descView.setText(SmileyParser.replace(activity,postSendBean.getTopicText().get(holder.getAdapterPosition()).getDesc()));
        ((TravelImageViewHolder)holder).descView.setOnTouchListener(new View.OnTouchListener() {
            int lastEvent = -1;
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                //属于edittext的点击事件
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (lastEvent == MotionEvent.ACTION_DOWN) {
                        // Same tap test as the header title, with lastEvent starting at -1 so a
                        // DOWN must come first.
                        return onTravelOptListener.onItemEditTextTouched(holder);
                    }
                }else if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    lastEvent = MotionEvent.ACTION_DOWN;
                }
                return false;
            }
        });
        ((TravelImageViewHolder)holder).descView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                return keyEvent != null && (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER);
            }
        });

        ((TravelImageViewHolder)holder).descView.removeTextChangedListener(((TravelOptViewHolder)holder).textWatcher);
        ((TravelOptViewHolder)holder).textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Limit for image and video descriptions, again reported only by a toast.
                if(((TravelImageViewHolder)holder).descView.getText().length() >= IMAGE_DESC_LIMIT && ((TravelImageViewHolder)holder).descView.hasFocus()){
                    ToastUtils.show(activity, "已写满" + IMAGE_DESC_LIMIT + "字", Toast.LENGTH_SHORT);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Saved to desc at the card's current position; a failed lookup drops the edit
                    // silently.
                    postSendBean.getTopicText().get(holder.getAdapterPosition()).setDesc(((TravelImageViewHolder)holder).descView.getText().toString());

                } catch (Exception e) {
                }
            }
        };
        ((TravelImageViewHolder)holder).descView.addTextChangedListener(((TravelOptViewHolder)holder).textWatcher);

        ((TravelImageViewHolder)holder).imageView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    // The image itself passes DOWN through unconsumed and only records y, so long
                    // press and click still fire.
                    yPosItem = (int) event.getY();
                }
                return false;
            }
        });
        ((TravelImageViewHolder)holder).imageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                lastPosition = holder.getAdapterPosition();
                // Image drags always pass false for the intercept flag, since the image does not
                // scroll.
                return onTravelOptListener.onStartDrag(holder, yPosItem, false);
            }
        });
        // The path is captured at bind time; a later change to the entry is seen only after a
        // rebind.
        final String finalTmpImagePath = tmpImagePath;
        ((TravelImageViewHolder)holder).imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!TextUtils.isEmpty(finalTmpImagePath)){
                    // The suffix test is case-sensitive, so "a.gif" skips rotation but "a.GIF" is
                    // sent to onImageRotateClick.
                    if(!finalTmpImagePath.endsWith(".gif")){
                        onTravelOptListener.onImageRotateClick(holder,postSendBean.getTopicText().get(holder.getAdapterPosition()));
                    }
                }
            }
        });
        ((TravelImageViewHolder)holder).delView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDelDialog(activity, holder.getAdapterPosition());

            }
        });

    }

    /**
     * 删除对话框
     * @param activity
     * @param adapterPosition
     */
    private void showDelDialog(final Activity activity, final int adapterPosition) {
        // The position is fixed when the dialog opens. The button labelled 取消 only dismisses; the
        // one labelled 确定 removes the entry and notifies the removal, and RecyclerView then shifts
        // the cards below.
        new NormalDialog.Builder(activity, false).setMessage("确定删除该模块？")
                .setPositiveButton("取消", activity.getResources().getColor(R.color.color_333333), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).setNegativeButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                postSendBean.getTopicText().remove(adapterPosition);
                notifyItemRemoved(adapterPosition);
                dialogInterface.dismiss();
            }
        }).showChooseDialog().show();
    }

    /**
     * Returns true when the text is taller than the visible area by 2 px or more, or when the
     * field is already scrolled. Example: layout height 800, view height 300, paddings 20 and 20
     * give a visible height of 260 and an overflow of 540, and scrollY 0 < 539 gives true.
     * getLayout() must be non-null, so the field has to be laid out.
     */
    private boolean canVerticalScroll(EditText contentView) {
        //滚动的距离
        int scrollY = contentView.getScrollY();

        //文本布局的高度
        int scrollRange = contentView.getLayout().getHeight();

        //减去控件可显示内容的高度（控件高度去掉上下padding）
        int scrollRange2 = scrollRange - (contentView.getHeight() - contentView.getCompoundPaddingTop() - contentView.getCompoundPaddingBottom());

        //超出的像素才让其滚动
        int scrollDifference = scrollRange2;

        if (scrollDifference <= 0) {
            return false;
        }

        //这个判断是有顺序的,因为当没到底部或者顶部的时候，两个判断都为false,根据下面的操作就可以让EditView滚动
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Swipe dismissal does nothing; entries are removed only through the delete dialog.
     */
    @Override
    public void onItemDismiss(int position) {

    }

    /**
     * 操作公共部分
     */
    public class TravelOptViewHolder extends RecyclerView.ViewHolder {
        /**
         * Base of all four card holders; bind code casts any holder to this type to reach the opt
         * bar and the text watcher slot.
         */
        public RelativeLayout optRootView;
        public TextView titleOpt;
        public TextView contentOpt;
        public TextView imageOpt;
        public LinearLayout menuLayout;
        public ImageView extraOpt;
        // The watcher that the last bind added to the holder's text field, taken off at the next.
        public TextWatcher textWatcher;
        public TravelOptViewHolder(View itemView) {
            super(itemView);
            optRootView = (RelativeLayout) itemView.findViewById(R.id.lib_travel_opt_root);
            titleOpt = (TextView) itemView.findViewById(R.id.lib_travel_opt_menu_title);
            contentOpt = (TextView) itemView.findViewById(R.id.lib_travel_opt_menu_content);
            imageOpt = (TextView) itemView.findViewById(R.id.lib_travel_opt_menu_image);
            menuLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_opt_menu);
            extraOpt = (ImageView) itemView.findViewById(R.id.lib_travel_opt_extra);
        }
    }
    /**
     * 标题部分
     */
    public class TravelTitleViewHolder extends TravelOptViewHolder {
        /**
         * titleView is the only field of the header whose edits are written back on each change;
         * the trip info lines are display-only and are edited on the info page.
         */
        public EditText titleView;
        public RelativeLayout infoView;
        public TextView infoDateView;
        public TextView infoSpendView;
        public TextView infoTypeView;
        public TextView infoAttribution;
        public TextView infoTravelAddress;
        public TextView infoDaysView;
        public ImageView coverAdd;
        /**
         * ivcover and coverImage are looked up with the same id and so hold the same view; binding
         * loads the cover into coverImage.
         */
        public ImageView ivcover;
        public TextView coverUpdate;
        public LinearLayout coverTipLayout;
        public LinearLayout coverLoadingLayout;
        public ImageView coverImage;
        public LinearLayout newContentLayout;

        public TravelTitleViewHolder(View itemView) {
            super(itemView);
            titleView = (EditText) itemView.findViewById(R.id.lib_travel_title_item_txt);
            infoView = (RelativeLayout) itemView.findViewById(R.id.lib_travel_title_item_info);
            infoDateView = (TextView) itemView.findViewById(R.id.lib_travel_title_item_info_date);
            infoSpendView = (TextView) itemView.findViewById(R.id.lib_travel_title_item_info_spend);
            infoTypeView = (TextView) itemView.findViewById(R.id.lib_travel_title_item_info_type);
            infoAttribution = (TextView) itemView.findViewById(R.id.lib_travel_title_item_info_content_attribution);
            infoTravelAddress = (TextView) itemView.findViewById(R.id.lib_travel_title_item_info_travel_address);
            infoDaysView = (TextView) itemView.findViewById(R.id.lib_travel_title_item_info_days);
            coverAdd = (ImageView) itemView.findViewById(R.id.lib_travel_title_item_cover_add);
            ivcover = (ImageView) itemView.findViewById(R.id.lib_travel_title_item_cover);
            coverUpdate = (TextView) itemView.findViewById(R.id.lib_travel_title_item_cover_update);
            coverTipLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_title_item_cover_add_layout);
            coverLoadingLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_title_item_cover_loading_layout);
            coverImage = (ImageView) itemView.findViewById(R.id.lib_travel_title_item_cover);
            newContentLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_new_content_item_info_layout);
        }
    }

    /**
     * 段落标题部分
     */
    public class TravelSecTitleViewHolder extends TravelOptViewHolder {
        /**
         * secTitleLayout and dragLayout are toggled as a pair, so exactly one of them is visible
         * after a bind.
         */
        public EditText secTitleView;
        public ImageView secTitleDel;
        public LinearLayout secTitleLayout;
        public LinearLayout dragLayout;
        public TextView dragSec;
        public TravelSecTitleViewHolder(View itemView) {
            super(itemView);
            secTitleView = (EditText) itemView.findViewById(R.id.lib_travel_sectitle_item_txt);
            secTitleDel = (ImageView) itemView.findViewById(R.id.lib_travel_sectitle_item_del);
            secTitleLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_sectitle_layout);
            dragLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_sectitle_drag_layout);
            dragSec = (TextView) itemView.findViewById(R.id.lib_travel_sectitle_drag_text);
        }
    }

    /**
     * 内容模块部分
     */
    public class TravelContentViewHolder extends TravelOptViewHolder {
        /**
         * contentLayout and dragLayout switch with isDraging; dragContent mirrors contentView's
         * text.
         */
        public EditText contentView;
        public RelativeLayout contentViewLayout;
        public ImageView contentDelView;
        public LinearLayout contentLayout;
        public LinearLayout dragLayout;
        public TextView dragContent;

        public TravelContentViewHolder(View itemView) {
            super(itemView);
            contentView = (EditText) itemView.findViewById(R.id.lib_travel_content_item_txt);
            contentViewLayout = (RelativeLayout) itemView.findViewById(R.id.lib_travel_content_item_layout);
            contentDelView = (ImageView) itemView.findViewById(R.id.lib_travel_content_item_del);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_content_layout);
            dragLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_content_drag_layout);
            dragContent = (TextView) itemView.findViewById(R.id.lib_travel_content_drag_text);
        }
    }

    /**
     * 图片模块部分
     */
    public class TravelImageViewHolder extends TravelOptViewHolder {
        /**
         * imageView and dragImageView always get the same image, and dragVideoTag is shown only
         * while dragging a CTYPE_VIDEO entry.
         */
        public LinearLayout imageLayout;
        public RelativeLayout imageRLayout;
        public ImageView imageView;
        public ImageView signView;
        public ImageView delView;
        public EditText descView;
        public LinearLayout itemLayout;
        public RelativeLayout dragLayout;
        public ImageView dragImageView;
        public ImageView dragVideoTag;

        public TravelImageViewHolder(View itemView) {
            super(itemView);
            imageLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_image_item_layout);
            imageRLayout = (RelativeLayout) itemView.findViewById(R.id.lib_travel_image_item_layout_r);
            imageView = (ImageView) itemView.findViewById(R.id.lib_travel_image_item_img);
            signView = (ImageView) itemView.findViewById(R.id.lib_travel_image_item_sign);
            delView = (ImageView) itemView.findViewById(R.id.lib_travel_image_item_del);
            descView = (EditText) itemView.findViewById(R.id.lib_travel_image_item_desc);
            itemLayout = (LinearLayout) itemView.findViewById(R.id.lib_travel_image_layout);
            dragLayout = (RelativeLayout) itemView.findViewById(R.id.lib_travel_image_drag_layout);
            dragImageView = (ImageView) itemView.findViewById(R.id.lib_travel_image_drag_image);
            dragVideoTag = (ImageView) itemView.findViewById(R.id.lib_travel_image_drag_video);
        }
    }

}
