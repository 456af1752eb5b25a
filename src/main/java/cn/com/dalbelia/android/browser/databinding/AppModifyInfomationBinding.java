/*
 * Binds the app_modify_infomation layout, a LinearLayout root with twenty-three required children:
 * ten TextViews, five ImageViews, three FrameLayouts, two RelativeLayouts, one LinearLayout, one
 * EditText and one CircularImage. Callers obtain an instance from either inflate overload or by
 * calling bind on an existing root, and every route goes through bind. bind walks the ids in a
 * fixed order, nesting each lookup inside the previous null check, so an object exists only when
 * every child was found. The first absent id stops the walk and is named in the thrown exception.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class AppModifyInfomationBinding implements ViewBinding {
    /**
     * Each public field is the view bound to the R.id of matching name in bind; the declared type
     * is the cast applied there, so the layout's widget for that id must be that class or a
     * subclass.
     */
    @NonNull
    public final FrameLayout appBackLayout;
    @NonNull
    public final FrameLayout appMenuLayout;
    @NonNull
    public final TextView appSystemMsgTittle;
    /**
     * Typed ImageView: bind casts the view with id app_top_banner_left_text to ImageView, so the
     * layout must use an image view for it.
     */
    @NonNull
    public final ImageView appTopBannerLeftText;
    @NonNull
    public final LinearLayout chooseAreaLinea;
    @NonNull
    public final TextView chooseAreaTv;
    @NonNull
    public final ImageView chooseImageview;
    /**
     * The two RelativeLayout fields are containers looked up by id like the rest; they are
     * separate from the root, which is a LinearLayout.
     */
    @NonNull
    public final RelativeLayout editNicknameLayout;
    @NonNull
    public final RelativeLayout informationArticleTopLayout;
    /**
     * A FrameLayout, not an image view: bind casts more_setting_head_image to FrameLayout, while
     * the image itself is bound separately as userInfoUserhead.
     */
    @NonNull
    public final FrameLayout moreSettingHeadImage;
    @NonNull
    public final TextView textviewNickname;
    @NonNull
    public final TextView tips;
    @NonNull
    public final TextView tvCopyInfo;
    @NonNull
    public final TextView tvXz;
    @NonNull
    public final TextView userInfoEndEdit;
    /**
     * The only EditText among the fields; because bind casts to EditText rather than TextView,
     * callers can use its editing methods without a further cast.
     */
    @NonNull
    public final EditText userInfoNickNameEditText;
    @NonNull
    public final TextView userInfoNickname;
    @NonNull
    public final ImageView userInfoNicknameCancle;
    @NonNull
    public final ImageView userInfoNicknameEdit;
    /**
     * Cast to CircularImage from another package, so the layout must use that class, or a
     * subclass, for user_info_userhead or bind throws ClassCastException.
     */
    @NonNull
    public final CircularImage userInfoUserhead;
    @NonNull
    public final ImageView userInfoUserheadMark;
    @NonNull
    public final TextView userInfoUserid;
    @NonNull
    public final TextView userInfoUsername;
    /**
     * Declared after the children but assigned first in the constructor; only getRoot exposes it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Takes twenty-four views positionally with many of the same type, so argument order must
     * match the field assignments below exactly.
     */
    private AppModifyInfomationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout appBackLayout, @NonNull FrameLayout appMenuLayout, @NonNull TextView appSystemMsgTittle, @NonNull ImageView appTopBannerLeftText, @NonNull LinearLayout chooseAreaLinea, @NonNull TextView chooseAreaTv, @NonNull ImageView chooseImageview, @NonNull RelativeLayout editNicknameLayout, @NonNull RelativeLayout informationArticleTopLayout, @NonNull FrameLayout moreSettingHeadImage, @NonNull TextView textviewNickname, @NonNull TextView tips, @NonNull TextView tvCopyInfo, @NonNull TextView tvXz, @NonNull TextView userInfoEndEdit, @NonNull EditText userInfoNickNameEditText, @NonNull TextView userInfoNickname, @NonNull ImageView userInfoNicknameCancle, @NonNull ImageView userInfoNicknameEdit, @NonNull CircularImage userInfoUserhead, @NonNull ImageView userInfoUserheadMark, @NonNull TextView userInfoUserid, @NonNull TextView userInfoUsername) {
        this.rootView = rootView;
        this.appBackLayout = appBackLayout;
        this.appMenuLayout = appMenuLayout;
        this.appSystemMsgTittle = appSystemMsgTittle;
        this.appTopBannerLeftText = appTopBannerLeftText;
        this.chooseAreaLinea = chooseAreaLinea;
        this.chooseAreaTv = chooseAreaTv;
        this.chooseImageview = chooseImageview;
        this.editNicknameLayout = editNicknameLayout;
        this.informationArticleTopLayout = informationArticleTopLayout;
        this.moreSettingHeadImage = moreSettingHeadImage;
        this.textviewNickname = textviewNickname;
        this.tips = tips;
        this.tvCopyInfo = tvCopyInfo;
        this.tvXz = tvXz;
        this.userInfoEndEdit = userInfoEndEdit;
        this.userInfoNickNameEditText = userInfoNickNameEditText;
        this.userInfoNickname = userInfoNickname;
        this.userInfoNicknameCancle = userInfoNicknameCancle;
        this.userInfoNicknameEdit = userInfoNicknameEdit;
        this.userInfoUserhead = userInfoUserhead;
        this.userInfoUserheadMark = userInfoUserheadMark;
        this.userInfoUserid = userInfoUserid;
        this.userInfoUsername = userInfoUsername;
    }

    /**
     * Returns the LinearLayout passed to bind, the same object, not a new view.
     */
    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the root's XML layout params are dropped and nothing is attached
     * until the caller adds getRoot().
     */
    @NonNull
    public static AppModifyInfomationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true, parent.addView runs on it
     * directly.
     */
    @NonNull
    public static AppModifyInfomationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot forced false still lets the inflater create layout
        // params for the parent, while the add below happens once and only on request.
        View root = inflater.inflate(R.layout.app_modify_infomation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Runs twenty-three lookups in field order; the shared id variable always holds the id of the
     * step in progress, so the failure message points at the exact missing child.
     */
    @NonNull
    public static AppModifyInfomationBinding bind(@NonNull View rootView) {
        // Example: if app_back_layout and app_menu_layout are found but app_system_msg_tittle is
        // not, id is left at R.id.app_system_msg_tittle and the exception names that resource.
        int id = R.id.app_back_layout;
        // findChildViewById looks beneath the root only, returning null on no match; that null is
        // what each nested if tests.
        FrameLayout appBackLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBackLayout != null) {
            id = R.id.app_menu_layout;
            FrameLayout appMenuLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (appMenuLayout != null) {
                id = R.id.app_system_msg_tittle;
                TextView appSystemMsgTittle = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (appSystemMsgTittle != null) {
                    id = R.id.app_top_banner_left_text;
                    ImageView appTopBannerLeftText = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (appTopBannerLeftText != null) {
                        // From here on every step follows one pattern: set id, look up, test for
                        // null; adding a child means a new field, a constructor parameter, one
                        // more nested step and a matching argument in the return.
                        id = R.id.choose_area_linea;
                        LinearLayout chooseAreaLinea = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                        if (chooseAreaLinea != null) {
                            id = R.id.choose_area_tv;
                            TextView chooseAreaTv = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (chooseAreaTv != null) {
                                id = R.id.choose_imageview;
                                ImageView chooseImageview = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (chooseImageview != null) {
                                    id = R.id.edit_nickname_layout;
                                    RelativeLayout editNicknameLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (editNicknameLayout != null) {
                                        // The lookup searches all descendants, so this container
                                        // and the views inside it are each found directly by id
                                        // regardless of how deeply they sit.
                                        id = R.id.information_article_top_layout;
                                        RelativeLayout informationArticleTopLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (informationArticleTopLayout != null) {
                                            id = R.id.more_setting_head_image;
                                            FrameLayout moreSettingHeadImage = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                            if (moreSettingHeadImage != null) {
                                                id = R.id.textview_nickname;
                                                TextView textviewNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textviewNickname != null) {
                                                    // The field and id are both just tips, so the
                                                    // resource name in a failure message is the plain id
                                                    // with no prefix.
                                                    id = R.id.tips;
                                                    TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (tips != null) {
                                                        id = R.id.tv_copy_info;
                                                        TextView tvCopyInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (tvCopyInfo != null) {
                                                            id = R.id.tv_xz;
                                                            TextView tvXz = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (tvXz != null) {
                                                                id = R.id.user_info_end_edit;
                                                                TextView userInfoEndEdit = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (userInfoEndEdit != null) {
                                                                    // This id is spelled user_info_nickName_editText
                                                                    // with capital letters, and the R field used here
                                                                    // must match that spelling exactly.
                                                                    id = R.id.user_info_nickName_editText;
                                                                    EditText userInfoNickNameEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                                    if (userInfoNickNameEditText != null) {
                                                                        id = R.id.user_info_nickname;
                                                                        TextView userInfoNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (userInfoNickname != null) {
                                                                            id = R.id.user_info_nickname_cancle;
                                                                            ImageView userInfoNicknameCancle = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (userInfoNicknameCancle != null) {
                                                                                id = R.id.user_info_nickname_edit;
                                                                                ImageView userInfoNicknameEdit = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                if (userInfoNicknameEdit != null) {
                                                                                    id = R.id.user_info_userhead;
                                                                                    // If a view with this id exists but is not a
                                                                                    // CircularImage, the cast throws ClassCastException
                                                                                    // before the null check is reached.
                                                                                    CircularImage userInfoUserhead = (CircularImage) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (userInfoUserhead != null) {
                                                                                        id = R.id.user_info_userhead_mark;
                                                                                        ImageView userInfoUserheadMark = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (userInfoUserheadMark != null) {
                                                                                            id = R.id.user_info_userid;
                                                                                            TextView userInfoUserid = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (userInfoUserid != null) {
                                                                                                id = R.id.user_info_username;
                                                                                                TextView userInfoUsername = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (userInfoUsername != null) {
                                                                                                    // The root is cast to LinearLayout only after all
                                                                                                    // lookups pass; since ten arguments are TextViews,
                                                                                                    // swapping two of them would compile yet bind the
                                                                                                    // wrong views to fields.
                                                                                                    return new AppModifyInfomationBinding((LinearLayout) rootView, appBackLayout, appMenuLayout, appSystemMsgTittle, appTopBannerLeftText, chooseAreaLinea, chooseAreaTv, chooseImageview, editNicknameLayout, informationArticleTopLayout, moreSettingHeadImage, textviewNickname, tips, tvCopyInfo, tvXz, userInfoEndEdit, userInfoNickNameEditText, userInfoNickname, userInfoNicknameCancle, userInfoNicknameEdit, userInfoUserhead, userInfoUserheadMark, userInfoUserid, userInfoUsername);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed check; the thrown type is NullPointerException, and the message
        // carries the full resource name of the id left in the variable.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
