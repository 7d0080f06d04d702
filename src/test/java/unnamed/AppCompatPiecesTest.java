/*
 * Robolectric checks of the drag-to-open helper for the overflow button and action items, the
 * popup scroll listener and the collapsible action view wrapper. Each drag test anchors a popup to
 * a 100-pixel view laid out inside a 480 by 800 root. It then feeds raw touch events through
 * ActionMenuItemHelper and checks whether they are consumed and whether the popup shows.
 */
package unnamed;

import static org.junit.Assert.*;
import android.app.Activity;
import android.os.SystemClock;
import android.view.*;
import android.widget.*;
import androidx.appcompat.view.menu.ActionMenuItemView;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class AppCompatPiecesTest {
  private Activity activity;
  private FrameLayout root;

  @Before
  public void setUp() {
    activity = Robolectric.buildActivity(Activity.class).setup().get();
    root = new FrameLayout(activity);
    activity.setContentView(root);
  }

  private PopupHelper popupAt(View anchor) {
    root.addView(anchor, new FrameLayout.LayoutParams(100, 100));
    // Measuring and laying out the root gives the anchor real bounds before the popup is attached
    // to it.
    root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
    root.layout(0, 0, 480, 800);
    PopupMenuWindow popup = new PopupMenuWindow(activity);
    popup.setAnchorView(anchor);
    popup.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[] {"a", "b"}));
    return new PopupHelper(popup);
  }

  private static boolean touch(View.OnTouchListener listener, View view, int action, float y) {
    // Every event is at x 50, the middle of the 100-pixel anchor, so only y decides whether the
    // finger is inside it.
    return listener.onTouch(view, MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 50, y, 0));
  }

  @Test
  public void dragFromOverflowButton() {
    OverflowPresenter presenter = new OverflowPresenter();
    OverflowButton button = new OverflowButton(activity, presenter);
    presenter.overflowPopup = popupAt(button);
    ActionMenuItemHelper helper = new ActionMenuItemHelper(button, button);
    assertFalse(touch(helper, button, MotionEvent.ACTION_DOWN, 50));
    // A 10-pixel move stays unconsumed. Moving to y 400, far outside the anchor, starts the drag
    // and opens the overflow popup.
    assertFalse(touch(helper, button, MotionEvent.ACTION_MOVE, 60));
    assertTrue(touch(helper, button, MotionEvent.ACTION_MOVE, 400));
    assertTrue(presenter.overflowPopup.isShowing());
    List<Integer> handedOn = new ArrayList<>();
    // The list listener records each event and returns false, which shows which events the helper
    // forwards into the popup.
    helper.getPopup().getListView().setOnTouchListener((v, e) -> handedOn.add(e.getActionMasked()) && false);
    assertTrue(touch(helper, button, MotionEvent.ACTION_MOVE, 420));
    assertTrue(handedOn.contains(MotionEvent.ACTION_MOVE));
    // While pendingOpen is set, lifting the finger keeps the popup open. Once it is cleared, a
    // fresh down and up closes it.
    presenter.pendingOpen = new Object();
    assertTrue(touch(helper, button, MotionEvent.ACTION_UP, 420));
    assertTrue(presenter.overflowPopup.isShowing());
    presenter.pendingOpen = null;
    touch(helper, button, MotionEvent.ACTION_DOWN, 420);
    assertTrue(touch(helper, button, MotionEvent.ACTION_UP, 420));
    assertFalse(presenter.overflowPopup.isShowing());
  }

  @Test
  public void dragFromActionItem() {
    OverflowPresenter presenter = new OverflowPresenter();
    ActionMenuItemView item = new ActionMenuItemView(activity);
    presenter.actionButtonPopup = popupAt(item);
    item.mItemData = new RoboMenuItem(7);
    List<Integer> invoked = new ArrayList<>();
    item.mItemInvoker = menuItem -> invoked.add(menuItem.getItemId()) && false;
    ActionMenuItemHelper helper = new ActionMenuItemHelper(item);
    // Without a popup callback the item yields no popup, so a drag past the item is not consumed.
    assertNull(helper.getPopup());
    touch(helper, item, MotionEvent.ACTION_DOWN, 50);
    assertFalse(touch(helper, item, MotionEvent.ACTION_MOVE, 400));
    // With the callback set and an invoker that shows the popup, the same drag is consumed and the
    // popup stays open until the finger lifts. By the end, the invoked list must hold item 7
    // twice.
    item.mPopupCallback = new ItemPopupCallbackImpl(presenter);
    item.mItemInvoker = menuItem -> {
      invoked.add(menuItem.getItemId());
      presenter.actionButtonPopup.show();
      return true;
    };
    touch(helper, item, MotionEvent.ACTION_DOWN, 50);
    assertTrue(touch(helper, item, MotionEvent.ACTION_MOVE, 400));
    assertTrue(presenter.actionButtonPopup.isShowing());
    assertTrue(touch(helper, item, MotionEvent.ACTION_UP, 400));
    assertFalse(presenter.actionButtonPopup.isShowing());
    assertEquals(List.of(7, 7), invoked);
  }

  @Test
  public void touchScrollAndActionViewWrapper() {
    PopupWindow window = new PopupWindow(activity);
    window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    PopupController controller = new PopupController(window);
    PopupScrollListener listener = new PopupScrollListener(controller);
    // A delayed scrollRunnable is queued so the test can see the listener remove it.
    controller.handler.postDelayed(controller.scrollRunnable, 10_000);
    ListView list = new ListView(activity);
    listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    // Without a content view, a touch scroll leaves the input method mode alone, and so does an
    // idle state. Only with content does a touch scroll switch it to not needed.
    assertEquals(PopupWindow.INPUT_METHOD_NEEDED, window.getInputMethodMode());
    window.setContentView(new View(activity));
    listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
    assertEquals(PopupWindow.INPUT_METHOD_NEEDED, window.getInputMethodMode());
    listener.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
    assertEquals(PopupWindow.INPUT_METHOD_NOT_NEEDED, window.getInputMethodMode());
    assertFalse(controller.handler.hasCallbacks(controller.scrollRunnable));

    SearchView search = new SearchView(activity);
    CollapsibleActionViewWrapper wrapper = new CollapsibleActionViewWrapper(search);
    assertSame(search, wrapper.actionView);
    assertSame(search, wrapper.getChildAt(0));
  }
}
