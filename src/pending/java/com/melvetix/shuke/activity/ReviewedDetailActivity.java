/*
 * Shows one recovery order's details and lets the user review each book in it. initData reads
 * recovery_id and the stored token, sets up the book list, and requests the order (code 69).
 * onUpdateView fills the views and, only when status is 4, enables review. A book is picked by
 * tapping its row or by scanning its ISBN, which sets the shared isbn field. toExamineDialog then
 * sets the shared type field, and initList copies type and remark onto the matching books and
 * updates the pending count. When the count text shows zero, tipDialog serializes every book with
 * Gson and submits it (code 70), and that response closes the screen.
 */
package com.melvetix.shuke.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.ReasonAdapter;
import com.melvetix.shuke.adapter.ReviewedDetailBookAdapter;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.base.BaseResponse;
import com.melvetix.shuke.bean.RecoveryManageListDetailBean;
import com.melvetix.shuke.bean.RecoveryManageListDetailBookBean;
import com.melvetix.shuke.bean.ReviewedDetailBooksBean;
import com.melvetix.shuke.bean.SignBean;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqSavePreference;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.UIUtils;
import com.melvetix.shuke.utils.zxing.activity.CaptureActivity;
import com.melvetix.shuke.view.PsqCustomBorderAndRadiusView;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound by ButterKnife from the layout returned by getLayoutByLayout. presenter,
 * mActivity, mContext and showToast come from the base class.
 */
public class ReviewedDetailActivity extends BaseActivity {
    /**
     * Opens the scanner for quick review. It is visible only while the order status is 4.
     */
    @BindView(R.id.img_quick_review)
    ImageView img_quick_review;

