package max.hdvideoplayer.timeline.tab;

import com.flyco.tablayout.a.a;

/**
 * Holds one tab's title and its two icon resource ids. Each of the three accessors returns one of
 * them unchanged.
 */
public final class TabEntity implements a {
  public int selectedIcon;
  public String title;
  public int unselectedIcon;

  public TabEntity(String title, int selectedIcon, int unselectedIcon) {
    this.title = title;
    this.selectedIcon = selectedIcon;
    this.unselectedIcon = unselectedIcon;
  }

  @Override
  public final String a() {
    return this.title;
  }

  @Override
  public final int b() {
    return this.selectedIcon;
  }

  @Override
  public final int c() {
    return this.unselectedIcon;
  }
}
