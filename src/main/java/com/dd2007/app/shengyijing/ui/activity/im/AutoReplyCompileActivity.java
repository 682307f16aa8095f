/*
 * Edits the answer of one auto-reply entry, received as the "data" extra, and saves it through
 * updateReplyMessage. For replyType 0 the question rows are hidden and the entry's content goes to
 * tvAnswer instead. A counter shows 180 minus the current answer length and updates on every
 * change. The "保存" button sends the id and answer. The screen finishes only when the server
 * reports success, and that return makes the list screen reload.
 */
package com.dd2007.app.shengyijing.ui.activity.im;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.dd2007.app.shengyijing.App;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.AutoReplyBean;
import com.dd2007.app.shengyijing.bean.HttpResult;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.StringUtil;
import com.dd2007.app.shengyijing.utils.T;

import java.util.HashMap;

import rx.Subscriber;

public class AutoReplyCompileActivity extends BaseActivity {
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_question_name)
    TextView TvQuestionNmae;
    @BindView(R.id.tv_answer_number)
    TextView tvAnswerNumber;
    @BindView(R.id.et_answer)
    EditText etAnswer;
    @BindView(R.id.tv_answer)
    TextView tvAnswer;//序言答案
    /**
     * Filled from the intent extra in initData. The save handler reads its id.
     */
    private AutoReplyBean data;

    @Override
    protected void initUiAndListener() {
        setTitle("自动回复编辑");
        setTvRight("保存");
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String answer = etAnswer.getText().toString();
                // Only text that StringUtil.empty does not reject is sent. Otherwise a prompt is
                // shown and nothing is saved.
                if (!StringUtil.empty(answer)) {
                    // Prefixing "" turns the id into a String whatever its declared type.
                    updateReplyMessage("" + data.getId(), answer);
                } else {
                    T.showShort("请输入内容");
                }

            }
        });
    }

    @Override
    protected void initData() {
        data = (AutoReplyBean) getIntent().getSerializableExtra("data");
        // Type 0 is the entry the list screen shows as its header text, which has no question to
        // display.
        if (data.getReplyType() == 0) {
            tvQuestion.setVisibility(View.GONE);
            TvQuestionNmae.setVisibility(View.GONE);
            tvAnswer.setText(data.getReplyContent());
        }
        //有问题的标题
        TvQuestionNmae.setText(data.getReplyContent());
        etAnswer.setText(data.getReplyAnswer());

        // The counter is set once from the preloaded answer. Example: a saved answer of 30
        // characters shows 150.
        tvAnswerNumber.setText("还可以输入" + (180 - etAnswer.getText().length()) + "字");
        //输入时显示剩余字数
        etAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //输入文字后的状态
                tvAnswerNumber.setText("还可以输入" + (180 - s.length()) + "字");
            }

            @Override
            public void afterTextChanged(Editable s) {


            }
        });
        Log.e("EEE","店铺ID:"+App.getInstance().getShopListBean().getId());

    }

    //修改常见问题后回复
    public void updateReplyMessage(String id, String replyAnswer) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("replyAnswer", replyAnswer);
        Subscriber subscriber = new Subscriber<HttpResult>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                T.showShort("修改自动回复数据错误:" + e);
            }

            @Override
            public void onNext(HttpResult httpResult) {
                // On failure the screen stays open with the typed answer intact, so the user can
                // retry.
                if (httpResult.state) {
                    T.showShort("保存成功");
                    finish();
                } else {
                    T.showShort(httpResult.msg);
                }
            }
        };
        addSubscription(App.getmApi().updateReplyMessage(subscriber, map));
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_auto_reply_compile;
    }
}