    @BindView(R.id.tv_recovery_number)
    TextView tv_recovery_number;
    @BindView(R.id.tv_express_number)
    TextView tv_express_number;
    @BindView(R.id.tv_created_at)
    TextView tv_created_at;
    /**
     * For status 4 this text also carries the review state: initList rewrites it with the pending
     * count, and the tv_btn handler compares it against the zero-count text.
     */
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_send_time)
    TextView tv_send_time;
    @BindView(R.id.tv_estimate_income)
    TextView tv_estimate_income;

    @BindView(R.id.edt_messag)
    EditText edt_messag;
    @BindView(R.id.recycler_book)
    RecyclerView recycler_book;
    @BindView(R.id.tv_btn)
    TextView tv_btn;
    @BindView(R.id.rl_btn)
    RelativeLayout rl_btn;
    @BindView(R.id.rl_toolbar)
    RelativeLayout rl_toolbar;
    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;


    private Bundle bundle;
    private String time;
    private String token;
    /**
     * True only after a status-4 response. While false, tapping a row's type area does nothing.
     */
    private boolean isOpen;
    /**
     * Taken from the intent extras. If there are no extras it stays null and is still sent in both
     * requests.
     */
    private String recovery_id;


    private BaseResponse baseResponse;
    private int status;
    /**
     * ISBN of the book under review, set by a row tap or a scan. initList applies the chosen
     * result to every row whose ISBN equals it.
     */
    private String isbn;

    // 当前选择的审核结果
    private int type = 2;


    /**
     * Starts as the empty list handed to the adapter, then is replaced by the server's book list
     * in the code 69 response.
     */
    private List<RecoveryManageListDetailBookBean> recoveryManageListDataBeanList;
    private ReviewedDetailBookAdapter reviewedDetailBookAdapter;

    private RecoveryManageListDetailBean recoveryManageListDetailBeans;


    private List<ReviewedDetailBooksBean> reviewedDetailBooksBeanList;
    /**
     * JSON array of per-book results, built in tipDialog just before the submit request reads it.
     */
    private String books;


    /**
     * The adapter is created before the detail request, so it already exists when the code 69
     * response calls setNewData on it.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        in_tvTitle.setText(getString(R.string.toExamineOrder));
        bundle = getIntent().getExtras();
        if (bundle != null) {
            recovery_id = bundle.getString("recovery_id");
        }
        token = (String) PsqSavePreference.getString("token");
        reviewedDetailBookList();
        getRecoveryManageListDetailImpl();
    }

    /**
     * The back button, scan, submit and two copy buttons share one handler, which dispatches on
     * the view id.
     */
    @OnClick({R.id.rl_back, R.id.img_quick_review, R.id.tv_btn, R.id.tv_copy, R.id.tv_copy1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.img_quick_review:
                // Resets the pending result to type 2 before each scan, so a new dialog starts
                // from that default.
                type = 2;
                bundle = new Bundle();
                bundle.putInt("clsType", 1);
                bundle.putInt("code", 2);
                // Request code 2. onActivityResult acts only on result code 2 and reads the
                // scanned ISBN from the returned extras.
                PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 2);
                break;
            case R.id.tv_btn:
                // Matches only the exact text initList writes when no book is left. A non-zero
                // count shows a toast instead.
                if (tv_status.getText().toString().equals("待审核：0")) {
                    tipDialog(mActivity, mContext, getString(R.string.hint89));
                } else {
                    showToast("还有未完成审核书籍");
                }
                break;
            case R.id.tv_copy:
                // Copies the trimmed order number shown on screen, not a separately stored value.
                PsqUtils.copy(tv_recovery_number.getText().toString().trim(), mContext);
                break;
            case R.id.tv_copy1:
                PsqUtils.copy(tv_express_number.getText().toString().trim(), mContext);
                break;
        }
    }


    /**
     * The signature is computed over the same list that becomes the request map, so both must
     * contain identical entries. Response code 69 is routed to onUpdateView.
     */
    private void getRecoveryManageListDetailImpl() {
        // A fresh timestamp is taken for each request and is part of the signed parameters.
        time = (String) PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("recovery_id", recovery_id));
        signBeanList.add(new SignBean("time", time));
        presenter.getRecoveryManageListDetail(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 69);
    }


    /**
     * Same signing scheme as the detail request, with the books JSON added. It must run after
     * tipDialog has filled books. Response code 70 is routed to onUpdateView.
     */
    private void getRecoveryManageListDetailExamineImpl() {
        time = (String) PsqUtils.dateTimeStamp(PsqUtils.getNowTime(), "yyyy-MM-dd HH:mm:ss");
        List<SignBean> signBeanList = new ArrayList<>();
        signBeanList.add(new SignBean("accesstoken", token));
        signBeanList.add(new SignBean("recovery_id", recovery_id));
        signBeanList.add(new SignBean("books", books));
        signBeanList.add(new SignBean("time", time));
        presenter.getRecoveryManageListDetailExamine(PsqUtils.map(signBeanList), PsqUtils.signatureParamCode(signBeanList), 70);
    }

    /**
     * Builds the order's book list. The click handlers read the field
     * recoveryManageListDataBeanList, so they see the list that replaces it in the code 69
     * response.
     */
    private void reviewedDetailBookList() {
        recoveryManageListDataBeanList = new ArrayList<>();
        reviewedDetailBookAdapter = new ReviewedDetailBookAdapter(recoveryManageListDataBeanList);
        recycler_book.setLayoutManager(new LinearLayoutManager(mActivity));
        recycler_book.setAdapter(reviewedDetailBookAdapter);


        reviewedDetailBookAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Tapping the cover opens a full-screen preview of that book's image.
                    case R.id.img_book_pic:
                        ImagePreview
                                .getInstance()
                                .setContext(mActivity)
                                .setImage(recoveryManageListDataBeanList.get(position).getImage())
                                .start();
                        break;
                    // Tapping a row's type area opens the review dialog for that book, but only
                    // while review is open (status 4).
                    case R.id.rl_type_name:
                        if (isOpen) {
                            type = 2;
                            // Must be stored before the dialog opens, because initList finds the
                            // rows to update by this ISBN.
                            isbn = recoveryManageListDataBeanList.get(position).getIsbn();
                            toExamineDialog(mActivity, mContext, recoveryManageListDataBeanList.get(position).getImage(),
                                    recoveryManageListDataBeanList.get(position).getBook_name(), recoveryManageListDataBeanList.get(position).getAuthor_name(),
                                    recoveryManageListDataBeanList.get(position).getIsbn(), recoveryManageListDataBeanList.get(position).getPrice());
                        }
                        break;
                }

            }
        });


    }


    /**
     * One reason list shared by every review dialog. The type 3 and type 4 buttons clear and
     * refill it.
     */
    private List<String> mList = new ArrayList<>();
    private ReasonAdapter reasonAdapter;

    /**
     * The parameter recycler_book shadows the field of the same name. Here it is the dialog's
     * reason list, and edt_remark is that dialog's remark box.
     */
    private void reasonList(RecyclerView recycler_book,EditText edt_remark) {
        reasonAdapter = new ReasonAdapter(mList);
        recycler_book.setAdapter(reasonAdapter);
        // Reasons wrap into rows as chips. Vertical scrolling is disabled, so the chips sit inside
        // the dialog's own layout.
        recycler_book.setLayoutManager(new FlexboxLayoutManager(mActivity, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {

                return false;
            }
        });

        reasonAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_reason:
                        // Tapping a chip replaces the remark with that reason's text. This also
                        // satisfies the non-empty remark check for types 3 and 4.
                        edt_remark.setText(mList.get(position));
                        break;

                }
            }
        });

    }

    private AlertDialog dialog;

    /**
     * Confirmation dialog for submitting the whole order. It is opened only after every book has
     * been reviewed.
     */
    public void tipDialog(Activity activity, Context context, String hint) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_ok, null);
        AlertDialog dialog = builder.create();
        // The content view and size are applied after show(), so they replace the layout
        // AlertDialog installs when it is created.
        dialog.show();
        dialog.getWindow().setContentView(v);
        dialog.getWindow().setLayout(UIUtils.dp2px(context, 270f), UIUtils.dp2px(context, 110f));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Clearing this flag lets the soft keyboard come up for text fields in the custom content
        // view.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_sure = v.findViewById(R.id.tv_sure);
        TextView tv_hint = v.findViewById(R.id.tv_hint);
        tv_hint.setText(hint);
        // Confirming builds one result bean per book, in list order. Each carries its detail id
        // (as a string), book id, type and remark, so unreviewed rows would send their default
        // type 2 and empty remark.
        tv_sure.setOnClickListener(view -> {
            reviewedDetailBooksBeanList = new ArrayList<>();
            for (int i = 0; i < recoveryManageListDataBeanList.size(); i++) {
                reviewedDetailBooksBeanList.add(new ReviewedDetailBooksBean(recoveryManageListDataBeanList.get(i).getRecovery_detail_id() + "", recoveryManageListDataBeanList.get(i).getBook_id(),
                        recoveryManageListDataBeanList.get(i).getType(), recoveryManageListDataBeanList.get(i).getRemark()));
            }
            // Gson turns the list into a JSON array string. The submit request sends it as the
            // signed books parameter.
            books = new Gson().toJson(reviewedDetailBooksBeanList).toString();
            getRecoveryManageListDetailExamineImpl();
            dialog.dismiss();
        });
        tv_cancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

    }


    /**
     * Review dialog for a single book. The four option buttons choose the result type (1 to 4),
     * and the next button hands it to initList.
     */
    public void toExamineDialog(Activity activity, Context context, String image, String book_name, String author_name, String isbn, String price) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        View v = LayoutInflater.from(activity).inflate(R.layout.dialog_toexamine, null);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.getWindow().setContentView(v);
        // Fixed 335dp width, with the height wrapping the content so the reason area can appear
        // and disappear.
        dialog.getWindow().setLayout(UIUtils.dp2px(context, 335f), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);


        ImageView img_image = v.findViewById(R.id.img_image);
        TextView tv_book_name = v.findViewById(R.id.tv_book_name);
        TextView tv_author_name = v.findViewById(R.id.tv_author_name);
        TextView tv_isbn = v.findViewById(R.id.tv_isbn);
        TextView tv_price = v.findViewById(R.id.tv_price);


        PsqCustomBorderAndRadiusView tv_one = v.findViewById(R.id.tv_one);
        PsqCustomBorderAndRadiusView tv_two = v.findViewById(R.id.tv_two);
        PsqCustomBorderAndRadiusView tv_three = v.findViewById(R.id.tv_three);
        PsqCustomBorderAndRadiusView tv_four = v.findViewById(R.id.tv_four);
        LinearLayout lin_reason = v.findViewById(R.id.lin_reason);
        RecyclerView recycler_reason = v.findViewById(R.id.recycler_reason);
        EditText edt_remark = v.findViewById(R.id.edt_remark);
        TextView tv_cancel = v.findViewById(R.id.tv_cancel);
        TextView tv_next = v.findViewById(R.id.tv_next);


        GlideUtil.loadImgCircularOrRoundedCorners(context, image, 0, true, false, 4, img_image);
        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);
        tv_isbn.setText("ISBN：" + isbn);
        // The currency sign is added first, so the length check counts it: "￥12.50" has 6
        // characters and uses range end 3, while "￥9.90" has 5 and uses 2.
        price = "￥" + price;
        if (price.length() == 6) {
            tv_price.setText(PsqUtils.changTvSize(price, 1, 3, 18));
        } else {
            tv_price.setText(PsqUtils.changTvSize(price, 1, 2, 18));
        }

        // Binds the shared reason list to this dialog's recycler, so chips fill this dialog's
        // remark field.
        reasonList(recycler_reason,edt_remark);
        // Each option button sets type and highlights itself while resetting the other three.
        // Types 1 and 2 hide the reason area, and types 3 and 4 show it.
        tv_one.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                tv_one.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_one.setTextColor(getResources().getColor(R.color.colorFF1D));
                tv_two.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_two.setTextColor(getResources().getColor(R.color.color18D2));
                tv_three.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_three.setTextColor(getResources().getColor(R.color.color18D2));
                tv_four.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_four.setTextColor(getResources().getColor(R.color.color18D2));
                lin_reason.setVisibility(View.GONE);
                // Clears the remark so text entered under another option is not saved with this
                // result.
                edt_remark.setText("");
            }
        });

        tv_two.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 2;
                tv_one.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_one.setTextColor(getResources().getColor(R.color.color18D2));
                tv_two.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_two.setTextColor(getResources().getColor(R.color.colorFF1D));
                tv_three.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_three.setTextColor(getResources().getColor(R.color.color18D2));
                tv_four.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_four.setTextColor(getResources().getColor(R.color.color18D2));
                lin_reason.setVisibility(View.GONE);
                edt_remark.setText("");
            }
        });

        tv_three.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 3;
                tv_one.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_one.setTextColor(getResources().getColor(R.color.color18D2));
                tv_two.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_two.setTextColor(getResources().getColor(R.color.color18D2));
                tv_three.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_three.setTextColor(getResources().getColor(R.color.colorFF1D));
                tv_four.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_four.setTextColor(getResources().getColor(R.color.color18D2));
                lin_reason.setVisibility(View.VISIBLE);

                // Clearing and refilling the shared list before setNewData replaces any reasons
                // left over from type 4.
                mList.clear();
                mList.add("自理行间笔记较多");
                reasonAdapter.setNewData(mList);
                edt_remark.setText("");
            }
        });

        tv_four.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 4;
                tv_one.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_one.setTextColor(getResources().getColor(R.color.color18D2));
                tv_two.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_two.setTextColor(getResources().getColor(R.color.color18D2));
                tv_three.setWithBackgroundColor(getResources().getColor(R.color.colorF716));
                tv_three.setTextColor(getResources().getColor(R.color.color18D2));
                tv_four.setWithBackgroundColor(getResources().getColor(R.color.color18D2));
                tv_four.setTextColor(getResources().getColor(R.color.colorFF1D));
                lin_reason.setVisibility(View.VISIBLE);

                // Type 4 offers three preset reasons. Each option replaces the list rather than
                // adding to it.
                mList.clear();
                mList.add("盗版书");
                mList.add("字里行间笔记过多影响阅读");
                mList.add("缺页，破损，有明显污渍、霉斑");
                reasonAdapter.setNewData(mList);
                edt_remark.setText("");
            }
        });


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Types 3 and 4 are blocked until the remark has text, either typed or filled from a chip.
        // Types 1 and 2 go through with any remark, including an empty one.
        tv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 类型 3、4 必须填写原因
                if (type == 3 || type == 4) {
                    if (!TextUtils.isEmpty(edt_remark.getText().toString())) {
                        initList(dialog, edt_remark);
                    } else {
                        showToast("请输入不合格原因");
                    }
                } else {
                    initList(dialog, edt_remark);
                }
            }
        });

    }

    /**
     * Applies the current type and remark to every row whose ISBN equals isbn, so duplicate ISBNs
     * all get the same result. It then counts rows still not reviewed. Example: three books with
     * one just reviewed gives a count of 2, and the scanner reopens.
     */
    private void initList(AlertDialog dialog, EditText edt_remark) {
        int count = 0;
        for (int i = 0; i < recoveryManageListDataBeanList.size(); i++) {
            // getIsbn() is called on each row's value, so a row with a null ISBN would throw here.
            if (recoveryManageListDataBeanList.get(i).getIsbn().equals(isbn)) {
                recoveryManageListDataBeanList.get(i).setType(type);
                recoveryManageListDataBeanList.get(i).setRemark(edt_remark.getText().toString());
                recoveryManageListDataBeanList.get(i).setIsToExamine(true);
            }
        }
        // The same list object is passed back, so the adapter redraws the updated rows.
        reviewedDetailBookAdapter.setNewData(recoveryManageListDataBeanList);

        for (int i = 0; i < recoveryManageListDataBeanList.size(); i++) {
            if (!recoveryManageListDataBeanList.get(i).getIsToExamine()) {
                count++;
            }
        }
        // This is the only place the count text changes after loading. The submit check depends on
        // it reaching zero.
        tv_status.setText("待审核：" + count);
        dialog.dismiss();

        // 还有未审核的书籍时继续扫码
        if (count == 0) {
            showToast("已全部审核完成");
        } else {
            // Resets to the default type and reopens the scanner with the same request so the next
            // book can be reviewed.
            type = 2;
            bundle = new Bundle();
            bundle.putInt("clsType", 1);
            bundle.putInt("code", 2);
            PsqUtils.startMe(mActivity, CaptureActivity.class, bundle, 2);
        }
    }


    /**
     * The scanner returns result code 2 with the ISBN under qr_scan_result. The first row with
     * that ISBN opens the review dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 2) {
            bundle = data.getExtras();
            String scanResult = bundle.getString("qr_scan_result");
            // isbn is overwritten even when no row matches, so a later initList uses the scanned
            // value.
            isbn = scanResult;
            boolean isHave = false;
            for (int i = 0; i < recoveryManageListDataBeanList.size(); i++) {
                if (scanResult.equals(recoveryManageListDataBeanList.get(i).getIsbn())) {
                    isHave = true;
                    toExamineDialog(mActivity, mContext, recoveryManageListDataBeanList.get(i).getImage(),
                            recoveryManageListDataBeanList.get(i).getBook_name(), recoveryManageListDataBeanList.get(i).getAuthor_name(),
                            recoveryManageListDataBeanList.get(i).getIsbn(), recoveryManageListDataBeanList.get(i).getPrice());
                    break;
                }
            }
            if (!isHave) {
                showToast("找不到此书籍");
            }
        }


    }


    /**
     * Code 69 carries the order details. Code 70 means the review submit succeeded.
     */
    @Override
    public void onUpdateView(int updateViewCode, Object response) {
        super.onUpdateView(updateViewCode, response);


        switch (updateViewCode) {
            case 69:
                baseResponse = (BaseResponse) response;
                recoveryManageListDetailBeans = (RecoveryManageListDetailBean) baseResponse.data;
                status = recoveryManageListDetailBeans.getStatus();
                // For cashback "0" or "2" the estimated price is shown with a currency sign. For
                // "1" the estimated income is shown as given. Any other value leaves the text
                // unchanged.
                if (recoveryManageListDetailBeans.getCashback().equals("0") ||
                        recoveryManageListDetailBeans.getCashback().equals("2")) {
                    tv_estimate_income.setText("￥" + recoveryManageListDetailBeans.getEstimate_price());
                } else if (recoveryManageListDetailBeans.getCashback().equals("1")) {
                    tv_estimate_income.setText(recoveryManageListDetailBeans.getEstimate_income());
                }
                edt_messag.setText(recoveryManageListDetailBeans.getMessage());
                tv_recovery_number.setText(recoveryManageListDetailBeans.getRecovery_number());
                tv_express_number.setText(recoveryManageListDetailBeans.getExpress_number());
                tv_created_at.setText(recoveryManageListDetailBeans.getCreated_at());
                tv_send_time.setText(recoveryManageListDetailBeans.getSend_time());
                // Statuses 1 to 3 hide the submit button and scanner and close review. Only status
                // 4 opens them. Any other status leaves isOpen at its previous value, false on
                // first load.
                if (status == 1) {
                    tv_status.setText("待寄出");
                    rl_btn.setVisibility(View.GONE);
                    isOpen = false;
                    img_quick_review.setVisibility(View.GONE);

                } else if (status == 2) {
                    tv_status.setText("寄送中");
                    rl_btn.setVisibility(View.GONE);
                    img_quick_review.setVisibility(View.GONE);
                    isOpen = false;
                } else if (status == 3) {
                    tv_status.setText("已完成");
                    rl_btn.setVisibility(View.GONE);
                    img_quick_review.setVisibility(View.GONE);
                    isOpen = false;
                } else if (status == 4) {
                    // Starts with every book pending, so the count equals the number of books
                    // returned.
                    tv_status.setText("待审核：" + recoveryManageListDetailBeans.getBook().size());
                    rl_btn.setVisibility(View.VISIBLE);
                    img_quick_review.setVisibility(View.VISIBLE);
                    isOpen = true;
                }
                // Replaces the field with the server's list. The click handlers and initList read
                // the field, so they all work on this list from now on.
                recoveryManageListDataBeanList = recoveryManageListDetailBeans.getBook();
                // Each book starts as unreviewed with default type 2, which initList and the
                // pending count rely on.
                if (isOpen) {
                    for (int i = 0; i < recoveryManageListDataBeanList.size(); i++) {
                        recoveryManageListDataBeanList.get(i).setType(2);
                        recoveryManageListDataBeanList.get(i).setIsOpen(isOpen);
                        recoveryManageListDataBeanList.get(i).setIsToExamine(false);
                    }
                }
                reviewedDetailBookAdapter.setNewData(recoveryManageListDataBeanList);
                break;
            case 70:
                // The screen closes once the server accepts the submitted results.
                finish();
                break;
        }
    }

    /**
     * The layout that ButterKnife binds the annotated views from.
     */
    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_revieweddetai;
    }


}
