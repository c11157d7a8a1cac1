/*
 * Holds a tab's title and its selected and unselected icon resource ids, and returns them
 * unchanged through the CustomTabEntity getters that the tab layout library calls.
 */
package max.hdvideoplayer.timeline.tab;

import com.flyco.tablayout.listener.CustomTabEntity;

public final class TabEntity implements CustomTabEntity {
  public int selectedIcon;
  public String title;
  public int unselectedIcon;

  public TabEntity(String title, int selectedIcon, int unselectedIcon) {
    this.title = title;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  public final String getTabTitle() {
    return this.title;
  }

  @Override
  public final int getTabSelectedIcon() {
    return this.selectedIcon;
  }

  @Override
  public final int getTabUnselectedIcon() {
    return this.unselectedIcon;
  }
}
