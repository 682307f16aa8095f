// Stand-in for recyclerview-swipe's SwipeMenuRecyclerView: a RecyclerView whose items carry the menus
// that its SwipeMenuCreator makes. The menus are not swiped open: each item is shown in a row
// [left menu buttons][item view][right menu buttons], and a click on a button calls the
// SwipeMenuItemClickListener with the side, the button's index and the item's adapter position.
// Long-press dragging is accepted as a setting; items are not dragged here.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mMenuCreator;
    private SwipeMenuItemClickListener mMenuItemClickListener;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mMenuItemClickListener = listener;
    }

    public void setLongPressDragEnabled(boolean enabled) {
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** The row that holds an item view between its menus. */
    static class MenuHolder extends ViewHolder {
        final ViewHolder mInner;

        MenuHolder(View row, ViewHolder inner) {
            super(row);
            mInner = inner;
        }
    }

    /** Wraps the caller's adapter: same items, each item view put in a row with its menu buttons. */
    private class MenuAdapter extends Adapter<MenuHolder> {
        private final Adapter mInner;
        private final AdapterDataObserver mForward = new AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                for (int i = 0; i < itemCount; i++) {
                    notifyItemChanged(positionStart + i);
                }
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRemoved(positionStart);
            }
        };

        MenuAdapter(Adapter inner) {
            mInner = inner;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            mInner.registerAdapterDataObserver(mForward);
            mInner.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            mInner.unregisterAdapterDataObserver(mForward);
            mInner.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return mInner.getItemViewType(position);
        }

        @Override
        public MenuHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder inner = mInner.createViewHolder(parent, viewType);
            SwipeMenu left = new SwipeMenu();
            SwipeMenu right = new SwipeMenu();
            if (mMenuCreator != null) {
                mMenuCreator.onCreateMenu(left, right, viewType);
            }
            Context context = parent.getContext();
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setLayoutParams(new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            MenuHolder holder = new MenuHolder(row, inner);
            addButtons(row, left, LEFT_DIRECTION, holder);
            ViewGroup.LayoutParams itemLp = inner.itemView.getLayoutParams();
            LinearLayout.LayoutParams lp = itemLp instanceof MarginLayoutParams
                    ? new LinearLayout.LayoutParams((MarginLayoutParams) itemLp)
                    : new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
            lp.width = 0;
            lp.weight = 1;
            row.addView(inner.itemView, lp);
            addButtons(row, right, RIGHT_DIRECTION, holder);
            return holder;
        }

        private void addButtons(LinearLayout row, SwipeMenu menu, final int direction, final MenuHolder holder) {
            if (menu.getMenuItems().isEmpty()) {
                return;
            }
            LinearLayout side = new LinearLayout(row.getContext());
            side.setOrientation(LinearLayout.HORIZONTAL);
            row.addView(side, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView button = new TextView(row.getContext());
                button.setText(item.getText());
                button.setTextColor(item.getTextColor());
                button.setGravity(Gravity.CENTER);
                button.setBackground(item.getBackground());
                final int index = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int position = holder.getAdapterPosition();
                        if (mMenuItemClickListener != null && position != NO_POSITION) {
                            mMenuItemClickListener.onItemClick(new SwipeMenuBridge(direction, index, position));
                        }
                    }
                });
                // Each button is as wide as its text here, whereas the library sizes each menu
                // button by a width set on its SwipeMenuItem, which this stub's SwipeMenuItem
                // cannot set.
                side.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, item.getHeight(), item.getWeight()));
            }
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(MenuHolder holder, int position) {
            mInner.bindViewHolder(holder.mInner, position);
        }
    }
}
