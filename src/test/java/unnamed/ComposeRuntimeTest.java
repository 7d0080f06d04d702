package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
    public void composableComposesOnceSkipsUnchangedInputsAndRecomposesOnARead() {
        MutableValueState<String> title = StateSupport.mutableStateOf("x");
        MutableValueState<Integer> tick = StateSupport.mutableStateOf(0);
        LabelOwner[] owner = {new LabelOwner("first")};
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

        // The outer state changes; the label's inputs say "unchanged", so its body is skipped.
        owner[0] = new LabelOwner("second");
        title.setValue("y");
        idle();
        assertEquals(2, runs[0]);
        assertEquals("y", text(0));
        assertEquals("first", text(1));

        // A state read inside the label's own scope recomposes it alone.
        tick.setValue(1);
        idle();
        assertEquals(2, runs[0]);
        assertEquals("second", text(1));
        assertEquals(2, root.getChildCount());
    }

    @Test
    public void viewsFollowWhatTheCompositionEmits() {
        MutableValueState<Boolean> showFirst = StateSupport.mutableStateOf(true);
        UiComposer.setContent(root, (c, changed) -> {
            UiComposer composer = (UiComposer) c;
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(() -> new LinearLayout(composer.getContext()));
            } else {
                composer.useNode();
            }
            if (showFirst.getValue()) {
                composer.startReplaceGroup(1);
                new ComposeActionLambda(new LabelOwner("first"), 1).invoke(composer, 0);
                composer.endGroup(false);
            }
            new ComposeActionLambda(new LabelOwner("second"), 1).invoke(composer, 0);
            composer.endGroup(true);
            return Unit.INSTANCE;
        });
        LinearLayout column = (LinearLayout) root.getChildAt(0);
        TextView second = (TextView) column.getChildAt(1);
        showFirst.setValue(false);
        idle();
        assertEquals(1, column.getChildCount());
        assertSame(second, column.getChildAt(0));
        showFirst.setValue(true);
        idle();
        assertEquals("first", ((TextView) column.getChildAt(0)).getText().toString());
        assertSame(second, column.getChildAt(1));
    }

    @Test
    public void rememberedValueSurvivesRecomposition() {
        MutableValueState<Integer> tick = StateSupport.mutableStateOf(0);
        List<Object> seen = new ArrayList<>();
        UiComposer.setContent(root, (c, changed) -> {
            UiComposer composer = (UiComposer) c;
            tick.getValue();
            Object remembered = composer.rememberedValue();
            if (remembered == ComposerDefaults.EMPTY) {
                remembered = new Object();
                composer.updateRememberedValue(remembered);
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
