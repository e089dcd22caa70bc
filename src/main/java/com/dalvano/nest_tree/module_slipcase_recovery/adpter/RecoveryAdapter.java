/*
 * Binds each book row of a recovery order detail: book name, ISBN line, price after a currency
 * sign, and a cover with 4 dp rounded corners. Taps on the cover are reported through the
 * library's child-click listener. The divider view v is hidden on the row that matches the last
 * entry of the list and shown on the others.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.ImageView;

import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryOrderDetailBookBean;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class RecoveryAdapter extends BaseQuickAdapter<RecoveryOrderDetailBookBean, BaseViewHolder> {
    public RecoveryAdapter(List data) {
        super(R.layout.item_recovery,data);
    }

    @Override
    public void convert(BaseViewHolder helper, RecoveryOrderDetailBookBean item) {
        helper.setText(R.id.tv_book_name,item.getBook_name());
        helper.setText(R.id.tv_isbn,"ISBN："+item.getIsbn());
        helper.setText(R.id.tvPrice,"￥"+item.getRecovery_price());

        GlideUtil.loadRoundedImage(getContext(),item.getImage(),(ImageView) helper.getView(R.id.img_image),4);
        // This request goes through buildImageUrl, so it carries a Referer header, and an empty
        // image address gives Glide a null model.
        GlideApp.with(getContext()).load(buildImageUrl(item.getImage())).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics()))).into((ImageView) helper.getView(R.id.img_image));

        addChildClickViewIds(R.id.img_image);
        // 最后一项不显示 v
        if(item.getIsbn().equals(getData().get(getData().size()-1).getIsbn())){
            helper.setGone(R.id.v,true);
        }else{
            helper.setVisible(R.id.v,true);
        }
    }

    // 图片地址带上 Referer 请求头
    private GlideUrl buildImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return new GlideUrl(
                url,
                new LazyHeaders.Builder()
                        .addHeader("Referer", "https://book.douban.com")
                        .build());
    }
}
