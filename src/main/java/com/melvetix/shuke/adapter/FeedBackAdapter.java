/*
 * Renders a feedback conversation. A ChatInfo with role 1 is shown in the left bubble and one with
 * role 2 in the right bubble. Right-side rows also load the avatar from the URL passed to the
 * constructor. A right-side message with text shows that text; one without text shows its image
 * instead, with rounded corners. Taps on that image reach the child-click listener through
 * img_right.
 */
package com.melvetix.shuke.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.db.ChatInfo;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.view.CornerTransform;

import java.util.List;

public class FeedBackAdapter extends BaseQuickAdapter<ChatInfo, BaseViewHolder> {
    /**
     * Avatar URL, fixed at construction and used for every role-2 row.
     */
    private String headimgurl;

    public FeedBackAdapter(@Nullable List<ChatInfo> data, String headimgurl) {
        super(R.layout.item_readfeedback, data);
        addChildClickViewIds(R.id.img_right);
        this.headimgurl = headimgurl;

    }

    @Override
    protected void convert(BaseViewHolder helper, ChatInfo item) {

        RelativeLayout rl_chatleft = helper.getView(R.id.rl_chatleft);
        TextView tv_msg_left = helper.getView(R.id.tv_msg_left);
        RelativeLayout rl_chatright = helper.getView(R.id.rl_chatright);
        TextView tv_msg_right = helper.getView(R.id.tv_msg_right);
        ImageView img_right = helper.getView(R.id.img_right);
        ImageView img_chatright = helper.getView(R.id.img_chatright);

        if (item.getRole() == 1) {
            rl_chatleft.setVisibility(View.VISIBLE);
            rl_chatright.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getTv_msg())) {
                tv_msg_left.setText(item.getTv_msg());
            }
        } else if (item.getRole() == 2) {
            rl_chatleft.setVisibility(View.GONE);
            rl_chatright.setVisibility(View.VISIBLE);

            // The avatar is reloaded on every bind of a role-2 row.
            GlideUtil.loadImage(getContext(), headimgurl,0,true,true,0, img_chatright);
            // In the right bubble, text and image exclude each other. Non-empty text wins, and a
            // null or empty text (TextUtils.isEmpty treats both alike) falls back to
            // item.getImg().
            if (!TextUtils.isEmpty(item.getTv_msg())) {
                tv_msg_right.setVisibility(View.VISIBLE);
                img_right.setVisibility(View.GONE);
                tv_msg_right.setText(item.getTv_msg());

            } else {
                tv_msg_right.setVisibility(View.GONE);
                img_right.setVisibility(View.VISIBLE);
                // The radius starts as 6 dp and goes through UIUtils.dp2px before it reaches the
                // corner transform.
                float radius = UIUtils.dp2px(getContext(), 6);
                CornerTransform transformation = new CornerTransform(getContext(), radius);
                transformation.setExceptCorner(false, true, false, false);
                // The memory cache is skipped and disk caching is turned off, so Glide fetches the
                // image again on every bind instead of reusing a cached copy.
                Glide.with(getContext()).load(item.getImg()).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .transform(transformation).into(img_right);

            }
        }
    }
}
