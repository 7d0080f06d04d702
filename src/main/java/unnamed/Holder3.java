/*
 * Bundles many unrelated jobs behind one holder: a fixed int kind chosen by the constructor and
 * one Object value whose runtime type each group of methods assumes and casts to. Constructors set
 * that value to a composite info factory, a counter, a Huffman tree root, a camera manager or
 * device, a bitmap, a CMS recipient store, segment arrays, or by default an empty HashMap. The
 * methods then work through it: menu callbacks use an ActionMenuView or MenuPresenterBase, the AFM
 * reader pulls tokens from a shared BufferedInputStream, the ASN.1 writers append to a
 * ByteArrayOutputStream, the dictionary getters read DictEntry objects from the HashMap, and the
 * Huffman inserts grow the tree under a HuffmanNode root. A method called on a holder built for
 * another purpose fails with a ClassCastException, so each method must be paired with the
 * constructor that stores the type it expects.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.media.Image;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.concurrent.atomic.AtomicInteger;
import org.apache.fontbox.util.BoundingBox;
import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.EncryptedContentInfo;
import org.bouncycastle.asn1.cms.EnvelopedData;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Implements several unrelated interfaces at once; which of them work on a given instance depends
 * only on what value holds, not on the declared type.
 */
public class Holder3 implements MenuPresenterCallback, MenuBuilderCallback, BitmapSource, CharStringProvider, ValueSource, PlaneSource, Asn1OutputStream {
    /**
     * Fallback handed back by getDescriptorMessageInfoFactory whenever the reflective lookup fails
     * for any reason.
     */
    public static final SimpleInfoFactory DEFAULT_FACTORY = new SimpleInfoFactory(1);
    public static final Object LOCK = new Object();
    /**
     * Set once by every constructor; clone, toString and getCharString switch on it, so a holder's
     * behaviour for those calls is fixed at construction.
     */
    public final int kind;
    /**
     * Public and reassignable; its runtime type is decided by the constructor and must match the
     * cast each method applies.
     */
    public Object value;

