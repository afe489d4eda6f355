/*
 * Hosts a RecyclerView list of BaseAssemblyBean items over an optional cover image. Every
 * constructor runs initView, which inflates the layout, creates the params map, gives it to a new
 * TemplateAdapter and attaches the adapter with a LinearLayoutManager. Callers replace the content
 * with setNewData or removeAll, add key-value pairs with addData and force a redraw with
 * refreshData. setChannelColor and setHeaderView pass their values on to the adapter.
 */
package com.yl.frame.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.base.mclibrary.utils.currency.Utils;
import com.yl.frame.R;
import com.yl.frame.adapter.TemplateAdapter;
import com.yl.frame.app.MyApplication;
import com.yl.vlibrary.ad.bean.BaseAssemblyBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TemplateView extends FrameLayout {
    TemplateAdapter adapter;
    RecyclerView recyData;
    ImageView ivCover;
    String channelColor,backgroundColor;
    RelativeLayout rlView;
    int isDark = 0;
    int templateId;
     /**
      * Only the constructor that takes a String id creates this list. With the other constructors
      * getmData returns null until setNewData is called.
      */
     List<BaseAssemblyBean> mData;//对外数据
    private Map<String,String> params;
    LinearLayoutManager linearLayoutManager;

    public TemplateView(Context context, String id) {
        super(context);
        mData = new ArrayList<>();

        initView(context);
    }



    public void setChannelColor(String channelColor) {
        this.channelColor = channelColor;
        // adapter is created in initView, which all three constructors run, so it is set by the
        // time this is called.
        adapter.setChannelColor(channelColor);

    }

    public int getTemplateId() {
        return templateId;
    }

    public void setTemplateId(int templateId) {
        this.templateId = templateId;
    }

    public void addData(String key,String value){
        // Writes into the map created in initView and given to the adapter through setParams.
        params.put(key,value);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        params = new HashMap<>();
        inflate(context, R.layout.layout_template_main, this);
        recyData = findViewById(R.id.recy_data);
        ivCover = findViewById(R.id.iv_cover);
        rlView = findViewById(R.id.rl_view);
        adapter = new TemplateAdapter(null);
        adapter.setParams(params);
        linearLayoutManager = new LinearLayoutManager(getContext());
        recyData.setLayoutManager(linearLayoutManager);
        recyData.setAdapter(adapter);
    }

    public void setHeaderView(View view){
        if (adapter != null){
            adapter.setHeaderView(view);
        }
    }

    public void removeAll(){
        // Clears the old items through setNewData and leaves mData null.
        setNewData(null);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public void setBackgroundColor(String filePath) {
        // The argument is an image path loaded into ivCover. A null or empty path hides the cover
        // and paints rlView white instead.
        if (!TextUtils.isEmpty(filePath)) {
            ivCover.setVisibility(VISIBLE);
            MyApplication.setAssetImage(getContext(), filePath, ivCover);
        } else {
            ivCover.setVisibility(GONE);
            rlView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    public void setIsDark(int isDark) {
        this.isDark = isDark;

    }

    public void setNewData(List<BaseAssemblyBean> data) {
        List<BaseAssemblyBean> adapterData = adapter.getData();
        // Old items first drop their view references. The adapter's list is then emptied in place
        // before the new list is handed over.
        if(!Utils.isEmptyList(adapterData)){
            for (BaseAssemblyBean b:adapterData) {
                if (b.view != null){
                    b.view = null;
                }
            }
            adapterData.clear();
            adapter.setNewData(adapterData);
        }
        //按顺序给每项编号
        if(!Utils.isEmptyList(data)){
            // sort records each item's position in the new list: three items get 0, 1 and 2.
            int count = 0;
            for (BaseAssemblyBean b:data) {
                b.sort = count;
                count++;
            }
        }
        mData = data;
        adapter.setNewData(data);
    }

    public List<BaseAssemblyBean> getmData() {
        return mData;
    }


    public void refreshData(){
        if(adapter != null){
            try{
                // Exceptions from the notify call are printed and dropped, so a failed refresh
                // never reaches the caller.
                adapter.notifyDataSetChanged();
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }


}
