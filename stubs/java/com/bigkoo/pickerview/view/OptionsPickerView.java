// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.OptionsPickerView.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

/** Lists the options (each item's toString()) in a dialog and reports the tapped one. */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<T> items = new ArrayList<>();

    public OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<T> items) {
        this.items = items == null ? new ArrayList<T>() : items;
    }

    public void show() {
        CharSequence[] labels = new CharSequence[items.size()];
        for (int i = 0; i < labels.length; i++) {
            // Each label is String.valueOf(item), while the library uses getPickerViewText() for
            // items that implement IPickerViewData.
            labels[i] = String.valueOf(items.get(i));
        }
        new AlertDialog.Builder(context)
                .setItems(labels, (dialog, which) -> {
                    dialog.dismiss();
                    if (listener != null) listener.onOptionsSelect(which, 0, 0, null);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
