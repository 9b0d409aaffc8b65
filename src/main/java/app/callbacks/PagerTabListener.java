/*
 * Keeps a ViewPager2 and a Toolbar in step with a TabLayout. When a tab is selected, the pager
 * moves to that tab's index and the toolbar title is set from a fixed list chosen by kind.
 * TabTitleListener maps the same indices to the same titles from the pager side, so choosing a tab
 * and swiping to its page give the same title. Unselect and reselect events change neither the
 * pager nor the title.
 */
package app.callbacks;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.tabs.TabLayout;

/** Tab listener for {@link ViewPager2}; routes selected tab to pager position and known toolbar title updates. */
public final class PagerTabListener implements TabLayout.OnTabSelectedListener {
  
  /**
   * Chooses the title list: 0 gives 2 titles, 1 gives 4, 2 gives 5, and any other value gives the
   * 12 titles of the default branch.
   */
  public final int kind;
  public final ViewPager2 viewPager;
  public final Toolbar toolbar;
  
  public PagerTabListener(ViewPager2 viewPager, Toolbar toolbar, int kind) {
    this.kind = kind;
    this.viewPager = viewPager;
    this.toolbar = toolbar;
  }
  
  /**
   * The pager moves to tab.getPosition() first, and the title then follows the same index. An index past the
   * kind's list still moves the pager but keeps the old title.
   */
  @Override public final void onTabSelected(TabLayout.Tab tab) {
    // The one-argument setCurrentItem animates the change, and every branch moves the pager before
    // setting the title.
    switch (this.kind) {
      case 0:
          this.viewPager.setCurrentItem(tab.getPosition());
          switch (tab.getPosition()) {
            default:
              break;
            case 0:
              this.toolbar.setTitle("Solid");
              break;
            // Kind 0 only: position 1 sets Gradient, and any position from 2 up leaves the
            // previous title.
            case 1:
              this.toolbar.setTitle("Gradient");
              break;
          }
          break;
      case 1:
          this.viewPager.setCurrentItem(tab.getPosition());
          switch (tab.getPosition()) {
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
          // Example: kind 2 with tab position 3 moves the pager to page 3 and sets Triadic.
          this.viewPager.setCurrentItem(tab.getPosition());
          switch (tab.getPosition()) {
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
          // Any kind other than 0 to 2 lands here. For example, kind 7 with tab position 4 sets
          // Custom palettes, and position 12 moves the pager but sets no title.
          this.viewPager.setCurrentItem(tab.getPosition());
          switch (tab.getPosition()) { case 0:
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
  
  /**
   * Ignores tab deselection for every kind, since the switch has only a default branch.
   */
  @Override public final void onTabUnselected(TabLayout.Tab tab) {
    switch (this.kind) { default:
          break;
    }
  }
  
  /**
   * Reselecting a tab only runs the Kotlin null check on tab, which throws NullPointerException
   * for null. The reported name is p0 for kind 0 and tab for every other kind.
   */
  @Override public final void onTabReselected(TabLayout.Tab tab) {
    switch (this.kind) {
      case 0:
          Intrinsics.checkNotNullParameter(tab, "p0");
          break;
      default:
          Intrinsics.checkNotNullParameter(tab, "tab");
    }
  }
  
  private final void onTabDeselected(TabLayout.Tab tab) {
  }
  
  private final void onTabFocused(TabLayout.Tab tab) {
  }
  
  private final void onTabHidden(TabLayout.Tab tab) {
  }
  
  private final void onTabShown(TabLayout.Tab tab) {
  }
}
