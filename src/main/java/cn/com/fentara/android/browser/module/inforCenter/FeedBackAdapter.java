/*
 * Feeds the feedback conversation list. Each row holds both a left and a right bubble, and getView
 * shows one side depending on whether the MFFeedback came from the developer. Row bindings are
 * cached in the view's tag, so recycled rows skip inflating.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.dalbelia.android.browser.databinding.SettingFeedbackItemBinding;

import com.bumptech.glide.Glide;
import com.velrelin.android.basic.feedback.MFFeedback;

import java.util.List;

/**
 * 意见反馈对话列表：开发者的回复显示在左侧气泡，用户自己的反馈显示在右侧气泡。
 */
public class FeedBackAdapter extends BaseAdapter {
    private final Context context;
    private final List<MFFeedback> data;

    public FeedBackAdapter(Context context, List<MFFeedback> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, but getItem still indexes the list directly.
        return data == null ? 0 : data.size();
    }

    @Override
    public MFFeedback getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids; no stable ids are used.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SettingFeedbackItemBinding binding;
        if (convertView == null) {
            binding = SettingFeedbackItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            // On reuse the binding is read back from this tag, so every recycled row must have
            // been created in this branch.
            convertView.setTag(binding);
        } else {
            binding = (SettingFeedbackItemBinding) convertView.getTag();
        }
        MFFeedback feedback = getItem(position);
        // Any user type other than the developer constant is shown on the right.
        boolean fromDeveloper = feedback.getUserType() == MFFeedback.USER_TYPE_DEVELOPER;
        // All six side views are set on every call because rows are recycled: a row last used for
        // a developer reply must have its left parts hidden.
        int leftVisibility = fromDeveloper ? View.VISIBLE : View.GONE;
        int rightVisibility = fromDeveloper ? View.GONE : View.VISIBLE;
        binding.frameLayoutLeft.setVisibility(leftVisibility);
        binding.relativeLayoutBubbleLeft.setVisibility(leftVisibility);
        binding.feedbackItemLeftMargin.setVisibility(leftVisibility);
        binding.frameLayoutRight.setVisibility(rightVisibility);
        binding.relativeLayoutBubbleRight.setVisibility(rightVisibility);
        binding.feedbackItemRightMargin.setVisibility(rightVisibility);

        // A null text is shown as empty, so a recycled row never keeps the previous message.
        String text = feedback.getFeedback() == null ? "" : feedback.getFeedback();
        if (fromDeveloper) {
            binding.textViewContentLeft.setText(text);
            // Only developer replies show a picture. An empty photo URL hides the image, so a
            // reused row drops the old one.
            if (!TextUtils.isEmpty(feedback.getPhotoUrl())) {
                binding.imgContentLeft.setVisibility(View.VISIBLE);
                Glide.with(context).load(feedback.getPhotoUrl()).into(binding.imgContentLeft);
            } else {
                binding.imgContentLeft.setVisibility(View.GONE);
            }
        } else {
            binding.textViewContentRight.setText(text);
            // The left image is hidden for user rows too, since the recycled row may have shown
            // one last time.
            binding.imgContentLeft.setVisibility(View.GONE);
        }
        return convertView;
    }
}
