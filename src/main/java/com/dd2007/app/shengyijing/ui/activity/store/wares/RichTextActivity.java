/*
 * Lets the user edit a product description that arrives and leaves as HTML. initUiAndListener
 * turns the "waresInfo" extra into styled text, trims its trailing whitespace and puts the cursor
 * at the end. The save tap refuses blank input, and otherwise finishes with RESULT_OK and the
 * edited text converted back to HTML.
 */
package com.dd2007.app.shengyijing.ui.activity.store.wares;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.T;

/**
 * 商品介绍编辑。extra "waresInfo"：已有的介绍（HTML，可为空）。
 * 保存时以 RESULT_OK 返回 "waresInfo"（编辑内容转成 HTML）。
 */
public class RichTextActivity extends BaseActivity {

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int initContentView() {
        return R.layout.activity_rich_text;
    }

    @Override
    protected void initUiAndListener() {
        setTitle("商品介绍");
        String waresInfo = getIntent().getStringExtra("waresInfo");
        // A null or empty extra leaves the editor blank.
        if (!TextUtils.isEmpty(waresInfo)) {
            etContent.setText(trimTrailing(Html.fromHtml(waresInfo)));
            // Selecting at the text length places the cursor after the last character.
            etContent.setSelection(etContent.getText().length());
        }
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // trim makes input of only spaces or line breaks count as empty; the user gets a short
        // message and the screen stays open.
        if (TextUtils.isEmpty(etContent.getText().toString().trim())) {
            T.showShort("请输入商品介绍");
            return;
        }
        Intent intent = new Intent();
        // Html.toHtml converts the editor's styled text, so formatting that came in from HTML is
        // written back out.
        intent.putExtra("waresInfo", Html.toHtml(etContent.getText()));
        setResult(RESULT_OK, intent);
        finish();
    }

    /** Html.fromHtml 会在段落后补换行，去掉末尾空白 */
    private CharSequence trimTrailing(CharSequence text) {
        // Steps back from the end while the character is whitespace. For "abc\n\n", end goes 5, 4,
        // 3 and "abc" is returned; all-whitespace input returns an empty sequence.
        int end = text.length();
        while (end > 0 && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(0, end);
    }
}
