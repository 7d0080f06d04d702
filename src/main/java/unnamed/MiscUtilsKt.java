package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;

import androidx.compose.foundation.BorderModifierNodeElement;
import androidx.compose.ui.ZIndexElement;

import com.armanmaurya.archiv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.coroutines.CoroutineContext;

/**
 * The parts of the first commit's MiscUtilsKt that the built files call: readTableSchema
 * (DocumentDatabaseCallback), findViewTreeStoreOwner, the page corners and warp (CaptureViewModel,
 * DocumentCornerAnalyzer's detector), getSearchIcon (DocumentActionContent, ComposeContentLambda), the
 * PageItemLabel, PageCounterLabel and PageThumbnailItem composables, and the pointer-change checks and
 * getMonotonicFrameClock (the motion stand-ins). pending/MiscUtilsKt.java holds the same lines and replaces this file
 * once all its parts build.
 */
public abstract class MiscUtilsKt {
    public static VectorIcon cachedSearchIcon;

    public static TableSpec readTableSchema(DbConnection connection, String tableName) {
        connection.getClass();
        SqlStatement columnsStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // A table with no rows from table_info, including one that does not exist, yields an
            // empty map rather than an error.
            if (!columnsStatement.step()) {
                columns = MapsKt.emptyMap();
            } else {
                int nameColumn = SqliteUtil.getColumnIndex(columnsStatement, "name");
                int typeColumn = SqliteUtil.getColumnIndex(columnsStatement, "type");
                int notNullColumn = SqliteUtil.getColumnIndex(columnsStatement, "notnull");
                int primaryKeyColumn = SqliteUtil.getColumnIndex(columnsStatement, "pk");
                int defaultValueColumn = SqliteUtil.getColumnIndex(columnsStatement, "dflt_value");
                MapBuilder builder = new MapBuilder();
                do {
                    String name = columnsStatement.getString(nameColumn);
                    String type = columnsStatement.getString(typeColumn);
                    boolean notNull = columnsStatement.getLong(notNullColumn) != 0L;
                    // pk is 0 for columns outside the primary key. For key columns it is the
                    // 1-based position within the key.
                    int primaryKeyPosition = (int) columnsStatement.getLong(primaryKeyColumn);
                    String defaultValue = columnsStatement.isNull(defaultValueColumn) ? null
                            : columnsStatement.getString(defaultValueColumn);
                    builder.put(name, new ColumnSpec(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnsStatement.step());
                columns = builder.build();
            }
        } catch (Throwable e) {
            Closeables.closeFinally(columnsStatement, e);
            throw e;
        }
        Closeables.closeFinally(columnsStatement, null);
        SqlStatement foreignKeysStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        Set foreignKeys;
        try {
            int idColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "id");
            int seqColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "seq");
            int tableColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "table");
            int onDeleteColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "on_delete");
            int onUpdateColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "on_update");
            // All foreign-key rows are read up front to collect column lists. The statement is
            // then reset, so the loop below walks the same rows again from the start.
            Iterable rows = SchemaReader.readForeignKeyRows(foreignKeysStatement);
            foreignKeysStatement.reset();
            SetBuilder builder = new SetBuilder();
            while (foreignKeysStatement.step()) {
                // A multi-column foreign key spans several rows that share an id, with seq 0, 1
                // and so on. Only the seq 0 row creates an entry, and that entry takes its columns
                // from every row with the same id. For example, rows (id 0, seq 0) and (id 0, seq
                // 1) make one key with two from/to pairs.
                if (foreignKeysStatement.getLong(seqColumn) != 0L) {
                    continue;
                }
                int id = (int) foreignKeysStatement.getLong(idColumn);
                ArrayList fromColumns = new ArrayList<>();
                ArrayList toColumns = new ArrayList<>();
                ArrayList matchingRows = new ArrayList<>();
                for (Object row : rows) {
                    if (((ForeignKeyRow) row).id == id) {
                        matchingRows.add(row);
                    }
                }
                int size = matchingRows.size();
                int index = 0;
                while (index < size) {
                    Object item = matchingRows.get(index);
                    index++;
                    ForeignKeyRow row = (ForeignKeyRow) item;
                    fromColumns.add(row.from);
                    toColumns.add(row.to);
                }
                builder.add(new ForeignKeySpec(foreignKeysStatement.getString(tableColumn),
                        foreignKeysStatement.getString(onDeleteColumn), foreignKeysStatement.getString(onUpdateColumn),
                        fromColumns, toColumns));
            }
            foreignKeys = builder.build();
        } catch (Throwable e) {
            Closeables.closeFinally(foreignKeysStatement, e);
            throw e;
        }
        Closeables.closeFinally(foreignKeysStatement, null);
        SqlStatement indexStatement = connection.prepare("PRAGMA index_list(`" + tableName + "`)");
        Set indices;
        try {
            int nameColumn = SqliteUtil.getColumnIndex(indexStatement, "name");
            int originColumn = SqliteUtil.getColumnIndex(indexStatement, "origin");
            int uniqueColumn = SqliteUtil.getColumnIndex(indexStatement, "unique");
            if (nameColumn == -1 || originColumn == -1 || uniqueColumn == -1) {
                indices = null;
            } else {
                SetBuilder builder = new SetBuilder();
                boolean complete = true;
                while (indexStatement.step()) {
                    // Only origin "c", an index made by CREATE INDEX, is kept. Indexes SQLite
                    // creates for UNIQUE or PRIMARY KEY constraints are left out.
                    if (!"c".equals(indexStatement.getString(originColumn))) {
                        continue;
                    }
                    IndexSpec index = SchemaReader.readIndex(connection, indexStatement.getString(nameColumn),
                            indexStatement.getLong(uniqueColumn) == 1L);
                    // One unreadable index makes the whole index set null instead of partial.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    builder.add(index);
                }
                indices = complete ? builder.build() : null;
            }
        } catch (Throwable e) {
            Closeables.closeFinally(indexStatement, e);
            throw e;
        }
        Closeables.closeFinally(indexStatement, null);
        return new TableSpec(tableName, columns, foreignKeys, indices);
    }

    /**
     * Walks up from view through its parents and returns the first StoreOwner stored under the
     * view-tree tag. Returns null when none is found before the root.
     */
    public static final StoreOwner findViewTreeStoreOwner(View view) {
        view.getClass();
        while (view != null) {
            Object tag = view.getTag(R.id.view_tree_view_model_store_owner);
            StoreOwner owner = tag instanceof StoreOwner ? (StoreOwner) tag : null;
            if (owner != null) {
                return owner;
            }
            ViewParent parent = FocusSearch.parentOf(view);
            view = parent instanceof View ? (View) parent : null;
        }
        return null;
    }

    /**
     * Returns four points as top-left, top-right, bottom-right, bottom-left in y-down coordinates.
     * A list of any other size is returned unchanged. On ties the earlier point wins, and a skewed
     * quad can make one point win two roles, so the result may hold a point twice. For (0,5),
     * (10,0), (10,10), (20,5), the point (20,5) is both top-right and bottom-right.
     */
    public static final List orderCornersClockwise(List list) {
        list.getClass();
        if (list.size() != 4) {
            return list;
        }
        // Top-left has the smallest x + y, bottom-right the largest; top-right has the smallest y - x,
        // bottom-left the largest.
        Iterator iterator = list.iterator();
        PointF topLeft = null;
        if (iterator.hasNext()) {
            topLeft = (PointF) iterator.next();
            float best = topLeft.x + topLeft.y;
            while (iterator.hasNext()) {
                PointF candidate = (PointF) iterator.next();
                float value = candidate.x + candidate.y;
                if (Float.compare(best, value) > 0) {
                    topLeft = candidate;
                    best = value;
                }
            }
        }
        PointF first = topLeft == null ? (PointF) list.get(0) : topLeft;
        Iterator iterator1 = list.iterator();
        PointF bottomRight = null;
        if (iterator1.hasNext()) {
            bottomRight = (PointF) iterator1.next();
            float best = bottomRight.x + bottomRight.y;
            while (iterator1.hasNext()) {
                PointF candidate = (PointF) iterator1.next();
                float value = candidate.x + candidate.y;
                if (Float.compare(best, value) < 0) {
                    bottomRight = candidate;
                    best = value;
                }
            }
        }
        PointF third = bottomRight == null ? (PointF) list.get(2) : bottomRight;
        Iterator iterator2 = list.iterator();
        PointF topRight = null;
        if (iterator2.hasNext()) {
            topRight = (PointF) iterator2.next();
            float best = topRight.y - topRight.x;
            while (iterator2.hasNext()) {
                PointF candidate = (PointF) iterator2.next();
                float value = candidate.y - candidate.x;
                if (Float.compare(best, value) > 0) {
                    topRight = candidate;
                    best = value;
                }
            }
        }
        PointF second = topRight == null ? (PointF) list.get(1) : topRight;
        Iterator iterator3 = list.iterator();
        PointF bottomLeft = null;
        if (iterator3.hasNext()) {
            bottomLeft = (PointF) iterator3.next();
            float best = bottomLeft.y - bottomLeft.x;
            while (iterator3.hasNext()) {
                PointF candidate = (PointF) iterator3.next();
                float value = candidate.y - candidate.x;
                if (Float.compare(best, value) < 0) {
                    bottomLeft = candidate;
                    best = value;
                }
            }
        }
        return Strings.listOf(new PointF[]{first, second, third, bottomLeft == null ? (PointF) list.get(3) : bottomLeft});
    }

    public static final float distance(PointF first, PointF second) {
        float dx = first.x - second.x;
        float dy = first.y - second.y;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Cuts the quadrilateral given by four normalized corners (0..1 of width and height) out of
     * bitmap and straightens it into a rectangle. Returns null when the list does not hold exactly
     * four corners, or when no matrix maps them.
     */
    public static final Bitmap warpBitmapToQuad(Bitmap bitmap, List list) {
        list.getClass();
        if (list.size() != 4) {
            return null;
        }
        // Corners come back as top-left, top-right, bottom-right, bottom-left, matching the
        // destination order below.
        Iterable orderedCorners = orderCornersClockwise(list);
        ArrayList points = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(orderedCorners, 10));
        // Clamping keeps corners placed outside the image on its edge.
        for (PointF corner : (Iterable<PointF>) orderedCorners) {
            points.add(new PointF(kotlin.ranges.RangesKt.coerceIn(corner.x, 0.0f, 1.0f) * bitmap.getWidth(),
                    kotlin.ranges.RangesKt.coerceIn(corner.y, 0.0f, 1.0f) * bitmap.getHeight()));
        }
        // Width is the longer of the bottom and top edges, and height the longer of the right and
        // left edges, so the longer side is never shrunk. The full unit square on a 400×300 image
        // gives 400 by 300.
        int width = (int) Math.max(distance((PointF) points.get(2), (PointF) points.get(3)),
                distance((PointF) points.get(1), (PointF) points.get(0)));
        // A collapsed quad would give a zero size, which createBitmap rejects.
        if (width < 1) {
            width = 1;
        }
        int height = (int) Math.max(distance((PointF) points.get(1), (PointF) points.get(2)),
                distance((PointF) points.get(0), (PointF) points.get(3)));
        if (height < 1) {
            height = 1;
        }
        float[] source = {((PointF) points.get(0)).x, ((PointF) points.get(0)).y, ((PointF) points.get(1)).x,
                ((PointF) points.get(1)).y, ((PointF) points.get(2)).x, ((PointF) points.get(2)).y,
                ((PointF) points.get(3)).x, ((PointF) points.get(3)).y};
        float right = width;
        float bottom = height;
        float[] destination = {0.0f, 0.0f, right, 0.0f, right, bottom, 0.0f, bottom};
        Matrix matrix = new Matrix();
        // setPolyToPoly returns false when it cannot compute a matrix for these points.
        if (!matrix.setPolyToPoly(source, 0, destination, 0, 4)) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.getClass();
        // Flags 3 are ANTI_ALIAS_FLAG and FILTER_BITMAP_FLAG, so the warped pixels are filtered.
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(3));
        return result;
    }

    /**
     * The unit square in the order orderCornersClockwise produces. Passed to warpBitmapToQuad, it
     * selects the whole image.
     */
    public static final List unitSquareCorners() {
        return Strings.listOf(new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 0.0f), new PointF(1.0f, 1.0f),
                new PointF(0.0f, 1.0f)});
    }

    /**
     * Built on the first call and kept in cachedSearchIcon. Later calls return that same instance.
     */
    public static final VectorIcon getSearchIcon() {
        VectorIcon cached = cachedSearchIcon;
        if (cached != null) {
            return cached;
        }
        VectorBuilder builder = new VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = VectorDefaults.defaultFillType;
        SolidFill fill = new SolidFill(ColorValues.black);
        VectorPathBuilder characteristics = new VectorPathBuilder();
        characteristics.moveTo(15.5f, 14.0f);
        characteristics.horizontalLineBy(-0.79f);
        characteristics.lineBy(-0.28f, -0.27f);
        characteristics.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        characteristics.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        characteristics.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        characteristics.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        characteristics.curveBy(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        characteristics.lineBy(0.27f, 0.28f);
        characteristics.verticalLineBy(0.79f);
        characteristics.lineBy(5.0f, 4.99f);
        characteristics.lineTo(20.49f, 19.0f);
        characteristics.lineBy(-4.99f, -5.0f);
        characteristics.close();
        characteristics.moveTo(9.5f, 14.0f);
        characteristics.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        characteristics.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        characteristics.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        characteristics.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        characteristics.close();
        VectorBuilder.addPath(builder, characteristics.nodes, fill);
        VectorIcon icon = builder.build();
        cachedSearchIcon = icon;
        return icon;
    }

    /**
     * The text starts from title and is remembered without a key, so a later title change does not
     * reset text already in composition.
     */
    public static final void PageItemLabel(String title, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onSubmit, BottomSheetModel sheetState,
            UiComposer composer, int changed) {
        title.getClass();
        onDismiss.getClass();
        onSubmit.getClass();
        composer.startRestartGroup(-803825513);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onSubmit) ? 256 : 128) | 0x400;
        BottomSheetModel usedSheetState;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                usedSheetState = sheetState;
            } else {
                usedSheetState = BottomSheets.rememberState(composer);
            }
            composer.endDefaults();
            Object text = composer.rememberedValue();
            if (text == ComposerDefaults.EMPTY) {
                text = StateSupport.mutableStateOf(title);
                composer.updateRememberedValue(text);
            }
            MutableValueState textState = (MutableValueState) text;
            BottomSheets.show(onDismiss, null, usedSheetState, 0.0f, false, null, 0L, 0L, 0L, null, null, null,
                    ComposableLambdaHolder.rememberLambda(-808144775, new SheetContent(textState, onDismiss, onSubmit), composer),
                    composer, 6);
        } else {
            composer.skipToGroupEnd();
            usedSheetState = sheetState;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageItemLabelRestart(title, onDismiss, onSubmit, usedSheetState, changed);
        }
    }

    public static final void PageCounterLabel(int current, int total, UiModifier modifier, TextStyleSpec style,
            long backgroundColor, long textColor, UiComposer composer, int changed) {
        composer.startRestartGroup(-1128586591);
        int dirty = changed | (composer.changedInt(current) ? 4 : 2) | (composer.changedInt(total) ? 32 : 16)
                | (composer.changed(modifier) ? 256 : 128) | (composer.changed(style) ? 16384 : 8192)
                | (composer.changedLong(backgroundColor) ? 131072 : 65536)
                | (composer.changedLong(textColor) ? 1048576 : 524288);
        if (composer.shouldExecute(dirty & 1, (0x92493 & dirty) != 599186)) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            WeakHashMap holders = InsetsHolder.holders;
            UiModifier boxModifier = androidx.compose.foundation.layout.a.l(androidx.compose.foundation.a.a(ModifierSupport.clip(androidx.compose.foundation.layout.c.c(androidx.compose.foundation.layout.a.n(InsetsPadding.apply(modifier,
                    InsetsAccess.current(composer).contentInsets), 0.0f, 24.0f, 0.0f, 0.0f, 13), 44.0f), ShapeSupport.fullyRounded()), backgroundColor, ShapeSupport.rectangle), 16.0f, 0.0f, 2);
            LayoutPolicy policy = BoxSupport.boxMeasurePolicy(UiConstants.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            LocalsMap locals = composer.currentLocalMap();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, boxModifier);
            NodeSetters.companion.getClass();
            kotlin.jvm.functions.Function0 constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SharedOps.setNodeValue(composer, NodeSetters.setMeasurePolicy, policy);
            SharedOps.setNodeValue(composer, NodeSetters.setLocals, locals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Strings.sameValue(composer.rememberedValue(), keyHash)) {
                KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash);
            }
            SharedOps.setNodeValue(composer, NodeSetters.setModifier, materialized);
            // Shows the two numbers as "current / total", e.g. "3 / 10".
            TextViews.text(current + " / " + total, null, textColor, 0L, null, 0L, new TextAlignment(3), 0L, 0, false,
                    0, 0, style, composer, (dirty >> 12) & 0x380, (dirty << 9) & 0x1c00000, 130042);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageCounterLabelRestart(current, total, modifier, style, backgroundColor, textColor,
                    changed);
        }
    }

    public static final void PageThumbnailItem(PageItem page, int index, boolean isDragging, float dragOffset,
            boolean isSelected, kotlin.jvm.functions.Function1 onClick, kotlin.jvm.functions.Function1 onRemove, SharedScope sharedScope, AnimatedScope animatedScope,
            kotlin.jvm.functions.Function1 keyOf, UiComposer composer, int changed) {
        int center = UiConstants.CENTER;
        composer.startRestartGroup(-1543688386);
        int dirty = changed | (composer.changedInstance(page) ? 4 : 2) | (composer.changedInt(index) ? 32 : 16)
                | (composer.changedFlag(isDragging) ? 256 : 128) | (composer.changedFloat(dragOffset) ? 2048 : 1024)
                | (composer.changedFlag(isSelected) ? 16384 : 8192) | (composer.changedFlag(true) ? 131072 : 65536)
                | (composer.changedInstance(onClick) ? 1048576 : 524288)
                | (composer.changedInstance(onRemove) ? 8388608 : 4194304)
                | (composer.changed(sharedScope) ? 67108864 : 33554432)
                | (composer.changedInstance(animatedScope) ? 536870912 : 268435456);
        int dirty1 = composer.changedInstance(keyOf) ? 4 : 2;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            Uri uri = page.uri;
            List corners = page.corners;
            boolean uriChanged = composer.changed(uri);
            Object thumbnailValue = composer.rememberedValue();
            ComposerDefaults empty = ComposerDefaults.EMPTY;
            // Thumbnail and error state are recreated whenever uri changes, so a new page never
            // shows the old image or error.
            if (uriChanged || thumbnailValue == empty) {
                thumbnailValue = StateSupport.mutableStateOf(null);
                composer.updateRememberedValue(thumbnailValue);
            }
            MutableValueState thumbnail = (MutableValueState) thumbnailValue;
            boolean uriChangedForError = composer.changed(uri);
            Object errorValue = composer.rememberedValue();
            if (uriChangedForError || errorValue == empty) {
                errorValue = StateSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(errorValue);
            }
            MutableValueState loadFailed = (MutableValueState) errorValue;
            Context context = (Context) composer.consume(UiComposer.LOCAL_CONTEXT);
            String uriString = uri.toString();
            uriString.getClass();
            // The hash of the corner list is part of the cache key, so re-cropping the same uri
            // gives a different cached thumbnail.
            String cacheKey = uriString + "-thumb-" + corners.hashCode();
            boolean loaderChanged = composer.changed(cacheKey) | composer.changed(thumbnail) | composer.changed(uriString)
                    | composer.changedInstance(corners) | composer.changedInstance(uri) | composer.changedInstance(context)
                    | composer.changed(loadFailed);
            Object loader = composer.rememberedValue();
            if (loaderChanged || loader == empty) {
                loader = new ThumbnailLoader(cacheKey, uriString, corners, uri, thumbnail, context, loadFailed, null);
                composer.updateRememberedValue(loader);
            }
            // The load is restarted when uri or corners change.
            UiHelpers.launchedEffect(uri, corners, (kotlin.jvm.functions.Function2) loader, composer);
            // A dragged item is drawn above its neighbours.
            float zIndex = isDragging ? 1.0f : 0.0f;
            UiModifier sized = androidx.compose.foundation.layout.c.m(androidx.compose.foundation.layout.c.c(new ZIndexElement(zIndex),
                    80.0f), 60.0f);
            int layerChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object layerBlock = composer.rememberedValue();
            if (layerChanged != 0 || layerBlock == empty) {
                layerBlock = new ScaleLayerBlock(dragOffset, isDragging);
                composer.updateRememberedValue(layerBlock);
            }
            UiModifier layered = androidx.compose.ui.graphics.a.a(sized, (kotlin.jvm.functions.Function1) layerBlock);
            long borderColor;
            // Dragging takes priority over selection for the border color.
            if (isDragging) {
                composer.startReplaceGroup(-1720702397);
                composer.endGroup(false);
                borderColor = ColorValues.highlight;
            } else if (isSelected) {
                composer.startReplaceGroup(-1720700283);
                borderColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).accent;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1720698299);
                borderColor = ((ThemeColors) composer.consume(ThemeLocals.colors)).outline;
                composer.endGroup(false);
            }
            RoundedShape borderShape = ShapeSupport.rounded(8.0f);
            SolidFill borderBrush = new SolidFill(borderColor);
            UiModifier bordered = ModifierSupport.clip(layered.then(new BorderModifierNodeElement(2.0f, borderBrush, borderShape)),
                    ShapeSupport.rounded(8.0f));
            long cardColor = ColorValues.cardBackground;
            RoundedShape rectangle = ShapeSupport.rectangle;
            UiModifier withBackground = androidx.compose.foundation.a.a(bordered, cardColor, rectangle);
            // Clicks are off while dragging or after a failed load.
            boolean clickEnabled = !(Boolean) loadFailed.getValue() && !isDragging;
            int indexBits = dirty & 0x70;
            int clickChanged = (indexBits == 32 ? 1 : 0) | ((0x380000 & dirty) == 1048576 ? 1 : 0);
            Object clickHandler = composer.rememberedValue();
            if (clickChanged != 0 || clickHandler == empty) {
                clickHandler = new PageClick(index, 0, onClick);
                composer.updateRememberedValue(clickHandler);
            }
            UiModifier clickable = androidx.compose.foundation.a.d(withBackground, clickEnabled, null, (kotlin.jvm.functions.Function0) clickHandler, 6);
            LayoutPolicy outerPolicy = BoxSupport.boxMeasurePolicy(UiConstants.TOP_START, false);
            int keyHash = composer.getCompoundKeyHash();
            LocalsMap locals = composer.currentLocalMap();
            UiModifier outerMaterialized = ComposeSupport.materializeModifier(composer, clickable);
            NodeSetters.companion.getClass();
            kotlin.jvm.functions.Function0 constructor = NodeSetters.constructor;
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            SharedOps.setNodeValue(composer, setMeasurePolicy, outerPolicy);
            NodeSetter setLocals = NodeSetters.setLocals;
            SharedOps.setNodeValue(composer, setLocals, locals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            if (composer.inserting || !Strings.sameValue(composer.rememberedValue(), keyHash)) {
                KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash);
            }
            NodeSetter setModifier = NodeSetters.setModifier;
            SharedOps.setNodeValue(composer, setModifier, outerMaterialized);
            boolean failed = (Boolean) loadFailed.getValue();
            UiModifier base = Modifiers.Default;
            if (failed) {
                composer.startReplaceGroup(409286054);
                VectorIcon errorIcon = Icons.close();
                long errorTint = ColorValues.errorTint;
                IconViews.vectorIcon(errorIcon, "Error loading", androidx.compose.foundation.layout.b.a(base, center), errorTint,
                        composer, 3120, 0);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(409537061);
                BitmapWrapper bitmapWrapper = (BitmapWrapper) thumbnail.getValue();
                if (bitmapWrapper == null) {
                    composer.startReplaceGroup(409562697);
                    composer.endGroup(false);
                } else {
                    composer.startReplaceGroup(409562698);
                    UiModifier imageModifier;
                    // The shared element is used only when both scopes are given. keyOf turns the
                    // uri into its key.
                    if (sharedScope != null && animatedScope != null) {
                        composer.startReplaceGroup(-2008132810);
                        Object key = keyOf.invoke(uri);
                        imageModifier = SharedScope.sharedElement(sharedScope,
                                ((SharedScopeImpl) sharedScope).rememberContentState(key, composer), animatedScope);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-2007789981);
                        composer.endGroup(false);
                        imageModifier = base;
                    }
                    ImageSupport.image(bitmapWrapper, "Captured Page",
                            androidx.compose.foundation.layout.c.c.then(imageModifier), ScaleModes.crop, composer, 24624);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            UiModifier removeButton = androidx.compose.foundation.a.a(ModifierSupport.clip(androidx.compose.foundation.layout.c.i(androidx.compose.foundation.layout.a.j(androidx.compose.foundation.layout.b.a(base,
                    UiConstants.TOP_END), 3.0f), 16.0f), ShapeSupport.circle), ColorValues.withAlpha(0.7f, ColorValues.black), rectangle);
            int removeChanged = ((dirty & 0x1c00000) == 8388608 ? 1 : 0) | (indexBits == 32 ? 1 : 0);
            Object removeHandler = composer.rememberedValue();
            if (removeChanged != 0 || removeHandler == empty) {
                removeHandler = new PageClick(index, 1, onRemove);
                composer.updateRememberedValue(removeHandler);
            }
            UiModifier removeClickable = androidx.compose.foundation.a.d(removeButton, false, null, (kotlin.jvm.functions.Function0) removeHandler, 7);
            LayoutPolicy innerPolicy = BoxSupport.boxMeasurePolicy(center, false);
            int innerKeyHash = composer.getCompoundKeyHash();
            LocalsMap innerLocals = composer.currentLocalMap();
            UiModifier innerMaterialized = ComposeSupport.materializeModifier(composer, removeClickable);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SharedOps.setNodeValue(composer, setMeasurePolicy, innerPolicy);
            SharedOps.setNodeValue(composer, setLocals, innerLocals);
            if (composer.inserting || !Strings.sameValue(composer.rememberedValue(), innerKeyHash)) {
                KeyHashUpdater.apply(innerKeyHash, composer, innerKeyHash, setKeyHash);
            }
            SharedOps.setNodeValue(composer, setModifier, innerMaterialized);
            VectorIcon removeIcon = Icons.close();
            long removeTint = ColorValues.highlight;
            IconViews.vectorIcon(removeIcon, "Remove page", androidx.compose.foundation.layout.c.i(base, 10.0f), removeTint, composer,
                    3504, 0);
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageThumbnailItemRestart(page, index, isDragging, dragOffset, isSelected, onClick,
                    onRemove, sharedScope, animatedScope, keyOf, changed);
        }
    }

    /**
     * position packs x in the high 32 bits and y in the low 32 bits as float bits. padding is
     * packed the same way. size packs width and height as ints. The result is true when the
     * pointer is outside [-padding, size + padding] on either axis, and the edges themselves count
     * as inside.
     */
    public static final boolean isOutsideBounds(PointerChange change, long size, long padding) {
        // Only pointers of type 1 get the extra padding around the bounds.
        int paddingFactor = change.type == 1 ? 1 : 0;
        long position = change.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 4294967295L));
        float paddingWidth = Float.intBitsToFloat((int) (padding >> 32));
        float factor = paddingFactor;
        float horizontalPadding = paddingWidth * factor;
        float verticalPadding = Float.intBitsToFloat((int) (padding & 4294967295L)) * factor;
        return x > ((int) (size >> 32)) + horizontalPadding | x < -horizontalPadding | y < -verticalPadding
                | y > ((int) (size & 4294967295L)) + verticalPadding;
    }

    /**
     * Returns the position change since the previous event, or 0 when the change is consumed and
     * ignoreConsumed is false.
     */
    public static final long getVisibleOffset(PointerChange change, boolean ignoreConsumed) {
        long previous = change.previousPosition;
        long delta = OffsetMath.subtract(change.position, previous);
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return delta;
    }

    /**
     * True only on the event where the pointer goes from up to down.
     */
    public static final boolean shouldRelease(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * True only for a release that nothing has consumed.
     */
    public static final boolean isOrphaned(PointerChange change) {
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    /**
     * True for any release, consumed or not.
     */
    public static final boolean isActiveAndClean(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }

    public static final FrameClock getMonotonicFrameClock(CoroutineContext context) {
        FrameClock clock = (FrameClock) context.get(FrameClock.Key);
        if (clock != null) {
            return clock;
        }
        CoroutineChecks.fail("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }
}