    /**
     * Any kind without its own case, including kind 0 that toString prints as a map, gets an empty
     * HashMap, which getEntry and the dictionary getters read.
     */
    public Holder3(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                InfoFactory descriptorMessageInfoFactory = getDescriptorMessageInfoFactory();
                // The simple factory is placed first and the descriptor-based one second; the
                // descriptor slot may itself be DEFAULT_FACTORY when the lookup fell back.
                InfoFactory[] factories = new InfoFactory[]{SimpleInfoFactory.INSTANCE, descriptorMessageInfoFactory};
                CompositeInfoFactory composite = new CompositeInfoFactory();
                composite.factories = factories;
                value = composite;
                return;
            case 5:
                // The wrapper receives this holder while value is still null, because the
                // assignment only happens after the wrapper's constructor returns.
                value = new NodeProviderWrapper(this);
                return;
            case 11:
                value = new AtomicInteger(0);
                return;
            case 14:
                value = new HuffmanNode();
                return;
            case 20:
                // Kind 20 leaves value null, so any method that casts and dereferences value on
                // such a holder throws a NullPointerException.
                return;
            case 25:
                value = new LockHolder(new Object());
                return;
            default:
                value = new HashMap<>();
                return;
        }
    }

    public Holder3(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * The first argument is neither stored nor read; the result is the same as the two-argument
     * constructor.
     */
    public Holder3(Object ignored, int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    // Uses the descriptor-based factory when it is on the classpath.
    private static InfoFactory getDescriptorMessageInfoFactory() {
        try {
            Class<?> clazz = Class.forName("androidx.datastore.preferences.protobuf.DescriptorMessageInfoFactory");
            Method method = clazz.getDeclaredMethod("getInstance");
            // The null receiver works only if getInstance is static; otherwise invoke throws and
            // the catch below supplies the fallback.
            return (InfoFactory) method.invoke(null);
        } catch (Exception e) {
            // Catches a missing class, a missing method, a reflective failure and a failed cast
            // alike, so this method itself never throws.
            return DEFAULT_FACTORY;
        }
    }

    /**
     * Returns null for every tag, so callers must be ready for a missing type info.
     */
    public NodeInfo findTypeInfoByNumber(int tag) {
        return null;
    }

    /**
     * value must be an ActionMenuView here, and a non-null click listener must be a
     * ToolbarMenuCallback; its owner's menu helper is refreshed, yet false is still returned, so
     * the selection counts as not handled.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        ItemClickListener listener = ((ActionMenuView) value).onMenuItemClickListener;
        if (listener != null) {
            ((ToolbarMenuCallback) listener).owner.menuHelper.refresh();
        }
        return false;
    }

    @Override
    public void onItemRemoved(MenuModel menu) {
        // When no builder callback is set the removal is silently dropped.
        ToolbarMenuCallback listener = ((ActionMenuView) value).menuBuilderCallback;
        if (listener != null) {
            listener.onItemRemoved(menu);
        }
    }

    @Override
    public boolean isItemSelected(MenuModel menuItem) {
        // value must be a MenuPresenterBase; the root menu it presents always yields false, and
        // only other menus are forwarded to the callback.
        MenuPresenterBase presenter = (MenuPresenterBase) value;
        if (menuItem != presenter.menu) {
            SubMenuModel subMenu = (SubMenuModel) menuItem;
            // The cast throws for a menu that is not a SubMenuModel, and getClass throws a
            // NullPointerException when the submenu has no item, before the callback is consulted.
            subMenu.item.getClass();
            MenuPresenterCallback callback = presenter.callback;
            if (callback != null) {
                return callback.isItemSelected(menuItem);
            }
        }
        return false;
    }

    @Override
    public void onCloseMenu(MenuModel menu, boolean allMenusAreClosing) {
        // Closing a submenu first closes the whole tree from its root with false, then the
        // callback is told about the submenu that was passed in, not the root.
        if (menu instanceof SubMenuModel) {
            SubMenuModel subMenu = (SubMenuModel) menu;
            subMenu.parentMenu.getRootMenu().close(false);
        }
        MenuPresenterCallback callback = ((MenuPresenterBase) value).callback;
        if (callback != null) {
            callback.onCloseMenu(menu, allMenusAreClosing);
        }
    }

    /**
     * Reads one whitespace-delimited token; a non-numeric token goes to Fail.ioCaused, and 0 is
     * returned only if that call comes back instead of throwing.
     */
    public int readInt() throws IOException {
        String tkn = readToken();

        try {
            return Integer.parseInt(tkn);
        } catch (NumberFormatException ne) {
            Fail.ioCaused(ne, "Error parsing AFM document:");
        }
        return 0;
    }

    /**
     * Unlike readInt, a malformed number escapes as a raw NumberFormatException rather than
     * passing through Fail.
     */
    public float readFloat() throws IOException {
        String tkn = readToken();
        return Float.parseFloat(tkn);
    }

    public String readToken() throws IOException {
        StringBuilder builder = new StringBuilder(24);
        // value must be the BufferedInputStream shared by every reader here, so each call
        // continues exactly where the previous token or line stopped.
        InputStream is = (BufferedInputStream) value;
        int c = is.read();
        // skip whitespace
        while (isWhitespace(c)) {
            c = is.read();
        }
        // The first byte is appended without an end-of-stream check. The token is therefore never
        // empty, and at end of stream it is the char (char) -1.
        builder.append((char) c);
        // read until whitespace
        c = is.read();
        // The whitespace byte that ends the token is read and dropped, so the next call starts
        // after it; each byte becomes one char, so bytes 128 to 255 turn into chars of the same
        // number.
        while (c != -1 && !isWhitespace(c)) {
            builder.append((char) c);
            c = is.read();
        }
        return builder.toString();
    }

    public String readLine() throws IOException {
        StringBuilder builder = new StringBuilder(60);
        BufferedInputStream in = (BufferedInputStream) value;
        // Leading spaces, tabs and line breaks are skipped, so a blank line is passed over and the
        // following line's text is returned instead.
        int c = in.read();
        // skip whitespace
        while (isWhitespace(c)) {
            c = in.read();
        }
        // As in readToken, the first byte is taken without an end-of-stream check, so at end of
        // stream the result is the single char (char) -1.
        builder.append((char) c);
        // read until end of line
        c = in.read();
        // For a CR LF pair only the CR ends the line here; the LF is left in the stream and
        // skipped as leading whitespace by the next read.
        while (c != -1 && c != 13 && c != 10)// CR, LF
        {
            builder.append((char) c);
            c = in.read();
        }
        return builder.toString();
    }

    /**
     * End of stream (-1) is not whitespace, which is what stops the skip loops in readToken and
     * readLine; form feed is not counted either.
     */
    public static boolean isWhitespace(int c) {
        return c == 32 || c == 9 || c == 13 || c == 10;// space, tab, CR, LF
    }

    /**
     * The next token must be exactly ";"; since the tokenizer splits on whitespace, a line like
     * "WX 250;" gives the token "250;", which fails parseFloat before this check is reached, so
     * semicolons need spaces around them.
     */
    public static void expectSemicolon(StringTokenizer tokenizer) {
        if (tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if (";".equals(token)) {
                return;
            }
            Fail.io("Error: Expected semicolon in stream actual='" + token + "'");
            return;
        }
        Fail.io("CharMetrics is missing a semicolon after a command");
    }

    public AfmMetrics parseFontMetrics() throws IOException {
        AfmMetrics fontMetrics = new AfmMetrics();
        boolean startCharMetricsRead = false;
        // The very first token must be StartFontMetrics, and the number after it is read and
        // discarded.
        String kwd = readToken();
        if (!"StartFontMetrics".equals(kwd)) {
            // Not an AFM file
            Fail
                    .io("Error: The AFM file should start with StartFontMetrics and not '"
                            + kwd + "'");
            return null;
        } else {
            readFloat();
            String key;
            while (true) {
                // Each recognised key consumes exactly its own arguments so the stream stays
                // aligned; keys whose values are not kept are still read only to move past them.
                key = readToken();
                if ("EndFontMetrics".equals(key)) {
                    return fontMetrics;
                } else if ("FontName".equals(key)) {
                    // readLine drops the space after the key and keeps the rest of the line, so
                    // "FontName Times Roman" stores "Times Roman" with its inner space.
                    fontMetrics.fontName = readLine();
                } else if ("FullName".equals(key)) {
                    readLine();
                } else if ("FamilyName".equals(key)) {
                    fontMetrics.familyName = readLine();
                } else if ("Weight".equals(key)) {
                    readLine();
                } else if ("FontBBox".equals(key)) {
                    // The four numbers are taken in the order lower-left x, lower-left y,
                    // upper-right x, upper-right y.
                    BoundingBox bBox = new BoundingBox();
                    bBox.setLowerLeftX(readFloat());
                    bBox.setLowerLeftY(readFloat());
                    bBox.setUpperRightX(readFloat());
                    bBox.setUpperRightY(readFloat());
                    fontMetrics.fontBBox = bBox;
                } else if ("Version".equals(key)) {
                    readLine();
                } else if ("Notice".equals(key)) {
                    readLine();
                } else if ("EncodingScheme".equals(key)) {
                    fontMetrics.encodingScheme = readLine();
                } else if ("MappingScheme".equals(key)) {
                    readInt();
                } else if ("EscChar".equals(key)) {
                    readInt();
                } else if ("CharacterSet".equals(key)) {
                    fontMetrics.characterSet = readLine();
                } else if ("Characters".equals(key)) {
                    readInt();
                } else if ("IsBaseFont".equals(key)) {
                    Boolean.parseBoolean(readToken());
                } else if ("VVector".equals(key)) {
                    readFloat();
                    readFloat();
                } else if ("IsFixedV".equals(key)) {
                    Boolean.parseBoolean(readToken());
                } else if ("CapHeight".equals(key)) {
                    fontMetrics.capHeight = readFloat();
                } else if ("XHeight".equals(key)) {
                    fontMetrics.xHeight = readFloat();
                } else if ("Ascender".equals(key)) {
                    fontMetrics.ascender = readFloat();
                } else if ("Descender".equals(key)) {
                    fontMetrics.descender = readFloat();
                } else if ("StdHW".equals(key)) {
                    readFloat();
                } else if ("StdVW".equals(key)) {
                    readFloat();
                } else if ("Comment".equals(key)) {
                    // comments are added to a list.
                    String comment = readLine();
                    fontMetrics.comments.add(comment);
                } else if ("UnderlinePosition".equals(key)) {
                    readFloat();
                } else if ("UnderlineThickness".equals(key)) {
                    readFloat();
                } else if ("ItalicAngle".equals(key)) {
                    fontMetrics.italicAngle = readFloat();
                } else if ("CharWidth".equals(key)) {
                    readFloat();
                    readFloat();
                } else if ("IsFixedPitch".equals(key)) {
                    Boolean.parseBoolean(readToken());
                } else if ("StartCharMetrics".equals(key)) {
                    // Exactly count lines follow, one per character, each split on whitespace into
                    // commands of the form name, arguments, semicolon.
                    int count = readInt();
                    List<AfmCharMetric> charMetricsList = new ArrayList<>();
                    for (int i = 0; i < count; i++) {
                        AfmCharMetric charMetrics = new AfmCharMetric();
                        // The ligature list is created before any command runs so that every L
                        // command on the line has a list to add to.
                        charMetrics.ligatures = new ArrayList<>();
                        String line = readLine();
                        StringTokenizer tokenizer = new StringTokenizer(line);
                        try {
                            while (tokenizer.hasMoreTokens()) {
                                String cmd = tokenizer.nextToken();
                                if (cmd.equals("C")) {
                                    charMetrics.characterCode = Integer.parseInt(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("CH")) {
                                    // CH reads its argument in base 16, so "CH 41 ;" sets the
                                    // character code to 65, the same as "C 65 ;".
                                    charMetrics.characterCode = Integer.parseInt(tokenizer.nextToken(), 16);
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("WX")) {
                                    charMetrics.wx = Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("W0X")) {
                                    // This and the other width, vector and box commands parse
                                    // their numbers only to validate them and advance the
                                    // tokenizer; nothing is stored.
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("W1X")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("WY")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("W0Y")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("W1Y")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("W")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("W0")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("W1")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("VV")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("N")) {
                                    charMetrics.name = tokenizer.nextToken();
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("B")) {
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    Float.parseFloat(tokenizer.nextToken());
                                    expectSemicolon(tokenizer);
                                } else if (cmd.equals("L")) {
                                    Ligature lig = new Ligature(9);
                                    tokenizer.nextToken();
                                    tokenizer.nextToken();
                                    charMetrics.ligatures.add(lig);
                                    expectSemicolon(tokenizer);
                                } else {
                                    // An unknown command is thrown directly as an IOException and
                                    // is not caught by the NumberFormatException handler below.
                                    throw new IOException("Unknown CharMetrics command '" + cmd + "'");
                                }
                            }
                        } catch (NumberFormatException e) {
                            // Only number errors are caught; a command missing its argument throws
                            // NoSuchElementException from nextToken and leaves the method
                            // unhandled.
                            Fail.ioCaused(e, "Error: Corrupt AFM document:");
                            return null;
                        }
                        charMetricsList.add(charMetrics);
                    }
                    // After the declared count of lines, the next token must be EndCharMetrics,
                    // otherwise parsing fails.
                    kwd = readToken();
                    if (kwd.equals("EndCharMetrics")) {
                        fontMetrics.charMetrics = charMetricsList;
                        fontMetrics.charMetricsByName = new HashMap<>(fontMetrics.charMetrics.size());
                        for (AfmCharMetric cm : charMetricsList) {
                            // The list keeps every character in file order, but in the map a later
                            // duplicate name replaces the earlier one, and characters without N
                            // share the null key.
                            fontMetrics.charMetricsByName.put(cm.name, cm);
                        }
                    }
                    else {
                        Fail.io("Error: Expected 'EndCharMetrics' actual '" + kwd + "'");
                        return null;
                    }
                    startCharMetricsRead = true;
                } else {
                    // An unrecognised key leaves the loop with key still holding it; at end of
                    // stream without EndFontMetrics, readToken yields the one-char token (char)
                    // -1, which lands here too.
                    break;
                }
            }
            // an unknown key is only tolerated once the char metrics were read
            if (!startCharMetricsRead) {
                Fail.io("Unknown AFM key '" + key + "'");
                return null;
            }
            // Reached when an unknown key follows the char metrics: parsing stops there, later
            // keys are never read, and the metrics gathered so far are returned.
            return fontMetrics;
        }
    }

    /**
     * Kind 27 stores the device after a getClass null check; any other kind wraps a new kind-27
     * holder of the same device, so value is then a Holder3 rather than a CameraDevice.
     */
    public Holder3(CameraDevice value, int kind){
        this.kind = kind;
        switch (kind){
            case 27:
                value.getClass();
                this.value = value;
                return;
            default:
                this.value = new Holder3(Objects.requireNonNull(value), 27);
                return;
        }
    }

   /**
    * Kind 28 holds the system camera manager, which getCameraCharacteristics and openCamera cast
    * value to.
    */
   public Holder3(Context context){
        this.kind=28;
        this.value = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
       
    }
    /**
     * A CameraAccessException always becomes a CameraCompatException; a plain RuntimeException is
     * converted only when isShutterSoundCrash matches, and any other runtime exception propagates
     * unchanged.
     */
    public CameraCharacteristics getCameraCharacteristics(String cameraId) throws CameraCompatException {
        try {
            return ((CameraManager) value).getCameraCharacteristics(cameraId);
        } catch (CameraAccessException e) {
            throw new CameraCompatException(e);
        } catch (RuntimeException e) {
            if (isShutterSoundCrash(e)) {
                throw new CameraCompatException(e);
            }
            throw e;
        }
    }

    /**
     * Uses the CameraManager overload that takes an executor; the three arguments are passed
     * through unchanged.
     */
    public void openCamera(String cameraId, CameraExecutor executor, CameraDevice.StateCallback stateCallback) throws CameraCompatException {
        try {
            ((CameraManager) value).openCamera(cameraId, executor, stateCallback);
        } catch (CameraAccessException e) {
            throw new CameraCompatException(e);
        } catch (IllegalArgumentException | SecurityException e) {
            throw e;
        } catch (RuntimeException e) {
            if (isShutterSoundCrash(e)) {
                throw new CameraCompatException(e);
            }
            throw e;
        }
    }

    /**
     * Same pattern as the CameraDevice constructor: kind 23 stores the session after a null check,
     * any other kind stores a kind-23 holder wrapping it.
     */
    public Holder3(CameraCaptureSession value, int kind) {
        this.kind = kind;
        switch (kind) {
            case 23:
                value.getClass();
                this.value = value;
                return;
            default:
                this.value = new Holder3(value, 23);
                return;
        }
    }

  /**
   * store and extras are null-checked through getClass; factory is passed through
   * unchecked.
   */
  public Holder3(Store store, ModelFactory factory, CreationExtras extras) {
        // Kind 2; value becomes a ViewModelProvider built from all three arguments after the null
        // checks.
        this.kind=2;
        store.getClass();
        extras.getClass();
        value = new ViewModelProvider(store, factory, extras);

    }

    /**
     * Returns the shared immutable empty set, so adding to it throws
     * UnsupportedOperationException; nothing here actually throws the declared exception.
     */
    public Set emptySet() throws CameraCompatException {
        return Collections.emptySet();
    }

    /**
     * True only on API level 28, only for an exception whose exact class is RuntimeException (a
     * subclass such as IllegalStateException gives false), and only when the top stack frame's
     * method is named _enableShutterSound.
     */
    public static boolean isShutterSoundCrash(RuntimeException e) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            if (e.getClass().equals(RuntimeException.class)) {
                StackTraceElement[] stackTrace = e.getStackTrace();
                if (stackTrace != null && stackTrace.length > 0) {
                    return "_enableShutterSound".equals(stackTrace[0].getMethodName());
                }
            }
        }
        return false;
    }

    /**
     * Kind 12; null and non-ARGB_8888 bitmaps are rejected before value is set, and the bitmap
     * itself is stored, not a copy.
     */
    public Holder3(Bitmap value) {
        this.kind = 12;
        FocusSearch.checkNotNull(value, "Cannot load null bitmap.");
        FocusSearch.checkArgument("Only supports loading ARGB_8888 bitmaps.", value.getConfig().equals(Bitmap.Config.ARGB_8888));
        this.value = value;
    }

    /**
     * Kind 13; the SheetCallback is created with this holder, and the reference it returns is not
     * kept here.
     */
    public Holder3(BottomSheetBehavior behavior) {
        this.kind = 13;
        this.value = behavior;
        new SheetCallback(2, this);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Kind 12 deep-copies the bitmap with the same config and mutability and wraps it through
        // the bitmap constructor, so its checks run again; other kinds use Object.clone, whose
        // shallow copy shares value.
        switch (kind) {
            case 12:
                Bitmap value = (Bitmap) this.value;
                Bitmap copy = value.copy(value.getConfig(), value.isMutable());
                return new Holder3(copy);
            default:
                return super.clone();
        }
    }

    @Override
    public String toString() {
        // Only kind 0 prints its map entries and needs value to be a HashMap; every other kind
        // uses the default Object text.
        switch (kind) {
            case 0:
                return Holder3.class.getName() + "[entries=" + (HashMap) value + "]";
            default:
                return super.toString();
        }
    }

    @Override
    public ValueType getDataType() {
            // Every instance reports ValueTypes.DEFAULT regardless of kind or value.
            return ValueTypes.DEFAULT;
    }

    @Override
    public int getBitmapFormat() {
        // ARGB_8888 maps to 1 and ALPHA_8 to 2; any other config goes to Fail.illegalArgument, and
        // 0 is returned only if that call comes back.
        Bitmap.Config config = ((Bitmap) value).getConfig();
        switch (config) {
            case ARGB_8888:
                return 1;
            case ALPHA_8:
                return 2;
            default:
                Fail.illegalArgument("Bitmap configuration: ", config, ", is not supported yet.");
                return 0;
        }
    }
    @Override
    public Bitmap getBitmap() {
        return ((Bitmap) value);
    }

    /**
     * Alpha is dropped and each pixel becomes three values in row-major order, so the shape is
     * height by width by 3; pixel 0xFF336699 gives red 51, green 102, blue 153.
     */
    @Override
    public TensorData toTensorBuffer(int dtype) {
        // Create an empty buffer; its shape is taken from the bitmap.
        TensorData buff = TensorData.createDynamic(dtype);
        int width = ((Bitmap) value).getWidth();
        int height = ((Bitmap) value).getHeight();
        int[] shape = new int[]{height, width, 3};
        int[] intValues = new int[width * height];
        ((Bitmap) value).getPixels(intValues, 0, width, 0, 0, width, height);

        // Branches on the ordinal of the dynamic buffer's data type: ordinal 0 takes the float
        // path, ordinal 2 the byte path, and any other ordinal throws.
        switch (buff.getDataType().ordinal()) {
            case 0:
                float[] floatValues = new float[intValues.length * 3];
                for (int i = 0, j = 0; i < intValues.length; i++) {
                    int c = intValues[i];
                    float r = (c >> 16) & 0xff;
                    float g = (c >> 8) & 0xff;
                    float b = c & 0xff;

                    floatValues[j++] = r;
                    floatValues[j++] = g;
                    floatValues[j++] = b;
                }

                buff.loadArray(floatValues,shape);
                break;
            case 2:
                byte[] byteValues = new byte[intValues.length * 3];
                for (int i = 0, j = 0; i < intValues.length; i++) {
                    int c = intValues[i];
                    byte r = (byte) ((c >> 16) & 0xff);
                    byte g = (byte) ((c >> 8) & 0xff);
                    byte b = (byte) (c & 0xff);

                    byteValues[j++] = r;
                    // Casting to byte keeps the bit pattern, so blue 153 is stored as -103 and
                    // still reads back as 153 when masked with 0xff.
                    byteValues[j++] = g;
                    byteValues[j++] = b;
                }

                // wrap shares byteValues instead of copying it, and the buffer's limit is height
                // times width times 3.
                ByteBuffer bbuf = ByteBuffer.wrap(byteValues);
                bbuf.order(ByteOrder.nativeOrder());
                boolean nonNegative = true;
                for (int dim : shape) {
                    if (dim < 0) {
                        nonNegative = false;
                        break;
                    }
                }
                FocusSearch.checkArgument("Values in TensorBuffer shape should be non-negative.", nonNegative);
                int flatSize = TensorData.computeFlatSize(shape);
                // Passes only when getTypeSize() times flatSize equals height times width times 3
                // bytes; with 1-byte elements this holds whenever flatSize counts every element of
                // the shape.
                FocusSearch.checkArgument("The size of byte buffer and the shape do not match. Expected: " + buff.getTypeSize() * flatSize + " Actual: "
                        + bbuf.limit(), bbuf.limit() == buff.getTypeSize() * flatSize);
                // A buffer that is not dynamic must already have exactly this shape; a dynamic one
                // simply takes the new shape.
                if (!buff.dynamic && !Arrays.equals(shape, buff.shape)) {
                    Fail.shapeMismatch();
                    return null;
                }
                // The shape is cloned so the buffer does not alias the local array.
                buff.shape = (int[]) shape.clone();
                buff.flatSize = flatSize;
                ((Buffer) bbuf).rewind();
                buff.buffer = bbuf;
                break;
            default:
                throw new IllegalStateException("The type of TensorBuffer, " + buff.buffer + ", is unsupported.");
        }

        return buff;
    }

    @Override
    public CharString getCharString(String name) {
        switch (kind) {
            case 15:
                // Kind 15 returns the first entry of the list whatever name is asked for.
                return ((CharStringList) value).charStringAt(0);
            default:
                FontProgram font = (FontProgram) value;
                FontCharset charset = font.charset;
                GlyphCharString charString;
                if (!charset.cidFont) {
                    // A name missing from the charset falls back to SID 0, which is then mapped to
                    // a glyph id like any other SID.
                    Integer sid = (Integer) charset.sidsByName.get(name);
                    int id = sid != null ? sid.intValue() : 0;
                    charString = font.buildCharString(name, font.charset.gidForSid(id));
                } else {
                    // A CID-keyed charset is refused through Unsupported.raise, and null is
                    // returned only if that call comes back.
                    Unsupported.raise("Not a Type 1-equivalent font");
                    charString = null;
                }
                return charString;
        }
    }

    /**
     * getBuffer, getRowStride and getPixelStride read straight through to the Image.Plane held in
     * value, with no caching or copying.
     */
    public ByteBuffer getBuffer() {
        return ((Image.Plane) value).getBuffer();
    }

    public int getRowStride() {
        return ((Image.Plane) value).getRowStride();
    }

    public int getPixelStride() {
        return ((Image.Plane) value).getPixelStride();
    }

     public Holder3(byte[] bytes) throws CmsFailure {
        // Kind 18; parses the bytes as a CMS ContentInfo, then reads it as EnvelopedData and
        // stores the recipient store built from it in value.
        this.kind = 18;
        ASN1InputStream reader = new ASN1InputStream(bytes);
        ContentInfo envelope;
        try {
            envelope = ContentInfo.getInstance(reader.readObject());
            // With an empty byte array readObject returns null, getInstance passes null through,
            // and the result is a CmsFailure reporting no content.
            if (envelope == null) {
                throw new CmsFailure("No content found.");
            }
        } catch (IOException e) {
            throw new CmsFailure("IOException reading content.", e);
        } catch (ClassCastException e) {
            // Wrong ASN.1 types and bad structure surface as ClassCastException or
            // IllegalArgumentException, and both become the same Malformed content failure.
            throw new CmsFailure("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new CmsFailure("Malformed content.", e);
        }
        try {
            EnvelopedData data = EnvelopedData.getInstance(envelope.getContent());
            ASN1Set recipientInfos = data.getRecipientInfos();
            EncryptedContentInfo encryptedInfo = data.getEncryptedContentInfo();
            AlgorithmIdentifier algorithm = encryptedInfo.getContentEncryptionAlgorithm();
            // The encrypted octets are wrapped in a kind-19 holder paired with the content type,
            // and that holder goes to buildRecipientStore along with the recipient infos and the
            // encryption algorithm.
            value = CmsEnvelopedHelper.buildRecipientStore(recipientInfos, algorithm, new Holder3(encryptedInfo.getContentType(), 19, new ByteContent(encryptedInfo.getEncryptedContent().getOctets())));
        } catch (ClassCastException e) {
            throw new CmsFailure("Malformed content.", e);
        } catch (IllegalArgumentException e) {
            throw new CmsFailure("Malformed content.", e);
        }
    }

    /**
     * ts holds n+1 knots, which define n segments. Segment i runs from pts[i] to pts[i+1], so pts
     * needs at least ts.length entries and types at least n. A single knot gives an empty result.
     * Each pair of coordinates becomes one ArcSegment, and an odd last coordinate one of its own.
     */
    public Holder3(int[] types, float[] ts, float[][] pts) {
        this.kind = 10;
        int numSegments = ts.length - 1;
        ArcSegment[][] segments = new ArcSegment[numSegments][];
        // lastInterpolation starts at 1, so a first type-3 segment alternates to 2; types {3, 3,
        // 1, 3} yield interpolations 2, 1, 1, 2.
        int lastInterpolation = 1;
        int interpolation = 1;

        for (int i = 0; i < numSegments; i++) {
            // an unknown type keeps the previous segment's interpolation
            switch (types[i]) {
                // Types 0, 4 and 5 set interpolation without touching lastInterpolation, so with
                // types {2, 0, 3} the type-3 segment alternates from 2 to 1, giving 2, 3, 1.
                case 0:
                    interpolation = 3;
                    break;
                case 1:
                    lastInterpolation = 1;
                    interpolation = lastInterpolation;
                    break;
                case 2:
                    lastInterpolation = 2;
                    interpolation = lastInterpolation;
                    break;
                case 3:
                    if (lastInterpolation != 1) {
                        lastInterpolation = 1;
                    } else {
                        lastInterpolation = 2;
                    }
                    interpolation = lastInterpolation;
                    break;
                case 4:
                    interpolation = 4;
                    break;
                case 5:
                    interpolation = 5;
                    break;
            }

            // Segment i takes its start coordinates from pts[i] and its end coordinates from pts[i
            // + 1], so the end array must be at least as long as the start array.
            float[] segmentPts =  pts[i];
            float[] endSegmentPts =pts[i + 1];
            float startT = ts[i];
            float endT = ts[i + 1];
            // Rounds up, so a 4-value array gives 2 tuples and a 5-value array gives 3, the last of
            // which takes its lone coordinate for both of its values.
            int numTuples = segmentPts.length / 2 + segmentPts.length % 2;
            ArcSegment[] tuples = new ArcSegment[numTuples];
            for (int j = 0; j < numTuples; j++) {
                // The second index is clamped to the last position, so for a 5-value array at j =
                // 2 both values come from index 4.
                int second = Math.min(2 * j + 1, segmentPts.length - 1);
                tuples[j] = new ArcSegment(interpolation, startT, endT,
                        segmentPts[2 * j], segmentPts[second], endSegmentPts[2 * j], endSegmentPts[second]);
            }
            segments[i] = tuples;
        }
        value = segments;
    }

    public NodeInfo findMatch(int position) {
        return null;
    }

    public void onStatusUpdated(int status, NodeInfo typeInfo, String errMsg, Bundle addDetail) {

    }

    /**
     * Reports every bundle as not handled by returning false.
     */
    public boolean handleBundle(int requestCode, int resultCode, Bundle extras) {
        return false;
    }

    public DictEntry getEntry(String key) {
        // value must be the HashMap of DictEntry keyed by String; a missing key gives null, which
        // every getter below treats like an entry with no operands.
        return (DictEntry) ((HashMap) this.value).get(key);
    }

    /**
     * value must be a ViewConfiguration. The scrollDelta of every change is accumulated through
     * Offset.plus, and the two axes of the total are scaled separately.
     */
    public long computeScrollAmount(PointerEvent event) {
        ViewConfiguration viewConfiguration = (ViewConfiguration) value;
        // Both factors are negated, so the result scrolls in the opposite direction to the raw
        // delta.
        float verticalScrollFactor = -viewConfiguration.getScaledVerticalScrollFactor();
        float horizontalScrollFactor = -viewConfiguration.getScaledHorizontalScrollFactor();
        List changes = event.changes;
        // A packed value of 0L holds positive zero in both halves, so the sum starts at zero on
        // each axis.
        Offset total = new Offset(0L);
        int size = changes.size();
        for (int i = 0; i < size; i++) {
            // Offset.plus adds the packed deltas of every change, so all changes in the event
            // accumulate into one total.
            total = new Offset(Offset.plus(total.packedValue, ((PointerChange) changes.get(i)).scrollDelta));
        }
        // the packed value holds x in the high and y in the low 32 bits
        float deltaX = Float.intBitsToFloat((int) (total.packedValue >> 32));
        float scrollX = deltaX * horizontalScrollFactor;
        float deltaY = Float.intBitsToFloat((int) (total.packedValue & 0xffffffffL));
        float scrollY = deltaY * verticalScrollFactor;
        // The low half is masked because a negative y such as -1.0f has raw bits 0xBF800000, and
        // sign extension would otherwise overwrite the x half with ones.
        return ((long) Float.floatToRawIntBits(scrollX) << 32) | (Float.floatToRawIntBits(scrollY) & 4294967295L);
    }

    /**
     * This must agree with writeLength. The result is 1 below 128, otherwise 1 plus the number
     * of significant bytes; for example, 300 gives 3.
     */
    public static int lengthFieldSize(int length) {
        if (length < 128) {
            return 1;
        }
        // For lengths of 128 and up, size starts at 2 for the count byte plus the first value
        // byte, then grows by one per extra nonzero byte; 128 gives 2.
        int size = 2;
        while (true) {
            length >>>= 8;
            if (length == 0) {
                return size;
            }
            size++;
        }
    }

    public static int encodedSize(int length, boolean withTag) {
        // Adds one tag byte when requested, matching the single byte writeTagIfPresent writes;
        // length 300 with a tag gives 3 + 1 + 300 = 304.
        return lengthFieldSize(length) + (withTag ? 1 : 0) + length;
    }

    /**
     * This must agree with writeTag. The result is 1 below 31, otherwise 1 plus the number
     * of 7-bit digits; for example, 200 gives 3.
     */
    public static int tagNumberSize(int tagNo) {
        if (tagNo < 31) {
            return 1;
        }
        // Starts at 2 for the header byte plus the first 7-bit digit; 31 gives 2 because 31 >>> 7
        // is already 0.
        int size = 2;
        while (true) {
            tagNo >>>= 7;
            if (tagNo == 0) {
                return size;
            }
            size++;
        }
    }

    public DistinguishedWriter newDistinguishedWriter() {
        // Both writer factories wrap the same ByteArrayOutputStream, so anything they write
        // interleaves with writes made directly through this holder.
        return new DistinguishedWriter(4, (ByteArrayOutputStream) value);
    }

    public DefiniteLengthWriter newDefiniteLengthWriter() {
        return new DefiniteLengthWriter(4, (ByteArrayOutputStream) value);
    }

    public void writeByte(int b) throws IOException {
        ((ByteArrayOutputStream) value).write(b);
    }

    public void writeBytes(byte[] bytes, int offset, int length) throws IOException {
        ((ByteArrayOutputStream) value).write(bytes, offset, length);
    }

    /**
     * The layout is the optional tag, then the length in writeLength form, then the raw bytes.
     */
    public void writeEncoded(int tag, boolean withTag, byte[] bytes) throws IOException {
        // For tag 4 with withTag true and three content bytes the output is 04, 03, then the three
        // bytes.
        writeTagIfPresent(tag, withTag);
        writeLength(bytes.length);
        writeBytes(bytes, 0, bytes.length);
    }

    // indefinite length form, closed by two zero octets
    public void writeEncodedIndefinite(int tag, boolean withTag, Asn1Encodable[] elements) throws IOException {
        writeTagIfPresent(tag, withTag);
        // The single byte 0x80 announces the indefinite length form, so no length is counted; each
        // element is written with its own tag before the two closing zero bytes.
        writeByte(128);
        writeElements(elements);
        writeByte(0);
        writeByte(0);
    }

    public void writeLength(int value) throws IOException {
        // Values below 0x80 take the one-byte short form.
        if (value < 0x80) {
            writeByte(value);
            return;
        }
        // Bytes are filled right to left from index 4; an int has at most four bytes, so index pos
        // - 1 always remains free for the count byte.
        byte[] buffer = new byte[5];
        int pos = 5;
        do {
            buffer[--pos] = (byte) value;
            value >>>= Byte.SIZE;
        } while (value != 0);
        // For 300 (0x012C) the loop stores 0x01 and 0x2C at indexes 3 and 4, the count byte (5 -
        // 3) | 0x80 = 0x82 goes to index 2, and 82 01 2C is written, three bytes as
        // lengthFieldSize(300) predicts.
        buffer[pos - 1] = (byte) (5 - pos | 0x80);
        writeBytes(buffer, pos - 1, 6 - pos);
    }

    /**
     * The tag is written as one byte, and ByteArrayOutputStream keeps only its low 8
     * bits.
     */
    public void writeTagIfPresent(int tag, boolean withTag) throws IOException {
        if (withTag) {
            writeByte(tag);
        }
    }

    public void writeTag(int flags, int tagNo) throws IOException {
        // Tag numbers below 31 fit in the low five bits next to the flags in a single byte.
        if (tagNo < 31) {
            writeByte(flags | tagNo);
            return;
        }
        byte[] buffer = new byte[6];
        int pos = 5;
        // The last 7-bit digit goes at index 5 without the high bit; each earlier digit gets 0x80
        // to mark that more follow.
        buffer[pos] = (byte) (tagNo & 0x7f);
        while (tagNo > 0x7f) {
            tagNo >>>= 7;
            buffer[--pos] = (byte) (tagNo & 0x7f | 0x80);
        }
        buffer[--pos] = (byte) (flags | 0x1f);
        // For tag 200 (1 × 128 + 72) the bytes are flags | 0x1F, 0x81, 0x48, three in all as
        // tagNumberSize(200) gives; six slots fit the header plus at most five digits of a 32-bit
        // number.
        writeBytes(buffer, pos, 6 - pos);
    }

    public void writeElements(Asn1Encodable[] elements) throws IOException {
        int length = elements.length;
        for (int i = 0; i < length; i++) {
            Asn1Encodable element = elements[i];
            // Each element is converted to its ASN.1 object and encoded through this same stream
            // with its tag, in array order.
            element.toAsn1Object().encode(this, true);
        }
    }

    public void writeObject(Asn1Object object) throws IOException {
        // Encodes with its tag through this stream, the same call writeObjects repeats for each
        // array entry.
        object.encode(this, true);
    }

     public void writeObjects(Asn1Object[] objects) throws IOException {
        int length = objects.length;
        for (int i = 0; i < length; i++) {
            Asn1Object element = objects[i];
            element.encode(this, true);
        }
    }

    public List getCumulativeList(String key) {
        DictEntry entry = getEntry(key);
        if (entry != null && !entry.operands.isEmpty()) {
            // Works on a copy, so the entry's operands stay unchanged.
            ArrayList arrayList = new ArrayList(entry.operands);
            for (int i = 1; i < arrayList.size(); i++) {
                Number number = (Number) arrayList.get(i - 1);
                // Each slot adds the already-summed previous slot, giving running totals: operands
                // [10, 5, 3] become [10, 15, 18]; intValue truncates, so 1.5 counts as 1, and only
                // the first slot keeps its original Number type.
                arrayList.set(i, Integer.valueOf(((Number) arrayList.get(i)).intValue() + number.intValue()));
            }
            return arrayList;
        }
        return null;
    }

    public List getListOrDefault(String key, List defaultList) {
        DictEntry entry = getEntry(key);
        // Returns the entry's own operand list, not a copy, so changes to the result change the
        // entry.
        return (entry != null && !entry.operands.isEmpty()) ? entry.operands : defaultList;
    }

    public Boolean getBooleanValue(String key) {
        DictEntry entry = getEntry(key);
        // A missing key or an empty operand list yields false without logging.
        if (entry == null || entry.operands.isEmpty()) {
            return false;
        }
        Number number = (Number) entry.operands.get(0);
        // Only Integer 0 and 1 are accepted; Integer 2 or a Double 1.0 logs a warning and yields
        // false.
        if (number instanceof Integer) {
            int intValue = number.intValue();
            if (intValue == 0) {
                return false;
            }
            if (intValue == 1) {
                return true;
            }
        }
        Boolean bool = Boolean.FALSE;
        Log.w("PdfBox-Android", "Expected boolean, got " + number + ", returning default " + bool);
        return bool.booleanValue();
    }

    public Number getNumberOrDefault(String key, Number defaultValue) {
         DictEntry entry = getEntry(key);
        // Falls back to defaultValue for a missing key or an empty operand list, otherwise returns
        // the entry's first number.
        return (entry == null || entry.operands.isEmpty()) ? defaultValue : entry.getNumber(0);
    }

    /**
     * Walks the tree from value along the low bitCount bits of code, most significant bit first. For
     * example, bitCount 3 with code 5 follows one, zero, one. Missing nodes are created along the
     * way.
     */
    public void insertCodeBits(int bitCount, int code, int leafValue) {
        HuffmanNode currentNode = (HuffmanNode) value;
        for (int i = 0; i < bitCount; i++) {
            // The shift picks the next bit from the top of the code; with bitCount 0 the loop
            // never runs and the tree is unchanged.
            boolean isBitSet = ((code >> (bitCount - 1 - i)) & 1) == 1;
            HuffmanNode nextNode = isBitSet ? currentNode.one : currentNode.zero;
            if (nextNode == null) {
                nextNode = new HuffmanNode();
                // Only a node created at the last step becomes a leaf holding leafValue. An
                // existing node at that step is left unchanged.
                if (i == bitCount - 1) {
                    nextNode.value = leafValue;
                    nextNode.leaf = true;
                }

                // allZeros is set only on nodes this call creates, so a node first created by
                // another code stays unmarked even when code 0 later passes through it.
                if (code == 0) {
                    nextNode.allZeros = true;
                }

                if (!isBitSet) {
                    currentNode.zero = nextNode;
                } else {
                    currentNode.one = nextNode;
                }
            } else if (nextNode.leaf){
                Fail.io("node is leaf, no other following");
                return;
            }
            currentNode = nextNode;
        }
    }

    /**
     * Unlike insertCodeBits, the path is always 12 bits long (bits 11 down to 0 of code), and any
     * higher bits are ignored. For example, code 5 follows 000000000101.
     */
    public void insertNode(int code, HuffmanNode leaf) {
        HuffmanNode currentNode = (HuffmanNode) this.value;

        for (int i = 0; i < 12; i++) {
            boolean isBitSet = ((code >> (11 - i)) & 1) == 1;
            HuffmanNode nextNode = isBitSet ? currentNode.one : currentNode.zero;

            if (nextNode == null) {
                // The caller's leaf object itself is linked at the twelfth step, not a copy, and
                // its leaf flag is not set here.
                nextNode = (i == 11) ? leaf : new HuffmanNode();

                // For code 0 this also marks the caller's leaf node as allZeros, since it is the
                // node created at the last step.
                if (code == 0) {
                    nextNode.allZeros = true;
                }

                if (!isBitSet) {
                    currentNode.zero = nextNode;
                } else {
                    currentNode.one = nextNode;
                }
            } else if (nextNode.leaf) {
                Fail.io("node is leaf, no other following");
                return;
            }
            currentNode = nextNode;
        }
    }
}
