/*
 * Implements a two-argument function whose invoke branches on the kind fixed at construction. Kind
 * 0 is a string reduce step that joins a running text with the next item using a comma and a
 * space. Every other kind takes a UiComposer and an Integer of change flags. It then either emits
 * one piece of UI or tells the composer to skip to the group end: a text, an icon, or a padded row
 * holding a search icon and a label. Three vector icons are built on first use and kept in static
 * IconCaches fields, so later runs from any instance reuse them. Every composer kind returns
 * Unit.INSTANCE.
 */
package unnamed;

import com.armanmaurya.archiv.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Several small composable lambda bodies kept in one class and picked by kind.
public final class DocumentActionContent implements Function2 {
    /**
     * Set once in the constructor and never changed, so one instance always runs the same branch
     * of invoke.
     */
    public final int kind;

    /**
     * Accepts any int without a range check. Kind 0 then expects a String and a non-null object as
     * the invoke arguments, and every other kind expects a UiComposer and an Integer.
     */
    public DocumentActionContent(int kind) {
        this.kind = kind;
    }

    /**
     * The casts inside each case throw ClassCastException for arguments of other types. Unboxing a
     * null Integer throws NullPointerException, so callers must pass the pair that matches kind.
     */
    @Override
    public final Object invoke(Object p0, Object p1) {
        // Read once per call before dispatch; only the cases that size, pad or materialize a
        // modifier use it.
        UiModifier defaultModifier = Modifiers.Default;
        // Every composer case returns this shared Unit; only kind 0 returns something else, the
        // joined string.
        Unit unit = Unit.INSTANCE;
        // Each composer case follows one pattern: cast the two arguments, test with shouldExecute,
        // then either emit or call skipToGroupEnd, and return unit.
        switch (this.kind) {
            case 0: {
                // Kind 0 works as a fold step for a comma list: with acc empty and part 7 the
                // result is "7", then with acc "7" and part 8 it is "7, 8".
                String acc = (String) p0;
                Object part = p1;
                // Calling getClass on each argument makes a null accumulator or part throw
                // NullPointerException here, instead of putting the text null into the joined
                // result.
                acc.getClass();
                part.getClass();
                // Only the empty test on acc decides the separator, so a part whose text is empty
                // still adds one: acc "a" and part "" give "a, ".
                return acc.length() == 0 ? part.toString() : acc + ", " + part;
            }
            case 1: {
                UiComposer composer = (UiComposer) p0;
                // Every case below uses the same test. With changed 2, shouldExecute gets 0 and false; with 3
                // it gets 1 and true; 0 and 1 also give true as the second argument.
                int changed = (Integer) p1;
                // Runs the body unless the composer is allowed to skip this group.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The title comes from the about_title string resource, looked up through the
                    // composer every time the body runs rather than held in a field.
                    TextViews.text(ResourceStrings.stringResource(R.string.about_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    // When shouldExecute returns false, no text or icon call runs and the case
                    // still returns Unit.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Back arrow with a fixed English description; it passes no modifier and a
                    // zero color value, unlike the themed icons further down.
                    IconViews.vectorIcon(UiHelpers.arrowBackIcon(), "Back", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kinds 3, 4 and 5 differ only in drawable and description. Each passes
                    // defaultModifier through SizeKt.i with 40 and tints with onSurfaceVariant,
                    // which composer.consume reads from the theme colors on every run.
                    IconViews.painterIcon(ResourcePainters.painterResource(R.drawable.ic_linkedin, composer), "LinkedIn", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 40.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same shape as the LinkedIn case, with the ic_github drawable and the
                    // description GitHub.
                    IconViews.painterIcon(ResourcePainters.painterResource(R.drawable.ic_github, composer), "GitHub", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 40.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Same shape again, with the ic_instagram drawable and the description
                    // Instagram.
                    IconViews.painterIcon(ResourcePainters.painterResource(R.drawable.ic_instagram, composer), "Instagram", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 40.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses the same Icons.close() vector as kind 27; only the description differs,
                    // Dismiss error here and Close Search there.
                    IconViews.vectorIcon(Icons.close(), "Dismiss error", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The row's modifier is defaultModifier passed through PaddingKt.k with 24 and
                    // 12. It is materialized through the composer before the node exists and
                    // written last among the node values.
                    UiModifier padded = androidx.compose.foundation.layout.PaddingKt.k(defaultModifier, 24.0f, 12.0f);
                    // Built from a SpacedArrangement of 8 and UiConstants.CENTER_VERTICALLY before
                    // the node is started, so it is ready to be written right after createNode or
                    // useNode.
                    LayoutPolicy measurePolicy = RowSupport.rowMeasurePolicy(new SpacedArrangement(8.0f, true, NodeSetter.alignmentFunction), UiConstants.CENTER_VERTICALLY, composer, 54);
                    // The key hash and the locals map are captured before startReusableNode and
                    // written into the node only after it has been created or reused.
                    int keyHash = composer.getCompoundKeyHash();
                    LocalsMap locals = composer.currentLocalMap();
                    UiModifier materialized = ComposeSupport.materializeModifier(composer, padded);
                    // The value is discarded; the call makes a null NodeSetters.companion throw
                    // NullPointerException before anything is emitted.
                    NodeSetters.companion.getClass();
                    // The factory goes only to createNode, so it is used only while the composer
                    // is inserting.
                    kotlin.jvm.functions.Function0 factory = NodeSetters.constructor;
                    // startReusableNode() here and endGroup(true) at the end of this branch each run
                    // once on the same path; an early return or throw added between them would leave
                    // startReusableNode() without the later endGroup(true).
                    composer.startReusableNode();
                    // Exactly one of createNode with the factory or useNode runs, and it runs before
                    // the SharedOps.setNodeValue writes below.
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    // The node values are written in a fixed order: measure policy, locals, key
                    // hash when needed, then modifier.
                    SharedOps.setNodeValue(composer, NodeSetters.setMeasurePolicy, measurePolicy);
                    SharedOps.setNodeValue(composer, NodeSetters.setLocals, locals);
                    // Held in a local only to pass to KeyHashUpdater.apply; when the remembered
                    // value matches keyHash and the composer is not inserting, it goes unused.
                    NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
                    // When inserting is set, the rememberedValue() check is skipped and KeyHashUpdater.apply always
                    // runs; otherwise it runs only when Strings.sameValue(rememberedValue(), keyHash) is false.
                    if (composer.inserting || !Strings.sameValue(composer.rememberedValue(), keyHash)) {
                        KeyHashUpdater.apply(keyHash, composer, keyHash, setKeyHash);
                    }
                    SharedOps.setNodeValue(composer, NodeSetters.setModifier, materialized);
                    // The 20-sized search icon with no description and the Medium-weight label are
                    // emitted after the node values are set and before endGroup(true), so both
                    // fall inside this node's group.
                    IconViews.vectorIcon(MiscUtilsKt.getSearchIcon(), null, androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 20.0f), 0L, composer, 432, 8);
                    // The label is a fixed English string, while several other text cases read
                    // string resources.
                    TextViews.text("Searching for documents", null, 0L, 0L, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, composer, 1572870, 0, 262078);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kinds 8, 9 and 10 draw share, export and delete icons at 18 with the
                    // onSurfaceVariant tint. Kinds 11, 12 and 13 repeat exactly the same calls, so
                    // either id of a pair yields the same output, and editing one leaves its twin
                    // unchanged.
                    IconViews.vectorIcon(Icons.share(), "Share", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 18.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Export icon with the same size and tint as the share icon.
                    IconViews.vectorIcon(Icons.export(), "Export", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 18.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.delete(), "Delete", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 18.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Identical calls to kind 8.
                    IconViews.vectorIcon(Icons.share(), "Share", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 18.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.export(), "Export", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 18.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.delete(), "Delete", androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 18.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 432, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The vertical three-dot icon is built once and cached.
                    VectorIcon icon = IconCaches.moreVert;
                    if (icon == null) {
                        // All four dimension arguments are 24, and every path coordinate in the
                        // three cached icons lies between 0 and 24.
                        VectorBuilder builder = new VectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(ColorValues.black);
                        VectorPathBuilder path = new VectorPathBuilder();
                        // Each moveTo starts one dot drawn as four curves of radius 2. From (12,
                        // 8) the steps reach (14, 6), (12, 4), (10, 6) and back to (12, 8), a
                        // circle centred at (12, 6); the next two dots are centred at (12, 12) and
                        // (12, 18).
                        path.moveTo(12.0f, 8.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.close();
                        path.moveTo(12.0f, 10.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(12.0f, 16.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.reflectiveCurveToRelative(0.9f, 2.0f, 2.0f, 2.0f);
                        path.reflectiveCurveToRelative(2.0f, -0.9f, 2.0f, -2.0f);
                        path.reflectiveCurveToRelative(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        // All three dots go into one path with a single black fill.
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        // After this store, every later run from any DocumentActionContent
                        // instance skips the build and reuses the same icon object.
                        IconCaches.moreVert = icon;
                    }
                    // The description comes from the document_tags_more_actions resource; the size
                    // is 18 and the tint is onSurfaceVariant from the theme colors.
                    IconViews.vectorIcon(icon, ResourceStrings.stringResource(R.string.document_tags_more_actions, composer), androidx.compose.foundation.layout.SizeKt.i(defaultModifier, 18.0f), ((ThemeColors) composer.consume(ThemeLocals.colors)).onSurfaceVariant, composer, 384, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Fixed English label, as are Rename and Search..., while kinds 16 and 18 to
                    // 21 read string resources.
                    TextViews.text("Open with", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_tags_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text("Rename", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Kinds 18 and 19 differ only in resource, document_delete_title versus
                    // document_delete_message, as do kinds 20 and 21 with the editor image pair;
                    // all four pass the same remaining text arguments.
                    TextViews.text(ResourceStrings.stringResource(R.string.document_delete_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_delete_message, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_delete_image_title, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_delete_image_message, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // The PDF icon is built once and cached.
                    VectorIcon icon = IconCaches.pictureAsPdf;
                    // Same build-once rule as the three-dot icon: the cached value in IconCaches.pictureAsPdf wins
                    // over any later change to this path.
                    if (icon == null) {
                        // Traced from the moves, the first subpath outlines a rounded rectangle
                        // from x 6 to 22 and y 2 to 18. The second traces the rectangle from x 8
                        // to 20 and y 4 to 16, turning the opposite way. The third draws an
                        // L-shaped band along x 2 to 4 and y 20 to 22.
                        VectorBuilder builder = new VectorBuilder("Outlined.PictureAsPdf", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(ColorValues.black);
                        VectorPathBuilder path = new VectorPathBuilder();
                        path.moveTo(20.0f, 2.0f);
                        path.lineTo(8.0f, 2.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(22.0f, 4.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.close();
                        path.moveTo(20.0f, 16.0f);
                        path.lineTo(8.0f, 16.0f);
                        path.lineTo(8.0f, 4.0f);
                        path.horizontalLineToRelative(12.0f);
                        path.verticalLineToRelative(12.0f);
                        path.close();
                        path.moveTo(4.0f, 6.0f);
                        path.lineTo(2.0f, 6.0f);
                        path.verticalLineToRelative(14.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(14.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.lineTo(4.0f, 20.0f);
                        path.lineTo(4.0f, 6.0f);
                        path.close();
                        // The remaining subpaths all lie between y 8 and 13 and x 9 and 19, inside
                        // the inner rectangle traced above.
                        path.moveTo(16.0f, 12.0f);
                        path.lineTo(16.0f, 9.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(5.0f);
                        path.horizontalLineToRelative(2.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.close();
                        path.moveTo(14.0f, 9.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.verticalLineToRelative(3.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.lineTo(14.0f, 9.0f);
                        path.close();
                        path.moveTo(18.0f, 11.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.verticalLineToRelative(-1.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.lineTo(18.0f, 9.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.lineTo(19.0f, 8.0f);
                        path.horizontalLineToRelative(-2.0f);
                        path.verticalLineToRelative(5.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.close();
                        path.moveTo(10.0f, 11.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.lineTo(12.0f, 9.0f);
                        path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.lineTo(9.0f, 8.0f);
                        path.verticalLineToRelative(5.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.close();
                        path.moveTo(10.0f, 9.0f);
                        path.horizontalLineToRelative(1.0f);
                        path.verticalLineToRelative(1.0f);
                        path.horizontalLineToRelative(-1.0f);
                        path.lineTo(10.0f, 9.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconCaches.pictureAsPdf = icon;
                    }
                    // The description comes from the document_list_fab_import_pdf resource, and no
                    // modifier or size is passed.
                    IconViews.vectorIcon(icon, ResourceStrings.stringResource(R.string.document_list_fab_import_pdf, composer), null, 0L, composer, 0, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Text from the document_list_fab_scan resource; it is the only text case that
                    // passes nonzero values, 2 and 1, in the ninth and eleventh argument
                    // positions.
                    TextViews.text(ResourceStrings.stringResource(R.string.document_list_fab_scan, composer), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, composer, 0, 24960, 241662);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The camera icon is built once and cached.
                    VectorIcon icon = IconCaches.cameraAlt;
                    // Same build-once rule: once IconCaches.cameraAlt is set, none of the nodes or path steps
                    // below run again.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        long color = ColorValues.black;
                        // Two fills of the same color are made because the lens nodes and the body
                        // path go to separate VectorBuilder.addPath calls, lens first.
                        SolidFill lensFill = new SolidFill(color);
                        // Capacity 32 is only a starting size; four nodes are added.
                        ArrayList nodes = new ArrayList<>(32);
                        // The lens is a circle of radius 3.2 centred at (12, 12). The relative
                        // move goes to (8.8, 12), the first arc ends 6.4 to the right at (15.2,
                        // 12), and the second arc returns to (8.8, 12).
                        nodes.add(new PathNode.MoveTo(12.0f, 12.0f));
                        nodes.add(new PathNode.RelativeMoveTo(-3.2f, 0.0f));
                        nodes.add(new PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f));
                        nodes.add(new PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f));
                        VectorBuilder.addPath(builder, nodes, lensFill);
                        SolidFill bodyFill = new SolidFill(color);
                        VectorPathBuilder path = new VectorPathBuilder();
                        // The first body subpath outlines the camera from x 2 to 22 and y 2 to 20.
                        // The second is a ring of radius 5 around (12, 12), running from (12, 17)
                        // through (7, 12), (12, 7) and (17, 12) and back.
                        path.moveTo(9.0f, 2.0f);
                        path.lineTo(7.17f, 4.0f);
                        path.lineTo(4.0f, 4.0f);
                        path.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.verticalLineToRelative(12.0f);
                        path.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.lineTo(22.0f, 6.0f);
                        path.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.horizontalLineToRelative(-3.17f);
                        path.lineTo(15.0f, 2.0f);
                        path.lineTo(9.0f, 2.0f);
                        path.close();
                        path.moveTo(12.0f, 17.0f);
                        path.curveToRelative(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        path.reflectiveCurveToRelative(2.24f, -5.0f, 5.0f, -5.0f);
                        path.reflectiveCurveToRelative(5.0f, 2.24f, 5.0f, 5.0f);
                        path.reflectiveCurveToRelative(-2.24f, 5.0f, -5.0f, 5.0f);
                        path.close();
                        VectorBuilder.addPath(builder, path.nodes, bodyFill);
                        icon = builder.build();
                        IconCaches.cameraAlt = icon;
                    }
                    // Passes a null description, unlike the other two cached icons.
                    IconViews.vectorIcon(icon, null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Uses the same MiscUtilsKt.getSearchIcon() vector as the row in kind 7, here
                    // with the description Search and no size modifier.
                    IconViews.vectorIcon(MiscUtilsKt.getSearchIcon(), "Search", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Fixed English placeholder text with the same trailing arguments as Open with
                    // and Rename.
                    TextViews.text("Search...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 6, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.close(), "Close Search", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for kind 28 and for any id without its own case, negative values
            // included.
            default: {
                UiComposer composer = (UiComposer) p0;
                int changed = (Integer) p1;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Icons.previous() with the description Previous; because this is the default
                    // branch, any kind without a case of its own draws this icon instead of
                    // failing.
                    IconViews.vectorIcon(Icons.previous(), "Previous", null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
