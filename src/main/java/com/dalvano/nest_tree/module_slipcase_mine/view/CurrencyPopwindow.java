/*
 * Builds a popup menu from a list of icon-and-text beans. The constructor inflates a frame layout
 * chosen by the caller, finds its ListView and fills it through the inner adapter, which inflates
 * a row layout, also chosen by the caller, for each entry. The two toggle methods show the popup
 * below or above an anchor, or dismiss it if it is already showing. Row clicks reach callers
 * through setOnItemClick, which hands the listener straight to the ListView.
 */
package com.dalvano.nest_tree.module_slipcase_mine.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.CurrencyPopwindowBean;
import com.dalvano.nest_tree.lib_base.utils.CommonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;

import java.util.List;

/**
 * 顶部弹窗菜单
 */
public class CurrencyPopwindow extends PopupWindow {
    /* PopupMenu的 ListView */
    private ListView listView;
    /* 方框容器 */
    private View contentView;

    public CurrencyPopwindow(final Activity context, List<CurrencyPopwindowBean> items
            , final int viewResId, final int itemResId, int width) {
        LayoutInflater inflater = (LayoutInflater)
                context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout params on the root of viewResId are dropped and
        // the size comes from the width argument and the wrap-content height set below. The layout
        // must hold a view with id lv_toptitle_menu, or listView is null and setAdapter throws.
        contentView = inflater.inflate(viewResId, null);
        listView = contentView.findViewById(R.id.lv_toptitle_menu);

        listView.setAdapter(new MyAdapter(context, items, itemResId));

        setContentView(contentView);
        setWidth(width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //可获得焦点，点击外部关闭popwindow
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        /*刷新状态*/
        this.update();
        // The colour 0x00 has alpha zero, so the popup frame is fully transparent and only the
        // inflated layout is seen.
        ColorDrawable dw = new ColorDrawable(0x00);
        /*透明背景*/
        this.setBackgroundDrawable(dw);
    }

    /**
     * 显示或隐藏PopupMenu
     *
     * @param anchor PopupMenu位于的父View
     */
    public void toggleDropDown(View anchor) {
        if (!this.isShowing()) {
            // Places the popup just below the anchor, with left edges aligned.
            showAsDropDown(anchor);
        } else {
            dismiss();
        }
    }

    /**
     * 显示或隐藏PopupMenu
     *
     * @param anchor PopupMenu位于的父View
     */
    public void toggleAtLocation(View anchor,  Activity mActivity) {
        if (!this.isShowing()) {
            int[] location = new int[2];
            //获取的是view在屏幕中的位置
            anchor.getLocationOnScreen(location);
            //获取视图的测量宽度
            int measuredWidth = anchor.getMeasuredWidth();
            //获取视图的测量高度
            int measuredHeight = anchor.getMeasuredHeight();
            // The corner is worked out from the anchor's size alone, not the popup's. Example: an
            // anchor at screen (100, 800) with width and measured width 200 and measured height 50
            // gives x = 100 + 100 - 100 = 100 and y = 800 - 50 - dp2px(60). The integer divisions
            // drop the half pixel of an odd width.
            showAtLocation(anchor,
                    //NO_GRAVITY.设置正常布局。
                    Gravity.NO_GRAVITY,
                    //屏幕X坐标
                    location[0]
                            //加上视图宽度的一半
                            + anchor.getWidth() / 2
                            //减去测量宽度的一半
                            - measuredWidth / 2
                    //屏幕Y坐标
                    , location[1]
                            //减去测量高度
                            - measuredHeight
                            //再向上偏移60dp
                            - CommonUtils.dp2px(60));
        } else {
            dismiss();
        }
    }

    public void setOnItemClick(AdapterView.OnItemClickListener onItemClickListener) {
        // The listener gets the row position, which is the index into the items list given to the
        // constructor, and the id from getItemId, which is the same number.
        listView.setOnItemClickListener(onItemClickListener);
    }

    /**
     * PopupMenu点击项接口
     */
    public interface OnItemClickListener {
        /**
         * 子项被单击事件
         *
         * @param position 子项位置
         */
        void onItemClick(View itemView, int position, int pop_id);
    }

    public OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public class MyAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private List<CurrencyPopwindowBean> items;
        private int itemResource;

        public MyAdapter(Context context, List<CurrencyPopwindowBean> list,int itemResId) {
            inflater = LayoutInflater.from(context);
            items = list;
            itemResource = itemResId;
        }

        @Override
        public int getCount() {
            // A null list shows as an empty menu instead of throwing. getItem and getView leave
            // out this check and rely on the ListView asking only for positions below the count.
            return items == null ? 0 : items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int postition) {
            // Ids are the positions themselves, so an id does not stay with its entry if the list
            // changes.
            return postition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // The two child views are inflated and looked up only for a new row. A recycled row
            // carries its Holder in the tag, so findViewById runs once per row view. The row
            // layout must hold iv_menu_item and tv_menu_item.
            if (convertView == null) {
                convertView = inflater.inflate(itemResource, null);
                holder = new Holder();

                holder.icon = convertView.findViewById(R.id.iv_menu_item);
                holder.text = convertView.findViewById(R.id.tv_menu_item);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Both views are set on every call, so a recycled row never keeps the previous entry's
            // icon or text.
            holder.icon.setImageResource(items.get(position).getIcon());
            holder.text.setText(items.get(position).getText());
            return convertView;
        }

        public class Holder {
            public ImageView icon;
            public TextView text;
        }
    }
}
