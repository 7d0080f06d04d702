/*
 * Performs one of many unrelated small actions, chosen by an integer mode fixed at construction,
 * behind a single invoke(Object) entry point. Each instance holds two captured objects, target and
 * extra, whose types depend on the mode, and invoke casts them and its argument accordingly. The
 * cases cover accessibility listener registration, database inserts, updates and queries, opening
 * or exporting documents, semantics setup, drawing, window brightness, layer transforms and
 * shutdown bookkeeping. Mode 22 builds a second dispatcher in mode 23, which falls to the default
 * case, so one instance can hand drawing work to another. Most cases return Unit.INSTANCE; a few
 * return a built object, list or handle.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Path;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.ExceptionsKt;
import kotlin.Unit;

import kotlin.collections.builders.ListBuilder;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;

public final class ActionDispatcher implements ListenerMarker {
    // Selects which of the actions below this instance performs.
    public final int mode;
    /**
     * First captured object; its type and role depend on mode, for example a DAO, a view model, a
     * Path or a SQL string.
     */
    public final Object target;
    /**
     * Second captured object, paired with target; for example the entity to insert, a Context, a
     * callback or a brush provider.
     */
    public final Object extra;

    /**
     * Fixes mode 21, the scaled-size case; host is not stored, only the scale source and the state
     * that receives the scaled size.
     */
    public ActionDispatcher(Object host, ReadableValue scale, MutableValueState scaledSize) {
        this.mode = 21;
        this.target = scale;
        this.extra = scaledSize;
    }

    @Override
    public final Object invoke(Object argument) {
        // Loop counter shared by the batch-insert cases 6 and 19; it starts at zero for each
        // invoke.
        int index = 0;
        // SQLite parameters are 1-based, so the bind position for case 20 starts at 1.
        int argIndex = 1;
        Intent intent = null;
        WindowManager.LayoutParams params = null;
        switch (this.mode) {
            case 0: {
                AccessibilityStateTracker tracker = (AccessibilityStateTracker) this.target;
                AccessibilityManager accessibilityManager = (AccessibilityManager) this.extra;
                // Listeners are registered only on ON_RESUME. Every other event does nothing and
                // still returns Unit.
                if ((LifecycleEvent) argument == LifecycleEvent.ON_RESUME) {
                    // The current enabled state is written before the listener is added, so the
                    // state is correct even if no change event ever arrives.
                    boolean enabled = accessibilityManager.isEnabled();
                    tracker.enabledState.setValue(enabled);
                    accessibilityManager.addAccessibilityStateChangeListener(tracker);
                    TouchExplorationListener touchListener = tracker.touchExplorationListener;
                    if (touchListener != null) {
                        boolean touchExplorationEnabled = accessibilityManager.isTouchExplorationEnabled();
                        touchListener.enabledState.setValue(touchExplorationEnabled);
                        accessibilityManager.addTouchExplorationStateChangeListener(touchListener);
                    }
                    // The services-state listener API exists only from API level 33, so older
                    // devices skip this block.
                    if (Build.VERSION.SDK_INT >= 33) {
                        ServicesStateListener servicesListener = tracker.servicesListener;
                        if (servicesListener != null) {
                            boolean primary = AccessibilityStateTracker.switchAccessEnabled(accessibilityManager);
                            servicesListener.switchAccessEnabled.setValue(primary);
                            boolean secondary = AccessibilityStateTracker.voiceAccessEnabled(accessibilityManager);
                            servicesListener.voiceAccessEnabled.setValue(secondary);
                            AccessibilityApi33.addServicesStateListener(accessibilityManager, ListenerAdapters.asServicesListener(servicesListener));
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                FlowTracker flowTracker = (FlowTracker) this.target;
                MutableValueState results = (MutableValueState) this.extra;
                Collection items = (List) argument;
                // An empty list leaves the earlier results in place, while the tracking event
                // below is still recorded.
                if (!items.isEmpty()) {
                    results.setValue(items);
                }
                flowTracker.track("scanner_flow", new FlowEvent(14));
                return Unit.INSTANCE;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) this.target;
                FlowCollector sink = (FlowCollector) this.extra;
                ScopeEvent event = (ScopeEvent) argument;
                // Starts a coroutine in the given scope that handles the event and passes its
                // output to the flow collector.
                Launcher.launch(scope, null, null, new SuspendBlock(event, sink, null, 5), 3);
                return Unit.INSTANCE;
            }
            case 3: {
                Context context = (Context) this.target;
                Function1 configure = (Function1) this.extra;
                ContextHolder holder = new ContextHolder(context);
                // The configure callback runs against the fresh holder before it is returned, so
                // callers receive an already configured holder.
                configure.invoke(holder);
                return holder;
            }
            case 4: {
                DocumentDaoImpl dao = (DocumentDaoImpl) this.target;
                DocumentEntity document = (DocumentEntity) this.extra;
                DbConnection connection = (DbConnection) argument;
                EntityBinder binder = dao.insertBinder;
                // INSERT OR REPLACE overwrites any existing row with the same key instead of
                // failing.
                SqlStatement statement = connection.prepare("INSERT OR REPLACE INTO `documents` (`id`,`fileName`,`filePath`,`fileSizeBytes`,`modifiedAtMillis`,`lastOpenedAtMillis`) VALUES (?,?,?,?,?,?)");
                // On failure the statement is closed with the thrown exception passed along, so an
                // error from close is attached to it instead of hiding it; the success path closes
                // with null.
                try {
                    binder.bind(statement, document);
                    statement.step();
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, e);
                    }
                }
                AutoCloseableKt.closeFinally(statement, null);
                return Unit.INSTANCE;
            }
            case 5: {
                String newDocumentId = (String) this.target;
                String oldDocumentId = (String) this.extra;
                DbConnection connection = (DbConnection) argument;
                // Moves every tag link from the old document id to the new one; bind position 1 is
                // the new id and 2 the old.
                SqlStatement statement = connection.prepare("UPDATE document_tags SET documentId = ? WHERE documentId = ?");
                try {
                    statement.bindString(newDocumentId, 1);
                    statement.bindString(oldDocumentId, 2);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                DocumentTagDaoImpl dao = (DocumentTagDaoImpl) this.target;
                ArrayList links = (ArrayList) this.extra;
                DbConnection connection = (DbConnection) argument;
                EntityBinder binder = dao.insertBinder;
                // INSERT OR IGNORE skips a link that would break a constraint, so duplicate
                // document-tag pairs are silently dropped.
                SqlStatement statement = connection.prepare("INSERT OR IGNORE INTO `document_tags` (`documentId`,`tagId`) VALUES (?,?)");
                try {
                    int size = links.size();
                    while (index < size) {
                        Object link = links.get(index);
                        index++;
                        // Null entries are skipped and nothing is inserted for them.
                        if (link != null) {
                            binder.bind(statement, link);
                            statement.step();
                            // Reset lets the same prepared statement be bound and stepped again
                            // for the next link.
                            statement.reset();
                        }
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, e);
                    }
                }
                AutoCloseableKt.closeFinally(statement, null);
                return Unit.INSTANCE;
            }
            case 7: {
                DocumentsViewModel viewModel = (DocumentsViewModel) this.target;
                Context context = (Context) this.extra;
                String documentPath = (String) argument;
                String fallbackMessage = "Unable to open this document.";
                try {
                    // Builds a content URI for the file; failures from the storage layer are
                    // reported as a message and leave intent null, so no chooser opens.
                    Uri uri = viewModel.storage.contentUriFor(documentPath);
                    Intent viewIntent = new Intent(Intent.ACTION_VIEW);
                    viewIntent.setDataAndType(uri, "application/pdf");
                    // The read grant lets the chosen viewer app read the content URI.
                    viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent = viewIntent;
                } catch (IllegalArgumentException e) {
                    String message = e.getMessage();
                    // Uses the exception message when present, otherwise the generic fallback
                    // text.
                    viewModel.showMessage(message != null ? message : fallbackMessage);
                } catch (IOException e) {
                    String message = e.getMessage();
                    viewModel.showMessage(message != null ? message : fallbackMessage);
                }
                if (intent != null) {
                    try {
                        context.startActivity(Intent.createChooser(intent, "Open scan"));
                    } catch (ActivityNotFoundException e) {
                        viewModel.showMessage("No PDF app found to open this document.");
                    }
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DocumentsViewModel viewModel = (DocumentsViewModel) this.target;
                MutableValueState pendingExport = (MutableValueState) this.extra;
                boolean granted = (Boolean) argument;
                // The pending path is read and cleared before acting, so a repeated permission
                // result cannot export the same document twice.
                String documentPath = (String) pendingExport.getValue();
                pendingExport.setValue(null);
                // Granted with a path exports it; denied with a path shows an explanation; with no
                // pending path nothing happens at all.
                if (granted && documentPath != null) {
                    viewModel.exportDocument(documentPath);
                } else if (documentPath != null) {
                    viewModel.showMessage("Storage permission is required to export on this Android version.");
                }
                return Unit.INSTANCE;
            }
            case 9: {
                SelectionOwner owner = (SelectionOwner) this.target;
                SelectionItem item = (SelectionItem) this.extra;
                SemanticsReceiver semantics = (SemanticsReceiver) argument;
                SemanticsHelpers.setRole(semantics, 6);
                // The click action is built from the owner and the item this instance captured.
                ActionThunk onClick = new ActionThunk(owner, 7, item);
                semantics.set(SemanticsActions.ON_CLICK, new LabeledAction(null, onClick));
                return Unit.INSTANCE;
            }
            case 10: {
                View view = (View) this.target;
                Function0 callback = (Function0) this.extra;
                ViewListenerRegistration registration = new ViewListenerRegistration(view, callback);
                // Returns a handle wrapping the registration so the caller can later dispose of
                // the view callback.
                return new DisposeHandle(7, registration);
            }
            case 11: {
                Path path = (Path) this.target;
                HighlightNode node = (HighlightNode) this.extra;
                ContentPainter painter = (ContentPainter) argument;
                // Content is drawn first, so the filled path below lands on top of it as an
                // overlay.
                painter.drawContent();
                ValueProvider colorProvider = node.colorProvider;
                // The color is read at draw time, so each redraw uses the provider's current
                // value.
                long color = ((PackedColor) colorProvider.get()).value;
                DrawScope.drawShape(painter, path, new SolidFill(color), 0.0F, null, 60);
                return Unit.INSTANCE;
            }
            case 12: {
                BottomSheetModel state = (BottomSheetModel) this.target;
                ValueProvider scaleProvider = (ValueProvider) this.extra;
                GraphicsLayerScope layer = (GraphicsLayerScope) argument;
                float offset = state.layout.offset.floatValue();
                // Low 32 bits of the packed size hold the height.
                float height = Float.intBitsToFloat((int) (0xffffffffL & layer.packedSize));
                // Skips the transform while the offset or height is still unknown (NaN) or the
                // height is zero, which would make the division below invalid.
                if (!Float.isNaN(offset) && !Float.isNaN(height) && height != 0.0F) {
                    float scale = ((Number) scaleProvider.get()).floatValue();
                    layer.setScaleX(LayerScaling.scaleXFor(layer, scale));
                    layer.setScaleY(LayerScaling.scaleYFor(layer, scale));
                    // The vertical origin is (offset + height) / height; for example offset 100
                    // and height 400 give 500 / 400 = 1.25, with the horizontal origin at the
                    // center, 0.5.
                    layer.setTransformOrigin(Velocity.pack(0.5F, (offset + height) / height));
                }
                return Unit.INSTANCE;
            }
            case 13: {
                String description = (String) this.target;
                Function0 onClick = (Function0) this.extra;
                SemanticsReceiver semantics = (SemanticsReceiver) argument;
                SemanticsKey valueKey = SemanticsProperties.valueKey;
                Float value = 1.0F;
                // Sets the value property to the fixed value 1.0 alongside the description and
                // click action.
                semantics.set(valueKey, value);
                SemanticsHelpers.setContentDescription(semantics, description);
                ClickAction clickAction = new ClickAction(0, onClick);
                semantics.set(SemanticsActions.ON_CLICK, new LabeledAction(null, clickAction));
                return Unit.INSTANCE;
            }
            case 14: {
                // A null activity leaves window and params null, and the case then only builds the
                // restorer.
                Activity activity = (HostActivity) this.target;
                BrightnessSettings settings = (BrightnessSettings) this.extra;
                Window window;
                if (activity != null) {
                    window = activity.getWindow();
                } else {
                    window = null;
                }
                if (window != null) {
                    params = window.getAttributes();
                }
                // -1 lets the window follow the system brightness.
                float systemBrightness = -1.0F;
                // The previous brightness is captured before it is overwritten, so the returned
                // restorer holds the value to put back; it is -1 when no params exist.
                float previousBrightness = params != null ? params.screenBrightness : -1.0F;
                if (params != null) {
                    // With followSystem on, -1 is written; otherwise the stored brightness value
                    // is applied.
                    params.screenBrightness = !((Boolean) settings.followSystem.getValue()).booleanValue() ? settings.brightness.floatValue() : systemBrightness;
                }
                if (window != null) {
                    // The changed attributes take effect only once they are set back on the
                    // window.
                    window.setAttributes(params);
                }
                // The restorer receives the params, the previous brightness and the window, which
                // it needs to undo the change.
                return new BrightnessRestorer(params, previousBrightness, window);
            }
            case 15: {
                ReadableValue colorState = (ReadableValue) this.target;
                ReadableValue radiusState = (ReadableValue) this.extra;
                DrawScope scope = (DrawScope) argument;
                float strokeWidth = scope.toPx(2.0F);
                long color = ((PackedColor) colorState.getValue()).value;
                // The ring radius is half the icon size minus half the stroke, so the stroke stays
                // inside the icon bounds; with a 4 px stroke and a 24 px outer radius the circle
                // is drawn at 22 px.
                float outerRadius = scope.toPx(RadioButtonTokens.iconSize / 2.0F);
                float halfStroke = strokeWidth / 2.0F;
                DrawScope.drawCircle(scope, color, outerRadius - halfStroke, 0L, new StrokeStyle(strokeWidth, 0.0F, 0, 0, 30), 108);
                // The inner dot is drawn only when its radius is above zero, and its radius is
                // also reduced by half the stroke width.
                if (Float.compare(((Dimension) radiusState.getValue()).value, 0.0F) > 0) {
                    DrawScope.drawCircle(scope, ((PackedColor) colorState.getValue()).value, scope.toPx(((Dimension) radiusState.getValue()).value) - halfStroke, 0L, FillStyle.INSTANCE, 108);
                }
                return Unit.INSTANCE;
            }
            case 16: {
                ResultCollector collector = (ResultCollector) this.target;
                ValueListener listener = (ValueListener) this.extra;
                // The collector always receives the value first; the optional listener is notified
                // after it.
                collector.accept(argument);
                if (listener != null) {
                    listener.onValue(argument);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                RecomposerCore loop = (RecomposerCore) this.target;
                Throwable cause = (Throwable) this.extra;
                Throwable failure = (Throwable) argument;
                // The cause and the state are updated together under the loop's lock so readers
                // see a consistent pair.
                synchronized (loop.lock) {
                    if (cause != null) {
                        if (failure != null) {
                            // A cancellation is not treated as a real failure and is not attached
                            // to the cause.
                            if (failure instanceof CancellationException) {
                                failure = null;
                            }
                            if (failure != null) {
                                // A real failure is kept as a suppressed exception on the cause
                                // instead of replacing it.
                                ExceptionsKt.addSuppressed(cause, failure);
                            }
                        }
                    } else {
                        // With no cause, any failure is discarded and the loop records a null
                        // cause.
                        cause = null;
                    }
                    loop.cause = cause;
                    loop.state.setValue(RecomposerState.ShutDown);
                }
                return Unit.INSTANCE;
            }
            case 18: {
                ChangeTracker tracker = (ChangeTracker) this.target;
                ContentValue previous = (ContentValue) this.extra;
                ContentValue current = (ContentValue) argument;
                // Records the before and after values as one change object so observers see both
                // together.
                ValueChange change = new ValueChange(previous, current);
                tracker.lastChange.setValue(change);
                return Unit.INSTANCE;
            }
            case 19: {
                TagDaoImpl dao = (TagDaoImpl) this.target;
                ArrayList tags = (ArrayList) this.extra;
                DbConnection connection = (DbConnection) argument;
                EntityBinder binder = dao.insertBinder;
                ListBuilder ids = Strings.newListBuilder();
                // nullif turns an id of 0 into NULL, so SQLite assigns a new row id for entities
                // that do not have one yet.
                SqlStatement statement = connection.prepare("INSERT OR IGNORE INTO `tags` (`id`,`name`) VALUES (nullif(?, 0),?)");
                try {
                    int size = tags.size();
                    while (index < size) {
                        Object tag = tags.get(index);
                        index++;
                        if (tag != null) {
                            binder.bind(statement, tag);
                            statement.step();
                            statement.reset();
                            // One id is collected per input entry after each insert, so the
                            // returned list lines up with the input list by position.
                            ids.add(Long.valueOf(SqliteUtil.getLastInsertedRowId(connection)));
                            continue;
                        }
                        // A null entry still adds -1, keeping the result list the same length as
                        // the input.
                        ids.add(Long.valueOf(-1L));
                    }
                } catch (Throwable e) {
                    try {
                        throw e;
                    } finally {
                        AutoCloseableKt.closeFinally(statement, e);
                    }
                }
                AutoCloseableKt.closeFinally(statement, null);
                // Returns the collected ids as a list, one per input entry.
                return Strings.buildList(ids);
            }
            case 20: {
                String sql = (String) this.target;
                List args = (List) this.extra;
                DbConnection connection = (DbConnection) argument;
                SqlStatement statement = connection.prepare(sql);
                ArrayList tags;
                try {
                    // Each argument is bound as a string in order; for ["a", "b"] they go to
                    // positions 1 and 2.
                    for (String arg : (List<String>) args) {
                        statement.bindString(arg, argIndex);
                        argIndex++;
                    }
                    // Column positions are looked up by name once, before the row loop; a missing
                    // column throws instead of reading the wrong data.
                    int idColumn = SqliteUtil.getColumnIndexOrThrow(statement, "id");
                    int nameColumn = SqliteUtil.getColumnIndexOrThrow(statement, "name");
                    tags = new ArrayList<>();
                    // Each row becomes one TagEntity until step reports no more rows; no matches
                    // yield an empty list.
                    while (statement.step()) {
                        long id = statement.getLong(idColumn);
                        String name = statement.getString(nameColumn);
                        tags.add(new TagEntity(id, name));
                    }
                } finally {
                    statement.close();
                }
                return tags;
            }
            case 21: {
                ReadableValue scaleState = (ReadableValue) this.target;
                MutableValueState scaledSize = (MutableValueState) this.extra;
                PackedSize size = (PackedSize) argument;
                float scale = ((Number) scaleState.getValue()).floatValue();
                // Width sits in the high 32 bits, height in the low 32 bits.
                float width = Float.intBitsToFloat((int) (size.packed >> 32)) * scale;
                float height = Float.intBitsToFloat((int) (size.packed & 0xffffffffL)) * scale;
                // The state is written only when the scaled width or height differs from the
                // stored value, so an unchanged size causes no state update.
                if (Float.intBitsToFloat((int) (((PackedSize) scaledSize.getValue()).packed >> 32)) != width
                        || Float.intBitsToFloat((int) (((PackedSize) scaledSize.getValue()).packed & 0xffffffffL)) != height) {
                    // Repacks the new width into the high 32 bits and the height into the low 32
                    // bits, the same layout that is read above.
                    long packed = (long) Float.floatToRawIntBits(width) << 32 | 0xffffffffL & Float.floatToRawIntBits(height);
                    scaledSize.setValue(new PackedSize(packed));
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ShapeFactory shape = (ShapeFactory) this.target;
                BrushProvider brush = (BrushProvider) this.extra;
                DrawCacheScope cacheScope = (DrawCacheScope) argument;
                // The outline is rebuilt from the cache's current size and layout direction
                // whenever the draw cache is rebuilt.
                FrameOutline outline = shape.createOutline(cacheScope.cacheParams.size(), cacheScope.cacheParams.getLayoutDirection(), cacheScope);
                // Mode 23 is not a listed case, so this inner dispatcher runs the default branch
                // and draws the outline.
                ActionDispatcher drawOutline = new ActionDispatcher(outline, 23, brush);
                return cacheScope.onDrawBehind(new DrawCallback(7, drawOutline));
            }
            // Handles mode 23 and any other value not listed: draws the captured outline with the
            // brush's current value.
            default: {
                FrameOutline outline = (FrameOutline) this.target;
                BrushProvider brush = (BrushProvider) this.extra;
                OutlineDrawing.drawOutline((DrawScope) argument, outline, brush.get());
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * General constructor used for every mode, including the mode 23 instance created in case 22.
     */
    public ActionDispatcher(Object target, int mode, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    /**
     * Fixes mode 9, the semantics click case, storing owner as target and item as extra; the flag
     * and text arguments are not stored.
     */
    public ActionDispatcher(boolean flag, String text, String secondaryText, String extraText, SelectionOwner owner, SelectionItem item) {
        this.mode = 9;
        this.target = owner;
        this.extra = item;
    }
}
