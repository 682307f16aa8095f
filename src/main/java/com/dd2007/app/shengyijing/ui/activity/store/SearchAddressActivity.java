/*
 * Lets the user type an address and pick one of the map SDK's suggestions, which is returned to
 * the caller. Each edit of the search box sends a suggestion request using the city passed in the
 * launching intent. The result listener refills the list adapter with only the suggestions that
 * carry coordinates, and tapping a row finishes with that suggestion. The SuggestionSearch
 * instance lives from initUiAndListener until onDestroy.
 */
package com.dd2007.app.shengyijing.ui.activity.store;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.dd2007.app.shengyijing.R;
import com.dd2007.app.shengyijing.adapter.CommonAdapter;
import com.dd2007.app.shengyijing.adapter.CommonViewHolder;
import com.dd2007.app.shengyijing.ui.BaseActivity;
import com.dd2007.app.shengyijing.utils.KeyBoardUtils;
import com.dd2007.app.shengyijing.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchAddressActivity extends BaseActivity {
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.listView)
    ListView listView;
    private String city;
    private SuggestionSearch suggestionSearch;

    /**
     * Null or empty results leave the current list as it is, so earlier suggestions stay visible.
     * The adapter is touched here only after initUiAndListener has set it, since the listener is
     * registered there. Entries without a point are dropped, so whatever the caller receives has a
     * location.
     */
    private OnGetSuggestionResultListener listener = res -> {
        List<SuggestionResult.SuggestionInfo> infos = res.getAllSuggestions();
        if (infos != null && !infos.isEmpty()) {
            this.adapter.clear();
            List<SuggestionResult.SuggestionInfo> datas = new ArrayList<>();
            for (int i = 0; i < infos.size(); i++) {
                SuggestionResult.SuggestionInfo info = infos.get(i);
                if (info.getPt() != null) {
                    datas.add(info);
                }
            }
            this.adapter.addAll(datas);
        }
    };
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // One request is sent per edit, including when the box is cleared; citylimit(false)
            // means results are not restricted to the given city.
            suggestionSearch.requestSuggestion(new SuggestionSearchOption()
                    .city(city).keyword(s.toString()).citylimit(false));
        }
    };
    private List<SuggestionResult.SuggestionInfo> data;
    private SearchAddressActivity.AddressAdapter adapter;

    @Override
    protected void initUiAndListener() {
        // The city arrives as the "data" string extra and is passed to each search option as it
        // is.
        city = getIntent().getStringExtra("data");
        data = new ArrayList<>();
        adapter = new AddressAdapter();
        adapter.bindData(data);
        listView.setAdapter(adapter);
        suggestionSearch = SuggestionSearch.newInstance();
        etSearch.addTextChangedListener(watcher);
        suggestionSearch.setOnGetSuggestionResultListener(listener);
        etSearch.requestFocus();
        KeyBoardUtils.openKeyboard(etSearch, this);
    }

    @Override
    protected int initContentView() {
        return R.layout.activity_search_address;
    }

    @Override
    protected void initData() {

    }


    private class AddressAdapter extends CommonAdapter<SuggestionResult.SuggestionInfo> {

        AddressAdapter() {
            super(R.layout.item_search_address_list, SearchAddressActivity.this);
        }

        @Override
        public void convert(CommonViewHolder holder, SuggestionResult.SuggestionInfo suggestionInfo) {
            TextView tvName = (TextView) holder.getView(R.id.tv_name);
            // Rows whose key fails StringUtil.checkStr show blank and lose their click listener,
            // which also clears a listener left over from a recycled row.
            if (suggestionInfo != null && StringUtil.checkStr(suggestionInfo.key)) {
                tvName.setText(suggestionInfo.key);
                tvName.setOnClickListener(v -> {
                    Intent intent = new Intent();
                    intent.putExtra("data", suggestionInfo);

                    // The caller reads result code 1001 with the chosen SuggestionInfo under the
                    // "data" extra.
                    setResult(1001, intent);
                    finish();
                });
            } else {
                tvName.setText(null);
                tvName.setOnClickListener(null);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The keyboard is closed before super.onDestroy, and the suggestion search is destroyed
        // after the activity's own teardown.
        KeyBoardUtils.closeKeyboard(this);
        super.onDestroy();
        suggestionSearch.destroy();
    }
}
