/*
 * Builds a four-column grid of 20 tool entries and opens a detail page for the tapped one.
 * initData calls initRv, which combines four parallel arrays into TestTypeEntity objects, keeps
 * those whose show flag is set, hands them to a TestTypeAdapter and then installs the click
 * listener. The click handler reads the entity back from the adapter's data, so it works on the
 * filtered list, not the full one.
 */
package com.yl.frame.test;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yl.frame.R;
import com.yl.frame.app.BaseActivity;
import com.yl.frame.utils.OpenPageUtils;

import java.util.ArrayList;
import java.util.List;

public class App_Test_01 extends BaseActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private TestTypeAdapter mAdapter;

    @Override
    protected int intiLayout() {
        return R.layout.app_test;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The immersion bar settings are applied before super.onCreate runs. recyclerView is only
        // injected by the bind call after it, so the field stays null until that line has run.
        setImmersionBar(false);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        initRv();
    }

    private void initRv() {

        // The four arrays are read in step by the same index, so each needs at least 20 entries to
        // match the loop bound; each currently holds exactly 20.
        int[] id = {R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,
                R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,
                R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,
                R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,
                R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,
                R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,
                R.mipmap.image_bg_rectangle_00,R.mipmap.image_bg_rectangle_00,
        };
        String[] name = {"尺寸裁剪","时长裁剪","视频变速","视频压缩","音频提取","视频拼接","提取视频",
                "图转视频","音频拼接","视频旋转","背景音频","视频倒放","视频镜像","视频水印","视频转GIF","无",
                "视频作品","音频作品","图片作品","无"};

        // Each value is passed unchanged to OpenPageUtils.openDetails on click. Entries with 0 are
        // still added to the list and can still be clicked.
        int[] intType = {2002,2003,2005,2006,2004,2001,2014,2007,2008,2009,2010,2011,2012,2013,2015,0,2016,
                2017,2018,0};

        boolean[] show = {true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,true,
                true,true,true,true};

        List<TestTypeEntity> list = new ArrayList<>();
        TestTypeEntity entity;
        for (int i = 0;i<20;i++){
            entity = new TestTypeEntity();
            entity.setType("cut");
            entity.setMipmapID(id[i]);
            entity.setName(name[i]);
            entity.setShow(show[i]);
            entity.setIntType(intType[i]);
            entity.setShowName(true);
            list.add(entity);
        }

        // Only entries whose show flag is true reach the adapter. With every flag true, all 20 are
        // kept, which fills five rows of four.
        List<TestTypeEntity> shownList = new ArrayList<>();
        for (int j = 0;j<list.size();j++){
            if (list.get(j).isShow()){
                shownList.add(list.get(j));
            }
        }

        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);
        recyclerView.setLayoutManager(layoutManager);
        mAdapter = new TestTypeAdapter(R.layout.item_type);
        mAdapter.setNewData(shownList);
        recyclerView.setAdapter(mAdapter);
        initOnClick();
    }

    private void initOnClick() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the filtered list held by the adapter, so hiding an entry
                // changes which type every later cell opens.
                TestTypeEntity item = mAdapter.getData().get(position);
                OpenPageUtils.openDetails(App_Test_01.this, item.getIntType(), "","");

            }
        });

    }
}
