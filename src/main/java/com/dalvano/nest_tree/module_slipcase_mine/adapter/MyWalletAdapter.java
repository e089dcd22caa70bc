/*
 * Shows one wallet change per row. Status 1 prefixes "+" and status 2 prefixes "-", while
 * walletType chooses a cash amount (0) or a book-coin amount (1); other combinations leave the
 * amount text unchanged. Type codes 1 to 4 and 6 map to fixed labels, and remarks and time are
 * copied as given.
 */
package com.dalvano.nest_tree.module_slipcase_mine.adapter;

import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.UserWalletInfoDataBean;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyWalletAdapter extends BaseQuickAdapter<UserWalletInfoDataBean, BaseViewHolder> {
    /**
     * Fixed at construction, so one adapter instance always formats every row in the same unit.
     */
    private int walletType;
    public MyWalletAdapter(List<UserWalletInfoDataBean> data,int walletType) {
        super(R.layout.item_mywallet, data);
        this.walletType = walletType;
    }

    @Override
    public void convert(BaseViewHolder helper, UserWalletInfoDataBean item) {
        //变动类型
        TextView tv_type = helper.getView(R.id.tv_type);
        //变动收入金额
        TextView tv_currency = helper.getView(R.id.tv_currency);
        // For example, status 2 with walletType 1 and currency 30 gives "- 30书币".
        if (item.getStatus() == 1) {
            if(walletType==0){
                tv_currency.setText("+ ￥" + item.getPrice());
            }else if(walletType==1){
                tv_currency.setText("+ " + item.getCurrency() + "书币");

            }

        } else if (item.getStatus() == 2) {
            if(walletType==0){
                tv_currency.setText("- ￥" + item.getPrice());
            }else if(walletType==1){
                tv_currency.setText("- " + item.getCurrency() + "书币");

            }
        }

        // Type codes outside 1, 2, 3, 4 and 6, such as 5, leave the label a recycled row already
        // had.
        if (item.getType() == 1) {
            //	1书籍购买
            tv_type.setText("书籍购买");

        } else if (item.getType() == 2) {
            //2书籍回收
            tv_type.setText("书籍回收");

        } else if (item.getType() == 3) {
            //3书籍借阅
            tv_type.setText("书籍借阅");
        } else if (item.getType() == 4) {
            //4书籍借出
            tv_type.setText("书籍借出");

        } else if (item.getType() == 6) {
            //6余额提现
            tv_type.setText("余额提现");
        }
        helper.setText(R.id.tv_remarks, item.getRemarks());
        helper.setText(R.id.tv_created_at, item.getCreated_at());

    }
}
