/*
 * Shows a book card built from strings passed in the launching intent's extras: name, author,
 * cover image, prices, intro, currency and discount text. The user can save the card or close the
 * screen. initData reads every extra and fills the bound views once. onClick handles the two
 * buttons: saving passes the frame layout to PsqUtils.saveImage and shows a toast reporting
 * whether a path came back.
 */
package com.melvetix.shuke.activity;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.melvetix.shuke.R;
import com.melvetix.shuke.base.BaseActivity;
import com.melvetix.shuke.utils.GlideUtil;
import com.melvetix.shuke.utils.PsqUtils;
import com.melvetix.shuke.utils.StatusBarUtil;

@SuppressWarnings("ALL")
public class ShareActivity extends BaseActivity {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tv_book_name)
    TextView tv_book_name;
    @BindView(R.id.tv_author_name)
    TextView tv_author_name;
    @BindView(R.id.tv_discount_price)
    TextView tv_discount_price;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_intro)
    TextView tv_intro;
    @BindView(R.id.tv_book_currency)
    TextView tv_book_currency;
    @BindView(R.id.tv_much_discount)
    TextView tv_much_discount;
    /**
     * Copies of the intent extras; they are read only in initData.
     */
    private String book_name;
    private String author_name;
    private String discount_price;
    private String price;
    private String intro;
    /**
     * Path returned by the last save; null or empty means that save failed.
     */
    private String picpath;
    private String book_currency;
    private String much_discount;
    private String img;

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_share;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        StatusBarUtil.setTranslucentStatus(mActivity);
        // getExtras() is used without a null check, so this screen must be started with an intent
        // that carries a bundle; a missing key just yields a null string.
        book_name = getIntent().getExtras().getString("book_name");
        author_name = getIntent().getExtras().getString("author_name");
        img = getIntent().getExtras().getString("img");
        discount_price = getIntent().getExtras().getString("discount_price");
        price = getIntent().getExtras().getString("price");
        intro = getIntent().getExtras().getString("intro");
        book_currency = getIntent().getExtras().getString("book_currency");
        much_discount = getIntent().getExtras().getString("much_discount");

        tv_book_name.setText(book_name);
        tv_author_name.setText(author_name);
        tv_book_currency.setText(book_currency);
        tv_much_discount.setText(much_discount);
        // The discount price gets a currency-sign prefix, and the span from index 1 to two
        // characters before the end is passed to changTvSize with 20. For example, discount_price
        // "12.50" gives "￥12.50" (length 6), so the arguments are 1 and 4.
        String sourceString = "￥" + discount_price;
        tv_discount_price.setText(PsqUtils.changTvSize(sourceString, 1, sourceString.length() - 2, 20));
        tv_price.setText("￥" + price);
        // setFlags replaces the paint's whole flag set, leaving strike-through as its only flag,
        // so the original price is drawn crossed out.
        tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtil.loadImgCircularOrRoundedCorners(mActivity, img, 0, true, false, 4, image);
        tv_intro.setText(intro);
    }

    /**
     * Both buttons share this handler and are told apart by view id.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_save:
                picpath = PsqUtils.saveImage(this, frame);
                // TextUtils.isEmpty treats both null and "" as failure, so only a non-empty
                // returned path shows the success toast.
                if (!TextUtils.isEmpty(picpath)) {
                    showToast("保存成功");
                } else {
                    showToast("保存失败");
                }
                break;
        }
    }
}
