/*
 * Base fragment that inflates its layout once, keeps that view across view recreations, and loads
 * data through a presenter once per onViewCreated. onViewCreated and setUserVisibleHint both feed
 * isCanLoadData, which calls initPresenter then loadData and clears the flags; later visible hints
 * call refreshData instead. Layout adaptation through AutoSize is based on a 375 dp width.
 */
package com.almevan.team_common.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;

import me.jessyan.autosize.internal.CustomAdapt;

public abstract class BaseFragmentNew<T extends BasePresenterNew> extends Fragment implements CustomAdapt {
    protected boolean isViewCreated;
    protected boolean isUIVisible;

    protected T mPresenter;
    private boolean isFirst;
    protected Bundle bundle;
    /**
     * Raw saved state and possibly null, whereas bundle is replaced by an empty Bundle when there
     * is none.
     */
    protected Bundle savedState;

    protected View view;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        bundle = savedInstanceState;
        savedState = savedInstanceState;
        if (bundle == null) {
            bundle = new Bundle();
        }
        // A reused view may still sit in its old parent; removing it lets the fragment attach it
        // again, since a view that has a parent cannot be added elsewhere.
        if (view != null) {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        } else {
            view = inflater.inflate(provideContentViewId(), container, false);
            ARouter.getInstance().inject(this);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bundle = savedInstanceState;
        if (bundle == null) {
            bundle = new Bundle();
        }
        isViewCreated = true;
        // Marking the UI visible here means data loads as soon as the view exists, whatever the
        // visibility hint says.
        isUIVisible = true;
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isUIVisible = true;
            // isFirst is set once the first load has finished, so only later visible hints trigger
            // refreshData.
            if (isFirst) {
                refreshData();
            }
            isCanLoadData();
        } else {
            isUIVisible = false;
        }
    }

    /**
     * 是否可以加载数据
     * 可以加载数据的条件：
     * 1.视图已经初始化
     * 2.视图对用户可见
     */
    private void isCanLoadData() {
        if (isViewCreated && isUIVisible) {
            initPresenter();
            loadData();
            //数据加载完毕,恢复标记，防止重复加载
            isViewCreated = false;
            isUIVisible = false;
            isFirst = true;
        }
    }
    /**
     * 加载数据
     */
    protected abstract void loadData();

    protected abstract void initPresenter();

    protected abstract int provideContentViewId();

    protected abstract void refreshData();


    @Override
    public boolean isBaseOnWidth() {
        return true;
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }
}
