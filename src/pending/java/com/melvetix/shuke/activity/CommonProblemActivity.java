/*
 * Shows a screen with two tabs over a ViewPager whose pages come from CommonProblemAdapter, built
 * from the same title array. initData sets the heading and reads an optional starting index from
 * the launching Intent. initTab then creates the tabs, attaches the adapter and links tab and
 * pager so that moving either one moves the other.
 */
package com.melvetix.shuke.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.melvetix.shuke.R;
import com.melvetix.shuke.adapter.CommonProblemAdapter;
import com.melvetix.shuke.base.BaseActivity;

public class CommonProblemActivity extends BaseActivity {

    @BindView(R.id.in_tvTitle)
    TextView in_tvTitle;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mTabLayout)
    TabLayout mTabLayout;

    /**
     * Starting page index. It stays 0 when the Intent carries no extras, and with two titles only
     * 0 and 1 name a page.
     */
    private int pos = 0;
    private Bundle bundle;

    /**
     * The tab count and the adapter's page count both come from this array, so adding a title adds
     * both a tab and a page.
     */
    private String[] tabTitle = {"回收规则", "买书规则"};
    private CommonProblemAdapter commonProblemAdapter;

    @OnClick({R.id.rl_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayoutByLayout() {
        return R.layout.activity_commonproblem;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        in_tvTitle.setText(getString(R.string.commonProblem));
        bundle = getIntent().getExtras();
        if (bundle != null) {
            pos = bundle.getInt("pos");
        }
        initTab();
    }

    private void initTab() {
        for (int i = 0; i < tabTitle.length; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle[i]));
        }
        mTabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.color18D2));//设置tab下划线的颜色
        mTabLayout.setTabTextColors(getResources().getColor(R.color.color7B), getResources().getColor(R.color.color18D2));//设置tab正常文字显示的颜色和文字被选中时显示的颜色
        // Keeps up to three pages on each side alive, so with two pages neither is torn down when
        // the user swipes.
        mViewPager.setOffscreenPageLimit(3);//viewpage的最大预加载数
        commonProblemAdapter = new CommonProblemAdapter(getSupportFragmentManager(), tabTitle);
        mViewPager.setAdapter(commonProblemAdapter);
        // Swiping the pager updates the selected tab; the tab listener below handles the opposite
        // direction, and together they keep both in step.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        // This runs after the adapter is set, because the pager needs its pages before it can move
        // to pos.
        mViewPager.setCurrentItem(pos);
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

}
