/*
 * Builds a popup menu that inflates a given layout, finds the ListView lv_toptitle_menu in it and
 * fills it with icon-and-text rows from a list of CurrencyPopwindowBean. The caller supplies the
 * layout, the row layout and the width, and the height wraps the content. The popup can be toggled
 * below an anchor view or shown above one. Row clicks are wired directly onto the ListView through
 * setOnItemClick.
 */
package com.dalvano.nest_tree.module_slipcase_home.view;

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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dalvano.nest_tree.common_entiy.slipcase.mine.CurrencyPopwindowBean;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.widget_ui.edit.Density;

import java.util.List;

public class CurrencyPopwindow extends PopupWindow {

    private View contentView;
    private ListView listView;//这里使用的是listview来展示菜单项
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int id);
    }

    /**
     * @desc 加载弹出框的布局
     * @param context
     * @param list 要展示的菜单项数据
     * @param view 弹出框的布局文件
     * @param itemView  listview的子项的布局文件
     */
    public CurrencyPopwindow(Activity context, List<CurrencyPopwindowBean> list, int view, int itemView, int width) {
        //选择布局文件
        contentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                view, null);
        //找到listview
        listView = (ListView) contentView.findViewById(R.id.lv_toptitle_menu);
        //设置适配器
        MyAdapter adapter = new MyAdapter(context, list,itemView);
        listView.setAdapter(adapter);
        //给弹出框设置布局
        setContentView(contentView);
        //设置弹出框的宽高
        setWidth(width);
        // The width is a fixed pixel value from the caller, while the height grows with the number
        // of rows.
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);

        setFocusable(true); // 获取焦点
        setOutsideTouchable(true); // 设置允许在外点击消失

        update();
        // Colour 0 is fully transparent, so the layout's own look shows through. Having a
        // background drawable at all is what lets an outside tap dismiss the popup on older
        // Android versions.
        setBackgroundDrawable(new ColorDrawable(0));

    }

    public class MyAdapter extends BaseAdapter {
        private List<CurrencyPopwindowBean> items;
        private LayoutInflater inflater;
        private int itemResource;

        public MyAdapter(Context context, List<CurrencyPopwindowBean> item, int itemResource) {
            this.inflater = LayoutInflater.from(context);
            this.items = item;
            this.itemResource = itemResource;
        }

        public int getCount() {
            // A null list shows as an empty menu instead of failing.
            return (this.items == null) ? 0 : this.items.size();
        }

        public Object getItem(int position) {
            return this.items.get(position);
        }

        public long getItemId(int position) {
            // The row position doubles as its id, so the id passed to item-click callbacks equals
            // the position.
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Rows are inflated only when no recycled view is offered. The Holder cached in the
            // tag saves the two findViewById lookups on reuse.
            if (convertView == null) {
                convertView = inflater.inflate(itemResource, null);
                holder = new Holder();
                holder.icon = (ImageView) convertView.findViewById(R.id.iv_menu_item);
                holder.text = (TextView) convertView.findViewById(R.id.tv_menu_item);
                //将holder绑定到view
                convertView.setTag(holder);
            } else {
                //直接从缓存里面取出holder
                holder = (Holder) convertView.getTag();
            }
            //赋值操作
            holder.icon.setImageResource(items.get(position).getIcon());
            holder.text.setText(items.get(position).getText());
            return convertView;
        }
        public class Holder {
            public ImageView icon;
            public TextView text;
        }
    }


    /**
     * 显示或关闭弹出框
     *
     * @param parent
     */
    public void toggle(View parent) {
        // The popup is shown below the anchor when closed and dismissed when open, so the same tap
        // opens and closes it.
        if (!isShowing()) {
            showAsDropDown(parent);
        } else {
            dismiss();
        }
    }

    /**
     * @desc 从底部上方显示浮层
     * @param v 在哪个view的上方显示
     * @param mActivity
     */
    public void showAboveAnchor(View v, Activity mActivity) {
        if (!isShowing()) {
            int[] location = new int[2];
            v.getLocationOnScreen(location);
            // These are the anchor's measured sizes, not the popup's.
            int width = v.getMeasuredWidth();
            int height = v.getMeasuredHeight();
            // When the anchor's measured and laid-out widths match, x is its left edge (x 100,
            // width 200 gives 100+100-100=100). y is one anchor height plus dp2px(60) above its
            // top (y 800, height 100, and 120px from dp2px gives 580).
            showAtLocation(v, Gravity.NO_GRAVITY, location[0] + v.getWidth() / 2 - width / 2,location[1] - height - Density.dp2px(mActivity,60.0F) );
        } else {
            dismiss();
        }
    }

    /**
     * 给listview绑定监听器
     * @param onItemClick
     */
    public void setOnItemClick(AdapterView.OnItemClickListener onItemClick) {
        this.listView.setOnItemClickListener(onItemClick);
    }

    /**
     * 设置子项点击监听
     * @param listener
     */
    public void setOnItemClickListener(OnItemClickListener listener){
        this.itemClickListener = listener;
    }
}
