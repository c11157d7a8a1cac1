// Stand-in for the tab layout library's tab select listener: a(position) after a tap on a tab.
package com.flyco.tablayout.a;

public interface b {
    void a(int position);
}
