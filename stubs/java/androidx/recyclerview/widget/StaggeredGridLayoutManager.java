// Stand-in for AndroidX's StaggeredGridLayoutManager: lays the items out in spanCount equal lanes,
// filled row by row (each row as tall as its tallest item).
package androidx.recyclerview.widget;

public class StaggeredGridLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int mSpanCount;
    private final int mOrientation;

    public StaggeredGridLayoutManager(int spanCount, int orientation) {
        if (spanCount < 1) {
            throw new IllegalArgumentException("Span count should be at least 1. Provided " + spanCount);
        }
        mSpanCount = spanCount;
        mOrientation = orientation;
    }

    @Override
    int orientation() {
        return mOrientation;
    }

    @Override
    int spanCount() {
        return mSpanCount;
    }
}
