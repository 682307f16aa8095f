// Stand-in for recyclerview-swipe's SwipeMenuBridge: what a menu click tells its listener (which
// side, which button, which item).
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final int mDirection;
    private final int mPosition;
    private final int mAdapterPosition;

    SwipeMenuBridge(int direction, int position, int adapterPosition) {
        mDirection = direction;
        mPosition = position;
        mAdapterPosition = adapterPosition;
    }

    /** SwipeMenuRecyclerView.LEFT_DIRECTION or RIGHT_DIRECTION. */
    public int getDirection() {
        return mDirection;
    }

    /** Index of the button within its menu, in SwipeMenu.addMenuItem order. */
    public int getPosition() {
        return mPosition;
    }

    /** Position of the item in the adapter. */
    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    /** The menus always show beside their items here, so there is nothing to close. */
    public void closeMenu() {
    }
}
