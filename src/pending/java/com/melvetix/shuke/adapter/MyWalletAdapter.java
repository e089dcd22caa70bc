/*
 * Binds wallet records. The amount's sign comes from the record status: 1 gives "+" and 2 gives
 * "-". Its unit comes from the adapter's type: 0 shows the price in yuan and 1 shows the currency
 * in book coins. A type code from 1 to 6 picks the record's label, followed by remarks and time.
 */
package com.melvetix.shuke.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.melvetix.shuke.R;
import com.melvetix.shuke.bean.UserWalletInfoDataBean;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<UserWalletInfoDataBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; any value other than 0 or 1 leaves tv_currency unset.
     */
    private int type;

    public MyWalletAdapter(List<UserWalletInfoDataBean> data, int type) {
        super(R.layout.item_mywallet, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserWalletInfoDataBean item) {
        TextView textViewType = helper.getView(R.id.tv_type);
        TextView textViewCurrency = helper.getView(R.id.tv_currency);
        // For example, status 2 with type 0 and price 5 shows "- ￥5". A status other than 1 or 2
        // leaves the recycled holder's previous amount.
        if (item.getStatus() == 1) {
            if (type == 0) {//现金
                textViewCurrency.setText("+ ￥" + item.getPrice());
            } else if (type == 1) {//书币
                textViewCurrency.setText("+ " + item.getCurrency() + "书币");
            }
        } else if (item.getStatus() == 2) {
            if (type == 0) {//现金
                textViewCurrency.setText("- ￥" + item.getPrice());
            } else if (type == 1) {//书币
                textViewCurrency.setText("- " + item.getCurrency() + "书币");
            }
        }
        // A code outside 1 to 6 leaves the recycled holder's previous label in tv_type.
        if (item.getType() == 1) {
            textViewType.setText("书籍购买");
        } else if (item.getType() == 2) {
            textViewType.setText("书籍回收");
        } else if (item.getType() == 3) {
            textViewType.setText("书籍借阅");
        } else if (item.getType() == 4) {
            textViewType.setText("书籍借出");
        } else if (item.getType() == 6) {
            textViewType.setText("余额提现");
        } else if (item.getType() == 5) {
            textViewType.setText("新用户赠送");
        }
        helper.setText(R.id.tv_remarks, item.getRemarks());
        helper.setText(R.id.tv_created_at, item.getCreated_at());
    }
}
