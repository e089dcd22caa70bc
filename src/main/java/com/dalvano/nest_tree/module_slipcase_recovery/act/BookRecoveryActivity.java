/*
 * Keeps a local list of books the user wants to sell back, stored with LitePal as BookRecoveryBean
 * rows, and fills it by scanning ISBNs. A scan comes back through onActivityResult to
 * presenter.searchBook, and the answer reaches showSearchBook. That method rejects keyword or name
 * matches with a dialog, skips duplicates, and otherwise saves the book and calls loadBooks.
 * loadBooks reloads every row, refreshes the adapter and asks the presenter for the total price,
 * which comes back in showComputedProfit. The title bar switches a management mode for choosing
 * and deleting rows, and the recover button sends the list as JSON to the order confirmation
 * screen.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.act;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.utils.SharedPreferencesUtil;
import com.dalvano.nest_tree.common.utils.sp.KVUtils;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.BooksBean;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.RecoveryComputeProfitBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.BookRecoveryBean;
import com.dalvano.nest_tree.common_entiy.slipcase.zxing.SearchBookBean;
import com.dalvano.nest_tree.lib_base.action.BundleAction;
import com.dalvano.nest_tree.lib_base.dialog.BaseDialog;
import com.dalvano.nest_tree.lib_base.utils.PsqSavePreference;
import com.dalvano.nest_tree.lib_dialog.MessageDialog;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.BookRecoveryAdapter;
import com.dalvano.nest_tree.module_slipcase_recovery.databinding.ActivityBookrecoveryBinding;
import com.dalvano.nest_tree.module_slipcase_recovery.impl.BookRecoveryViewImpl;
import com.dalvano.nest_tree.module_slipcase_recovery.presenter.BookRecoveryPresent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.melvetix.module_slipcase_zxing.activity.CaptureActivity;
import com.melvetix.module_slipcase_zxing.impl.OnDialogFace;
import com.melvetix.module_slipcase_zxing.qrdode.Utils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.litepal.LitePal;

/**
 * Implements OnDialogFace so the delete confirmations shown through Utils.showDialog come back to
 * onDialogResult, with request code 1 for one row and 2 for every chosen row.
 */
@Route(path = "/recovery/BookRecoveryActivity")
public class BookRecoveryActivity extends AppActivity<ActivityBookrecoveryBinding, BookRecoveryPresent> implements BookRecoveryViewImpl, OnDialogFace{

