/*
 * Sets the RecyclerView's padding so a page scaled to viewSmallPercentage of the main view stays
 * centred along the pager's axis. It then scrolls back to the current item. As a Function2, it can
 * be called directly with the main view's width and height.
 */
package androidx.viewpager2.widget

internal class PaddingUpdater(private val viewPager: ViewPager2, private val manager: WidePageLayoutManager)
  : Function2<Int, Int, Unit> {

  override fun invoke(mainViewWidth: Int, mainViewHeight: Int) {

    if (viewPager.orientation == ViewPager2.ORIENTATION_HORIZONTAL) {
      // Example: width 1000, viewSmallPercentage 0.8 and margin 20 give (1000 - 800) / 2 - 20 = 80
      // px on each side.
      val pageTranslationXForScroll =
          ((mainViewWidth - (manager.viewSmallPercentage * mainViewWidth)) / 2) - manager.margin
      manager.recyclerView.setPadding(pageTranslationXForScroll.toInt(),
          manager.recyclerView.paddingTop, pageTranslationXForScroll.toInt(),
          manager.recyclerView.paddingBottom)
    } else if (viewPager.orientation == ViewPager2.ORIENTATION_VERTICAL) {
      val pageTranslationYForScroll =
          ((mainViewHeight - (manager.viewSmallPercentage * mainViewHeight)) / 2) - manager.margin
      manager.recyclerView
          .setPadding(manager.recyclerView.paddingLeft, pageTranslationYForScroll.toInt(),
              manager.recyclerView.paddingRight, pageTranslationYForScroll.toInt());
    }
    // This runs for any orientation, so the current page is re-anchored even when the padding is
    // unchanged.
    manager.recyclerView.scrollToPosition(viewPager.currentItem);
  }
}
