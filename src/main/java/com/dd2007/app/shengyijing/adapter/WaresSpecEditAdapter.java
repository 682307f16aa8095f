/*
 * Each SKU row nests its own list of spec values and has two edit fields whose text is copied into
 * the row's WaresSpecInfoBean as the user types. The bean list therefore holds the edited data the
 * page reads back. Because rows are recycled, bindEdit detaches the previous row's watcher before
 * setting new text. The photo area switches between an add button and a thumbnail with a delete
 * icon, depending on whether imagePath is empty. Child clicks are registered for the page to
 * handle.
 */
package com.dd2007.app.shengyijing.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.bean.request.WaresSpecInfoBean;
import com.dd2007.app.shengyijing.utils.glide.GlideLoader;

/**
 * 商品规格（SKU）编辑：每行是各规格值（WaresSpecEditItemAdapter）、价格、库存和规格图片。
 * 输入直接写回该行的 bean。子控件点击：tv_photo 选图，iv_photo 看大图，iv_del 删图，iv_deleteData 删行。
 */
public class WaresSpecEditAdapter extends BaseQuickAdapter<WaresSpecInfoBean, BaseViewHolder> {

    public WaresSpecEditAdapter() {
        super(R.layout.listitem_wares_spec_edit, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaresSpecInfoBean item) {
        RecyclerView rvSpec = helper.getView(R.id.rv_spec);
        // A new layout manager and nested adapter are made on each bind, so the nested list always
        // shows the current bean's specMsg.
        rvSpec.setLayoutManager(new LinearLayoutManager(helper.itemView.getContext()));
        WaresSpecEditItemAdapter specItemAdapter = new WaresSpecEditItemAdapter();
        rvSpec.setAdapter(specItemAdapter);
        specItemAdapter.setNewData(item.getSpecMsg());

        // Without removing the old watcher first, setText on a recycled field would fire the
        // previous row's watcher and overwrite that row's price or stock.
        bindEdit(helper.getView(R.id.edt_price), item.getPrice(), new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setPrice(s.toString());
            }
        });
        bindEdit(helper.getView(R.id.edt_stock), item.getItemStock(), new AfterTextChanged() {
            @Override
            public void afterTextChanged(Editable s) {
                item.setItemStock(s.toString());
            }
        });

        ImageView ivPhoto = helper.getView(R.id.iv_photo);
        // isEmpty treats null and "" the same way, so either one shows the add button and hides
        // the thumbnail and the delete icon.
        boolean hasImage = !TextUtils.isEmpty(item.getImagePath());
        helper.getView(R.id.tv_photo).setVisibility(hasImage ? View.GONE : View.VISIBLE);
        ivPhoto.setVisibility(hasImage ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_del).setVisibility(hasImage ? View.VISIBLE : View.GONE);
        if (hasImage) {
            GlideLoader.loadWithoutPlaceHolder(item.getImagePath(), helper.itemView.getContext(), ivPhoto);
        }
        // These four ids reach the page's child-click listener, where the pick, preview,
        // remove-image and remove-row actions are carried out.
        helper.addOnClickListener(R.id.tv_photo, R.id.iv_photo, R.id.iv_del, R.id.iv_deleteData);
    }

    /**
     * Shows the value and writes edits back through the watcher. A recycled field first drops the
     * watcher of the row it showed before (kept as its tag).
     */
    private static void bindEdit(EditText editText, String value, AfterTextChanged watcher) {
        // The tag holds the watcher attached on the previous bind, which belongs to the row this
        // view showed before.
        Object old = editText.getTag();
        if (old instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) old);
        }
        // setText runs while no watcher is attached, so showing the bound value writes nothing
        // back into any bean.
        editText.setText(value == null ? "" : value);
        editText.addTextChangedListener(watcher);
        // Storing the watcher as the tag lets the next bind find it and remove it.
        editText.setTag(watcher);
    }

    /**
     * Empty beforeTextChanged and onTextChanged let the anonymous watchers in convert supply only
     * afterTextChanged.
     */
    private abstract static class AfterTextChanged implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }
}
