/*
 * setSkuList rebuilds the view. For each spec index k it collects the distinct values at position
 * k across all SKUs, then adds a title and a FlowLayout of value buttons. This keeps values,
 * valueViews and selected aligned by index with specList. A click updates selected, and refresh
 * then restyles every button: the selected one red, reachable ones dark grey, the rest light grey
 * and disabled. Availability and the final match count only SKUs whose stock text is IN_STOCK.
 * setSkuList must run before setSelectedSku, because it sizes selected.
 */
package com.dd2007.app.shengyijing.widget.sku_view.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dd2007.app.shengyijing.bean.ShopItemDetailsBean;
import com.dd2007.app.shengyijing.widget.sku_view.bean.SkuAttribute;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格选择：每个规格（如 颜色、尺码）一行标题和一组取值按钮。点一个取值选中它（同一规格只能选一个），
 * 再点取消；与已选取值组合后没有有库存 SKU 的取值不可点。每个规格都选了值时回调 onSkuSelected。
 * SKU i 的 getSpec().get(k) 是它在第 k 个规格上的取值。
 */
public class SkuSelectScrollView extends ScrollView {

    /**
     * Compared case-insensitively to getStock(); any other text, including null, counts as out of
     * stock.
     */
    private static final String IN_STOCK = "有库存";
    private static final int COLOR_SELECTED = Color.rgb(228, 24, 24);

    private final LinearLayout container;
    private List<ShopItemDetailsBean.SpecSkuBean> skuList = new ArrayList<>();
    private List<String> specList = new ArrayList<>();
    /** 每个规格的全部取值（按出现顺序） */
    private final List<List<String>> values = new ArrayList<>();
    /** 每个规格的取值按钮，与 values 对应 */
    private final List<List<TextView>> valueViews = new ArrayList<>();
    /** 每个规格当前选中的取值，未选为 null */
    private String[] selected = new String[0];
    private OnSkuListener listener;

    public SkuSelectScrollView(Context context) {
        this(context, null);
    }

    public SkuSelectScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setListener(OnSkuListener listener) {
        this.listener = listener;
    }

