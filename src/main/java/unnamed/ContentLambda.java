/*
 * Renders one item of a lazy list of pages. For the given index it reads the page item, the
 * current selection, the page list and the scroll and grid values, then passes them with the
 * stored pager, key and reset objects to PageGridFactory.create. The composer's remembered slots
 * cache two values. One is a StateSetter over the page list, made once. The other is a
 * PageCallback, rebuilt whenever the items, the holder or the reset function change.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ContentLambda implements QuadFunction {
   public final PageHolder holder;
   public final List pageItems;
   public final PageController pagerState;
   public final KeyProvider keyProvider;
   public final ListenerMarker onKeyEvent;
   public final Function0 onReset;
   public final MutableValueState selectedPage;
   public final MutableValueState pageList;
   public final ReadableValue<Integer> scrollState;
   public final ReadableValue<Integer> gridState;

   public ContentLambda(final PageHolder holder, final List pageItems, final PageController pagerState, final KeyProvider keyProvider, final ListenerMarker onKeyEvent, final Function0 onReset, final MutableValueState selectedPage, final MutableValueState pageList, final ReadableValue<Integer> scrollState, final ReadableValue<Integer> gridState) {
      this.holder = holder;
      this.pageItems = pageItems;
      this.pagerState = pagerState;
      this.keyProvider = keyProvider;
      this.onKeyEvent = onKeyEvent;
      this.onReset = onReset;
      this.selectedPage = selectedPage;
      this.pageList = pageList;
      this.scrollState = scrollState;
      this.gridState = gridState;
   }

   @Override
   public final Object apply(Object scopeArg, Object indexArg, Object composerArg, Object changedArg) {
      LazyItemScope scope = (LazyItemScope)scopeArg;
      // index must lie within pageItems, or the get below throws IndexOutOfBoundsException.
      int index = (Integer)indexArg;
      UiComposer composer = (UiComposer)composerArg;
      int changed = (Integer)changedArg;
      PageHolder holder = this.holder;
      int pageCount = holder.getPageCount();
      List items = this.pageItems;
      PageItem item = (PageItem)items.get(index);
      MutableValueState selectedState = this.selectedPage;
      PageItem selected = (PageItem)selectedState.getValue();
      MutableValueState listState = this.pageList;
      List pages = (List)listState.getValue();
      int scroll = this.scrollState.getValue();
      int grid = this.gridState.getValue();
      // The slot is filled only while it holds ComposerDefaults.EMPTY, so the same StateSetter is
      // reused on later passes.
      Object updater = composer.rememberedValue();
      ComposerDefaults empty = ComposerDefaults.EMPTY;
      if (updater == empty) {
         updater = new StateSetter(listState, 3);
         composer.updateRememberedValue(updater);
      }

      ListenerMarker pagesUpdater = (ListenerMarker)updater;
      // The non-short-circuit | makes each changed call run on every pass, whatever the earlier
      // results were.
      boolean itemsChanged = composer.changedInstance(items) | composer.changed(holder);
      Function0 reset = this.onReset;
      boolean anyChanged = itemsChanged | composer.changed(reset);
      Object callback = composer.rememberedValue();
      // Outside first composition, the stored callback and its captured references are kept until
      // one of the three inputs changes.
      if (anyChanged || callback == empty) {
         PageCallback pageCallback = new PageCallback(reset, selectedState, items, holder, listState, 0);
         composer.updateRememberedValue(pageCallback);
         callback = pageCallback;
      }

      Function0 pageAction = (Function0)callback;
      // changed >> 3 & 14 shifts the caller's flags right by three and keeps bits 1 to 3. For
      // changed 48: 48 >> 3 = 6, and 6 & 14 = 6.
      PageGridFactory.create(index, pageCount, item, selected, pages, scroll, grid, this.pagerState, this.keyProvider, this.onKeyEvent, pagesUpdater, pageAction, null, composer, changed >> 3 & 14);
      return Unit.INSTANCE;
   }
}
