/*
 * Binds each spec entry to a row that shows the spec name as a required label and as the hint of
 * an edit field, and writes every edit straight back into that entry's spec value. Rows are
 * recycled, so each edit field keeps its current watcher in a tag.
 */
package com.dd2007.app.shengyijing.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.WaresSpecBean;

/**
 * 描述:规格编辑
 */
public class WaresSpecEditItemAdapter extends BaseQuickAdapter<WaresSpecBean, BaseViewHolder> {

    public WaresSpecEditItemAdapter() {
        super(R.layout.listitem_wares_spec_edit_item, null);
    }


    @Override
    protected void convert(BaseViewHolder helper, WaresSpecBean item) {
        helper.itemView.getContext();
        helper.setText(R.id.tv_spec_text,item.getSpec_name()+"*");
        EditText edittext = helper.getView(R.id.edt_spec_text);
        edittext.setHint("请输入"+item.getSpec_name());

        // An empty value clears the field, and the hint shows the spec name.
        TextWatcher oldWatcher = (TextWatcher) edittext.getTag(R.id.edt_spec_text);
        // The watcher found here belongs to the item this view showed before. Detaching it before
        // setText stops the new text from being copied into that earlier item.
        if (oldWatcher != null) {
            edittext.removeTextChangedListener(oldWatcher);
        }
        edittext.setText(item.getSpec_value());

        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSpec_value(s.toString());
            }
        };
        edittext.addTextChangedListener(watcher);
        // Stored under the field's own id as the tag key, so the next bind of this recycled view
        // can find and remove it.
        edittext.setTag(R.id.edt_spec_text, watcher);
    }
}
