/*
 * Checks how the composer skips and remembers. A state read recomposes only the scope that read
 * it, and a value stored with updateRememberedValue comes back on later recompositions.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import android.widget.*;
import java.util.*;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class ComposeRuntimeTest {
  private final FrameLayout root = new FrameLayout(RuntimeEnvironment.getApplication());

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private String text(int index) {
    return ((TextView) root.getChildAt(index)).getText().toString();
  }

  @Test
  public void composesSkipsAndRecomposes() {
    MutableValueState<String> title = StateSupport.mutableStateOf("x");
    MutableValueState<Integer> tick = StateSupport.mutableStateOf(0);
    LabelOwner[] owner = {new LabelOwner("first")};
    // Single-element arrays let the lambdas change these values.
    int[] runs = {0};
    ComposableLambdaHolder label = new ComposableLambdaHolder(7, (Function2<Object, Object, Object>) (c, changed) -> {
      tick.getValue();
      return new ComposeActionLambda(owner[0], 1).invoke(c, changed);
    }, true);
    UiComposer.setContent(root, (c, changed) -> {
      runs[0]++;
      TextViews.text(title.getValue(), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, (UiComposer) c, 0, 0, 0);
      return label.invoke(c, 0);
    });
    idle();
    assertEquals(1, runs[0]);
    assertEquals("first", text(1));
    owner[0] = new LabelOwner("second");
    // Changing title reruns the outer content but skips the label lambda, so the label still shows
    // first although owner was replaced.
    title.setValue("y");
    idle();
    assertEquals(2, runs[0]);
    assertEquals("y", text(0));
    assertEquals("first", text(1));
    // tick is read only inside the label lambda, so only that scope recomposes. runs stays 2, and
    // the label picks up second.
    tick.setValue(1);
    idle();
    assertEquals(2, runs[0]);
    assertEquals("second", text(1));
  }

  @Test
  public void remembered() {
    MutableValueState<Integer> tick = StateSupport.mutableStateOf(0);
    List<Object> seen = new ArrayList<>();
    UiComposer.setContent(root, (c, changed) -> {
      UiComposer composer = (UiComposer) c;
      tick.getValue();
      Object remembered = composer.rememberedValue();
      // EMPTY marks a slot with nothing stored yet, which is expected only on the first
      // composition.
      if (remembered == ComposerDefaults.EMPTY) {
        composer.updateRememberedValue(remembered = new Object());
      }
      seen.add(remembered);
      return Unit.INSTANCE;
    });
    tick.setValue(1);
    idle();
    assertEquals(2, seen.size());
    assertSame(seen.get(0), seen.get(1));
  }
}
