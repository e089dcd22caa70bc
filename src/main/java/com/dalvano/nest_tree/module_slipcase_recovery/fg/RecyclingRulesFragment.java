/*
 * Displays FAQ entries in a RecyclerView where tapping a title expands that entry and collapses
 * the rest. setupRecycler, run from initView, builds the list and the adapter over it. initData
 * calls the presenter's faqlist with "1", and the results arrive in showFaqList, which rebuilds
 * the list from collapsed copies and refreshes the adapter. Apart from that argument and its
 * binding class, it works like BookRulesFragment.
 */
package com.dalvano.nest_tree.module_slipcase_recovery.fg;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalvano.nest_tree.common.app.AppTitleFragment;
import com.dalvano.nest_tree.common_entiy.slipcase.recovery.FaqListBean;
import com.dalvano.nest_tree.module_slipcase_recovery.R;
import com.dalvano.nest_tree.module_slipcase_recovery.adpter.RecyclingRulesAdapter;
import com.dalvano.nest_tree.module_slipcase_recovery.databinding.FgRecyclingrulesBinding;
import com.dalvano.nest_tree.module_slipcase_recovery.impl.BookRulesViewImpl;
import com.dalvano.nest_tree.module_slipcase_recovery.presenter.BookRulesPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class RecyclingRulesFragment extends AppTitleFragment<FgRecyclingrulesBinding, BookRulesPresenter> implements BookRulesViewImpl {
    /**
     * Assigned only in setupRecycler. showFaqList clears and refills it rather than replacing it,
     * so the adapter and the click handler keep working on one list.
     */
    private List<FaqListBean> faqList;
    private RecyclingRulesAdapter adapter;

    @Override
    public void initView() {
        setupRecycler();
    }

    private void setupRecycler() {
        faqList = new ArrayList<>();
        adapter = new RecyclingRulesAdapter(faqList);
        binding.recyclerFather.setLayoutManager(new LinearLayoutManager(getHostContext()));
        binding.recyclerFather.setAdapter(adapter);
        // Child-click events come only from views registered here, so the listener sees only taps
        // on rl_title.
        adapter.addChildClickViewIds(R.id.rl_title);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int postion) {
                if (view.getId() == R.id.rl_title) {
                    // Toggle the tapped item and collapse all others
                    boolean isOpen = faqList.get(postion).getIsOpen();
                    // The flag is captured first because the loop overwrites it. For example, with
                    // items 0 to 2 and item 0 open, tapping 0 closes everything, while tapping 2
                    // opens 2 and closes 0.
                    for (int i = 0; i < faqList.size(); i++) {
                        if (i == postion) {
                            if (isOpen) {
                                faqList.get(i).setIsOpen(false);
                            } else {
                                faqList.get(i).setIsOpen(true);
                            }
                        } else {
                            faqList.get(i).setIsOpen(false);
                        }
                    }
                    // The field is named through the outer class since the listener parameter
                    // shadows it. Re-setting the list makes the toggled flags visible.
                    RecyclingRulesFragment.this.adapter.setList(faqList);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Same call as BookRulesFragment except for the argument, which here is "1".
        presenter.faqlist("1"); //重新加载改fg的数据
    }

    @Override
    public BookRulesPresenter createPresenter() {
        return new BookRulesPresenter(getHostContext());
    }

    @Override
    public void showFaqList(ArrayList<FaqListBean> faqList) {
        // The parameter shadows the field, so this.faqList is the adapter's list. Each bean is
        // copied with isOpen false and replaces what the field held before.
        this.faqList.clear();
        // The loop is bounded by the incoming list's size. An empty response leaves this.faqList
        // empty.
        for (int i = 0; i < faqList.size(); i++) {
            this.faqList.add(new FaqListBean(faqList.get(i).getId()
                    , faqList.get(i).getTitle()
                    , faqList.get(i).getContent()
                    , false));
        }
        // Passes the field, not the parameter, so the adapter keeps showing the list that the
        // click handler indexes.
        adapter.setList(this.faqList);
    }
}
