// Stand-in for the tab layout library's tab entity: the title, the selected icon and the normal
// icon.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
