/*
 * Binds each recovered-book row of a RecyclerView list: title, author, a rounded cover, the ISBN
 * line with its number highlighted, and a price label. The item's edit flag decides whether a
 * selection checkbox or a delete icon shows, and its choice flag picks the checkbox image. Cover
 * requests go through buildImageUrl, which attaches a Referer header to the image address.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.adpter;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.zxing.BookRecoveryBean;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideApp;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melvetix.module_slipcase_zxing.qrdode.Utils;

import java.util.List;

public class BookRecoveryAdapter extends BaseQuickAdapter<BookRecoveryBean, BaseViewHolder> {
    public BookRecoveryAdapter(List data) {
        super(R.layout.item_bookrecovery,data);
    }


    @Override
    public void convert(BaseViewHolder helper, BookRecoveryBean item) {
        TextView tv_ISBN=helper.getView(R.id.tv_ISBN);
        TextView tv_price = helper.getView(R.id.tvPrice);
        ImageView img_isEdit=helper.getView(R.id.img_isEdit);

        ImageView img_delete=helper.getView(R.id.img_delete);

        helper.setText(R.id.tv_book_name,item.getBook_name());
        helper.setText(R.id.tv_author_name,item.getAuthor_name());
        // The 4 dp corner radius is converted to pixels for the current screen; at a density of
        // 3.0 it becomes 12 px. An empty image address makes buildImageUrl hand Glide a null
        // model.
        GlideApp.with(getContext()).load(buildImageUrl(item.getImage())).transform(new RoundedCorners((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getContext().getResources().getDisplayMetrics()))).into((ImageView) helper.getView(R.id.img_image));

        Utils.setHighlightText(tv_ISBN,"ISBN："+item.getISBN(),item.getISBN(),getContext().getResources().getColor(R.color.common_text_color));

        String price="￥"+item.getRecovery_price();

        // The span range starts at index 1 and runs to the string length, so for "￥12.5" it covers
        // indices 1 to 5 and leaves out the leading currency sign.
        tv_price.setText(Utils.getSizeSpanText(price,1,price.length(),16));


        // Both branches set both views, because a recycled holder keeps whatever visibility the
        // previous row left.
        if(item.getIsEdit()){
            img_isEdit.setVisibility(View.VISIBLE);
            img_delete.setVisibility(View.GONE);

            if(item.getIsChoice()){
                img_isEdit.setBackgroundResource(R.mipmap.nav_check_selected);
            }else{
                img_isEdit.setBackgroundResource(R.mipmap.search_check_default);
            }
        }else{
            img_isEdit.setVisibility(View.GONE);
            img_delete.setVisibility(View.VISIBLE);
        }


    }

    // 图片地址带上 Referer 请求头
    private GlideUrl buildImageUrl(String url) {
        // Empty or null addresses yield null instead of a request carrying the header.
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
