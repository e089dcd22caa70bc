/*
 * Keeps a locally stored list of books scanned for recovery, showing each row and an estimated
 * profit, and lets the user delete rows or submit the whole list. A scan returns through
 * onActivityResult, which queries the server by ISBN (request type 8). onUpdateView then saves a
 * found book into the LitePal table and calls setBookCurrencyList, which reloads every row, joins
 * their book ids and requests a profit estimate (type 77). The right title button switches a
 * management mode in which rows can be selected and removed after a confirm dialog that calls back
 * into onSure. The table is the source of truth: each change writes to it first and then reloads
 * the list from it.
 */
package com.melvetix.shuke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.melvetix.shuke.Interface.OnDialog;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.BookRecoveryAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.BooksBean;
import com.melvetix.shuke.bean.RecoveryComputeProfitBean;
import com.melvetix.shuke.bean.SearchBookBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.db.BookRecoveryBean;
import com.melvetix.shuke.mvpandrequest.utils.RxBus;
import com.melvetix.shuke.mvpandrequest.utils.RxDataEvent;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.zxing.activity.CaptureActivity;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import rx.Subscription;
import rx.functions.Action1;

public class BookRecoveryActivity extends BaseActivity implements OnDialog {

    @BindView(R.id.tv_recoveryNow)
    PsqCustomBorderAndRadiusView tv_recoveryNow;
    @BindView(R.id.tv_recovery_price)
    TextView tv_recovery_price;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.img_left)
    ImageView img_left;
    @BindView(R.id.recycler_isbn)
    RecyclerView recycler_isbn;
    @BindView(R.id.img_scanCode)
    ImageView img_scanCode;
    @BindView(R.id.tv_delete)
    PsqCustomBorderAndRadiusView tv_delete;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    private Bundle bundle;
    private BaseResponse baseResponse;
    private String time;
    private String isbn;
    /**
     * In-memory copy of the stored rows; it is replaced by a fresh LitePal.findAll result on each
     * reload, so positions taken from an earlier list refer to that earlier list.
     */
    private List<BookRecoveryBean> bookRecoveryBeanList;
    private BookRecoveryAdapter bookRecoveryAdapter;
    private Subscription rx;
    /**
     * Select-all state while in management mode; each tap on the back area flips it and applies it
     * to every row.
     */
    private boolean isAllChoice;
    /**
     * Count of selected rows, recomputed from scratch on every row tap and used only for the
     * delete button label.
     */
    private int choiceNum = 0;
    private int deleteType;
    /**
     * Adapter position of the row whose delete icon was tapped; onSure reads it after the user
     * confirms.
     */
    private int deletePosition;
    /**
     * Holds this activity as the dialog callback, so the adapter's anonymous listener can hand it
     * to tipDialog as well.
     */
    private OnDialog onDialog;
    private BookRecoveryBean bookRecoveryBean;
    private SearchBookBean searchBookBean;
    private boolean isRepeat;
    /**
     * Comma-joined book ids of all stored rows, built in setBookCurrencyList and reset to an empty
     * string when the profit response arrives, so that a later reload of an empty table finds it
     * empty and clears the price text instead of resending stale ids.
     */
    private String ids;
    private double bookCurrencyProfit = 0;
    private String token;
    /**
     * Preference flag read in onResume; when true the scanner opens at once and the flag is
     * written back as false, so it fires only once.
     */
    private boolean isJoin;
    /**
     * JSON array of book ids handed to the order screen under the key "books".
     */
    private String books;

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_bookrecovery;
    }

    @Override
    public void initData(Bundle bundle) {
        tv_right.setText(getString(R.string.administration));
        in_tvTitle.setText(getString(R.string.bookRecovery));
        tv_recoveryNow.setVisibility(View.VISIBLE);
        tv_recovery_price.setVisibility(View.VISIBLE);
        initBookRecoveryList();
        //初始化当前列表
        setBookCurrencyList(false);
        onDialog = this;
        rx = RxBus.getInstance().toObservable(RxDataEvent.class)
                .subscribe(new Action1<RxDataEvent>() {
                    @Override
                    public void call(RxDataEvent rxDataEvent) {
                        // Only bus event type 3 matters here: it closes this screen; every other
                        // type is ignored.
                        switch (rxDataEvent.type) {
                            case 3:
                                finish();
                                break;
                            default:
                                break;
                        }
                    }
                });


    }

    @OnClick({R.id.img_scanCode, R.id.rl_back, R.id.tv_delete, R.id.tv_recoveryNow, R.id.tv_right})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back:
                // Outside management mode the back area closes the screen; inside it, the same
                // area toggles select-all for every row.
                if (TextUtils.isEmpty(tv_left.getText().toString())) {
                    finish();
                } else {
                    if (isAllChoice) {
                        isAllChoice = false;
                    } else {
                        isAllChoice = true;
                    }
                    //全选
                    setAllChoice(isAllChoice);
                }
                break;
            case R.id.tv_right:
                //管理
                if (tv_right.getText().toString().equals(getString(R.string.administration))) {
                    // Entering management mode hides scanning, submitting and the price, shows the
                    // delete button and puts every row into edit mode; cancel below reverses each
                    // of these steps.
                    img_scanCode.setVisibility(View.GONE);
                    tv_delete.setVisibility(View.VISIBLE);
                    img_left.setVisibility(View.GONE);
                    tv_recoveryNow.setVisibility(View.GONE);
                    tv_recovery_price.setVisibility(View.GONE);
                    tv_right.setText(getString(R.string.cancel));
                    tv_left.setText(getString(R.string.selectAll));
                    tv_delete.setText(getString(R.string.delete));
                    setIsEdit(true);
                } else if (tv_right.getText().toString().equals(getString(R.string.cancel))) {
                    //取消
                    img_scanCode.setVisibility(View.VISIBLE);
                    tv_delete.setVisibility(View.GONE);
                    img_left.setVisibility(View.VISIBLE);
                    tv_recoveryNow.setVisibility(View.VISIBLE);
                    tv_recovery_price.setVisibility(View.VISIBLE);
                    tv_right.setText(getString(R.string.administration));
                    tv_left.setText("");
                    setIsEdit(false);
                }
                break;
            case R.id.tv_delete:
                // The dialog is opened with type 2, so confirming it runs onSure(2), which deletes
                // every selected row.
                deleteType = 2;
                PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.bookRecovery), getString(R.string.hint95), 2);
                break;
            case R.id.tv_recoveryNow:
                // Every stored row is submitted, not only selected ones: one BooksBean per row is
                // built, serialised with Gson, and passed to the order screen; an empty list shows
                // a hint toast and opens nothing.
                booksBeanList = new ArrayList<>();
                for (int k = 0; k < bookRecoveryBeanList.size(); k++) {
                    booksBeanList.add(new BooksBean(String.valueOf(bookRecoveryBeanList.get(k).getBookId())));
                }
                books = new Gson().toJson(booksBeanList).toString();
                if (booksBeanList.size() > 0) {
                    bundle = new Bundle();
                    bundle.putString("books", books);
                    startActivity(OrderDetailBookRecoveryActivity.class, bundle);
                } else {
                    showToast(getString(R.string.hint45));
                }
                break;
            case R.id.img_scanCode:
                // Opens the scanner with request code 1; its answer comes back in
                // onActivityResult, which acts only when resultCode is 1.
                bundle = new Bundle();
                bundle.putInt("clsType", 2);
                bundle.putInt("code", 1);
                PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 1);
                break;
        }
    }

    private List<BooksBean> booksBeanList;

    /**
     * 根据ISBN查询图书
     */
    private void getSearchBook() {
        // Sends the scanned isbn with a formatted timestamp, signed over the same parameter list;
        // the response reaches onUpdateView as type 8.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("isbn", isbn));
        list.add(new SignBean("time", time));
        presenter.getSearchBook(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 8);
    }

    /**
     * 预估收益
     */
    private void getRecoveryComputeProfit(String ids) {
        // Sends the access token, the joined ids and a timestamp, signed over that list; the
        // response reaches onUpdateView as type 77.
        time = PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> list = new ArrayList<>();
        list.add(new SignBean("accesstoken", token));
        list.add(new SignBean("ids", ids));
        list.add(new SignBean("time", time));
        presenter.getRecoveryComputeProfit(PsqUtils.map(list), PsqUtils.signatureParamCode(list), 77);
    }

    /**
     * 初始化列表
     */
    private void initBookRecoveryList() {
        // Creates the adapter on an empty list and wires row child clicks: the cover opens a
        // full-screen preview, the delete icon asks for confirmation, and the row body toggles
        // selection.
        bookRecoveryBeanList = new ArrayList<>();
        bookRecoveryAdapter = new BookRecoveryAdapter(bookRecoveryBeanList);
        recycler_isbn.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_isbn.setAdapter(bookRecoveryAdapter);
        bookRecoveryAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View v, int position) {
                switch (v.getId()) {
                    case R.id.img_image:
                        ImagePreview.getInstance().setContext(mActivity).setImage(bookRecoveryBeanList.get(position).getImage()).start();
                        break;
                    case R.id.img_delete:
                        //单独删除
                        deleteType = 1;
                        deletePosition = position;
                        PsqUtils.tipDialog(mActivity, mContext, onDialog, getString(R.string.deleteBook), getString(R.string.hint95), 1);
                        break;
                    case R.id.rl_ISBN:
                        // Selection is counted again from scratch after each toggle, so the label
                        // always matches the rows; for example, two selected rows give "删除(2)" and
                        // none gives the plain label.
                        choiceNum = 0;//置0
                        if (bookRecoveryBeanList.get(position).getIsChoice()) {
                            bookRecoveryBeanList.get(position).setIsChoice(false);
                        } else {
                            bookRecoveryBeanList.get(position).setIsChoice(true);
                        }
                        bookRecoveryAdapter.setNewData(bookRecoveryBeanList);
                        for (int i = 0; i < bookRecoveryBeanList.size(); i++) {
                            if (bookRecoveryBeanList.get(i).getIsChoice()) {
                                choiceNum += 1;
                            }
                        }
                        if (choiceNum == 0) {
                            tv_delete.setText("删除");
                        } else {
                            tv_delete.setText("删除(" + choiceNum + ")");
                        }
                        break;
                }
            }
        });
    }

    /**
     * 初始化当前列表
     */
    private void setBookCurrencyList(boolean isDelete) {
        // Reloads every stored row and rebinds the adapter, then derives the profit request from
        // the reloaded rows.
        bookRecoveryBeanList = LitePal.findAll(BookRecoveryBean.class);
        bookRecoveryAdapter.setNewData(bookRecoveryBeanList);

        //组合ID
        for (int k = 0; k < bookRecoveryBeanList.size(); k++) {
            if (k == 0) {
                ids = bookRecoveryBeanList.get(k).getBookId();
            } else {
                ids = ids + "," + bookRecoveryBeanList.get(k).getBookId();
            }
        }

        //查询预算收益
        if (!TextUtils.isEmpty(ids)) {
            getRecoveryComputeProfit(ids);
        } else {
            tv_recovery_price.setText("");
        }


        // After a bulk delete the remaining rows are set back to edit mode, because reloaded rows
        // carry the flags stored when they were saved, and setIsEdit changes only the in-memory
        // rows.
        if (isDelete) {
            for (int k = 0; k < bookRecoveryBeanList.size(); k++) {
                bookRecoveryBeanList.get(k).setIsEdit(true);
            }
        }

        // Posting defers the scroll until after layout, so the view lands at the bottom, where the
        // newest row is.
        scrollview.post(new Runnable() {
            public void run() {
                scrollview.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * 设置是否可以编辑
     */
    private void setIsEdit(boolean isEdit) {
        // Changes the edit flag only in memory, not in the table, then rebinds the adapter so each
        // row redraws.
        for (int i = 0; i < bookRecoveryBeanList.size(); i++) {
            bookRecoveryBeanList.get(i).setIsEdit(isEdit);
        }
        bookRecoveryAdapter.setNewData(bookRecoveryBeanList);
    }

    /**
     * 全选或全不选
     */
    private void setAllChoice(boolean choice) {
        // Sets every row's selection in memory and rebinds; the delete button label is not
        // recounted here.
        for (int i = 0; i < bookRecoveryBeanList.size(); i++) {
            bookRecoveryBeanList.get(i).setIsChoice(choice);
        }
        bookRecoveryAdapter.setNewData(bookRecoveryBeanList);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The token is read again on every resume, so the profit request always uses the current
        // stored value.
        token = PsqSavePreference.getString("token");
        isJoin = PsqSavePreference.getBoolean("isJoin");
        // A pending join request takes priority: the scanner opens and the list is not reloaded on
        // this pass.
        if (isJoin) {
            bundle = new Bundle();
            bundle.putInt("clsType", 2);
            bundle.putInt("code", 1);
            PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 1);
            PsqSavePreference.putBoolean("isJoin", false);
        } else {
            // A non-empty isbn means a scan has already happened on this screen, so the list is
            // reloaded even if it is empty; otherwise an empty table closes the screen.
            if (!TextUtils.isEmpty(isbn)) {
                bookCurrencyProfit = 0;
                //初始化当前列表
                setBookCurrencyList(false);
            } else {
                bookRecoveryBeanList = LitePal.findAll(BookRecoveryBean.class);
                if (bookRecoveryBeanList.size() > 0) {
                    bookCurrencyProfit = 0;
                    //初始化当前列表
                    setBookCurrencyList(false);
                } else {
                    finish();
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果
        if (resultCode == 1) {
            if (null != data) {
                bundle = data.getExtras();
                // The scanned text is taken as the ISBN and looked up at once.
                isbn = bundle.getString("qr_scan_result");
                getSearchBook();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (rx != null) {
            rx.unsubscribe();
        }
    }

    @Override
    public void onUpdateView(int type, Object data) {
        super.onUpdateView(type, data);
        switch (type) {
            case 77:
                baseResponse = (BaseResponse) data;
                ids = "";
                RecoveryComputeProfitBean recoveryComputeProfitBean = (RecoveryComputeProfitBean) baseResponse.data;
                // Shows "预估收益 ￥price" and styles only the "￥price" part, in colour colorFA at size
                // 14.
                PsqUtils.tvChangeColorAndSize(tv_recovery_price, "预估收益 ￥" + recoveryComputeProfitBean.getRecovery_price(),
                        "￥" + recoveryComputeProfitBean.getRecovery_price(), getResources().getColor(R.color.colorFA), 14, false);
                break;
            case 8:
                baseResponse = (BaseResponse) data;
                searchBookBean = (SearchBookBean) baseResponse.data;
                if (searchBookBean != null) {
                    bookRecoveryBeanList = LitePal.findAll(BookRecoveryBean.class);
                    // A found book is stored only when PsqUtils.isQualified accepts its name;
                    // otherwise a "not supported" toast is shown and nothing is saved.
                    if (PsqUtils.isQualified(searchBookBean.getBook_name())) {
                        if (bookRecoveryBeanList.size() == 0) {
                            // First book: there is nothing to compare against, so the row is saved
                            // directly. createTime becomes the row's key for later deletes, and
                            // the new row starts unselected and not in edit mode.
                            bookRecoveryBean = new BookRecoveryBean();
                            bookRecoveryBean.setISBN(isbn);
                            bookRecoveryBean.setBook_name(searchBookBean.getBook_name());
                            bookRecoveryBean.setImage(searchBookBean.getImage());
                            bookRecoveryBean.setAuthor_name(searchBookBean.getAuthor_name());
                            bookRecoveryBean.setRecovery_price(searchBookBean.getRecovery_price());
                            bookRecoveryBean.setCreateTime(PsqUtils.getNowTime());
                            bookRecoveryBean.setBookId(searchBookBean.getId());
                            bookRecoveryBean.setRecovery_currency(searchBookBean.getRecovery_currency());
                            bookRecoveryBean.setIsChoice(false);
                            bookRecoveryBean.setIsEdit(false);
                            bookRecoveryBean.save();
                            bookCurrencyProfit = 0;
                            //初始化当前列表
                            setBookCurrencyList(false);
                        } else {
                            // Duplicate check by ISBN against every stored row; a match sets
                            // isRepeat and blocks the save, and isRepeat is reset afterwards so
                            // the next scan starts clear.
                            for (int i = 0; i < bookRecoveryBeanList.size(); i++) {
                                if (isbn.equals(bookRecoveryBeanList.get(i).getISBN())) {
                                    isRepeat = true;
                                    showToast("请勿重复添加");
                                }
                            }
                            if (!isRepeat) {
                                bookRecoveryBean = new BookRecoveryBean();
                                bookRecoveryBean.setISBN(isbn);
                                bookRecoveryBean.setBook_name(searchBookBean.getBook_name());
                                bookRecoveryBean.setImage(searchBookBean.getImage());
                                bookRecoveryBean.setAuthor_name(searchBookBean.getAuthor_name());
                                bookRecoveryBean.setRecovery_price(searchBookBean.getRecovery_price());
                                bookRecoveryBean.setCreateTime(PsqUtils.getNowTime());
                                bookRecoveryBean.setBookId(searchBookBean.getId());
                                bookRecoveryBean.setRecovery_currency(searchBookBean.getRecovery_currency());
                                bookRecoveryBean.setIsChoice(false);
                                bookRecoveryBean.setIsEdit(false);
                                bookRecoveryBean.save();
                                bookCurrencyProfit = 0;
                                //初始化当前列表
                                setBookCurrencyList(false);
                            }
                            isRepeat = false;
                        }
                    } else {
                        showToast("该书籍暂不支持回收！");
                    }
                } else {
                    // A lookup with no book shows a toast, and the screen closes when the table is
                    // also empty.
                    bookRecoveryBeanList = LitePal.findAll(BookRecoveryBean.class);
                    showToast("未找到相关书籍");
                    if (bookRecoveryBeanList.size() == 0) {
                        finish();
                    }
                }
                break;
            case 28:
                baseResponse = (BaseResponse) data;
                // Removes from the table and from the list every row whose book id matches a
                // submitted BooksBean. The j -= 1 step undoes the shift caused by remove, so the
                // row that moves into slot j is checked too.
                for (int i = 0; i < booksBeanList.size(); i++) {
                    for (int j = 0; j < bookRecoveryBeanList.size(); j++) {
                        if (booksBeanList.get(i).getBook_id().equals(String.valueOf(bookRecoveryBeanList.get(j).getBookId()))) {
                            // Rows are deleted by createTime, which serves as the row key
                            // throughout this screen.
                            LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", bookRecoveryBeanList.get(j).getCreateTime());
                            bookRecoveryBeanList.remove(j);
                            j -= 1;
                        }
                    }
                }
                setBookCurrencyList(false);
                bundle = new Bundle();
                // The server's data value is passed on as the recovery id, and the order screen
                // opens for it.
                bundle.putString("recovery_id", String.valueOf(baseResponse.data));
                startActivity(OrderDetailBookRecoveryActivity.class, bundle);
                break;
        }

    }

    @Override
    public void onSure(int type) {
        switch (type) {
            case 1:
                // Type 1 deletes the row at the stored position, then reloads, which also requests
                // a new estimate.
                LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", bookRecoveryBeanList.get(deletePosition).getCreateTime());
                bookCurrencyProfit = 0;
                setBookCurrencyList(false);
                break;
            case 2:
                // Type 2 deletes every selected row from the table and then reloads in edit mode;
                // if rows remain the label returns to the plain delete text, and if none remain
                // the bar returns to normal mode.
                for (int i = 0; i < bookRecoveryBeanList.size(); i++) {
                    if (bookRecoveryBeanList.get(i).getIsChoice()) {
                        LitePal.deleteAll(BookRecoveryBean.class, "createTime = ?", bookRecoveryBeanList.get(i).getCreateTime());
                    }
                }
                bookCurrencyProfit = 0;
                //初始化当前列表
                setBookCurrencyList(true);
                if (bookRecoveryBeanList.size() > 0) {
                    tv_delete.setText(getString(R.string.delete));
                } else {
                    tv_right.setText(getString(R.string.administration));
                    tv_left.setText("");
                    tv_delete.setVisibility(View.GONE);
                    img_left.setVisibility(View.VISIBLE);
                    img_scanCode.setVisibility(View.VISIBLE);
                    tv_recovery_price.setVisibility(View.VISIBLE);
                    tv_recoveryNow.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
