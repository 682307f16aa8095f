// Stand-in for AndroidX's RecyclerView: a ViewGroup that asks its Adapter for one ViewHolder per
// item, binds each and lays the item views out as its LayoutManager says (a list, or a grid of
// spans), vertically or horizontally. Every item is created and bound at once (no scrolling, no
// recycling off screen); a notify from the adapter rebinds the items, reusing each position's holder
// when its view type is unchanged.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ViewGroup {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    public static final int NO_POSITION = -1;
    public static final long NO_ID = -1;

    private Adapter mAdapter;
    private LayoutManager mLayout;
    private List<ViewHolder> mHolders = new ArrayList<>();
    private final List<ItemDecoration> mDecorations = new ArrayList<>();
    /** True while items are created and bound: a notify from inside a bind is ignored. */
    private boolean mBinding;

    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            refresh();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            rebind(positionStart, itemCount);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            // An insert rebuilds and rebinds every item without animation, while AndroidX updates
            // only the inserted range and animates it with its default item animator.
            refresh();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            // A removal also rebuilds and rebinds every item without animation, unlike AndroidX,
            // which updates and animates just the removed range.
            refresh();
        }
    };

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter.onDetachedFromRecyclerView(this);
        }
        for (ViewHolder holder : mHolders) {
            holder.mPosition = NO_POSITION;
        }
        mHolders = new ArrayList<>();
        removeAllViews();
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
            adapter.onAttachedToRecyclerView(this);
        }
        refresh();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        mLayout = layout;
        requestLayout();
    }

    public void addItemDecoration(ItemDecoration decor) {
        mDecorations.add(decor);
        invalidate();
    }

    public int getItemDecorationCount() {
        return mDecorations.size();
    }

    public ItemDecoration getItemDecorationAt(int index) {
        return mDecorations.get(index);
    }

    /** Brings the item at position into view within any scrolling parent. */
    public void smoothScrollToPosition(int position) {
        if (position < 0 || position >= mHolders.size()) {
            return;
        }
        // Asks the parents to bring the item on screen; AndroidX instead scrolls the
        // RecyclerView's own content through its LayoutManager.
        View child = mHolders.get(position).itemView;
        child.requestRectangleOnScreen(new Rect(0, 0, child.getWidth(), child.getHeight()));
    }

    /** Creates and binds a holder for every item of the adapter, reusing the holder a position had. */
    void refresh() {
        // A notify that arrives during a bind is dropped here, while AndroidX throws
        // IllegalStateException when the adapter is notified as RecyclerView computes a layout.
        if (mBinding) {
            return;
        }
        mBinding = true;
        try {
            int count = mAdapter == null ? 0 : mAdapter.getItemCount();
            List<ViewHolder> next = new ArrayList<>(count);
            // Every item gets a holder and a bind at once, while AndroidX makes and binds holders
            // only for the items its LayoutManager places in view, recycling them on scroll.
            for (int i = 0; i < count; i++) {
                int type = mAdapter.getItemViewType(i);
                ViewHolder holder = i < mHolders.size() ? mHolders.get(i) : null;
                if (holder == null || holder.mItemViewType != type) {
                    holder = mAdapter.createViewHolder(this, type);
                }
                next.add(holder);
            }
            for (int i = count; i < mHolders.size(); i++) {
                mHolders.get(i).mPosition = NO_POSITION;
            }
            if (!next.equals(mHolders)) {
                removeAllViews();
                for (ViewHolder holder : next) {
                    addView(holder.itemView);
                }
            }
            mHolders = next;
            for (int i = 0; i < count; i++) {
                mAdapter.bindViewHolder(next.get(i), i);
            }
        } finally {
            mBinding = false;
        }
        requestLayout();
        invalidate();
    }

    /** Binds the given items again; falls back to a full refresh when the item set changed. */
    private void rebind(int positionStart, int itemCount) {
        if (mBinding) {
            return;
        }
        if (mAdapter == null || mAdapter.getItemCount() != mHolders.size()) {
            refresh();
            return;
        }
        int end = Math.min(positionStart + itemCount, mHolders.size());
        for (int i = Math.max(positionStart, 0); i < end; i++) {
            if (mHolders.get(i).mItemViewType != mAdapter.getItemViewType(i)) {
                refresh();
                return;
            }
        }
        mBinding = true;
        try {
            for (int i = Math.max(positionStart, 0); i < end; i++) {
                mAdapter.bindViewHolder(mHolders.get(i), i);
            }
        } finally {
            mBinding = false;
        }
        requestLayout();
        invalidate();
    }

    private boolean isVertical() {
        // With no LayoutManager set, this stub lays the items out as a vertical one-column list,
        // while AndroidX skips layout and shows no items.
        return mLayout == null || mLayout.orientation() == VERTICAL;
    }

    private int spans() {
        return mLayout == null ? 1 : Math.max(1, mLayout.spanCount());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean vertical = isVertical();
        int spans = spans();
        int crossSpec = vertical ? widthMeasureSpec : heightMeasureSpec;
        int mainSpec = vertical ? heightMeasureSpec : widthMeasureSpec;
        int crossPad = vertical ? getPaddingLeft() + getPaddingRight() : getPaddingTop() + getPaddingBottom();
        int mainPad = vertical ? getPaddingTop() + getPaddingBottom() : getPaddingLeft() + getPaddingRight();
        int cell = MeasureSpec.getMode(crossSpec) == MeasureSpec.UNSPECIFIED
                ? -1 : Math.max(0, MeasureSpec.getSize(crossSpec) - crossPad) / spans;
        boolean mainExact = MeasureSpec.getMode(mainSpec) == MeasureSpec.EXACTLY;
        int mainAvail = Math.max(0, MeasureSpec.getSize(mainSpec) - mainPad);

        int mainUsed = 0;
        int crossUsed = 0;
        int count = getChildCount();
        for (int row = 0; row * spans < count; row++) {
            int rowMain = 0;
            int rowCross = 0;
            for (int i = row * spans; i < Math.min(count, (row + 1) * spans); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int crossMargins = vertical ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
                int mainMargins = vertical ? lp.topMargin + lp.bottomMargin : lp.leftMargin + lp.rightMargin;
                int crossLp = vertical ? lp.width : lp.height;
                int mainLp = vertical ? lp.height : lp.width;
                int childCross = getChildMeasureSpec(cell < 0
                        ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                        : MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), crossMargins, crossLp);
                int childMain;
                if (mainLp >= 0) {
                    childMain = MeasureSpec.makeMeasureSpec(mainLp, MeasureSpec.EXACTLY);
                } else if (mainLp == LayoutParams.MATCH_PARENT && mainExact) {
                    childMain = MeasureSpec.makeMeasureSpec(Math.max(0, mainAvail - mainMargins), MeasureSpec.EXACTLY);
                } else {
                    childMain = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                }
                if (vertical) {
                    child.measure(childCross, childMain);
                } else {
                    child.measure(childMain, childCross);
                }
                int cm = (vertical ? child.getMeasuredHeight() : child.getMeasuredWidth()) + mainMargins;
                int cc = (vertical ? child.getMeasuredWidth() : child.getMeasuredHeight()) + crossMargins;
                rowMain = Math.max(rowMain, cm);
                rowCross += cell < 0 ? cc : Math.max(cc, cell);
            }
            mainUsed += rowMain;
            crossUsed = Math.max(crossUsed, rowCross);
        }
        int wanted = vertical ? crossUsed + crossPad : mainUsed + mainPad;
        int wantedH = vertical ? mainUsed + mainPad : crossUsed + crossPad;
        setMeasuredDimension(resolveSize(Math.max(wanted, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(wantedH, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean vertical = isVertical();
        int spans = spans();
        int crossStart = vertical ? getPaddingLeft() : getPaddingTop();
        int crossSize = vertical ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
        int cell = Math.max(0, crossSize) / spans;
        int main = vertical ? getPaddingTop() : getPaddingLeft();
        int count = getChildCount();
        for (int row = 0; row * spans < count; row++) {
            int rowMain = 0;
            for (int i = row * spans; i < Math.min(count, (row + 1) * spans); i++) {
                View child = getChildAt(i);
                if (child.getVisibility() == GONE) {
                    continue;
                }
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                int w = child.getMeasuredWidth();
                int h = child.getMeasuredHeight();
                int cross = crossStart + (i - row * spans) * cell;
                if (vertical) {
                    int left = cross + lp.leftMargin;
                    int top = main + lp.topMargin;
                    child.layout(left, top, left + w, top + h);
                    rowMain = Math.max(rowMain, h + lp.topMargin + lp.bottomMargin);
                } else {
                    int left = main + lp.leftMargin;
                    int top = cross + lp.topMargin;
                    child.layout(left, top, left + w, top + h);
                    rowMain = Math.max(rowMain, w + lp.leftMargin + lp.rightMargin);
                }
            }
            main += rowMain;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Only onDrawOver is called; AndroidX also calls each decoration's onDraw before the
        // children and insets every item by its getItemOffsets.
        for (ItemDecoration decor : mDecorations) {
            decor.onDrawOver(canvas, this);
        }
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams
                ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    /** Supplies the item views: one holder per item, made by onCreateViewHolder, filled by onBindViewHolder. */
    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> mObservers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return NO_ID;
        }

        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        }

        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            VH holder = onCreateViewHolder(parent, viewType);
            if (holder.itemView.getParent() != null) {
                throw new IllegalStateException("ViewHolder views must not be attached when created.");
            }
            holder.mItemViewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.mPosition = position;
            onBindViewHolder(holder, position);
        }

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            if (!mObservers.contains(observer)) {
                mObservers.add(observer);
            }
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            mObservers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onChanged();
            }
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeChanged(position, 1);
            }
        }

        public final void notifyItemInserted(int position) {
            notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeInserted(int positionStart, int itemCount) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeInserted(positionStart, itemCount);
            }
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver o : new ArrayList<>(mObservers)) {
                o.onItemRangeRemoved(position, 1);
            }
        }
    }

    /** Hears an adapter's notify calls. */
    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeChanged(int positionStart, int itemCount) {
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
        }
    }

    /** One item's view and its place in the adapter. */
    public abstract static class ViewHolder {
        public final View itemView;
        int mPosition = NO_POSITION;
        int mItemViewType = -1;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return mPosition;
        }

        @Deprecated
        public final int getPosition() {
            return mPosition;
        }

        public final int getItemViewType() {
            return mItemViewType;
        }
    }

    /** Says how the items are arranged: direction and number of spans across it. */
    public abstract static class LayoutManager {
        int orientation() {
            return VERTICAL;
        }

        int spanCount() {
            return 1;
        }
    }

    /** Draws over the laid-out items, e.g. dividers. */
    public abstract static class ItemDecoration {
        public void onDrawOver(Canvas c, RecyclerView parent) {
        }
    }
}
