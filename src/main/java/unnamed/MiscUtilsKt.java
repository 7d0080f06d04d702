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
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import com.armanmaurya.archiv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlin.collections.MapsKt;
import kotlin.collections.builders.MapBuilder;
import kotlin.collections.builders.SetBuilder;
import kotlin.jdk7.AutoCloseableKt;

public abstract class MiscUtilsKt {
    /**
     * Stays null until the first getSearchIcon call fills it; after that, getSearchIcon returns
     * this instance instead of building a new icon.
     */
    public static VectorIcon cachedSearchIcon;

    /**
     * Returns the 5-bit field that starts at bit shift. The mask of 31 keeps exactly five bits, so
     * bits pulled in by the arithmetic shift of a negative value are dropped. For example, value
     * 704 with shift 6 gives 704 >> 6 = 11, and 11 & 31 = 11.
     */
    public static final int extractBits(int value, int shift) {
        return (value >> shift) & 31;
    }

    /**
     * Looks up the layout node behind node through NodeUtils.requireLayoutNode and invalidates
     * that node's layout.
     */
    public static final void invalidateLayout(LayoutAwareNode node) {
        NodeUtils.requireLayoutNode(node).invalidateLayout();
    }

    /**
     * Tests whether a pointer lies outside a box of the given size, widened by padding on every
     * side. Position and padding each hold two floats as raw bits, with x or width in the high 32
     * bits and y or height in the low 32; size holds two ints laid out the same way. The
     * comparisons are strict, so a point exactly on the padded edge counts as inside.
     */
    public static final boolean isOutsideBounds(PointerChange change, long size, long padding) {
        // Only pointers of type 1 get the extra padding around the bounds.
        int paddingFactor = change.type == 1 ? 1 : 0;
        long position = change.position;
        float x = Float.intBitsToFloat((int) (position >> 32));
        float y = Float.intBitsToFloat((int) (position & 4294967295L));
        float paddingWidth = Float.intBitsToFloat((int) (padding >> 32));
        // factor is 0 or 1, so it either keeps the whole padding or removes it on both axes at
        // once.
        float factor = paddingFactor;
        float horizontalPadding = paddingWidth * factor;
        float verticalPadding = Float.intBitsToFloat((int) (padding & 4294967295L)) * factor;
        // Example: size 100 by 50 and padding 10 by 5. For a type 1 pointer the right limit is
        // 110, so x = 105 is inside, and the left limit is -10, so x = -12 is outside. For any
        // other type the padding becomes 0, so x = 105 is already outside.
        return x > ((int) (size >> 32)) + horizontalPadding | x < -horizontalPadding | y < -verticalPadding
                | y > ((int) (size & 4294967295L)) + verticalPadding;
    }

