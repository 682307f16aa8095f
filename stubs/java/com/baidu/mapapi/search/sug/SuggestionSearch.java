// Stand-in for Baidu Map SDK's SuggestionSearch. No search service is served here: each request is
// answered, on the main thread after it returns, with an empty SuggestionResult.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class SuggestionSearch {
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                SuggestionResult result = new SuggestionResult();
                result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
                listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    /** Releases the search; later results are no longer delivered. */
    public void destroy() {
        listener = null;
    }
}
