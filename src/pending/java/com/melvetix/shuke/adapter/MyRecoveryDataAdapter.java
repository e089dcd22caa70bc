/*
 * Binds a book row with ISBN, name, price and a Glide-loaded image, and registers rl and img_image
 * as child clicks for the owning adapter's listener. The visible row count is capped at three.
 */
package com.melvetix.shuke.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecoveryPlaceOrderListDataBookBean;

import java.util.ArrayList;
import java.util.List;

public class MyRecoveryDataAdapter extends BaseQuickAdapter<RecoveryPlaceOrderListDataBookBean, BaseViewHolder> {
    private List<RecoveryPlaceOrderListDataBookBean> data = new ArrayList<>();//数据集合

    public MyRecoveryDataAdapter(List<RecoveryPlaceOrderListDataBookBean> data) {
        super(R.layout.item_myrecoverydata, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecoveryPlaceOrderListDataBookBean item) {
        helper.setText(R.id.tv_isbn, "ISBN：" + item.getIsbn());
        helper.setText(R.id.tv_book_name, item.getBook_name());
        helper.setText(R.id.tv_price, "￥" + item.getRecovery_price());
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img_image));//图片
        helper.addOnClickListener(R.id.rl);//点击查看回收卖书的详情
        helper.addOnClickListener(R.id.img_image);//点击查看回收卖书图片的详情
    }

    //最多显示3条
    @Override
    public int getItemCount() {
        // data is the same list passed to the super constructor. With 5 books this returns 3; with
        // 2 books it returns the base adapter's own count.
        if (data.size() > 3) {
            return 3;
        }
        return super.getItemCount();
    }
}
