/*
 * Binds this activity's ButterKnife fields in initView. Subclasses that override initView must
 * call super before using those fields.
 */
package com.yl.frame.app;

import butterknife.ButterKnife;

import com.yl.vlibrary.base.VBaseActivity;

/**
 * Activity基类，绑定视图后再加载数据
 */
public abstract class BaseActivity extends VBaseActivity {

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }
}
