package unnamed;

import com.armanmaurya.archiv.R;

import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Several small composable lambda bodies kept in one class and picked by classId.
public final class DocumentActionContent implements Function2 {
    /**
     * Set once in the constructor and never changed, so one instance always runs the same branch
     * of h.
     */
    public final int $r8$classId;

    public DocumentActionContent(int i) {
        this.$r8$classId = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Read once before the switch; unit is the value every case but 0 returns.
        UiModifier companion = Modifiers.Default;
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0: {
                String acc = (String) p0;
                Object part = p1;
                // These calls make a null acc or part throw NullPointerException here, instead of
                // the word "null" ending up in the joined text.
                acc.getClass();
                part.getClass();
                // An empty accumulator takes the part alone, so the result never starts with a
                // separator: "" and A give "A", then "A" and B give "A, B". A part whose text is
                // empty still adds ", " after a non-empty acc.
                return acc.length() == 0 ? part.toString() : acc + ", " + part;
            }
            case 1: {
                UiComposer $this$PreviewToolbarActions = (UiComposer) p0;
                // Every case below uses the same test. With changed 2, shouldExecute gets 0 and false; with 3
                // it gets 1 and true; 0 and 1 also give true as the second argument.
                int changed = (Integer) p1;
                // Runs the body unless the composer is allowed to skip this group.
                if ($this$PreviewToolbarActions.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.about_title, $this$PreviewToolbarActions), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$PreviewToolbarActions, 0, 0, 262142);
                } else {
                    $this$PreviewToolbarActions.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                UiComposer $this$PreviewToolbarActions2 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$PreviewToolbarActions2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(UiHelpers.arrowBackIcon(), "Back", null, 0L, $this$PreviewToolbarActions2, 48, 12);
                } else {
                    $this$PreviewToolbarActions2.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                UiComposer $this$PreviewToolbarActions3 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$PreviewToolbarActions3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.painterIcon(ResourcePainters.painterResource(R.drawable.ic_linkedin, $this$PreviewToolbarActions3), "LinkedIn", androidx.compose.foundation.layout.SizeKt.i(companion, 40.0f), ((ThemeColors) $this$PreviewToolbarActions3.consume(ThemeLocals.colors)).onSurfaceVariant, $this$PreviewToolbarActions3, 432, 0);
                } else {
                    $this$PreviewToolbarActions3.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                UiComposer $this$PreviewToolbarActions4 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$PreviewToolbarActions4.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.painterIcon(ResourcePainters.painterResource(R.drawable.ic_github, $this$PreviewToolbarActions4), "GitHub", androidx.compose.foundation.layout.SizeKt.i(companion, 40.0f), ((ThemeColors) $this$PreviewToolbarActions4.consume(ThemeLocals.colors)).onSurfaceVariant, $this$PreviewToolbarActions4, 432, 0);
                } else {
                    $this$PreviewToolbarActions4.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                UiComposer $this$PreviewToolbarActions5 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$PreviewToolbarActions5.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.painterIcon(ResourcePainters.painterResource(R.drawable.ic_instagram, $this$PreviewToolbarActions5), "Instagram", androidx.compose.foundation.layout.SizeKt.i(companion, 40.0f), ((ThemeColors) $this$PreviewToolbarActions5.consume(ThemeLocals.colors)).onSurfaceVariant, $this$PreviewToolbarActions5, 432, 0);
                } else {
                    $this$PreviewToolbarActions5.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                UiComposer $this$ErrorItem = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$ErrorItem.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.close(), "Dismiss error", null, 0L, $this$ErrorItem, 48, 12);
                } else {
                    $this$ErrorItem.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                UiComposer $this$ErrorItem2 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$ErrorItem2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    UiModifier modifier = androidx.compose.foundation.layout.PaddingKt.k(companion, 24.0f, 12.0f);
                    LayoutPolicy $dirty = RowSupport.rowMeasurePolicy(new SpacedArrangement(8.0f, true, NodeSetter.alignmentFunction), UiConstants.CENTER_VERTICALLY, $this$ErrorItem2, 54);
                    int key$iv = $this$ErrorItem2.getCompoundKeyHash();
                    LocalsMap $composer = $this$ErrorItem2.currentLocalMap();
                    UiModifier modifier2 = ComposeSupport.materializeModifier($this$ErrorItem2, modifier);
                    // The value is discarded; the call makes a null NodeSetters.companion throw
                    // NullPointerException before anything is emitted.
                    NodeSetters.companion.getClass();
                    kotlin.jvm.functions.Function0 factory$iv$iv = NodeSetters.constructor;
                    // startReusableNode() here and endGroup(true) at the end of this branch each run
                    // once on the same path; an early return or throw added between them would leave
                    // startReusableNode() without the later endGroup(true).
                    $this$ErrorItem2.startReusableNode();
                    // Exactly one of createNode with the factory or useNode runs, and it runs before
                    // the SharedOps.setNodeValue writes below.
                    if ($this$ErrorItem2.inserting) {
                        $this$ErrorItem2.createNode(factory$iv$iv);
                    } else {
                        $this$ErrorItem2.useNode();
                    }
                    SharedOps.setNodeValue($this$ErrorItem2, NodeSetters.setMeasurePolicy, $dirty);
                    SharedOps.setNodeValue($this$ErrorItem2, NodeSetters.setLocals, $composer);
                    NodeSetter block$iv$iv3 = NodeSetters.setCompositeKeyHash;
                    // When inserting is set, the rememberedValue() check is skipped and KeyHashUpdater.apply always
                    // runs; otherwise it runs only when Strings.sameValue(rememberedValue(), key$iv) is false.
                    if ($this$ErrorItem2.inserting || !Strings.sameValue($this$ErrorItem2.rememberedValue(), key$iv)) {
                        KeyHashUpdater.apply(key$iv, $this$ErrorItem2, key$iv, block$iv$iv3);
                    }
                    SharedOps.setNodeValue($this$ErrorItem2, NodeSetters.setModifier, modifier2);
                    IconViews.vectorIcon(MiscUtilsKt.getSearchIcon(), null, androidx.compose.foundation.layout.SizeKt.i(companion, 20.0f), 0L, $this$ErrorItem2, 432, 8);
                    TextViews.text("Searching for documents", null, 0L, 0L, FontWeight.Medium, 0L, null, 0L, 0, false, 0, 0, null, $this$ErrorItem2, 1572870, 0, 262078);
                    $this$ErrorItem2.endGroup(true);
                } else {
                    $this$ErrorItem2.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                UiComposer $this$DocumentTagsDialog = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentTagsDialog.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // Cases 8 and 11 draw the same Share icon, 9 and 12 the same Export icon, and
                    // 10 and 13 the same Delete icon. Change each pair together or the two places
                    // will differ.
                    IconViews.vectorIcon(Icons.share(), "Share", androidx.compose.foundation.layout.SizeKt.i(companion, 18.0f), ((ThemeColors) $this$DocumentTagsDialog.consume(ThemeLocals.colors)).onSurfaceVariant, $this$DocumentTagsDialog, 432, 0);
                } else {
                    $this$DocumentTagsDialog.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                UiComposer $this$DocumentGridItem = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentGridItem.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.export(), "Export", androidx.compose.foundation.layout.SizeKt.i(companion, 18.0f), ((ThemeColors) $this$DocumentGridItem.consume(ThemeLocals.colors)).onSurfaceVariant, $this$DocumentGridItem, 432, 0);
                } else {
                    $this$DocumentGridItem.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                UiComposer $this$DocumentGridItem2 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentGridItem2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.delete(), "Delete", androidx.compose.foundation.layout.SizeKt.i(companion, 18.0f), ((ThemeColors) $this$DocumentGridItem2.consume(ThemeLocals.colors)).onSurfaceVariant, $this$DocumentGridItem2, 432, 0);
                } else {
                    $this$DocumentGridItem2.skipToGroupEnd();
                }
                return unit;
            }
            case 11: {
                UiComposer $this$DocumentGridItem3 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentGridItem3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.share(), "Share", androidx.compose.foundation.layout.SizeKt.i(companion, 18.0f), ((ThemeColors) $this$DocumentGridItem3.consume(ThemeLocals.colors)).onSurfaceVariant, $this$DocumentGridItem3, 432, 0);
                } else {
                    $this$DocumentGridItem3.skipToGroupEnd();
                }
                return unit;
            }
            case 12: {
                UiComposer $this$DocumentGridItem4 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentGridItem4.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.export(), "Export", androidx.compose.foundation.layout.SizeKt.i(companion, 18.0f), ((ThemeColors) $this$DocumentGridItem4.consume(ThemeLocals.colors)).onSurfaceVariant, $this$DocumentGridItem4, 432, 0);
                } else {
                    $this$DocumentGridItem4.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                UiComposer $this$DocumentGridItem5 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentGridItem5.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.delete(), "Delete", androidx.compose.foundation.layout.SizeKt.i(companion, 18.0f), ((ThemeColors) $this$DocumentGridItem5.consume(ThemeLocals.colors)).onSurfaceVariant, $this$DocumentGridItem5, 432, 0);
                } else {
                    $this$DocumentGridItem5.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                UiComposer $this$DocumentGridItem6 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentGridItem6.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The vertical three-dot icon is built once and cached.
                    VectorIcon icon = IconCaches.moreVert;
                    // The static field is filled by the first call that gets here, and later calls
                    // reuse it. Changes to the path below only show in a process that has not
                    // built the icon yet.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.MoreVert", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        VectorPathBuilder path = new VectorPathBuilder();
                        path.j(12.0f, 8.0f);
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.l(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.l(-2.0f, 0.9f, -2.0f, 2.0f);
                        path.l(0.9f, 2.0f, 2.0f, 2.0f);
                        path.a();
                        path.j(12.0f, 10.0f);
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.l(0.9f, 2.0f, 2.0f, 2.0f);
                        path.l(2.0f, -0.9f, 2.0f, -2.0f);
                        path.l(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.a();
                        path.j(12.0f, 16.0f);
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.l(0.9f, 2.0f, 2.0f, 2.0f);
                        path.l(2.0f, -0.9f, 2.0f, -2.0f);
                        path.l(-0.9f, -2.0f, -2.0f, -2.0f);
                        path.a();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconCaches.moreVert = icon;
                    }
                    // Unlike the Share, Export and Delete cases, this description comes from a
                    // string resource.
                    IconViews.vectorIcon(icon, ResourceStrings.stringResource(R.string.document_tags_more_actions, $this$DocumentGridItem6), androidx.compose.foundation.layout.SizeKt.i(companion, 18.0f), ((ThemeColors) $this$DocumentGridItem6.consume(ThemeLocals.colors)).onSurfaceVariant, $this$DocumentGridItem6, 384, 0);
                } else {
                    $this$DocumentGridItem6.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                UiComposer $this$ContentChooser = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$ContentChooser.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text("Open with", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ContentChooser, 6, 0, 262142);
                } else {
                    $this$ContentChooser.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                UiComposer $this$NewTagSheet = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$NewTagSheet.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_tags_title, $this$NewTagSheet), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$NewTagSheet, 0, 0, 262142);
                } else {
                    $this$NewTagSheet.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                UiComposer $this$RenamePlaceholder = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$RenamePlaceholder.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text("Rename", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$RenamePlaceholder, 6, 0, 262142);
                } else {
                    $this$RenamePlaceholder.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                UiComposer $this$DocumentDeleteDialog = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentDeleteDialog.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_delete_title, $this$DocumentDeleteDialog), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$DocumentDeleteDialog, 0, 0, 262142);
                } else {
                    $this$DocumentDeleteDialog.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                UiComposer $this$DocumentDeleteDialog2 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentDeleteDialog2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_delete_message, $this$DocumentDeleteDialog2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$DocumentDeleteDialog2, 0, 0, 262142);
                } else {
                    $this$DocumentDeleteDialog2.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                UiComposer $this$ImageDeleteSheet = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$ImageDeleteSheet.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_delete_image_title, $this$ImageDeleteSheet), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ImageDeleteSheet, 0, 0, 262142);
                } else {
                    $this$ImageDeleteSheet.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                UiComposer $this$ImageDeleteSheet2 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$ImageDeleteSheet2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_delete_image_message, $this$ImageDeleteSheet2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ImageDeleteSheet2, 0, 0, 262142);
                } else {
                    $this$ImageDeleteSheet2.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                UiComposer $this$DocumentOptionsMenu = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentOptionsMenu.shouldExecute(1 & changed, (changed & 3) != 2)) {
                    // The PDF icon is built once and cached.
                    VectorIcon icon = IconCaches.pictureAsPdf;
                    // Same build-once rule as the three-dot icon: the cached value in IconCaches.pictureAsPdf wins
                    // over any later change to this path.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Outlined.PictureAsPdf", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        SolidFill fill = new SolidFill(ColorValues.black);
                        VectorPathBuilder path = new VectorPathBuilder();
                        path.j(20.0f, 2.0f);
                        path.h(8.0f, 2.0f);
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.n(12.0f);
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.g(12.0f);
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.h(22.0f, 4.0f);
                        path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.a();
                        path.j(20.0f, 16.0f);
                        path.h(8.0f, 16.0f);
                        path.h(8.0f, 4.0f);
                        path.g(12.0f);
                        path.n(12.0f);
                        path.a();
                        path.j(4.0f, 6.0f);
                        path.h(2.0f, 6.0f);
                        path.n(14.0f);
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.g(14.0f);
                        path.n(-2.0f);
                        path.h(4.0f, 20.0f);
                        path.h(4.0f, 6.0f);
                        path.a();
                        path.j(16.0f, 12.0f);
                        path.h(16.0f, 9.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.g(-2.0f);
                        path.n(5.0f);
                        path.g(2.0f);
                        path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.a();
                        path.j(14.0f, 9.0f);
                        path.g(1.0f);
                        path.n(3.0f);
                        path.g(-1.0f);
                        path.h(14.0f, 9.0f);
                        path.a();
                        path.j(18.0f, 11.0f);
                        path.g(1.0f);
                        path.n(-1.0f);
                        path.g(-1.0f);
                        path.h(18.0f, 9.0f);
                        path.g(1.0f);
                        path.h(19.0f, 8.0f);
                        path.g(-2.0f);
                        path.n(5.0f);
                        path.g(1.0f);
                        path.a();
                        path.j(10.0f, 11.0f);
                        path.g(1.0f);
                        path.d(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f);
                        path.h(12.0f, 9.0f);
                        path.d(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f);
                        path.h(9.0f, 8.0f);
                        path.n(5.0f);
                        path.g(1.0f);
                        path.n(-2.0f);
                        path.a();
                        path.j(10.0f, 9.0f);
                        path.g(1.0f);
                        path.n(1.0f);
                        path.g(-1.0f);
                        path.h(10.0f, 9.0f);
                        path.a();
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        icon = builder.build();
                        IconCaches.pictureAsPdf = icon;
                    }
                    IconViews.vectorIcon(icon, ResourceStrings.stringResource(R.string.document_list_fab_import_pdf, $this$DocumentOptionsMenu), null, 0L, $this$DocumentOptionsMenu, 0, 12);
                } else {
                    $this$DocumentOptionsMenu.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                UiComposer $this$DocumentOptionsMenu2 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentOptionsMenu2.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_list_fab_scan, $this$DocumentOptionsMenu2), null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, $this$DocumentOptionsMenu2, 0, 24960, 241662);
                } else {
                    $this$DocumentOptionsMenu2.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                UiComposer $this$DocumentOptionsMenu3 = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$DocumentOptionsMenu3.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The camera icon is built once and cached.
                    VectorIcon icon = IconCaches.cameraAlt;
                    // Same build-once rule: once IconCaches.cameraAlt is set, none of the nodes or path steps
                    // below run again.
                    if (icon == null) {
                        VectorBuilder builder = new VectorBuilder("Filled.CameraAlt", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        int fillType = VectorDefaults.defaultFillType;
                        long color = ColorValues.black;
                        // Two fills of the same color are made because the lens nodes and the body
                        // path go to separate VectorBuilder.addPath calls, lens first.
                        SolidFill lensFill = new SolidFill(color);
                        // 32 is only a starting capacity; four nodes are added, and the list would
                        // grow if more were added.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new PathNode.MoveTo(12.0f, 12.0f));
                        nodes.add(new PathNode.RelativeMoveTo(-3.2f, 0.0f));
                        nodes.add(new PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, 6.4f, 0.0f));
                        nodes.add(new PathNode.RelativeArcTo(3.2f, 3.2f, 0.0f, true, true, -6.4f, 0.0f));
                        VectorBuilder.addPath(builder, nodes, lensFill);
                        SolidFill bodyFill = new SolidFill(color);
                        VectorPathBuilder path = new VectorPathBuilder();
                        path.j(9.0f, 2.0f);
                        path.h(7.17f, 4.0f);
                        path.h(4.0f, 4.0f);
                        path.d(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f);
                        path.n(12.0f);
                        path.d(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f);
                        path.g(16.0f);
                        path.d(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f);
                        path.h(22.0f, 6.0f);
                        path.d(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f);
                        path.g(-3.17f);
                        path.h(15.0f, 2.0f);
                        path.h(9.0f, 2.0f);
                        path.a();
                        path.j(12.0f, 17.0f);
                        path.d(-2.76f, 0.0f, -5.0f, -2.24f, -5.0f, -5.0f);
                        path.l(2.24f, -5.0f, 5.0f, -5.0f);
                        path.l(5.0f, 2.24f, 5.0f, 5.0f);
                        path.l(-2.24f, 5.0f, -5.0f, 5.0f);
                        path.a();
                        VectorBuilder.addPath(builder, path.nodes, bodyFill);
                        icon = builder.build();
                        IconCaches.cameraAlt = icon;
                    }
                    IconViews.vectorIcon(icon, null, null, 0L, $this$DocumentOptionsMenu3, 48, 12);
                } else {
                    $this$DocumentOptionsMenu3.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                UiComposer $this$CollapsedSearchPlaceholder = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$CollapsedSearchPlaceholder.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(MiscUtilsKt.getSearchIcon(), "Search", null, 0L, $this$CollapsedSearchPlaceholder, 48, 12);
                } else {
                    $this$CollapsedSearchPlaceholder.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                UiComposer $this$ExpandedSearchField = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$ExpandedSearchField.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    TextViews.text("Search...", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, $this$ExpandedSearchField, 6, 0, 262142);
                } else {
                    $this$ExpandedSearchField.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                UiComposer $this$ExpandedSearchBar = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$ExpandedSearchBar.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.close(), "Close Search", null, 0L, $this$ExpandedSearchBar, 48, 12);
                } else {
                    $this$ExpandedSearchBar.skipToGroupEnd();
                }
                return unit;
            }
            // Reached for classId 28 and for any id without its own case, negative values
            // included.
            default: {
                UiComposer $this$FindInPageBar = (UiComposer) p0;
                int changed = (Integer) p1;
                if ($this$FindInPageBar.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    IconViews.vectorIcon(Icons.previous(), "Previous", null, 0L, $this$FindInPageBar, 48, 12);
                } else {
                    $this$FindInPageBar.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