    /** 设置 SKU 列表和规格名称，清空已选 */
    public void setSkuList(List<ShopItemDetailsBean.SpecSkuBean> skuList, List<String> specList) {
        this.skuList = skuList == null ? new ArrayList<>() : skuList;
        this.specList = specList == null ? new ArrayList<>() : specList;
        // A fresh array of nulls drops any earlier selection.
        selected = new String[this.specList.size()];
        values.clear();
        valueViews.clear();
        container.removeAllViews();
        int pad = dp(8);
        for (int k = 0; k < this.specList.size(); k++) {
            List<String> specValues = new ArrayList<>();
            for (ShopItemDetailsBean.SpecSkuBean sku : this.skuList) {
                String value = valueOf(sku, k);
                // Duplicates are skipped and SKUs without a k-th entry add nothing: SKUs [红,S],
                // [红,M], [蓝,S] give [红,蓝] for spec 0 and [S,M] for spec 1.
                if (value != null && !specValues.contains(value)) {
                    specValues.add(value);
                }
            }
            values.add(specValues);

            TextView title = new TextView(getContext());
            title.setText(this.specList.get(k));
            title.setTextColor(Color.BLACK);
            title.setPadding(0, pad, 0, pad / 2);
            container.addView(title);

            FlowLayout flow = new FlowLayout(getContext(), pad);
            List<TextView> views = new ArrayList<>();
            // The lambda needs an effectively final copy of the loop index.
            final int spec = k;
            for (final String value : specValues) {
                TextView item = new TextView(getContext());
                item.setText(value);
                item.setGravity(Gravity.CENTER);
                item.setPadding(dp(12), dp(4), dp(12), dp(4));
                item.setOnClickListener(v -> onValueClick(spec, value));
                flow.addView(item);
                views.add(item);
            }
            valueViews.add(views);
            container.addView(flow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Run even with nothing selected, so values that have no in-stock SKU at all start out
        // disabled.
        refresh();
    }

    /** 按 sku 的各规格取值预先选中（不回调） */
    public void setSelectedSku(ShopItemDetailsBean.SpecSkuBean sku) {
        for (int k = 0; k < selected.length; k++) {
            // A spec that the SKU lacks becomes null, which means unselected; no listener is
            // called from here.
            selected[k] = valueOf(sku, k);
        }
        refresh();
    }

    private void onValueClick(int spec, String value) {
        SkuAttribute attribute = new SkuAttribute(specList.get(spec), value);
        // Clicking the selected value clears it; refresh always keeps the selected button enabled,
        // so deselecting is always possible.
        if (value.equals(selected[spec])) {
            selected[spec] = null;
            refresh();
            if (listener != null) {
                listener.onUnselected(attribute);
            }
            return;
        }
        selected[spec] = value;
        refresh();
        if (listener == null) {
            return;
        }
        // The click that completes the selection reports onSkuSelected instead of onSelect; if
        // every spec is chosen but no in-stock SKU matches, onSelect is sent.
        ShopItemDetailsBean.SpecSkuBean sku = findSelectedSku();
        if (sku != null) {
            listener.onSkuSelected(sku);
        } else {
            listener.onSelect(attribute);
        }
    }

    /** 每个规格都选了值时，对应的有库存 SKU；否则 null */
    private ShopItemDetailsBean.SpecSkuBean findSelectedSku() {
        for (String s : selected) {
            if (s == null) {
                return null;
            }
        }
        for (ShopItemDetailsBean.SpecSkuBean sku : skuList) {
            // Passing -1 compares every spec; the first matching in-stock SKU in list order wins.
            if (inStock(sku) && matches(sku, -1)) {
                return sku;
            }
        }
        return null;
    }

    /** sku 是否与已选取值一致（ignoreSpec 那个规格不比较） */
    private boolean matches(ShopItemDetailsBean.SpecSkuBean sku, int ignoreSpec) {
        for (int k = 0; k < selected.length; k++) {
            // A null entry sets no constraint; a SKU missing that spec gets null from valueOf and
            // so fails a set one.
            if (k != ignoreSpec && selected[k] != null && !selected[k].equals(valueOf(sku, k))) {
                return false;
            }
        }
        return true;
    }

    private void refresh() {
        for (int k = 0; k < valueViews.size(); k++) {
            List<TextView> views = valueViews.get(k);
            for (int i = 0; i < views.size(); i++) {
                String value = values.get(k).get(i);
                boolean isSelected = value.equals(selected[k]);
                // The selected value stays enabled even if no in-stock SKU backs it, for example
                // after setSelectedSku with a sold-out SKU.
                boolean enabled = isSelected || isAvailable(k, value);
                TextView view = views.get(i);
                view.setEnabled(enabled);
                view.setSelected(isSelected);
                int color = isSelected ? COLOR_SELECTED : enabled ? Color.DKGRAY : Color.LTGRAY;
                view.setTextColor(color);
                // Each refresh gives each button a new drawable, because the stroke colour follows
                // its state.
                GradientDrawable bg = new GradientDrawable();
                bg.setCornerRadius(dp(4));
                bg.setStroke(dp(1), color);
                bg.setColor(Color.WHITE);
                view.setBackground(bg);
            }
        }
    }

    /** 规格 spec 取 value 时，与其他已选取值组合是否还有有库存的 SKU */
    private boolean isAvailable(int spec, String value) {
        for (ShopItemDetailsBean.SpecSkuBean sku : skuList) {
            // With 红 chosen for spec 0, M for spec 1 is available only if an in-stock SKU is
            // [红,M]; spec 1's own choice is ignored, so switching between its values stays
            // possible.
            if (inStock(sku) && value.equals(valueOf(sku, spec)) && matches(sku, spec)) {
                return true;
            }
        }
        return false;
    }

    private static boolean inStock(ShopItemDetailsBean.SpecSkuBean sku) {
        return IN_STOCK.equalsIgnoreCase(sku.getStock());
    }

    private static String valueOf(ShopItemDetailsBean.SpecSkuBean sku, int spec) {
        if (sku == null || sku.getSpec() == null || spec >= sku.getSpec().size()) {
            return null;
        }
        return sku.getSpec().get(spec);
    }

    private int dp(int value) {
        // Adding 0.5 rounds to the nearest pixel: 1 dp at density 1.5 gives 2 px instead of 1.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 子视图从左到右排列，一行放不下时换行 */
    private static class FlowLayout extends ViewGroup {
        /**
         * Used both as the gap between items on a line and as the gap between lines.
         */
        private final int spacing;

        FlowLayout(Context context, int spacing) {
            super(context);
            this.spacing = spacing;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int maxWidth = MeasureSpec.getSize(widthMeasureSpec);
            // With an unspecified width there is no limit, so everything stays on one line and the
            // width shrinks to the content.
            boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
            int x = 0;
            int y = 0;
            int lineHeight = 0;
            int usedWidth = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                // Children are measured without limits and keep their natural size; one wider than
                // the row is not narrowed.
                child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                int w = child.getMeasuredWidth();
                // The x > 0 test keeps at least one child per line, so a too-wide child never
                // leaves an empty line.
                if (bounded && x > 0 && x + w > maxWidth) {
                    x = 0;
                    y += lineHeight + spacing;
                    lineHeight = 0;
                }
                x += w + spacing;
                // x carries a trailing gap that usedWidth subtracts. With width 200, spacing 8 and
                // three 90 px children, the second ends at 188 and the third wraps to y =
                // lineHeight + 8.
                usedWidth = Math.max(usedWidth, x - spacing);
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            int width = bounded ? maxWidth : usedWidth;
            // With no children both y and lineHeight stay 0, so the height is 0.
            setMeasuredDimension(width, y + lineHeight);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            // Repeats the wrapping rule of onMeasure against the laid-out width, so the lines
            // agree when that width equals the measured bound.
            int maxWidth = r - l;
            int x = 0;
            int y = 0;
            int lineHeight = 0;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                if (x > 0 && x + w > maxWidth) {
                    x = 0;
                    y += lineHeight + spacing;
                    lineHeight = 0;
                }
                child.layout(x, y, x + w, y + h);
                x += w + spacing;
                lineHeight = Math.max(lineHeight, h);
            }
        }
    }
}
