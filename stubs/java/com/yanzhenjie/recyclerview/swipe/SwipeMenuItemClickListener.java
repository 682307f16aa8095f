// Stand-in for recyclerview-swipe's SwipeMenuItemClickListener: told which menu button of which item was clicked.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}
