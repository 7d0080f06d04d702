package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewParent;

import com.armanmaurya.archiv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.coroutines.CoroutineContext;

/**
 * The parts of the first commit's MiscUtilsKt that the built files call: readTableSchema
 * (DocumentDatabaseCallback), findViewTreeStoreOwner, and the page corners and warp (CaptureViewModel,
 * DocumentCornerAnalyzer's detector), and the pointer-change checks and getMonotonicFrameClock (the motion
 * stand-ins). pending/MiscUtilsKt.java holds the same lines and replaces this file
 * once all its parts build.
 */
public abstract class MiscUtilsKt {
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
