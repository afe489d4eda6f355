/*
 * Feedback form that checks the trimmed problem text and sends it, with the trimmed contact text,
 * through UserInfo.toProblem. The result callbacks hop to the UI thread before showing a toast;
 * success also closes the screen, failure leaves the form filled for another attempt.
 */
package com.yl.frame.main.setting;

import android.text.TextUtils;
import android.widget.EditText;

import com.base.mclibrary.utils.function.ToastUtils;
import com.yl.frame.R;
import com.yl.frame.app.BaseActivity;
import com.yl.vlibrary.ad.inter.UserInfo;

/**
 * 意见反馈
 */
public class Activity_ProblemFeedback extends BaseActivity {

    @Override
    protected int intiLayout() {
        return R.layout.activity_problem_feedback;
    }

    @Override
    protected void initData() {
        EditText etProblem = findViewById(R.id.et_problem);
        EditText etContact = findViewById(R.id.et_contact);
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            String problem = etProblem.getText().toString().trim();
            // Trimming first means whitespace-only input is rejected too.
            if (TextUtils.isEmpty(problem)) {
                ToastUtils.showShort(this, "请输入反馈内容");
                return;
            }
            // The contact field is sent as typed, even when empty.
            new UserInfo().toProblem(problem, etContact.getText().toString().trim(), new UserInfo.Success() {
                @Override
                public void Success(String str, String message) {
                    // The toast and finish must run on the main thread, so the callback posts them
                    // instead of calling directly.
                    runOnUiThread(() -> {
                        // An empty server message falls back to a fixed success text; only this
                        // path closes the screen.
                        ToastUtils.showShort(Activity_ProblemFeedback.this, TextUtils.isEmpty(message) ? "提交成功" : message);
                        finish();
                    });
                }

                @Override
                public void fail(int code, String message) {
                    // The server message is appended to the failure text; the screen stays open so
                    // the user can retry.
                    runOnUiThread(() -> ToastUtils.showShort(Activity_ProblemFeedback.this, "提交失败 " + message));
                }
            });
        });
    }
}
