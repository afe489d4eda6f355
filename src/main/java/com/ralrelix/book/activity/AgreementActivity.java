/*
 * Shows either the user agreement or the privacy agreement, chosen by the "type" intent extra.
 * initView reads the extra and binds the views, setListener makes the back icon finish the screen,
 * and setOthers fills in the title and the body text.
 */
package com.ralrelix.book.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrelix.book.R;
import com.ralrelix.book.appbase.BaseActivity;

public class AgreementActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvContent,tvTitle;
    String content;
    /**
     * 0 selects the user agreement; any other value selects the privacy agreement.
     */
    int type=0;

    @Override
    public void initView() {
        setContentView(R.layout.txt_activity_agreement);
        // The extra defaults to 0, so an intent without it opens the user agreement.
        type=getIntent().getIntExtra("type",0);
        tvContent=findView(R.id.tv_content);
        tvTitle=findView(R.id.tv_title);
        ivBack=findView(R.id.iv_back);
    }

    @Override
    public void setListener() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void setOthers() {
        if(type==0){
            tvTitle.setText("用户协议");
            // replaceAll treats each placeholder as a regex and each replacement as a pattern in
            // which $ and \ have special meaning. Every occurrence of app_name, company_name,
            // company_tel and company_address is swapped for its string resource.
            tvContent.setText(getString(R.string.user_agreement).replaceAll("app_name",getString(R.string.app_name))
                    .replaceAll("company_name",getString(R.string.company_name))
                    .replaceAll("company_tel",getString(R.string.company_tel))
                    .replaceAll("company_address",getString(R.string.company_address)));
        }else {
            tvTitle.setText("隐私协议");
            // Only app_name is substituted in the privacy text.
            tvContent.setText(getString(R.string.private_agreement).replaceAll("app_name",getString(R.string.app_name)));
        }

    }
}
