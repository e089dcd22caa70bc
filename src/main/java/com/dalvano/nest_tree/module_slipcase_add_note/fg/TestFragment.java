/*
 * Inflates the test layout and runs loadData lazily, only once the fragment both has a view and is
 * reported visible, and only once per view. setUserVisibleHint and onViewCreated can arrive in
 * either order, so each calls loadDataIfReady and whichever comes second triggers the load.
 * onDestroyView clears both flags so that a rebuilt view loads again.
 */
package com.dalvano.nest_tree.module_slipcase_add_note.fg;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dalvano.nest_tree.module_slipcase_add_note.R;
import com.yalantis.ucrop.view.UCropView;

public class TestFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    public static final String FRAGMENT_KEY = "FRAGMENT";
    private static final String ARG_PARAM2 = "param2";

    private String paramValue;

    private View rootView;
    private UCropView cropView;

    /**
     * Set before loadData is called, so repeated visible hints for the same view do not load
     * again.
     */
    private boolean dataLoaded = false;
    private boolean viewCreated = false;
    private String logPrefix;
    //确保懒加载的方法只执行一次的逻辑
    private void loadDataIfReady() {
        // All three conditions are needed. A true hint with no view yet waits for onViewCreated,
        // and a view that is not yet visible waits for the hint.
        if (getUserVisibleHint() && viewCreated && !dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    public static TestFragment newInstance() {
        TestFragment fragment = new TestFragment();
        Bundle args = new Bundle();
        return fragment;
    }




    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        String message = logPrefix + "onCreateView";
        rootView = inflater.inflate(R.layout.test,container,false);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        String message = logPrefix + "onDestroyView";
        // Resetting both flags lets the next onViewCreated, together with a visible hint, load
        // data into the new view.
        dataLoaded = false;
        viewCreated = false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String message = logPrefix + "onViewCreated";
        viewCreated = true;
        loadDataIfReady();
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        String message = logPrefix + "isVisibleToUser :" + isVisibleToUser;
        // A false hint never unloads or resets anything.
        if (isVisibleToUser) {
            loadDataIfReady();
        }
    }

    public void logRootView() {
        String message = ""+rootView;
    }


    private void loadData() {

    }

}
