/*
 * Binds this fragment's ButterKnife fields against the root view given to initWidget. Subclasses
 * that override it must call super first.
 */
package com.yl.frame.app;

import android.view.View;

import butterknife.ButterKnife;

import com.yl.vlibrary.base.VBaseFragment;

/**
 * Fragment基类，绑定视图后再加载数据
 */
public abstract class BaseFragment extends VBaseFragment {

    @Override
    protected void initWidget(View root) {
        ButterKnife.bind(this, root);
    }
}