    /**
     * Blocked keywords; stays empty until showMessage fills it, so until then no scanned book is
     * rejected by keyword.
     */
    private String[] keywords = new String[0];
    /**
     * Set while the stored list is searched for a duplicate ISBN and reset to false after every
     * check, so each scan starts from false.
     */
    private boolean hasBook;
    /**
     * ISBN of the last scan; saveBook stores it, and onResume reloads the list instead of closing
     * when it is non-empty.
     */
    private String isbn;
    private boolean isJoin;
    private String accessToken;
    private String booksJson;
    private List<BooksBean> booksBeans;
    /**
     * Rows shown by the adapter; loadBooks and showSearchBook replace it with a fresh LitePal
     * query rather than editing it in place.
     */
    private List<BookRecoveryBean> bookList;
    /**
     * Whether the last 全选 tap chose every row; each tap in management mode flips it.
     */
    private boolean isAllSelect;
    private Bundle bundle;
    private BookRecoveryAdapter adapter;
    private OnDialogFace listener;
    /**
     * Row whose delete icon was tapped, kept until the request-code-1 dialog answers in
     * onDialogResult.
     */
    private int selectedPosition;
    private BookRecoveryBean bookBean;
    /**
     * Number of chosen rows, rebuilt from zero on each row tap and shown in the delete label.
     */
    private int selectedCount=0;
    private String activityId;

    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the opposite of the base class setting, so this screen inverts whatever
        // AppActivity gives by default.
        return !super.isSwipeBackEnabled();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bookrecovery;
    }

    @Override
    public BookRecoveryPresent createPresenter() {
        return new BookRecoveryPresent(this);
    }

    /**
     * Despite the name, shows the "cannot be recovered" dialog that showSearchBook uses for
     * rejected books; confirming opens ApplyBookAct with the current isbn.
     */
    @Override
    public void showLoading() {
        // 本书暂不支持回收  如果您觉得这本书值得回收，可以提交申请
        new MessageDialog.Builder(this)
                .setTitle("本书暂不支持回收")
                .setMessage("如果您觉得这本书值得回收，可以提交申请")
                // 确定按钮文本
                .setConfirm("申请")
                .setCancel("取消")
                .setAutoDismiss(true)
                .setListener(new MessageDialog.OnListener() {
                    @Override
                    public void onConfirm(BaseDialog dialog) {
                        // The shared BundleAction.EMPTY_BUNDLE is reused rather than a new Bundle, so
                        // any keys left in it from earlier calls travel along with "isbn".
                        Bundle bundle=BundleAction.EMPTY_BUNDLE;
                        bundle.putString("isbn",isbn);
                        openActivity(ApplyBookAct.class,bundle);   //携带ISBN跳转申请页
                    }
                })
                .show();
    }

    public int getEmptyLayoutId() {
        return 0;
    }

    @Override
    public void initData() {
        // loadBooks uses the adapter made in initRecyclerView, so initView must have run before
        // this.
        loadBooks(false);
        presenter.fetchRecoveryStatus(getAccessToken());
    }

    /**
     * For example "教材、习题" gives two keywords; an empty message or a doubled separator gives empty
     * entries, which showSearchBook skips.
     */
    @Override
    public void showMessage(String msg) {
        // The server returns the blocked keywords as one string joined by "、"; until this runs
        // keywords stays empty, and showSearchBook loops over it.
        keywords = msg.split("、");
        //参数切割成字符串数组对象
    }

    @Override
    public void initView() {
        //咨询状态栏的标题内容和状态

        titleBar.setRightTitle("管理");
        titleBar.setTitle("书籍回收");
        titleBar.setRightColor(getResources().getColor(R.color.common_text_color));
        titleBar.setLeftColor(getResources().getColor(R.color.common_text_color));
        titleBar.setTitleColor(getResources().getColor(R.color.common_text_color));
        titleBar.setTitleStyle(Typeface.DEFAULT_BOLD);

        // Normal mode shows the recover button and the price; onRightClick hides both in
        // management mode.
        mViewBinding.tvRecoveryNow.setVisibility(View.VISIBLE);  //显示马上回收
        mViewBinding.tvRecoveryPrice.setVisibility(View.VISIBLE);   //显示可售价
        initRecyclerView();              //初始化显示listView

        //初始化接口

        listener = this;


        // Without a login bean, accessToken stays null, and that null is what loadBooks passes to
        // computeRecoveryProfit.
        if (KVUtils.getInstance().getLoginBean() != null)
            accessToken = KVUtils.getInstance().getLoginBean("").getUser_access_token();

        // Taps on these three views are handled in onClick.
        setClickViews(mViewBinding.imgScanCode, mViewBinding.tvDelete, mViewBinding.tvRecoveryNow);
    }

    private void initRecyclerView() {
        bookList=new ArrayList<>();
        adapter = new BookRecoveryAdapter(bookList);
        mViewBinding.recyclerIsbn.setLayoutManager(new LinearLayoutManager(this));
        mViewBinding.recyclerIsbn.setAdapter(adapter);
        // Only these child views report taps to the listener below: the delete icon, the row body
        // and the cover image.
        adapter.addChildClickViewIds(R.id.img_delete, R.id.rl_ISBN, R.id.img_image);
        //单个删除
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int id = view.getId();
                if (id == R.id.img_delete) {
                    //单个图片删除
                    selectedPosition=position;
                    // Request code 1 tells onDialogResult to delete only the row at
                    // selectedPosition.
                    Utils.showDialog(getActivity(),listener,"删除书籍","确认删除?",1);
                } else if (id == R.id.rl_ISBN) {
                    // 书籍列表点击单个  （0的话 判断所有的 然后查看是否选中的状态）
                    selectedCount = 0;
                    // Flips the row's choice flag; the count below is rebuilt from the whole list
                    // rather than adjusted by one.
                    if (bookList.get(position).getIsChoice()){
                        bookList.get(position).setIsChoice(false);   //反向操作
                    }else {
                        bookList.get(position).setIsChoice(true);
                    }
                    BookRecoveryActivity.this.adapter.setList(bookList);  //列表更新数据
                    // For example, with three rows of which two are chosen the label becomes
                    // 删除(2); with none chosen it goes back to 删除.
                    for (int i = 0; i < bookList.size(); i++) {
                        if (bookList.get(i).getIsChoice()) {
                            selectedCount++;               //管理选中的个数
                        }
                    }
                    if (selectedCount==0) {
                        mViewBinding.tvDelete.setText("删除");
                    } else {
                        mViewBinding.tvDelete.setText("删除(" + selectedCount + ")");
                    }
                } else if (id == R.id.img_image) {
                    //查看大图
                    ImagePreview.getInstance()            //高清图预览
                            .setContext(getContext())
                            .setImage(bookList.get(position).getImage())
                            .start();// 开启预览
                }
            }
        });
    }

    //保存

    private void saveBook(SearchBookBean saveBean) {

        // Builds a row from the search result plus the scanned isbn field; createTime is later
        // used as the key for deleting the row.
        bookBean = new BookRecoveryBean();
        bookBean.setActivity_id(saveBean.getActivity_id());
        bookBean.setISBN(isbn);                 //isbn
        bookBean.setBook_name(saveBean.getBook_name());         //    书籍名称
        bookBean.setImage(saveBean.getImage());                 //    书籍封面
        bookBean.setAuthor_name(saveBean.getAuthor_name());         //作者姓名
        bookBean.setRecovery_price(saveBean.getRecovery_price());
        bookBean.setCreateTime(Utils.getCurrentTime());
        bookBean.setBookId(saveBean.getBook_id());              //书籍id
        bookBean.setRecovery_currency(saveBean.getRecovery_currency());            //币种
        bookBean.setIsChoice(false);           //是否选中
        bookBean.setIsEdit(false);                      //不在编辑状态
        // Writes the row to the LitePal table; callers follow this with loadBooks so it is shown
        // and priced.
        bookBean.save();                                        //保存
    }

    /**
     * 全选或不全选  管理操作按钮
     * @param is 是否全选
     * */

    private void setAllChecked(boolean is) {
        // Gives every row the same choice; when all are chosen the label counts the whole list, so
        // 5 rows give 删除(5).
        for (int i = 0; i < bookList.size(); i++) {
            bookList.get(i).setIsChoice(is);  //true和false执行   相反
        }
        adapter.setList(bookList);
        if (is){
            mViewBinding.tvDelete.setText("删除("+bookList.size()+")");   //删除个数
        }else {
            mViewBinding.tvDelete.setText("删除");
        }
    }


    //书籍管理操作
    private void loadBooks(boolean is) {
        //<bookBean> 查询所有
        bookList = LitePal.findAll(BookRecoveryBean.class);
        // Re-reads every stored row so the screen and the price request match the table, including
        // rows just saved or deleted.
        adapter.setList(bookList);
        List<BooksBean> booksBeans1=new ArrayList<>();
        // Each row adds only its book id and activity id to the JSON sent for pricing.
        for (int i = 0; i < bookList.size(); i++) {
            BookRecoveryBean bean = bookList.get(i);
            booksBeans1.add(new BooksBean(bean.getBookId(), bean.getActivity_id())); //保存书籍id和活动id
        }
        String s = new Gson().toJson(booksBeans1);
        //判断字符串是否为空
        if (!TextUtils.isEmpty(s)){
            //s是书籍集合的json  查询总价
            presenter.computeRecoveryProfit(accessToken,s);
        }else {
            mViewBinding.tvRecoveryPrice.setText("");
        }
        // Passing true keeps the rows in edit mode, as after a batch delete in management mode;
        // the flags are set after the adapter already has the list.
        if (is){
            for (int i = 0; i < bookList.size(); i++) {
                bookList.get(i).setIsEdit(true);
            }
        }

        //自动向下滑
        mViewBinding.scrollview.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the scroll runs after the new list is laid out, leaving the newest row
                // in view.
                mViewBinding.scrollview.fullScroll(View.FOCUS_DOWN);  //滚到最底部的书籍
            }
        });
    }

    /**
     * Sets the edit flag on every row and refreshes the adapter; used when entering or leaving
     * management mode.
     */
    private void setAllEditable(boolean is) {
        for (int i = 0; i < bookList.size(); i++) {
            bookList.get(i).setIsEdit(is);
        }
        adapter.setList(bookList);
    }

    @Override
    public void showSearchBook(SearchBookBean bean) {
        // A null bean means the search found no book; the else branch handles it.
        if (bean!=null){
            bookList = LitePal.findAll(BookRecoveryBean.class);
            for (String s : keywords) {   //s 是拆分的不可回收关键词
                //判断书名或isbn是否含有禁止回收的关键词
                if (!s.isEmpty() && (bean.getBook_name().contains(s)||bean.getIsbn().contains(s))) {
                    showLoading();
                    return;
                }
            }
            // Books that fail Utils.checkBookName also get the apply dialog instead of being
            // saved.
            if (Utils.checkBookName(bean.getBook_name())){
                if (bookList.size()==0){
                    //保存书籍
                    saveBook(bean);
                    //查询整个列表 保持isEdit 为false
                    loadBooks(false);
                }else {
                    for (int i = 0; i < bookList.size(); i++) {
                        //对比扫描到的对象是否和数据库的isbn相等
                        if (isbn.equals(bookList.get(i).getISBN())){
                            hasBook=true;
                            ToastUtils.show("请勿重复添加");
                        }
                    }
                    if (!hasBook){
                        saveBook(bean);
                        loadBooks(false);
                    }
                    // Reset so that the next scan's duplicate check starts from false.
                    hasBook=false;
                }
            }else {
                showLoading();
            }
        }else {
            // If the table is empty as well, there is nothing to show, so the screen closes.
            bookList = LitePal.findAll(BookRecoveryBean.class);
            ToastUtils.show("未找到相关书籍");
            if (bookList.size() == 0) {
                finish();
            }
        }
    }

    @Override
    public void showComputedProfit(RecoveryComputeProfitBean recoveryComputeProfitBean) {
        // For a price of 12.5, s1 is "预估收益 ￥12.5" and s2 is "￥12.5"; both go to
        // Utils.setTextColorSpan with the nav_txt_on colour.
        String s1 = "预估收益 ￥" + recoveryComputeProfitBean.getRecovery_price();
        String s2 = "￥" + recoveryComputeProfitBean.getRecovery_price();
        Utils.setTextColorSpan(mViewBinding.tvRecoveryPrice, s1, s2, getResources().getColor(R.color.nav_txt_on), 14, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scanner's answer is recognised by resultCode 1 alone, whatever the request code; a
        // result of 1 with no data closes the screen.
        if (resultCode == 1) {
            if (data != null) {
                bundle = data.getExtras();  //扫描成功
                // The scanner returns the ISBN under qr_scan_result; it is kept in the field so
                // showSearchBook and saveBook can use it.
                isbn = bundle.getString("qr_scan_result"); //isbn
                activityId = (String) SharedPreferencesUtil.getInstance(getContext()).get("RECOVERY_ACTIVITY_ID", "");  //活动id
                // The activity id saved under RECOVERY_ACTIVITY_ID goes with the search, or an
                // empty string when none was saved.
                presenter.searchBook(activityId, isbn, getAccessToken());  //放入activityId处理
            } else {
                finish();
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mViewBinding.imgScanCode) {
            //打开相机
            bundle = new Bundle();
            bundle.putInt("clsType", 2);
            bundle.putInt("code", 1);
            // Opens the scanner with request code 1; its result arrives in onActivityResult.
            Utils.startActivityForResult(this, CaptureActivity.class, bundle, 1);
        } else if (v == mViewBinding.tvDelete) {
            //删除
            Utils.showDialog(getActivity(), listener, "删除书籍", "确认删除?", 2);
        } else if (v == mViewBinding.tvRecoveryNow) {
            // Recovery needs at least four stored books; with three or fewer, the hint96 message
            // is shown instead.
            if (bookList.size() < 4) {
                //不能低于三本书         四本以上的才可以
                ToastUtils.show(getString(R.string.hint96));
            } else {
                booksBeans = new ArrayList<>();
                for (int i = 0; i < bookList.size(); i++) {
                    BookRecoveryBean bean = bookList.get(i);
                    //bookId,activityId
                    booksBeans.add(new BooksBean(bean.getBookId(), bean.getActivity_id()));   //再次添加到集合
                }
                // The order screen gets the same id pairs that loadBooks sends for pricing, under
                // the key books.
                booksJson = new Gson().toJson(booksBeans);
                if (booksBeans.size() > 0) {
                    //确认回收的订单信息
                    bundle = new Bundle();
                    bundle.putString("books", booksJson);
                    Intent intent = new Intent(this, OrderSureBookRecoveryActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    ToastUtils.show("请添加回收书籍");
                }

            }
        }
    }

    @Override
    public void onLeftClick(View v) {  //返回上页面左键
        // The left title reads 全选 only in management mode, so there the left button chooses or
        // clears all rows, and in normal mode it goes back.
        if (titleBar.getLeftTitle().equals("全选")){
            if (isAllSelect){
                isAllSelect=false;
            }else {
                isAllSelect=true;
            }
            setAllChecked(isAllSelect);
        }else {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored isJoin flag asks for the scanner to open at once; the flag is cleared first, so
        // each flag opens the scanner once. After a scan, Android calls onActivityResult before
        // this, so isbn is already set.
        isJoin = PsqSavePreference.getBoolean("isJoin");  //判断当前是否是加入
        if (isJoin) {
            PsqSavePreference.putBoolean("isJoin", false);
            //打开相机
            bundle = new Bundle();
            bundle.putInt("clsType", 2);
            bundle.putInt("code", 1);
            Utils.startActivityForResult(this, CaptureActivity.class, bundle, 1);
        } else if (!TextUtils.isEmpty(isbn)) {
            loadBooks(false);                       //如果isbn有数据  重新加载列表  false不在编辑状态
        } else {
            // With no scan yet, the screen stays open only if stored books exist; an empty table
            // closes it.
            bookList = LitePal.findAll(BookRecoveryBean.class);
            if (bookList.size() > 0) {
                loadBooks(false);
            } else {
                finish();
            }
        }
    }

    @Override
    public void onRightClick(View v) {
        // The right title also serves as the mode flag: 管理 enters management mode and 取消 leaves
        // it.
        if (titleBar.getRightTitle().equals("管理")) {
            titleBar.setLeftIcon(R.drawable.bg_white);
            titleBar.setLeftTitle("全选");
            titleBar.setRightTitle("取消");
            mViewBinding.imgScanCode.setVisibility(View.GONE);
            mViewBinding.tvDelete.setVisibility(View.VISIBLE);
            mViewBinding.tvRecoveryNow.setVisibility(View.GONE);
            mViewBinding.tvRecoveryPrice.setVisibility(View.GONE);
            setAllEditable(true);
        } else if (titleBar.getRightTitle().equals("取消")) {
            titleBar.setLeftIcon(R.mipmap.ic_title_left_back);
            titleBar.setLeftTitle("");
            titleBar.setRightTitle("管理");
            mViewBinding.imgScanCode.setVisibility(View.VISIBLE);
            mViewBinding.tvDelete.setVisibility(View.GONE);
            mViewBinding.tvRecoveryNow.setVisibility(View.VISIBLE);
            mViewBinding.tvRecoveryPrice.setVisibility(View.VISIBLE);
            setAllEditable(false);
        }
    }

    @Override
    public void onDialogResult(int requestCode) {
        //删除书籍
        if (requestCode==1){
            // Deletes every stored row whose createTime equals the tapped row's, then reloads and
            // reprices.
            LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", bookList.get(selectedPosition).getCreateTime());
            loadBooks(false);
        }else if (requestCode==2){ //删除
            // Walks the list read before deleting, so positions stay valid while rows are removed
            // from the table.
            for (int i = 0; i < bookList.size(); i++) {
                if (bookList.get(i).getIsChoice()) {
                    LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", bookList.get(i).getCreateTime());
                    //删除选中的书籍
                }
            }
            //如果选中的  删除     然后就去查询价格
            loadBooks(true);
            // If rows remain, management mode stays on and the count label is reset; if none
            // remain, the title bar and buttons return to normal mode.
            if (bookList.size() > 0) {
                mViewBinding.tvDelete.setText("删除");
            } else {
                titleBar.setRightTitle("管理");
                titleBar.setLeftTitle("");
                mViewBinding.tvDelete.setVisibility(View.GONE);
                titleBar.setLeftIcon(R.mipmap.ic_title_left_back);
                mViewBinding.tvRecoveryPrice.setVisibility(View.VISIBLE);
                mViewBinding.tvRecoveryNow.setVisibility(View.VISIBLE);
                mViewBinding.imgScanCode.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResponse(Object respond, int reqId) {
    }
}
