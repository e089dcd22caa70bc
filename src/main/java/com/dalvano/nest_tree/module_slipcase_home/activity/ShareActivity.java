/*
 * Fills a book card layout from string extras and handles two buttons registered through
 * bindClickIds. Cancel finishes the activity. Save stores a bitmap of the frame view under the
 * name shu_product_share and then starts a text share. The fields are filled once in initData and
 * read again by shareCard, so the extras must be in place before save is tapped. The presenter is
 * created, but onResponse does nothing with replies.
 */
package com.dalvano.nest_tree.module_slipcase_home.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.lib_base.utils.ImageUtils;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.module_slipcase_home.R;
import com.dalvano.nest_tree.module_slipcase_home.databinding.ActivityShareBinding;
import com.dalvano.nest_tree.module_slipcase_home.presenter.BookDetailPresent2;

import org.jetbrains.annotations.NotNull;

@Route(path = "/home/ShareActivity")
public class ShareActivity extends AppActivity<ActivityShareBinding, BookDetailPresent2>
        implements CommonViewImpl {
    /**
     * Shows a shareable book card from intent extras; "save" renders the frame view to a bitmap,
     * stores it, then offers the card through the system share sheet.
     */
    private String bookName;
    private String authorName;
    private String imageUrl;
    private String discountPrice;
    private String price;
    private String intro;
    private String discountTag;
    private String bookCurrency;
    private String muchDiscount;

    @Override
    public BookDetailPresent2 createPresenter() {
        return new BookDetailPresent2();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_share;
    }


    @Override
    public int getTitleId() {
      return  0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        bindClickIds(R.id.tv_cancel, R.id.tv_save);
        // getExtras() is dereferenced directly, so the activity must be started with an extras
        // bundle. A missing key yields null, which setText shows as empty text.
        bookName = getIntent().getExtras().getString("book_name");
        authorName = getIntent().getExtras().getString("author_name");
        imageUrl = getIntent().getExtras().getString("img");
        discountPrice = getIntent().getExtras().getString("discount_price");
        price = getIntent().getExtras().getString("price");
        intro = getIntent().getExtras().getString("intro");
        bookCurrency = getIntent().getExtras().getString("book_currency");
        muchDiscount=getIntent().getExtras().getString("much_discount");

        binding.tvBookName.setText(bookName);
        binding.tvAuthorName.setText(authorName);
        binding.tvBookCurrency.setText(bookCurrency);
        binding.tvMuchDiscount.setText(muchDiscount);
        // Passes 1 and the length minus 2 as the span bounds, with size 20. For "￥12.50" those
        // bounds are 1 and 4.
        binding.tvDiscountPrice.setText(PsqUtils.getSizeSpan(
                "￥" + discountPrice, 1, ("￥" + discountPrice).length() - 2, 20));
        binding.tvPrice.setText("￥" + price);
        // setFlags replaces the paint's whole flag set, so strike-through becomes the only flag
        // set on the price text.
        binding.tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        GlideUtil.loadImage(getContext(),imageUrl,0,true,false,4,binding.image);
        binding.tvIntro.setText(intro);
    }

    @Override
    public void onResponse(@NotNull Object t, int actionId) {

    }

    @Override
    public void onClick(View v) {
        // Only the two ids passed to bindClickIds in initData are expected here.
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.tv_save) {
            // The frame is captured and saved before the chooser opens. shareCard sends only text,
            // not the saved image.
            PsqUtils.saveImage(this, ImageUtils.viewToBitmap(binding.frame), "shu_product_share");
            shareCard();
        }
    }

    /** Offers the card's text to other apps through the system share sheet. */
    private void shareCard() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, bookName);
        // A missing extra is concatenated as the literal text "null" in the shared message.
        send.putExtra(Intent.EXTRA_TEXT, "《" + bookName + "》" + authorName + "\n￥" + discountPrice
                + "（原价￥" + price + "）" + muchDiscount + "\n" + intro);
        startActivity(Intent.createChooser(send, "分享"));
    }
}