    /**
     * Returns the four corners in the order top-left, top-right, bottom-right, bottom-left, in
     * screen coordinates where y grows downward. Each slot is picked by its own scan of the list.
     * A list whose size is not four comes back untouched and unordered, so callers that rely on
     * the order must check the size themselves.
     */
    public static final List orderCornersClockwise(List list) {
        // Dereferences list so that a null argument fails here, before any work is done.
        list.getClass();
        if (list.size() != 4) {
            return list;
        }
        // Top-left has the smallest x + y, bottom-right the largest; top-right has the smallest y - x,
        // bottom-left the largest.
        Iterator iterator = list.iterator();
        // Example with corners (0,0), (10,1), (11,9), (1,10). The sums are 0, 11, 20 and 11, which
        // makes (0,0) the top-left and (11,9) the bottom-right. The y - x values are 0, -9, -2 and
        // 9, which makes (10,1) the top-right and (1,10) the bottom-left.
        PointF topLeft = null;
        if (iterator.hasNext()) {
            topLeft = (PointF) iterator.next();
            float best = topLeft.x + topLeft.y;
            while (iterator.hasNext()) {
                PointF candidate = (PointF) iterator.next();
                float value = candidate.x + candidate.y;
                // Float.compare is used instead of a plain <, so on a tie the earlier point stays.
                // NaN counts as larger than every number, so a NaN sum never wins the minimum
                // scans.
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
        // This order matches unitSquareCorners, and warpBitmapToQuad relies on it: index 0 is
        // top-left and the indexes run clockwise.
        return Strings.listOf(new PointF[]{first, second, third, bottomLeft == null ? (PointF) list.get(3) : bottomLeft});
    }

    /**
     * Returns the movement since the previous event as a packed offset. If the change was already
     * consumed, it returns 0 instead, unless ignoreConsumed is true.
     */
    public static final long positionChange(PointerChange change, boolean ignoreConsumed) {
        long previous = change.previousPosition;
        long delta = OffsetMath.subtract(change.position, previous);
        if (!ignoreConsumed && change.isConsumed()) {
            return 0L;
        }
        return delta;
    }

    public static TableSpec readTableSchema(DbConnection connection, String tableName) {
        connection.getClass();
        SqlStatement columnsStatement = connection.prepare("PRAGMA table_info(`" + tableName + "`)");
        Map columns;
        try {
            // SQLite returns no table_info rows for a table that does not exist, so that case
            // yields an empty column map rather than an error.
            if (!columnsStatement.step()) {
                columns = MapsKt.emptyMap();
            } else {
                int nameColumn = SqliteUtil.getColumnIndex(columnsStatement, "name");
                int typeColumn = SqliteUtil.getColumnIndex(columnsStatement, "type");
                int notNullColumn = SqliteUtil.getColumnIndex(columnsStatement, "notnull");
                int primaryKeyColumn = SqliteUtil.getColumnIndex(columnsStatement, "pk");
                int defaultValueColumn = SqliteUtil.getColumnIndex(columnsStatement, "dflt_value");
                MapBuilder builder = new MapBuilder();
                // A do-while is used because the check above has already stepped onto the first
                // row.
                do {
                    String name = columnsStatement.getString(nameColumn);
                    String type = columnsStatement.getString(typeColumn);
                    // notnull is 0 or 1. pk is 0 for a column outside the primary key; otherwise
                    // it is the column's 1-based position within that key.
                    boolean notNull = columnsStatement.getLong(notNullColumn) != 0L;
                    int primaryKeyPosition = (int) columnsStatement.getLong(primaryKeyColumn);
                    // dflt_value is SQL NULL when the column has no default. isNull is checked
                    // first so that this case becomes a Java null rather than a string.
                    String defaultValue = columnsStatement.isNull(defaultValueColumn) ? null
                            : columnsStatement.getString(defaultValueColumn);
                    builder.put(name, new ColumnSpec(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (columnsStatement.step());
                columns = builder.build();
            }
        } catch (Throwable e) {
            AutoCloseableKt.closeFinally(columnsStatement, e);
            throw e;
        }
        AutoCloseableKt.closeFinally(columnsStatement, null);
        SqlStatement foreignKeysStatement = connection.prepare("PRAGMA foreign_key_list(`" + tableName + "`)");
        Set foreignKeys;
        try {
            int idColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "id");
            int seqColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "seq");
            int tableColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "table");
            int onDeleteColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "on_delete");
            int onUpdateColumn = SqliteUtil.getColumnIndex(foreignKeysStatement, "on_update");
            // Every row is read into memory first. The statement is then reset so it can be
            // stepped again from its first row, and this second pass picks one row per constraint
            // and takes that constraint's column pairs from the buffered rows.
            Iterable rows = SchemaReader.readForeignKeyRows(foreignKeysStatement);
            foreignKeysStatement.reset();
            SetBuilder builder = new SetBuilder();
            while (foreignKeysStatement.step()) {
                // A constraint over several columns gives one row per column, with seq 0, 1, 2 and
                // so on. Only the seq 0 row starts a ForeignKeySpec, so each constraint id is
                // added once. For example, a two-column key with id 0 has rows with seq 0 and seq
                // 1, and they yield one spec whose from and to lists hold two names each.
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
                // Each buffered row adds to both lists at once, so the lists stay aligned: the nth
                // from column pairs with the nth to column, in the order the buffered rows list
                // them.
                int size = matchingRows.size();
                int index = 0;
                while (index < size) {
                    Object item = matchingRows.get(index);
                    index++;
                    ForeignKeyRow row = (ForeignKeyRow) item;
                    fromColumns.add(row.from);
                    toColumns.add(row.to);
                }
                // The referenced table and the on_delete and on_update actions are read from the
                // current seq 0 row.
                builder.add(new ForeignKeySpec(foreignKeysStatement.getString(tableColumn),
                        foreignKeysStatement.getString(onDeleteColumn), foreignKeysStatement.getString(onUpdateColumn),
                        fromColumns, toColumns));
            }
            foreignKeys = builder.build();
        } catch (Throwable e) {
            AutoCloseableKt.closeFinally(foreignKeysStatement, e);
            throw e;
        }
        AutoCloseableKt.closeFinally(foreignKeysStatement, null);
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
                    // Only indices with origin c, the ones created by an explicit CREATE INDEX,
                    // are kept. Indices that SQLite made for UNIQUE or PRIMARY KEY constraints are
                    // skipped.
                    if (!"c".equals(indexStatement.getString(originColumn))) {
                        continue;
                    }
                    IndexSpec index = SchemaReader.readIndex(connection, indexStatement.getString(nameColumn),
                            indexStatement.getLong(uniqueColumn) == 1L);
                    // If any index cannot be read, the loop stops and the whole set becomes null.
                    // Callers therefore get every explicit index or none, never a partial set.
                    if (index == null) {
                        complete = false;
                        break;
                    }
                    builder.add(index);
                }
                indices = complete ? builder.build() : null;
            }
        } catch (Throwable e) {
            AutoCloseableKt.closeFinally(indexStatement, e);
            throw e;
        }
        AutoCloseableKt.closeFinally(indexStatement, null);
        // columns and foreignKeys are always non-null here. indices is null in the two cases
        // above.
        return new TableSpec(tableName, columns, foreignKeys, indices);
    }

    /**
     * Parses one central-directory record of a zip archive. source must be positioned at the
     * record's signature, and after a successful read it is left just past the record's comment.
     * The two sizes and the local header offset are read as unsigned 32-bit values. A field that
     * holds the all-ones marker takes its real value from the zip64 extra field. Errors are
     * reported through Failures.failWith or IoErrors.fail; each null return after them is reached
     * only if that call returns.
     */
    public static final ZipEntryRecord readCentralDirectoryEntry(ByteReader source) {
        int signature = source.readIntLe();
        // The first four bytes must equal the expected signature. The error message shows both the
        // expected and the actual value in hexadecimal.
        if (signature != 33639248) {
            Failures.failWith("bad zip: expected ", toHexString(33639248), " but was ", toHexString(signature));
            return null;
        }
        // Skips the two 16-bit version fields that come before the flags.
        source.skip(4L);
        short flagsRaw = source.readShortLe();
        int flags = flagsRaw & 65535;
        // In the zip format, bit 0 of the general purpose flags marks an encrypted entry, and such
        // entries are rejected.
        if ((flagsRaw & 1) != 0) {
            IoErrors.fail("unsupported zip: general purpose bit flag=".concat(toHexString(flags)));
            return null;
        }
        // Each 16-bit field is masked with 65535, so a value above 32767 stays positive instead of
        // turning negative through short sign extension. The compression method is passed into the
        // record as a plain number.
        int compressionMethod = source.readShortLe() & 65535;
        short timeRaw = source.readShortLe();
        int time = timeRaw & 65535;
        short dateRaw = source.readShortLe();
        int date = dateRaw & 65535;
        Long lastModified;
        if (time == -1) {
            lastModified = null;
        } else {
            // DOS date and time fields
            Calendar calendar = new GregorianCalendar();
            // A new GregorianCalendar starts at the current time, so this keeps the current
            // sub-second value out of the result.
            calendar.set(Calendar.MILLISECOND, 0);
            // DOS dates hold the year offset from 1980 in bits 9 to 15, the month from 1 to 12 in
            // bits 5 to 8 and the day in bits 0 to 4. DOS times hold the hour in bits 11 to 15,
            // the minutes in bits 5 to 10 and the seconds halved in bits 0 to 4. Calendar months
            // are zero-based, hence the minus one. Example: time 28074 is 13 << 11 plus 45 << 5
            // plus 10, which reads as 13:45:20.
            calendar.set(((date >> 9) & 127) + 1980, ((date >> 5) & 15) - 1, dateRaw & 31, (time >> 11) & 31,
                    (time >> 5) & 63, (timeRaw & 31) << 1);
            // The calendar uses the default time zone, so the same archive can give different
            // epoch milliseconds under different zone settings.
            lastModified = calendar.getTime().getTime();
        }
        // Reads the CRC-32 field and discards its value.
        source.readIntLe();
        Ref.LongRef compressedSize = new Ref.LongRef();
        // Masking with 4294967295L keeps the 32-bit value unsigned. For example, raw bits that
        // read as -1 become 4294967295, the marker tested below.
        compressedSize.element = source.readIntLe() & 4294967295L;
        Ref.LongRef size = new Ref.LongRef();
        size.element = source.readIntLe() & 4294967295L;
        int nameLength = source.readShortLe() & 65535;
        int extraLength = source.readShortLe() & 65535;
        int commentLength = source.readShortLe() & 65535;
        // Skips the disk number, the internal attributes and the external attributes: two, two and
        // four bytes.
        source.skip(8L);
        Ref.LongRef offset = new Ref.LongRef();
        offset.element = source.readIntLe() & 4294967295L;
        String name = source.readUtf8(nameLength);
        // A name that contains a NUL character is rejected before it is turned into a path.
        if (kotlin.text.StringsKt.contains(name, '\0', false)) {
            IoErrors.fail("bad zip: filename contains 0x00");
            return null;
        }
        // Each field that holds the all-ones marker needs an 8-byte value in the zip64 extra
        // field. For example, an uncompressed size and an offset both at the marker require 16
        // bytes, while a marked compressed size alone requires 8.
        long requiredExtraSize = size.element == 4294967295L ? 8L : 0L;
        if (compressedSize.element == 4294967295L) {
            requiredExtraSize += 8L;
        }
        if (offset.element == 4294967295L) {
            requiredExtraSize += 8L;
        }
        // Zip64ExtraHandler receives this flag and the three Ref holders, so any change it makes
        // while readExtraFields runs is seen by the check and the record built below.
        Ref.BooleanRef hasZip64Extra = new Ref.BooleanRef();
        readExtraFields(source, extraLength,
                new Zip64ExtraHandler(hasZip64Extra, requiredExtraSize, size, source, compressedSize, offset));
        // This check runs only after the whole extra block has been walked, so the zip64 record
        // may appear anywhere within it.
        if (requiredExtraSize > 0L && !hasZip64Extra.element) {
            IoErrors.fail("bad zip: zip64 extra required but absent");
            return null;
        }
        String comment = source.readUtf8(commentLength);
        // The name is resolved against the root path, and a trailing slash marks the entry as a
        // directory.
        ArchivePath path = PathParser.parse("/", false).resolve(name);
        boolean isDirectory = kotlin.text.StringsKt.endsWith(name, "/", false);
        return new ZipEntryRecord(path, isDirectory, comment, compressedSize.element, size.element, compressionMethod,
                lastModified, offset.element);
    }

    /**
     * Walks length bytes of extra-field records. Each record is a 16-bit header id and a 16-bit
     * data size, followed by that many data bytes, and handler is called with the id and the size
     * for every record. The handler may read any prefix of the data, and whatever it leaves is
     * skipped, so the next record starts at the right place.
     */
    public static final void readExtraFields(ByteReader source, int length, kotlin.jvm.functions.Function2 handler) {
        DataBuffer buffer = source.buffer;
        long remaining = length;
        // remaining counts the bytes left in the extra block and reaches exactly 0 when every
        // record fits. A header or data block that runs past the end fails instead.
        while (remaining != 0L) {
            if (remaining < 4L) {
                IoErrors.fail("bad zip: truncated header in extra field");
                return;
            }
            int headerId = source.readShortLe() & 65535;
            long dataSize = source.readShortLe() & 65535L;
            long afterHeader = remaining - 4L;
            if (afterHeader < dataSize) {
                IoErrors.fail("bad zip: truncated value in extra field");
                return;
            }
            // require makes the buffer hold the whole data block before the handler runs. The drop
            // in buffer.size afterwards therefore equals the number of bytes the handler consumed.
            source.require(dataSize);
            long sizeBefore = buffer.size;
            handler.invoke(headerId, dataSize);
            // unread is dataSize minus the bytes the handler consumed. Example: with dataSize 12,
            // a handler that reads 8 bytes shrinks the buffer by 8, so unread is 4 and those 4
            // bytes are skipped. A handler that reads 16 bytes gives -4 and fails.
            long unread = (buffer.size + dataSize) - sizeBefore;
            if (unread < 0L) {
                IoErrors.fail("unsupported zip: too many bytes processed for " + headerId);
                return;
            }
            if (unread > 0L) {
                buffer.skip(unread);
            }
            // afterHeader already excludes the 4 header bytes, so this leaves the byte count that
            // follows the current record.
            remaining = afterHeader - dataSize;
        }
    }

    /**
     * Reads a local file header from source, which must be positioned at its signature, and
     * consumes the name and the extra field. With null metadata it skips the extra field and
     * returns null. Otherwise it returns a copy of metadata whose timestamps come from the extra
     * fields.
     */
    public static final EntryMetadata readLocalFileHeader(ByteReader source, EntryMetadata metadata) {
        Ref.ObjectRef<Object> modifiedAt = new Ref.ObjectRef<>();
        // The modified time starts as the caller's value, so it survives when no extra field
        // supplies one. The created and accessed times start as null.
        modifiedAt.element = metadata != null ? metadata.lastModifiedAt : null;
        Ref.ObjectRef<Object> accessedAt = new Ref.ObjectRef<>();
        Ref.ObjectRef<Object> createdAt = new Ref.ObjectRef<>();
        int signature = source.readIntLe();
        if (signature != 67324752) {
            Failures.failWith("bad zip: expected ", toHexString(67324752), " but was ", toHexString(signature));
            return null;
        }
        // Skips the 16-bit version-needed field.
        source.skip(2L);
        short flagsRaw = source.readShortLe();
        int flags = flagsRaw & 65535;
        if ((flagsRaw & 1) != 0) {
            IoErrors.fail("unsupported zip: general purpose bit flag=".concat(toHexString(flags)));
            return null;
        }
        // Skips 18 bytes: the compression method, the time and the date at two bytes each, the
        // CRC-32, and the two 32-bit sizes.
        source.skip(18L);
        long nameLength = source.readShortLe() & 65535L;
        int extraLength = source.readShortLe() & 65535;
        source.skip(nameLength);
        if (metadata == null) {
            source.skip(extraLength);
            return null;
        }
        // LocalExtraHandler receives the source and the three timestamp holders while
        // readExtraFields walks the records. The values read back below are whatever the holders
        // contain after the walk.
        readExtraFields(source, extraLength, new LocalExtraHandler(source, modifiedAt, accessedAt, createdAt));
        // The file-type flags and the symlink target are copied from metadata unchanged.
        return new EntryMetadata(metadata.isRegularFile, metadata.isDirectory, metadata.symlinkTarget,
                (Long) createdAt.element, (Long) modifiedAt.element, (Long) accessedAt.element);
    }

    /**
     * Returns a saveable state that is kept across recompositions and restored through
     * SavedUiState.SAVER. On every call it then reassigns environment from the current composition
     * local, so that field always matches the current composition, including after a restore.
     */
    public static final SavedUiState rememberLazyState(UiComposer composer) {
        composer.startReplaceGroup(1967008021);
        // No inputs are passed, so no key change can make the state start over.
        Object[] inputs = new Object[0];
        // The factory is created on the first composition only and kept in the slot table; later
        // calls reuse that instance.
        Object factory = composer.rememberedValue();
        if (factory == ComposerDefaults.EMPTY) {
            factory = new SavedUiStateFactory(23);
            composer.updateRememberedValue(factory);
        }
        Function0 init = (Function0) factory;
        SavedUiState state = (SavedUiState) SaveableSupport.remember(Arrays.copyOf(inputs, 0), SavedUiState.SAVER, init,
                composer, 3456, 0);
        state.environment = (SlotRegistry) composer.consume(StateLocals.current);
        composer.endGroup(false);
        return state;
    }

    /**
     * Sets array[from] through array[to - 1] to null. The end index is exclusive, and nothing
     * happens when from is not less than to.
     */
    public static final void fillNulls(Object[] array, int from, int to) {
        array.getClass();
        while (from < to) {
            array[from] = null;
            from++;
        }
    }

    /**
     * Euclidean distance between two points; for example, (0,0) and (3,4) are 5 apart.
     */
    public static final float distance(PointF first, PointF second) {
        float dx = first.x - second.x;
        float dy = first.y - second.y;
        return (float) Math.sqrt(dy * dy + dx * dx);
    }

    /**
     * Cuts the region inside four normalized corners out of bitmap and straightens it into an
     * upright rectangle. The corners are ordered clockwise from top-left, clamped to 0..1 and
     * scaled to pixels. The output size comes from the longer edge of each pair of opposite edges,
     * and a perspective matrix maps the corners onto the output's corners. Returns null when the
     * list does not hold four points or when no mapping can be computed.
     */
    public static final Bitmap warpBitmapToQuad(Bitmap bitmap, List list) {
        list.getClass();
        if (list.size() != 4) {
            return null;
        }
        Iterable orderedCorners = orderCornersClockwise(list);
        ArrayList points = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(orderedCorners, 10));
        for (PointF corner : (Iterable<PointF>) orderedCorners) {
            // Coordinates outside 0..1 are clamped, so a corner placed past the image border maps
            // onto the border.
            points.add(new PointF(kotlin.ranges.RangesKt.coerceIn(corner.x, 0.0f, 1.0f) * bitmap.getWidth(),
                    kotlin.ranges.RangesKt.coerceIn(corner.y, 0.0f, 1.0f) * bitmap.getHeight()));
        }
        // Width is the longer of the bottom edge (points 2 to 3) and the top edge (points 1 to 0);
        // height is the longer of the right and left edges. Example with pixel corners (0,0),
        // (100,10), (100,110) and (0,100): both horizontal edges are about 100.5 long, so width
        // truncates to 100, and both vertical edges are 100, so height is 100.
        int width = (int) Math.max(distance((PointF) points.get(2), (PointF) points.get(3)),
                distance((PointF) points.get(1), (PointF) points.get(0)));
        // A degenerate quad, such as four identical corners, still yields a 1 by 1 bitmap instead
        // of a zero size passed to createBitmap.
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
        // The target corners follow the same clockwise order as the source, so point 0 lands at
        // the origin and point 2 at (width, height).
        float[] destination = {0.0f, 0.0f, right, 0.0f, right, bottom, 0.0f, bottom};
        Matrix matrix = new Matrix();
        // setPolyToPoly returns false when it cannot compute a mapping for these points, and the
        // method then returns null.
        if (!matrix.setPolyToPoly(source, 0, destination, 0, 4)) {
            return null;
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.getClass();
        // The warped pixels are filtered.
        new Canvas(result).drawBitmap(bitmap, matrix, new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        return result;
    }

    /**
     * Shows a bottom sheet whose content, SheetContent, works on a text state that starts as title
     * and receives both callbacks. onDismiss is also passed to the sheet itself.
     */
    public static final void TextInputSheet(String title, kotlin.jvm.functions.Function0 onDismiss, kotlin.jvm.functions.Function1 onSubmit, BottomSheetModel sheetState,
            UiComposer composer, int changed) {
        title.getClass();
        onDismiss.getClass();
        onSubmit.getClass();
        composer.startRestartGroup(-803825513);
        // dirty merges the caller's change bits with this call's own comparisons. Each parameter
        // has a slot where one value means changed and another means unchanged, and the 0x400 term
        // fills the sheet-state slot with a fixed value instead of comparing that argument.
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changedInstance(onSubmit) ? 256 : 128) | 0x400;
        BottomSheetModel usedSheetState;
        // The body runs unless the composer may skip and every compared slot reports unchanged. In
        // the skipped case, skipToGroupEnd keeps the previous output.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x493) != 1170)) {
            composer.startDefaults();
            // Bit 0 of changed, set while the composer is not skipping, means the defaults were
            // already resolved on an earlier pass, so the passed sheetState is used. In every
            // other case a remembered default state replaces it.
            if ((changed & 1) != 0 && !composer.isSkipping()) {
                composer.skipToGroupEnd();
                usedSheetState = sheetState;
            } else {
                usedSheetState = BottomSheets.rememberState(composer);
            }
            composer.endDefaults();
            // The text state is created from title once and then kept, so a later change to title
            // does not overwrite the edited text.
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
        // endRestartGroup returns null when nothing read inside can trigger a recomposition.
        // Otherwise the block calls this method again with the same arguments and the sheet state
        // that was actually used.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new TextInputSheetRestart(title, onDismiss, onSubmit, usedSheetState, changed);
        }
    }

    /**
     * Shows the text current / total (for example 3 / 12), centred in a single box node. The box's
     * modifier chain starts from modifier and the current content insets and uses the given
     * background colour; the text is drawn with style and textColor.
     */
    public static final void PageCounterLabel(int current, int total, UiModifier modifier, TextStyleSpec style,
            long backgroundColor, long textColor, UiComposer composer, int changed) {
        composer.startRestartGroup(-1128586591);
        // Each argument takes three bits of dirty, starting at bit 1; the higher of each pair of
        // constants marks the argument changed and the lower marks it unchanged. For example,
        // current occupies bits 1 to 3 and total bits 4 to 6, so a changed total adds 32 and an
        // unchanged one adds 16.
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
            UiModifier boxModifier = androidx.compose.foundation.layout.PaddingKt.l(androidx.compose.foundation.a.a(ModifierSupport.clip(androidx.compose.foundation.layout.SizeKt.c(androidx.compose.foundation.layout.PaddingKt.n(InsetsPadding.apply(modifier,
                    InsetsAccess.current(composer).contentInsets), 0.0f, 24.0f, 0.0f, 0.0f, 13), 44.0f), ShapeSupport.fullyRounded()), backgroundColor, ShapeSupport.rectangle), 16.0f, 0.0f, 2);
            LayoutPolicy policy = BoxSupport.boxMeasurePolicy(UiConstants.CENTER, false);
            int keyHash = composer.getCompoundKeyHash();
            LocalsMap locals = composer.currentLocalMap();
            UiModifier materialized = ComposeSupport.materializeModifier(composer, boxModifier);
            NodeSetters.companion.getClass();
            kotlin.jvm.functions.Function0 constructor = NodeSetters.constructor;
            // The box node is created only while new content is being inserted. On recomposition
            // the existing node is reused, and its measure policy, locals and modifier are set
            // again below.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SharedOps.setNodeValue(composer, NodeSetters.setMeasurePolicy, policy);
            SharedOps.setNodeValue(composer, NodeSetters.setLocals, locals);
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            // The compound key hash is written only when the node is new or the stored value
            // differs from it.
            if (composer.inserting || !Strings.sameValue(composer.rememberedValue(), keyHash)) {
                KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash);
            }
            SharedOps.setNodeValue(composer, NodeSetters.setModifier, materialized);
            // Shifting dirty moves textColor's slot to bits 7 to 9 and style's slot to bits 22 to
            // 24, the positions where TextViews.text reads whether those arguments changed.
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

    /**
     * Draws one page thumbnail card. It loads a preview of page.uri cropped by page.corners in a
     * launched effect, shows a close icon if loading fails, picks the border colour from the drag
     * and selection state, and overlays a remove button. isDragging raises the card above its
     * neighbours and, together with dragOffset, feeds a layer block. The click handlers are built
     * by PageClick from index and the matching callback.
     */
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
        // keyOf is tracked in a second word, dirty1, because the slots of dirty are already used.
        int dirty1 = composer.changedInstance(keyOf) ? 4 : 2;
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 3) != 2)) {
            Uri uri = page.uri;
            List corners = page.corners;
            boolean uriChanged = composer.changed(uri);
            Object thumbnailValue = composer.rememberedValue();
            ComposerDefaults empty = ComposerDefaults.EMPTY;
            // Both states are keyed on uri: a new uri resets the thumbnail to null and the failure
            // flag to false, so a preview or error from another page is never shown.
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
            // The cache key joins the uri with the hash of the corner list, so cropping the same
            // page differently gives a new key. For example, uri u with a corners hash of 42
            // becomes u-thumb-42.
            String cacheKey = uriString + "-thumb-" + corners.hashCode();
            boolean loaderChanged = composer.changed(cacheKey) | composer.changed(thumbnail) | composer.changed(uriString)
                    | composer.changedInstance(corners) | composer.changedInstance(uri) | composer.changedInstance(context)
                    | composer.changed(loadFailed);
            Object loader = composer.rememberedValue();
            // The loader block is rebuilt when any value it captures changes. The effect that runs
            // it is keyed on uri and corners.
            if (loaderChanged || loader == empty) {
                loader = new ThumbnailLoader(cacheKey, uriString, corners, uri, thumbnail, context, loadFailed, null);
                composer.updateRememberedValue(loader);
            }
            UiHelpers.launchedEffect(uri, corners, (kotlin.jvm.functions.Function2) loader, composer);
            // A dragged card gets z-index 1 so it draws over its neighbours, which stay at 0.
            float zIndex = isDragging ? 1.0f : 0.0f;
            UiModifier sized = androidx.compose.foundation.layout.SizeKt.m(androidx.compose.foundation.layout.SizeKt.c(new ZIndexElement(zIndex),
                    80.0f), 60.0f);
            // The layer block is rebuilt only when the slot of isDragging (bits 7 to 9) or of
            // dragOffset (bits 10 to 12) reports a change.
            int layerChanged = ((dirty & 0x380) == 256 ? 1 : 0) | ((dirty & 0x1c00) == 2048 ? 1 : 0);
            Object layerBlock = composer.rememberedValue();
            if (layerChanged != 0 || layerBlock == empty) {
                layerBlock = new ScaleLayerBlock(dragOffset, isDragging);
                composer.updateRememberedValue(layerBlock);
            }
            UiModifier layered = androidx.compose.ui.graphics.a.a(sized, (kotlin.jvm.functions.Function1) layerBlock);
            long borderColor;
            // The border colour is chosen by priority: dragging first, then selected, then the
            // theme outline. Each branch has its own replace group, so switching between branches
            // keeps the slot table consistent.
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
            // Clicks are disabled while the card is being dragged and after loading has failed.
            boolean clickEnabled = !(Boolean) loadFailed.getValue() && !isDragging;
            int indexBits = dirty & 0x70;
            // The click handler is rebuilt when index (bits 4 to 6) or onClick (bits 19 to 21)
            // reports a change.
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
            // A failed load shows a centred close icon. Otherwise the bitmap is drawn once it is
            // available, and nothing is drawn while it is still null.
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
                    // The shared-element modifier applies only when both scopes are given.
                    // keyOf(uri) supplies its key, so thumbnails of the same page pair up by that
                    // key.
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
                            androidx.compose.foundation.layout.SizeKt.c.then(imageModifier), ScaleModes.crop, composer, 24624);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            }
            UiModifier removeButton = androidx.compose.foundation.a.a(ModifierSupport.clip(androidx.compose.foundation.layout.SizeKt.i(androidx.compose.foundation.layout.PaddingKt.j(androidx.compose.foundation.layout.b.a(base,
                    UiConstants.TOP_END), 3.0f), 16.0f), ShapeSupport.circle), ColorValues.withAlpha(0.7f, ColorValues.black), rectangle);
            // The remove handler is rebuilt when onRemove (bits 22 to 24) or index reports a
            // change.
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
            IconViews.vectorIcon(removeIcon, "Remove page", androidx.compose.foundation.layout.SizeKt.i(base, 10.0f), removeTint, composer,
                    3504, 0);
            // Closes the remove-button node and then the card node, in the reverse order of
            // opening.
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
     * Shows pages in a lazy row with drag-to-reorder, driven by one remembered list state that
     * every effect and the pointer handler share. One effect reacts to selectedIndex and the page
     * count, two more are keyed only on the page count, and an auto-scroll handle is re-created
     * when scrollToken, scrollIndex or the page count change. The drag state is held in three
     * remembered holders: the dragged item, the offset and the dragging flag. These are shared by
     * the pointer handler, the row content and a reset effect.
     */
    public static final void PageGrid(List pages, Function1 onPageClick, Function1 onRemovePage, Function2 onMove,
            Integer selectedIndex, Function0 onSelectionShown, UiModifier modifier, boolean draggable, boolean removable,
            boolean clickable, SharedScope sharedScope, AnimatedScope animatedScope, Function1 keyOf, long scrollToken,
            int scrollIndex, UiComposer composer, int changed, int changed1) {
        onPageClick.getClass();
        onRemovePage.getClass();
        onMove.getClass();
        onSelectionShown.getClass();
        composer.startRestartGroup(-890146094);
        int dirty;
        // A slot the caller has already filled in changed is taken as it is. Only an unset slot,
        // with all three bits zero, makes the composer compare that argument itself.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(pages) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(onPageClick) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(onRemovePage) ? 256 : 128;
        }
        if ((changed & 3072) == 0) {
            dirty |= composer.changedInstance(onMove) ? 2048 : 1024;
        }
        if ((changed & 24576) == 0) {
            dirty |= composer.changed(selectedIndex) ? 16384 : 8192;
        }
        // The constant forces fixed values into several slots, so those arguments are not compared
        // with their previous values.
        int allDirty = ((changed & 196608) == 0 ? dirty | (composer.changedInstance(onSelectionShown) ? 131072 : 65536)
                : dirty) | 0x36d80000;
        int dirty1 = changed1 | 6;
        if ((changed1 & 48) == 0) {
            dirty1 |= composer.changed(sharedScope) ? 32 : 16;
        }
        if ((changed1 & 384) == 0) {
            dirty1 |= composer.changedInstance(animatedScope) ? 256 : 128;
        }
        if ((changed1 & 3072) == 0) {
            dirty1 |= composer.changedInstance(keyOf) ? 2048 : 1024;
        }
        if ((changed1 & 24576) == 0) {
            dirty1 |= composer.changedLong(scrollToken) ? 16384 : 8192;
        }
        int allDirty1 = (changed1 & 196608) == 0 ? dirty1 | (composer.changedInt(scrollIndex) ? 131072 : 65536) : dirty1;
        UiModifier usedModifier;
        // The body runs unless skipping is allowed and every compared slot in both words reports
        // unchanged.
        if (composer.shouldExecute(allDirty & 1, (allDirty & 0x12492493) != 306783378 || (0x12493 & allDirty1) != 74898)) {
            LazyListState listState = ListStates.remember(composer);
            Object draggedValue = composer.rememberedValue();
            ComposerDefaults empty = ComposerDefaults.EMPTY;
            // The three drag holders are created once and have no keys, so they survive any change
            // to pages.
            if (draggedValue == empty) {
                draggedValue = StateSupport.mutableStateOf(null);
                composer.updateRememberedValue(draggedValue);
            }
            MutableValueState draggedItem = (MutableValueState) draggedValue;
            Object offsetValue = composer.rememberedValue();
            if (offsetValue == empty) {
                offsetValue = new FloatBox(0.0f);
                composer.updateRememberedValue(offsetValue);
            }
            FloatBox dragOffset = (FloatBox) offsetValue;
            Object draggingValue = composer.rememberedValue();
            if (draggingValue == empty) {
                draggingValue = StateSupport.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(draggingValue);
            }
            MutableValueState isDragging = (MutableValueState) draggingValue;
            Integer pageCount = pages.size();
            boolean scrollChanged = (allDirty & 0xe000) == 16384 | composer.changedInstance(pages) | composer.changed(listState)
                    | (allDirty & 0x70000) == 131072;
            Object scrollTask = composer.rememberedValue();
            if (scrollChanged || scrollTask == empty) {
                ScrollTask task = new ScrollTask(selectedIndex, pages, listState, onSelectionShown, null, 13);
                composer.updateRememberedValue(task);
                scrollTask = task;
            }
            // Keyed on selectedIndex and the page count, so selecting a page or changing the
            // number of pages runs the scroll task again. The task receives onSelectionShown along
            // with the list state.
            UiHelpers.launchedEffect(selectedIndex, pageCount, (Function2) scrollTask, composer);
            Integer pageCountForSize = pages.size();
            boolean sizeChanged = (allDirty1 & 0xe) == 4 | composer.changedInstance(pages) | composer.changed(listState);
            Object sizeTask = composer.rememberedValue();
            if (sizeChanged || sizeTask == empty) {
                sizeTask = new ListSizeTask(pages, listState, null, 16);
                composer.updateRememberedValue(sizeTask);
            }
            // Keyed only on the page count; the size task is rebuilt when pages or the list state
            // change.
            UiHelpers.launchedEffect(composer, (Function2) sizeTask, pageCountForSize);
            Integer pageCountForExport = pages.size();
            int removeBits = allDirty & 0x1c00000;
            boolean exportChanged = removeBits == 8388608 | composer.changedInstance(pages) | composer.changed(listState);
            Object exportTask = composer.rememberedValue();
            if (exportChanged || exportTask == empty) {
                exportTask = new ExportAndPickTask(pages, listState, null, 10);
                composer.updateRememberedValue(exportTask);
            }
            UiHelpers.launchedEffect(null, pageCountForExport, (Function2) exportTask, composer);
            Long token = scrollToken;
            Integer tokenIndex = scrollIndex;
            Integer pageCountForScroll = pages.size();
            boolean autoScrollChanged = (allDirty1 & 0xe000) == 16384 | composer.changedInstance(pages)
                    | (allDirty1 & 0x70000) == 131072 | composer.changed(listState);
            int clickBits = allDirty & 0x70;
            boolean autoScrollTaskChanged = autoScrollChanged | clickBits == 32;
            Object autoScrollValue = composer.rememberedValue();
            if (autoScrollTaskChanged || autoScrollValue == empty) {
                autoScrollValue = new AutoScrollTask(scrollToken, scrollIndex, pages, listState, onPageClick, null);
                composer.updateRememberedValue(autoScrollValue);
            }
            Function2 autoScrollBlock = (Function2) autoScrollValue;
            CoroutineContext taskContext = composer.effectContext;
            // A new handle is remembered whenever scrollToken, scrollIndex or the page count
            // differ from the last composition. A new token value alone is therefore enough to
            // replace it, even when the index and count are unchanged.
            boolean jobChanged = composer.changed(token) | composer.changed(tokenIndex) | composer.changed(pageCountForScroll);
            Object jobValue = composer.rememberedValue();
            if (jobChanged || jobValue == empty) {
                jobValue = new LaunchedEffectHandle(taskContext, autoScrollBlock);
                composer.updateRememberedValue(jobValue);
            }
            LaunchedEffectHandle autoScrollJob = (LaunchedEffectHandle) jobValue;
            Boolean dragging = (Boolean) isDragging.getValue();
            dragging.getClass();
            Object resetTask = composer.rememberedValue();
            if (resetTask == empty) {
                resetTask = new DragResetTask(isDragging, dragOffset, draggedItem, null);
                composer.updateRememberedValue(resetTask);
            }
            // Keyed on the dragging flag, so the reset task runs again each time dragging starts
            // or stops.
            UiHelpers.launchedEffect(composer, (Function2) resetTask, dragging);
            UiModifier rowModifier = androidx.compose.foundation.layout.PaddingKt.k(androidx.compose.foundation.layout.SizeKt.c(androidx.compose.foundation.layout.SizeKt.a,
                    96.0f), 16.0f, 8.0f);
            composer.startReplaceGroup(-1211563523);
            // The pointer handler is rebuilt when the list state changes or when the onMove slot
            // (bits 10 to 12) reports a change.
            boolean handlerChanged = composer.changed(listState) | (allDirty & 0x1c00) == 2048;
            Object handlerValue = composer.rememberedValue();
            if (handlerChanged || handlerValue == empty) {
                handlerValue = new DragHandler(listState, isDragging, draggedItem, dragOffset, onMove);
                composer.updateRememberedValue(handlerValue);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerValue;
            UiModifier base = Modifiers.Default;
            // Unit is passed as the key, a value that never changes between compositions.
            UiModifier pointerModifier = PointerInput.modifier(base, kotlin.Unit.INSTANCE, handler);
            composer.endGroup(false);
            UiModifier listModifier = rowModifier.then(pointerModifier);
            SpacedArrangement arrangement = new SpacedArrangement(8.0f, true, NodeSetter.alignmentFunction);
            boolean contentChanged = composer.changedInstance(pages) | removeBits == 8388608
                    | (0x70000000 & allDirty) == 536870912 | clickBits == 32 | (allDirty & 0x380) == 256
                    | (allDirty1 & 0x70) == 32 | composer.changedInstance(animatedScope) | (allDirty1 & 0x1c00) == 2048;
            Object content = composer.rememberedValue();
            // The row content is rebuilt when pages, the callbacks, the scopes, keyOf or the
            // related slots change. It reads draggedItem and dragOffset to position each item.
            if (contentChanged || content == empty) {
                PageRowContent rowContent = new PageRowContent(pages, draggedItem, onPageClick, onRemovePage, sharedScope,
                        animatedScope, keyOf, dragOffset);
                composer.updateRememberedValue(rowContent);
                content = rowContent;
            }
            LazyRows.show(listModifier, listState, null, arrangement, null, null, false, null, (Function1) content, composer,
                    24576, 492);
            usedModifier = base;
            draggable = true;
            removable = true;
            clickable = true;
        } else {
            composer.skipToGroupEnd();
            usedModifier = modifier;
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateBlock = new PageGridRestart(pages, onPageClick, onRemovePage, onMove, selectedIndex,
                    onSelectionShown, usedModifier, draggable, removable, clickable, sharedScope, animatedScope, keyOf,
                    scrollToken, scrollIndex, changed, changed1);
        }
    }

    /**
     * Creates a loader builder for context and adds three decoders to its component registry in
     * this order. RegistryAwareDecoder is given the same registry it is added to.
     * Objects.requireNonNull makes a null context fail at once.
     */
    public static final ImageLoaderBuilder createImageLoader(Context context) {
        ImageLoaderBuilder builder = new ImageLoaderBuilder(Objects.requireNonNull(context));
        ComponentRegistry components = builder.components;
        components.add(new RegistryAwareDecoder(components));
        components.add(new DefaultDecoder());
        components.add(new FallbackDecoder());
        return builder;
    }

    /**
     * Whole pages times the page size with spacing, plus the current page's offset fraction of it
     * rounded. For example, page 3 at 0.5 with 4096 pixels gives 12288 + 2048 = 14336. The cast to
     * long comes before the multiply, so large counts do not overflow int.
     */
    public static final long currentAbsoluteScrollOffset(PageController pageController) {
        long wholePages = (long) pageController.getCurrentPage() * pageController.getPageSizeWithSpacing();
        return kotlin.math.MathKt.roundToLong(pageController.getCurrentPageOffsetFraction() * pageController.getPageSizeWithSpacing()) + wholePages;
    }

    /**
     * Computes the caret rectangle for offset in the original text. The offset goes through the
     * transformation's offset mapping before layout is asked for its cursor rectangle. With no
     * layout the zero rectangle is used, which puts a zero-height caret at the left edge.
     */
    public static final Rect computeCursorRect(Density density, int offset, TransformedTextInfo textInfo,
            LayoutInfo layout, boolean rightToLeft, int width) {
        Rect cursorRect;
        if (layout != null) {
            cursorRect = layout.cursorRect(textInfo.offsetMapping.forward(offset));
        } else {
            cursorRect = Rect.ZERO;
        }
        float left = cursorRect.left;
        // The caret is 2 density units wide, rounded to whole pixels; on a screen with density 2.5
        // that is 5.
        int thickness = density.roundToPx(2.0f);
        // In right-to-left mode the caret is mirrored within width. Example with width 300, left
        // 40 and thickness 5: left-to-right spans 40 to 45, and right-to-left spans 255 to 260.
        float start = rightToLeft ? (width - left) - thickness : left;
        float end = rightToLeft ? width - left : thickness + left;
        float top = cursorRect.top;
        float bottom = cursorRect.bottom;
        return new Rect(start, top, end, bottom);
    }

    /**
     * Returns a new array two elements longer, with first and second placed at index and index + 1
     * and the later elements shifted two places right; array itself is only read. Example: [a, b,
     * c, d] with index 2 gives [a, b, first, second, c, d]. index must be between 0 and
     * array.length.
     */
    public static final Object[] insertPair(Object[] array, int index, Object first, Object second) {
        Object[] result = new Object[array.length + 2];
        kotlin.collections.ArraysKt.copyInto(array, result, 0, 0, index);
        kotlin.collections.ArraysKt.copyInto(array, result, index + 2, index, array.length);
        result[index] = first;
        result[index + 1] = second;
        return result;
    }

    /**
     * Returns a new array without the elements at index and index + 1. Example: [a, b, x, y, c]
     * with index 2 gives [a, b, c]. index + 2 must not exceed the length.
     */
    public static final Object[] removePair(int index, Object[] array) {
        Object[] result = new Object[array.length - 2];
        kotlin.collections.ArraysKt.copyInto(array, result, 0, 0, index);
        kotlin.collections.ArraysKt.copyInto(array, result, index, index + 2, array.length);
        return result;
    }

    /**
     * Returns a new array without the element at index. Example: [a, b, c] with index 1 gives [a,
     * c].
     */
    public static final Object[] removeAt(int index, Object[] array) {
        Object[] result = new Object[array.length - 1];
        kotlin.collections.ArraysKt.copyInto(array, result, 0, 0, index);
        kotlin.collections.ArraysKt.copyInto(array, result, index, index + 1, array.length);
        return result;
    }

    /**
     * Formats the length items that start at array[offset] as [a, b, c]. An item that is the
     * collection itself prints as (this Collection), so a collection that contains itself does not
     * recurse into its own toString. The builder starts with room for about three characters per
     * item plus the brackets.
     */
    public static final String collectionToString(Object[] array, int offset, int length, java.util.Collection collection) {
        StringBuilder sb = new StringBuilder((length * 3) + 2);
        sb.append("[");
        int index = 0;
        while (index < length) {
            if (index > 0) {
                sb.append(", ");
            }
            Object item = array[offset + index];
            if (item == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(item);
            }
            index++;
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Binary search over an array sorted in ascending order. It returns the index of a match, or
     * -(insertion point + 1) when key is absent, so a miss is always negative. Example: [10, 20,
     * 30] with key 25 narrows low to 2 and returns -3. When the array holds duplicates, any one
     * matching index may be returned.
     */
    public static final int binarySearchLong(long[] array, long key) {
        int high = array.length - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves the sum correctly even when low + high overflows int.
            int mid = (low + high) >>> 1;
            long value = array[mid];
            if (key > value) {
                low = mid + 1;
            } else if (key >= value) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        return -(low + 1);
    }

    /**
     * Finishes the builder and returns the set it produced.
     */
    public static java.util.Set withEmptyFallback(kotlin.collections.builders.SetBuilder set) {
        return set.build();
    }

    /**
     * Builds a map from each path to its record, seeded with a root record at /, in which each
     * record's children list holds the paths directly below it. Entries are inserted in the order
     * set by IndexedComparator(15), and the LinkedHashMap keeps insertion order when iterated.
     * Directories that have no entry of their own are created as bare records.
     */
    public static final LinkedHashMap buildFileTree(ArrayList entries) {
        kotlin.Pair[] rootEntries = new kotlin.Pair[1];
        ArchivePath root = PathParser.parse("/", false);
        ZipEntryRecord rootRecord = new ZipEntryRecord(root);
        rootEntries[0] = new kotlin.Pair(root, rootRecord);
        LinkedHashMap tree = new LinkedHashMap<>(kotlin.collections.MapsKt.mapCapacity(1));
        kotlin.collections.MapsKt.putAll(tree, rootEntries);
        for (ZipEntryRecord entry : (List<ZipEntryRecord>) kotlin.collections.CollectionsKt.sortedWith(entries, new IndexedComparator(15))) {
            // When put returns an earlier record, the path is already in the map and its parent
            // link is not added again; the new record still replaces the earlier one.
            if ((ZipEntryRecord) tree.put(entry.path, entry) == null) {
                // Create missing parent directories and link each child to its parent.
                while (true) {
                    // Example: a lone entry /a/b/c.txt is added to a new record for /a/b, /a/b to
                    // a new record for /a, and /a to the root's children. The walk stops at the
                    // first ancestor already in the map or at a path with no parent.
                    ArchivePath path = entry.path;
                    ArchivePath parentPath = path.parent();
                    if (parentPath == null) {
                        break;
                    }
                    ZipEntryRecord parent = (ZipEntryRecord) tree.get(parentPath);
                    if (parent != null) {
                        parent.children.add(path);
                        break;
                    }
                    entry = new ZipEntryRecord(parentPath);
                    tree.put(parentPath, entry);
                    entry.children.add(path);
                }
            }
        }
        return tree;
    }

    /**
     * True only for the event in which the pointer goes from up to down; consumption is not
     * checked.
     */
    public static final boolean changedToDown(PointerChange change) {
        return !change.previousPressed && change.pressed;
    }

    /**
     * Same test as changedToUpIgnoreConsumed, except that it is false when the change was already
     * consumed.
     */
    public static final boolean changedToUp(PointerChange change) {
        return !change.isConsumed() && change.previousPressed && !change.pressed;
    }

    public static final boolean changedToUpIgnoreConsumed(PointerChange change) {
        return change.previousPressed && !change.pressed;
    }

    /**
     * Finds the current index of key, trying the given index first. If index is in range and holds
     * key, it is returned without a search. Otherwise indexOf searches, and the given index is
     * returned unchanged when key is null, keys is empty or key is not found. Example: keys [x, y,
     * z] with index 0 and key z give 2.
     */
    public static final int findIndexOf(int index, ItemKeyIndex keys, Object key) {
        if (key != null && keys.size() != 0) {
            if (index >= keys.size() || !key.equals(keys.keyAt(index))) {
                int found = keys.indexOf(key);
                if (found != -1) {
                    return found;
                }
            }
        }
        return index;
    }

    /**
     * Corners of the full frame in normalized coordinates, in the order orderCornersClockwise
     * produces. Each call creates new PointF objects.
     */
    public static final List unitSquareCorners() {
        return Strings.listOf(new PointF[]{new PointF(0.0f, 0.0f), new PointF(1.0f, 0.0f), new PointF(1.0f, 1.0f),
                new PointF(0.0f, 1.0f)});
    }

    /**
     * Walks up from view through its ancestors and returns the first StoreOwner stored under the
     * view_tree_view_model_store_owner tag. The view itself is checked first. A tag holding any
     * other type is ignored, and the walk ends with null at the first parent that is not a View.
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
     * Reads the theme colours from the composition local for the current composition.
     */
    public static ThemeColors currentColors(UiComposer composer) {
        return (ThemeColors) composer.consume(ThemeLocals.colors);
    }

    /**
     * Formats value in base 16 after a 0x prefix; 255 gives 0xff. A negative value keeps its minus
     * sign after the prefix, so -16 gives 0x-10.
     */
    public static final String toHexString(int value) {
        kotlin.text.CharsKt.checkRadix(16);
        String hex = Integer.toString(value, 16);
        hex.getClass();
        return "0x".concat(hex);
    }

    /**
     * Returns the frame clock element of context. Without one it reports an error through
     * CoroutineChecks.fail, which asks callers to supply a clock with withContext.
     */
    public static final FrameClock getMonotonicFrameClock(CoroutineContext context) {
        FrameClock clock = (FrameClock) context.get(FrameClock.Key);
        if (clock != null) {
            return clock;
        }
        CoroutineChecks.fail("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.");
        return null;
    }

    /**
     * Builds a filled 24 by 24 search icon from two closed subpaths with a solid black fill on the
     * first call and stores it in cachedSearchIcon. Later calls return that stored instance.
     */
    public static final VectorIcon getSearchIcon() {
        VectorIcon cached = cachedSearchIcon;
        if (cached != null) {
            return cached;
        }
        VectorBuilder builder = new VectorBuilder("Filled.Search", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        SolidFill fill = new SolidFill(ColorValues.black);
        VectorPathBuilder path = new VectorPathBuilder();
        path.moveTo(15.5f, 14.0f);
        path.horizontalLineBy(-0.79f);
        path.lineBy(-0.28f, -0.27f);
        path.curveTo(15.41f, 12.59f, 16.0f, 11.11f, 16.0f, 9.5f);
        path.curveTo(16.0f, 5.91f, 13.09f, 3.0f, 9.5f, 3.0f);
        path.smoothCurveTo(3.0f, 5.91f, 3.0f, 9.5f);
        path.smoothCurveTo(5.91f, 16.0f, 9.5f, 16.0f);
        path.curveBy(1.61f, 0.0f, 3.09f, -0.59f, 4.23f, -1.57f);
        path.lineBy(0.27f, 0.28f);
        path.verticalLineBy(0.79f);
        path.lineBy(5.0f, 4.99f);
        path.lineTo(20.49f, 19.0f);
        path.lineBy(-4.99f, -5.0f);
        path.close();
        path.moveTo(9.5f, 14.0f);
        path.curveTo(7.01f, 14.0f, 5.0f, 11.99f, 5.0f, 9.5f);
        path.smoothCurveTo(7.01f, 5.0f, 9.5f, 5.0f);
        path.smoothCurveTo(14.0f, 7.01f, 14.0f, 9.5f);
        path.smoothCurveTo(11.99f, 14.0f, 9.5f, 14.0f);
        path.close();
        VectorBuilder.addPath(builder, path.nodes, fill);
        VectorIcon icon = builder.build();
        cachedSearchIcon = icon;
        return icon;
    }

    /**
     * Performs the same masked shift as extractBits; value 31 << 10 with shift 10 gives 31.
     */
    public static final int extractBitField(int value, int shift) {
        return (value >> shift) & 31;
    }
}
