package unnamed;

import android.net.Uri;
import kotlin.Unit;

/**
 * One class serves many small functions, chosen by caseIndex when constructed. Each case casts
 * data to the type it expects, so an argument of another type throws ClassCastException.
 */
public final class SwitchFunction implements ListenerMarker {
    public final int caseIndex;

    public SwitchFunction(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override // unnamed.ListenerMarker
    public final Object invoke(Object data) {
        String path = null;
        switch (caseIndex) {
            case 0:
                ScopeReceiver receiverScope = (ScopeReceiver) data;
                DefaultValue defaultValue = ReceiverDefaults.DEFAULT;
                return Unit.INSTANCE;
            case 1:
                TransitionScope stateChange = (TransitionScope) data;
                // getClass() acts as a null check here: a null argument throws
                // NullPointerException before any transition is built.
                stateChange.getClass();
                // The offset function passed to a transition is another instance: case 24 returns
                // its input unchanged, and cases 25 to 27 negate it.
                return Transitions.slideIn(new SwitchFunction(24));
            case 2:
                TransitionScope visibilityEvent = (TransitionScope) data;
                visibilityEvent.getClass();
                return Transitions.slideOut(new IntAction(4));
            case 3:
                TransitionScope callState = (TransitionScope) data;
                callState.getClass();
                return Transitions.slideIn(new IntAction(6));
            case 4:
                TransitionScope frameInfo = (TransitionScope) data;
                frameInfo.getClass();
                return Transitions.slideOut(new SwitchFunction(27));
            case 5:
                TransitionScope pageChange = (TransitionScope) data;
                pageChange.getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 6:
                // Cases 6 and 11 change the container's settings in place and return the unit
                // value.
                Container intentEvent = (Container) data;
                intentEvent.getClass();
                StateValue viewState2 = ViewState.ALTERNATE;
                intentEvent.settings.viewState = viewState2;
                return Unit.INSTANCE;
            case 7:
                TransitionScope handlerMsg = (TransitionScope) data;
                handlerMsg.getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 8:
                TransitionScope batteryEvent = (TransitionScope) data;
                batteryEvent.getClass();
                return Transitions.slideOut(new IntAction(8));
            case 9:
                TransitionScope zoomEvent = (TransitionScope) data;
                zoomEvent.getClass();
                return Transitions.slideIn(new IntAction(5));
            case 10:
                TransitionScope keyEvent = (TransitionScope) data;
                keyEvent.getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 11:
                Container immediate = (Container) data;
                immediate.getClass();
                StateValue viewState4 = ViewState.ALTERNATE;
                immediate.settings.viewState = viewState4;
                return Unit.INSTANCE;
            case 12:
                TransitionScope route = (TransitionScope) data;
                route.getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 13:
                TransitionScope frameMetrics = (TransitionScope) data;
                frameMetrics.getClass();
                return Transitions.slideIn(new IntAction(0));
            case 14:
                TransitionScope lifecycleEvt = (TransitionScope) data;
                lifecycleEvt.getClass();
                return Transitions.slideOut(new SwitchFunction(25));
            case 15:
                TransitionScope modeEvt = (TransitionScope) data;
                modeEvt.getClass();
                return Transitions.slideIn(new IntAction(2));
            case 16:
                TransitionScope inputEvent = (TransitionScope) data;
                inputEvent.getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 17:
                TransitionScope flagEvent = (TransitionScope) data;
                flagEvent.getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 18:
                TransitionScope stateMsg = (TransitionScope) data;
                stateMsg.getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 19:
                TransitionScope phoneEvent = (TransitionScope) data;
                phoneEvent.getClass();
                // The route is read null-safely. A missing entry or destination leaves path null,
                // which never matches the editor route, so a transition is still returned.
                BackStackEntry backStackEntry = (BackStackEntry) phoneEvent.getInitialState();
                if (backStackEntry != null) {
                    Destination destination = backStackEntry.destination;
                    if (destination != null) {
                        path = destination.route;
                    }
                }
                // Returns null, meaning no transition, only when the initial route is the editor
                // route.
                return !Strings.areEqual(path, "editor/{startIndex}") ? Transitions.slideOut(new SwitchFunction(26)) : null;
            case 20:
                TransitionScope handler = (TransitionScope) data;
                handler.getClass();
                BackStackEntry backStackEntry2 = (BackStackEntry) handler.getTargetState();
                if (backStackEntry2 != null) {
                    Destination destination2 = backStackEntry2.destination;
                    if (destination2 != null) {
                        path = destination2.route;
                    }
                }
                // Same rule as case 19, but this case checks the target state instead of the
                // initial one.
                return !Strings.areEqual(path, "editor/{startIndex}") ? Transitions.slideIn(new IntAction(1)) : null;
            case 21:
                TransitionScope timer = (TransitionScope) data;
                timer.getClass();
                return Transitions.slideOut(new SwitchFunction(24));
            case 22:
                Uri uri = (Uri) data;
                uri.getClass();
                // Produces "page-" followed by the URI's string form.
                return "page-".concat(String.valueOf(uri));
            case 23:
                TransitionScope timerEvt = (TransitionScope) data;
                timerEvt.getClass();
                return Transitions.slideIn(new SwitchFunction(24));
            case 24:
                Integer num = (Integer) data;
                // The intValue call only forces unboxing, so a null Integer throws; otherwise the
                // value comes back unchanged.
                num.intValue();
                return num;
            case 25:
                // Negation overflows for Integer.MIN_VALUE and yields MIN_VALUE again. For
                // example, 100 becomes -100.
                return Integer.valueOf(-((Integer) data).intValue());
            case 26:
                return Integer.valueOf(-((Integer) data).intValue());
            case 27:
                return Integer.valueOf(-((Integer) data).intValue());
            case 28:
                Container stateChange2 = (Container) data;
                stateChange2.getClass();
                Settings receiver = stateChange2.settings;
                // Resets the settings to the default view state, position 0 and enabled.
                receiver.viewState = ViewState.DEFAULT;
                receiver.position = 0;
                receiver.enabled = true;
                return Unit.INSTANCE;
            // Any index not listed above behaves like case 22.
            default:
                Uri uri2 = (Uri) data;
                uri2.getClass();
                return "page-".concat(String.valueOf(uri2));
        }
    }
}
