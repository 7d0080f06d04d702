/*
 * One-argument function whose behaviour is selected by caseIndex. Its cases build navigation
 * transitions, map integer offsets, update container settings and build page keys from a URI. Each
 * transition case wraps another offset mapper in a slide-in or slide-out transition: either a new
 * instance of this class with case 24 to 27, or an IntAction. Cases 19 and 20 return null instead
 * of a transition when the route of the entry being left, or of the target entry, is the editor
 * route.
 */
package unnamed;

import android.net.Uri;
import kotlin.Unit;

public final class SwitchFunction implements ListenerMarker {
    public final int caseIndex;

    public SwitchFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // unnamed.ListenerMarker
    public final Object invoke(Object data) {
        // Stays null unless case 19 or 20 finds a route, so a missing entry or destination
        // compares as not being the editor route.
        String path = null;
        switch (caseIndex) {
            case 0:
                ScopeReceiver receiverScope = (ScopeReceiver) data;
                DefaultValue defaultValue = ReceiverDefaults.DEFAULT;
                return Unit.INSTANCE;
            case 1:
                ((TransitionScope) data).getClass();
                // Case 24 passes the offset through unchanged, so this slide uses the offset
                // exactly as supplied.
                return Transitions.slideIn(new SwitchFunction(24));
            case 2:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new IntAction(4));
            case 3:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new IntAction(6));
            case 4:
                ((TransitionScope) data).getClass();
                // Case 27 negates the offset, so this slide runs in the opposite direction to one
                // built with case 24.
                return Transitions.slideOut(new SwitchFunction(27));
            case 5:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 6:
                Container container = (Container) data;
                container.getClass();
                // Only the view state changes; position and enabled keep their values, unlike in
                // case 28.
                container.settings.viewState = ViewState.ALTERNATE;
                return Unit.INSTANCE;
            case 7:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 8:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new IntAction(8));
            case 9:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new IntAction(5));
            case 10:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 11:
                Container containerToAlternate = (Container) data;
                containerToAlternate.getClass();
                containerToAlternate.settings.viewState = ViewState.ALTERNATE;
                return Unit.INSTANCE;
            case 12:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 13:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new IntAction(0));
            case 14:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new SwitchFunction(25));
            case 15:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new IntAction(2));
            case 16:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 17:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 18:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 19:
                TransitionScope exitScope = (TransitionScope) data;
                exitScope.getClass();
                BackStackEntry initialEntry = (BackStackEntry) exitScope.getInitialState();
                if (initialEntry != null) {
                    Destination initialDestination = initialEntry.destination;
                    if (initialDestination != null) {
                        path = initialDestination.route;
                    }
                }
                // Leaving from editor/{startIndex} gives null; any other route, or none, slides
                // out with offsets negated by case 26.
                return !Strings.areEqual(path, "editor/{startIndex}") ? Transitions.slideOut(new SwitchFunction(26)) : null;
            case 20:
                TransitionScope enterScope = (TransitionScope) data;
                enterScope.getClass();
                BackStackEntry targetEntry = (BackStackEntry) enterScope.getTargetState();
                if (targetEntry != null) {
                    Destination targetDestination = targetEntry.destination;
                    if (targetDestination != null) {
                        path = targetDestination.route;
                    }
                }
                // A target route of editor/{startIndex} gives null; any other route slides in
                // using IntAction 1.
                return !Strings.areEqual(path, "editor/{startIndex}") ? Transitions.slideIn(new IntAction(1)) : null;
            case 21:
                ((TransitionScope) data).getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 22:
                Uri uri = (Uri) data;
                uri.getClass();
                // The key is page- followed by the URI's string form; a null uri fails at getClass
                // before any concatenation.
                return "page-".concat(String.valueOf(uri));
            case 23:
                ((TransitionScope) data).getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 24:
                Integer num = (Integer) data;
                // Throws NullPointerException on null; otherwise returns the same Integer.
                num.intValue();
                return num;
            case 25:
                // Integer.MIN_VALUE overflows on negation and stays -2147483648.
                return Integer.valueOf(-((Integer) data).intValue());
            case 26:
                return Integer.valueOf(-((Integer) data).intValue());
            case 27:
                return Integer.valueOf(-((Integer) data).intValue());
            case 28:
                Container containerToReset = (Container) data;
                containerToReset.getClass();
                // Full reset: view state back to default, position 0 and enabled true.
                Settings receiver = containerToReset.settings;
                receiver.viewState = ViewState.DEFAULT;
                receiver.position = 0;
                receiver.enabled = true;
                return Unit.INSTANCE;
            default:
                // Any caseIndex not listed, including 29 and above, builds the same page key as
                // case 22.
                Uri uri2 = (Uri) data;
                uri2.getClass();
                return "page-".concat(String.valueOf(uri2));
        }
    }
}
