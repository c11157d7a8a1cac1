// Stand-in for the tab layout library's tab select listener: onTabSelect(position) after a tap on
// a tab.
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);
}
