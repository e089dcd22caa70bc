/*
 * Binds the books of a recovery order to rows showing condition, title, ISBN, price and a cover
 * with corner radius 4, and shows at most three rows. The cover is loaded once through GlideUtil,
 * and the rl view and the cover are registered as child click targets on each bind.
 */
package com.melvetix.shuke.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.RecoveryOrderDetailBookBean;
import com.melvetix.shuke.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ToExamineUnPassAdapter extends BaseQuickAdapter<RecoveryOrderDetailBookBean, BaseViewHolder> {
    private List<RecoveryOrderDetailBookBean> data  = new ArrayList<>();

    @Override
    public int getItemCount() {
        // Caps the count at 3 using the constructor's list, so 4 books give 3 rows; with 3 or
        // fewer the base count is used.
        if(data.size() > 3){
            return 3;
        }
        return super.getItemCount();
    }

    public ToExamineUnPassAdapter(List<RecoveryOrderDetailBookBean> data) {
        super(R.layout.item_recovery, data);
        this.data = data;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RecoveryOrderDetailBookBean bean) {

        TextView textView = baseViewHolder.getView(R.id.tv_type);
        // Made visible on every bind; type codes outside 1 to 4 leave the existing condition text
        // in place.
        textView.setVisibility(View.VISIBLE);

        if(bean.getType() == 1){
            textView.setText("品相："+ mContext.getString(R.string.newAll));
        }else if(bean.getType() == 2){
            textView.setText("品相："+ mContext.getString(R.string.good));
        }else if(bean.getType() == 3){
            textView.setText("品相："+ mContext.getString(R.string.commonly));
        }else if(bean.getType() == 4){
            textView.setText("品相："+ mContext.getString(R.string.unqualified));
        }

        baseViewHolder.setText(R.id.tv_book_name,bean.getBook_name());
        baseViewHolder.setText(R.id.tv_isbn,"ISBN："+bean.getIsbn());
        // Shows the raw recovery_price value after a yuan sign, with no number formatting.
        baseViewHolder.setText(R.id.tv_price,"￥"+bean.getRecovery_price());

        //圆角
        int radius = 4;
        GlideUtil.loadImgCircularOrRoundedCorners(mContext,bean.getImage(),0,true,false,radius,
                (ImageView) baseViewHolder.getView(R.id.img_image));

        // Registered on every bind, so taps on the row container or the cover go to the child
        // click listener.
        baseViewHolder.addOnClickListener(R.id.rl);
        baseViewHolder.addOnClickListener(R.id.img_image);

    }
}
