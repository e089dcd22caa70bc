/*
 * Shows one recommendation's detail in two parts: a header with title, introduction and image, and
 * below it either a paged list of recommended books or, when the reply has no book block, a single
 * rich-text entry with its book card. initData reads the id extra, sends the first request, builds
 * the list and wires pull-to-refresh and load-more. Every request goes through the presenter with
 * tag 4. onResponse then fills the header and either replaces or extends the book list. page holds
 * the last page loaded and requestPage the page asked for; they only become equal when a reply
 * arrives.
 */
package com.dalvano.nest_tree.module_slipcase_mine.act;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cc.shinichi.library.ImagePreview;

import com.dalvano.nest_tree.common.app.AppActivity;
import com.dalvano.nest_tree.common.impl.CommonViewImpl;
import com.dalvano.nest_tree.common.utils.PsqUtils;
import com.dalvano.nest_tree.common.utils.RxDataEvent;
import com.dalvano.nest_tree.common_entiy.slipcase.SignBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LibrarySpecialRecommendDetailBean;
import com.dalvano.nest_tree.common_entiy.slipcase.mine.LibrarySpecialRecommendDetailBookDataBean;
import com.dalvano.nest_tree.lib_base.utils.NAV;
import com.dalvano.nest_tree.lib_base.utils.RichTextUtils;
import com.dalvano.nest_tree.lib_base.utils.glide.GlideUtil;
import com.dalvano.nest_tree.lib_net.JsonUtils;
import com.dalvano.nest_tree.module_slipcase_mine.R;
import com.dalvano.nest_tree.module_slipcase_mine.adapter.RecommendDetailAdapter;
import com.dalvano.nest_tree.module_slipcase_mine.databinding.ActivityLibraryspecialrecommenddetailBinding;
import com.dalvano.nest_tree.module_slipcase_mine.present.UserInfoPresent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class LibrarySpecialRecommendDetailActivity extends AppActivity<ActivityLibraryspecialrecommenddetailBinding, UserInfoPresent> implements CommonViewImpl {
    private Bundle bundle;
    private String unusedText,bookId;
    /**
     * 推荐详情
     */
    private LibrarySpecialRecommendDetailBean detailBean;
    /**
     * 推荐内容
     */
    private List<LibrarySpecialRecommendDetailBookDataBean> bookList;
    /**
     * 推荐Adapter
     */
    private RecommendDetailAdapter recommendAdapter;
    /**
     * Refresh加载内容
     */
    private int page = 1;
    /**
     * Page number sent with the next request. onResponse copies it into page, so a load-more that
     * never gets a reply leaves page unchanged, and the next load-more asks for the same page
     * again.
     */
    private int requestPage = 1;
    /**
     * 请求时间
     */
    private String requestTime;
    @Override
    public boolean isSwipeBackEnabled() {
        // Returns the inverse of the base class setting, so swipe-back is on exactly when the base
        // class turns it off.
        if (super.isSwipeBackEnabled()) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_libraryspecialrecommenddetail;
    }

    @Override
    public void initData() {
        // The launch intent must carry extras, since getExtras() is dereferenced directly.
        this.bookId = getIntent().getExtras().getString("id");
        binding.smartrefresh.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false));
        sendDetailRequest();
        initRecyclerView();
        binding.smartrefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1: the list is emptied and both counters are reset
                // before the request, so onResponse sees page 1 and replaces the list.
                bookList.clear();
                page = requestPage = 1;
                sendDetailRequest();
            }
        });
        binding.smartrefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The next page is requested; page is raised only when its reply arrives.
                requestPage = page + 1;
                sendDetailRequest();
            }
        });
    }

    @Override
    public void initView() {
        // Taps on the header content block and the header image are routed to onClick.
        bindClickIds(R.id.rl_content,R.id.img_image);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        bookList = new ArrayList<>();
        recommendAdapter = new RecommendDetailAdapter();
        binding.recyclerRecommendDetail.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.recyclerRecommendDetail.setAdapter(recommendAdapter);
        // The adapter starts out holding this same list instance; on page 1 onResponse rebinds
        // bookList to the server's list, and setList copies its rows into the adapter's own list.
        recommendAdapter.setNewInstance(bookList);
        // Only taps on these two child views of a row reach the listener below.
        recommendAdapter.addChildClickViewIds(R.id.rl,R.id.image);
        recommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                int viewId = view.getId();
                if (viewId == R.id.rl) {
                    bundle = new Bundle();
                    // Position indexes the adapter's own data, which is what the row shows.
                    bundle.putString("id",String.valueOf(recommendAdapter.getItem(position).getId()));
                    NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity",bundle);
                } else if (viewId == R.id.image) {
                    ImagePreview.getInstance().setContext(getActivity()).setImage(recommendAdapter.getItem(position).getImage()).start();
                }
            }
        });
    }

    @Override
    public UserInfoPresent createPresenter() {
        return new UserInfoPresent(getActivity());
    }

    /**
     * 提交详情请求
     */
    private void sendDetailRequest(){
        // The timestamp is kept in requestTime and sent as the time parameter inside the signed
        // list.
        requestTime = PsqUtils.formatDate(PsqUtils.getCurrentTime(), "yyyy-MM-dd HH:mm:ss");
        // The same list builds the query string and the signature, so every parameter sent is
        // covered by the sign; for a second page it holds id, page=2, page_size=10 and time.
        List<SignBean> lists = new ArrayList<>();
        lists.add(new SignBean("id",bookId));
        lists.add(new SignBean("page",String.valueOf(requestPage)));
        lists.add(new SignBean("page_size","10"));
        lists.add(new SignBean("time",requestTime));
        // Tag 4 comes back as type in onResponse, which handles only that value.
        presenter.updateUserName(PsqUtils.buildParams(lists) ,PsqUtils.getSign(lists),4);
    }

    @Override
    public void onResponse(Object arg, int type) {
        if (type == 4){
            detailBean = JsonUtils.Companion.fromJson(arg.toString(),LibrarySpecialRecommendDetailBean.class);
            // Both indicators are stopped whichever one triggered the request. page then takes
            // requestPage; after a load-more from page 2, for example, it becomes 3.
            binding.smartrefresh.finishRefresh();
            binding.smartrefresh.finishLoadMore();
            page = requestPage;
            binding.tvTitle.setText(detailBean.getInfo().getTitle());
            binding.tvIntroduce.setText(detailBean.getInfo().getIntroduce());
            setTitle(detailBean.getInfo().getRecommend_name());
            // Kept for onClick, so tapping the header previews the same URL that is loaded here.
            imageUrl = detailBean.getInfo().getImage();
            GlideUtil.loadImage(getContext(),detailBean.getInfo().getImage(),0,true,false,8,
                    binding.imgImage);
            // A non-null book block selects list mode. Otherwise content mode shows the single
            // entry from detailBean.getContent().
            if (detailBean.getBook() != null){
                binding.rlContent.setVisibility(View.GONE);
                binding.recyclerRecommendDetail.setVisibility(View.VISIBLE);
                binding.tvContent.setVisibility(View.GONE);
                // On page 1 bookList becomes the reply's list, and later pages append to it. For
                // example, ten rows from page 1 plus ten from page 2 give twenty, and setList
                // hands the whole list to the adapter.
                if (page == 1)  bookList = detailBean.getBook().getData();
                else bookList.addAll(detailBean.getBook().getData());
                recommendAdapter.setList(bookList);
            }else {
                binding.rlContent.setVisibility(View.VISIBLE);
                binding.recyclerRecommendDetail.setVisibility(View.GONE);
                binding.tvContent.setVisibility(View.VISIBLE);
                RichTextUtils.setRichText(binding.tvContent,detailBean.getContent().getContent(),getActivity());
                binding.tvAuthorName.setText(detailBean.getContent().getAuthor_name());
                binding.tvBookName.setText(detailBean.getContent().getBook_name());
                binding.tvPrice.setText("￥"+detailBean.getContent().getPrice());
                GlideUtil.loadImage(getContext(),detailBean.getContent().getImage(),0,true,false,2,binding
                        .imgImageContent);
            }
        }
    }

    @Override
    public void onEventBus(Object event) {
        super.onEventBus(event);
        // An RxDataEvent with code 3 closes this screen; all other events get only the base
        // handling.
        if (event instanceof RxDataEvent) {
            RxDataEvent rxDataEvent = (RxDataEvent) event;
            if (rxDataEvent.eventCode == 3){
                finish();
            }
        }
    }
    /**
     * 大图显示
     */
    private String imageUrl;

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.rl_content) {
            bundle = new Bundle();
            // Uses the content block's book id. rl_content is made visible only in content mode.
            bundle.putString("id",detailBean.getContent().getBook_id());
            NAV.INSTANCE.navigateWithBundle("/home/BookDetailActicity",bundle);
        } else if (viewId == R.id.img_image) {
            ImagePreview.getInstance().setContext(getActivity()).setImage(imageUrl).start();
        }
    }

    public int getStatusBarColor() {
        return 0;
    }

    @Override
    public boolean isStatusBarDarkFont() {
        return true;
    }
}
