/*
 * Mirrors pager scrolling back onto a TabLayout and the toolbar. On each onPageScrolled call it
 * moves the tab indicator to position plus positionOffset and sets the toolbar title for position
 * from the list chosen by kind. The four title lists match those of PagerTabListener, so a swipe
 * and a tab selection land on the same title.
 */
package app.callbacks;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Overrides only onPageScrolled, so page-selected and scroll-state events keep the framework's
 * empty defaults.
 */
public final class TabTitleListener extends ViewPager2.OnPageChangeCallback {
  
  /**
   * Chooses the title list and the last setScrollPosition argument: 0, 1 and 2 have 2, 4 and 5
   * titles, and any other value uses the 12-title list.
   */
  public final int kind;
  public final TabLayout tabLayout;
  public final Toolbar toolbar;
  
  public TabTitleListener(TabLayout tabLayout, Toolbar toolbar, int kind) {
    this.kind = kind;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
  }
  
  /**
   * During a drag, position is the leftmost visible page. With kind 1, swiping from page 1 to page
   * 2 keeps Automatic palette until position becomes 2, then sets Manual palette.
   */
  @Override public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    switch (this.kind) {
      case 0:
          // Kinds 0 to 2 pass false as the last argument to setScrollPosition(), and only the default kind passes
          // true.
          this.tabLayout.setScrollPosition(position, positionOffset, false);
          switch (position) {
            default:
              break;
            case 0:
              this.toolbar.setTitle("Solid");
              break;
            case 1:
              this.toolbar.setTitle("Gradient");
              break;
          }
          break;
      case 1:
          this.tabLayout.setScrollPosition(position, positionOffset, false);
          switch (position) {
            default:
              break;
            case 0:
              this.toolbar.setTitle("Swatch");
              break;
            case 1:
              this.toolbar.setTitle("Automatic palette");
              break;
            case 2:
              this.toolbar.setTitle("Manual palette");
              break;
            case 3:
              this.toolbar.setTitle("Custom palette");
              break;
          }
          break;
      case 2:
          this.tabLayout.setScrollPosition(position, positionOffset, false);
          // Example: kind 2 at position 4 sets Tetradic, and position 5 or above leaves the title
          // unchanged.
          switch (position) {
            default:
              break;
            case 0:
              this.toolbar.setTitle("Complement");
              break;
            case 1:
              this.toolbar.setTitle("Split complement");
              break;
            case 2:
              this.toolbar.setTitle("Analogous");
              break;
            case 3:
              this.toolbar.setTitle("Triadic");
              break;
            case 4:
              this.toolbar.setTitle("Tetradic");
              break;
          }
          break;
      default:
          // The third argument is updateSelectedText: true also updates which tab view shows as
          // selected during the scroll, while false moves only the indicator.
          this.tabLayout.setScrollPosition(position, positionOffset, true);
          // Example: kind 3, or any kind outside 0 to 2, at position 11 sets Preset quadrants, and
          // position 12 or above leaves the title as it was.
          switch (position) {
            case 0:
              this.toolbar.setTitle("Solids");
              break;
            case 1:
              this.toolbar.setTitle("Gradients");
              break;
            case 2:
              this.toolbar.setTitle("Swatches");
              break;
            case 3:
              this.toolbar.setTitle("Palettes");
              break;
            case 4:
              this.toolbar.setTitle("Custom palettes");
              break;
            case 5:
              this.toolbar.setTitle("Complements");
              break;
            case 6:
              this.toolbar.setTitle("Split complements");
              break;
            case 7:
              this.toolbar.setTitle("Analogous");
              break;
            case 8:
              this.toolbar.setTitle("Triadic");
              break;
            case 9:
              this.toolbar.setTitle("Tetradic");
              break;
            case 10:
              this.toolbar.setTitle("Preset gradients");
              break;
            case 11:
              this.toolbar.setTitle("Preset quadrants");
              break;
          }
          break;
    }
  }
}
