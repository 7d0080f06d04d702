/*
 * Bundles many three-argument UI bodies into one Function3 and picks one by the index given at
 * construction. Indexes 0 and 1 are measure-and-layout steps that shrink a single child by a
 * 10-unit padding on both sides of one axis. Indexes 2 through 23 emit icons and text into a
 * UiComposer. Any other index opens and closes an empty replace group. Three vector icons are
 * built on first use and stored in static IconCaches fields, so later calls from any instance
 * reuse the same objects.
 */
package unnamed;

import com.armanmaurya.archiv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda implements Function3 {
    /**
     * Fixed for the life of the instance. Values outside 0 to 23 all reach the default branch,
     * which needs a ColumnScope first argument and an Integer third argument and throws otherwise.
     */
    public final int index;

    public ComposeContentLambda(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        // Base modifier that the SizeKt helpers below extend for each icon and spacer.
        UiModifier modifier = Modifiers.Default;
        // An empty alignment-line map that both measure branches pass to layout; no other branch
        // uses it.
        java.util.Map alignmentLines = kotlin.collections.MapsKt.emptyMap();
        // Indices 0 and 1 are layout bodies; the others are composable contents that
        // skip their work when the composer reports nothing changed.
        switch (i) {
            // In the measure branches, obj is the host, obj2 the single child to measure and obj3
            // the incoming constraints.
            case 0:
                MeasureHost measureHost = (MeasureHost) obj;
                MeasureTarget measureTarget = (MeasureTarget) obj2;
                LayoutConstraints constraints = (LayoutConstraints) obj3;
                // Converts 10 units to whole pixels through the host's own conversion. For
                // example, if toPixels returns 25, doublePadding becomes 50.
                int padding = measureHost.toPixels(10.0f);
                long packed = constraints.packed;
                // The padding is doubled because it is removed on both sides of the axis.
                int doublePadding = padding * 2;
                // The doubled padding goes in the second offset argument with 0 in the third, the
                // reverse of case 1, which matches the width change below.
                Child child = measureTarget.measure(ConstraintsUtil.offset(packed, doublePadding, 0));
                int height = child.height;
                // Reports child.width minus doublePadding as the width and keeps the child's
                // height. For example, a 300-pixel-wide child with doublePadding 50 is laid out
                // 250 wide. PaddingPlacement receives the single padding, the flag 1 and the child
                // in order to place it.
                return measureHost.layout(child.width - doublePadding, height, alignmentLines, new PaddingPlacement(padding, 1, child));
            case 1:
                MeasureHost measureHost2 = (MeasureHost) obj;
                MeasureTarget measureTarget2 = (MeasureTarget) obj2;
                LayoutConstraints constraints2 = (LayoutConstraints) obj3;
                int padding2 = measureHost2.toPixels(10.0f);
                long packed2 = constraints2.packed;
                int doublePadding2 = padding2 * 2;
                // Mirrors case 0 on the other axis: the doubled padding goes in the third offset
                // argument, and PaddingPlacement gets the flag 0.
                Child child2 = measureTarget2.measure(ConstraintsUtil.offset(packed2, 0, doublePadding2));
                // Width passes through and height shrinks. For example, a 120-pixel-tall child
                // with doublePadding 50 reports a height of 70.
                return measureHost2.layout(child2.width, child2.height - doublePadding2, alignmentLines, new PaddingPlacement(padding2, 0, child2));
            case 2:
                ScopeHolder scopeHolder = (ScopeHolder) obj;
                UiComposer composer = (UiComposer) obj2;
                // The flags may arrive as any boxed Number; anything else throws
                // ClassCastException here.
                int intValue = ((Number) obj3).intValue();
                // getClass throws NullPointerException on a null scope before anything is emitted;
                // every content branch repeats this check.
                scopeHolder.getClass();
                // Every content branch from 2 to 23 uses this same test. The first argument is bit
                // 0 of the flags, and the second is false only when bit 4 is set and bit 0 is
                // clear. For example, flags 16 give (0, false) and the branch only calls
                // skipToGroupEnd, while flags 17 give (1, true) and the content is emitted.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    VectorIcon personIcon = IconCaches.person;
                    // The icon is built only while the cache field is still null. The result is
                    // written back, so each later call, from this or another instance, skips
                    // building the path.
                    if (personIcon == null) {
                        // Constructed with the name Filled.Person and 24.0f for each of its four
                        // size arguments. The commands below form one path filled with solid
                        // black.
                        VectorBuilder builder = new VectorBuilder("Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidFill fill = new SolidFill(ColorValues.black);
                        VectorPathBuilder path = new VectorPathBuilder();
                        path.moveTo(12.0f, 12.0f);
                        path.curveToRelative(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f);
                        path.reflectiveCurveToRelative(-1.79f, -4.0f, -4.0f, -4.0f);
                        path.reflectiveCurveToRelative(-4.0f, 1.79f, -4.0f, 4.0f);
                        path.reflectiveCurveToRelative(1.79f, 4.0f, 4.0f, 4.0f);
                        // Each close ends a subpath, so the finished path holds two subpaths that
                        // share the same SolidFill.
                        path.close();
                        path.moveTo(12.0f, 14.0f);
                        path.curveToRelative(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f);
                        path.verticalLineToRelative(2.0f);
                        path.horizontalLineToRelative(16.0f);
                        path.verticalLineToRelative(-2.0f);
                        path.curveToRelative(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f);
                        path.close();
                        // The path must be complete before addPath, because build follows at once
                        // and this code only rebuilds while the cache field is null.
                        VectorBuilder.addPath(builder, path.nodes, fill);
                        VectorIcon built = builder.build();
                        IconCaches.person = built;
                        personIcon = built;
                    }
                    // Emits the icon, a spacer and the resource text, in that order. The icon
                    // modifier comes from SizeKt.i with 28 and the spacer modifier from SizeKt.m
                    // with 8.
                    IconViews.vectorIcon(personIcon, null, androidx.compose.foundation.layout.SizeKt.i(modifier, 28.0f), 0L, composer, 432, 8);
                    SpacerViews.spacer(composer, androidx.compose.foundation.layout.SizeKt.m(modifier, 8.0f));
                    TextViews.text(ResourceStrings.stringResource(R.string.about_view_contributors, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    break;
                } else {
                    // When shouldExecute returns false, the branch emits nothing and only calls
                    // skipToGroupEnd; every content branch has this same shape.
                    composer.skipToGroupEnd();
                    break;
                }
            case 3:
                ScopeHolder scopeHolder2 = (ScopeHolder) obj;
                UiComposer composer2 = (UiComposer) obj2;
                int intValue2 = ((Number) obj3).intValue();
                scopeHolder2.getClass();
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Same order as case 2, but the icon is a painter loaded from a drawable
                    // resource rather than a cached vector, so no IconCaches field is used.
                    IconViews.painterIcon(ResourcePainters.painterResource(R.drawable.ic_github, composer2), null, androidx.compose.foundation.layout.SizeKt.i(modifier, 28.0f), 0L, composer2, 432, 8);
                    SpacerViews.spacer(composer2, androidx.compose.foundation.layout.SizeKt.m(modifier, 8.0f));
                    TextViews.text(ResourceStrings.stringResource(R.string.about_view_github, composer2), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
            case 4:
                ScopeHolder scopeHolder3 = (ScopeHolder) obj;
                UiComposer composer3 = (UiComposer) obj2;
                int intValue3 = ((Number) obj3).intValue();
                scopeHolder3.getClass();
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // A text-only branch with a single resource string and no icon or spacer.
                    // Cases 5, 6, 12, 13 and 16 to 23 have the same shape with other resources.
                    TextViews.text(ResourceStrings.stringResource(R.string.camera_permission_grant, composer3), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                    break;
                } else {
                    composer3.skipToGroupEnd();
                    break;
                }
            case 5:
                ScopeHolder scopeHolder4 = (ScopeHolder) obj;
                UiComposer composer4 = (UiComposer) obj2;
                int intValue4 = ((Number) obj3).intValue();
                scopeHolder4.getClass();
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_delete_confirm, composer4), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                    break;
                } else {
                    composer4.skipToGroupEnd();
                    break;
                }
            case 6:
                ScopeHolder scopeHolder5 = (ScopeHolder) obj;
                UiComposer composer5 = (UiComposer) obj2;
                int intValue5 = ((Number) obj3).intValue();
                scopeHolder5.getClass();
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_delete_cancel, composer5), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer5, 0, 0, 262142);
                    break;
                } else {
                    composer5.skipToGroupEnd();
                    break;
                }
            case 7:
                ScopeHolder scopeHolder6 = (ScopeHolder) obj;
                UiComposer composer6 = (UiComposer) obj2;
                int intValue6 = ((Number) obj3).intValue();
                scopeHolder6.getClass();
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    // Cached the same way as the icon in case 2, in its own IconCaches.edit field.
                    VectorIcon editIcon = IconCaches.edit;
                    if (editIcon == null) {
                        VectorBuilder builder2 = new VectorBuilder("Filled.Edit", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidFill fill2 = new SolidFill(ColorValues.black);
                        VectorPathBuilder path2 = new VectorPathBuilder();
                        path2.moveTo(3.0f, 17.25f);
                        path2.verticalLineTo(21.0f);
                        path2.horizontalLineToRelative(3.75f);
                        path2.lineTo(17.81f, 9.94f);
                        path2.lineToRelative(-3.75f, -3.75f);
                        path2.lineTo(3.0f, 17.25f);
                        path2.close();
                        path2.moveTo(20.71f, 7.04f);
                        path2.curveToRelative(0.39f, -0.39f, 0.39f, -1.02f, 0.0f, -1.41f);
                        path2.lineToRelative(-2.34f, -2.34f);
                        path2.curveToRelative(-0.39f, -0.39f, -1.02f, -0.39f, -1.41f, 0.0f);
                        path2.lineToRelative(-1.83f, 1.83f);
                        path2.lineToRelative(3.75f, 3.75f);
                        path2.lineToRelative(1.83f, -1.83f);
                        path2.close();
                        VectorBuilder.addPath(builder2, path2.nodes, fill2);
                        editIcon = builder2.build();
                        IconCaches.edit = editIcon;
                    }
                    // Cases 7 to 11 pass 18 to SizeKt.i instead of 28 and put no spacer between
                    // icon and text.
                    IconViews.vectorIcon(editIcon, null, androidx.compose.foundation.layout.SizeKt.i(modifier, 18.0f), 0L, composer6, 432, 8);
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_crop_rotate, composer6), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                    break;
                } else {
                    composer6.skipToGroupEnd();
                    break;
                }
            case 8:
                ScopeHolder scopeHolder7 = (ScopeHolder) obj;
                UiComposer composer7 = (UiComposer) obj2;
                int intValue7 = ((Number) obj3).intValue();
                scopeHolder7.getClass();
                if (composer7.shouldExecute(intValue7 & 1, (intValue7 & 17) != 16)) {
                    // The icon comes from MiscUtilsKt.getSearchIcon rather than a local cache, so
                    // any reuse depends on that helper.
                    IconViews.vectorIcon(MiscUtilsKt.getSearchIcon(), null, androidx.compose.foundation.layout.SizeKt.i(modifier, 18.0f), 0L, composer7, 432, 8);
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_filter, composer7), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer7, 0, 0, 262142);
                    break;
                } else {
                    composer7.skipToGroupEnd();
                    break;
                }
            case 9:
                ScopeHolder scopeHolder8 = (ScopeHolder) obj;
                UiComposer composer8 = (UiComposer) obj2;
                int intValue8 = ((Number) obj3).intValue();
                scopeHolder8.getClass();
                if (composer8.shouldExecute(intValue8 & 1, (intValue8 & 17) != 16)) {
                    // The icon comes from Icons.delete. The label is the literal "Delete" rather
                    // than a string resource, and its call passes 6 where the resource-backed
                    // texts pass 0.
                    IconViews.vectorIcon(Icons.delete(), null, androidx.compose.foundation.layout.SizeKt.i(modifier, 18.0f), 0L, composer8, 432, 8);
                    TextViews.text("Delete", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer8, 6, 0, 262142);
                    break;
                } else {
                    composer8.skipToGroupEnd();
                    break;
                }
            case 10:
                ScopeHolder scopeHolder9 = (ScopeHolder) obj;
                UiComposer composer9 = (UiComposer) obj2;
                int intValue9 = ((Number) obj3).intValue();
                scopeHolder9.getClass();
                if (composer9.shouldExecute(intValue9 & 1, (intValue9 & 17) != 16)) {
                    // The icon comes from Icons.noCrop, paired with the R.string.editor_no_crop
                    // text.
                    IconViews.vectorIcon(Icons.noCrop(), null, androidx.compose.foundation.layout.SizeKt.i(modifier, 18.0f), 0L, composer9, 432, 8);
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_no_crop, composer9), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer9, 0, 0, 262142);
                    break;
                } else {
                    composer9.skipToGroupEnd();
                    break;
                }
            case 11:
                ScopeHolder scopeHolder10 = (ScopeHolder) obj;
                UiComposer composer10 = (UiComposer) obj2;
                int intValue10 = ((Number) obj3).intValue();
                scopeHolder10.getClass();
                if (composer10.shouldExecute(intValue10 & 1, (intValue10 & 17) != 16)) {
                    // The third cached vector, kept in IconCaches.refresh and shown beside the
                    // R.string.editor_rotate text.
                    VectorIcon refreshIcon = IconCaches.refresh;
                    if (refreshIcon == null) {
                        VectorBuilder builder3 = new VectorBuilder("Filled.Refresh", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
                        SolidFill fill3 = new SolidFill(ColorValues.black);
                        VectorPathBuilder path3 = new VectorPathBuilder();
                        path3.moveTo(17.65f, 6.35f);
                        path3.curveTo(16.2f, 4.9f, 14.21f, 4.0f, 12.0f, 4.0f);
                        path3.curveToRelative(-4.42f, 0.0f, -7.99f, 3.58f, -7.99f, 8.0f);
                        path3.reflectiveCurveToRelative(3.57f, 8.0f, 7.99f, 8.0f);
                        path3.curveToRelative(3.73f, 0.0f, 6.84f, -2.55f, 7.73f, -6.0f);
                        path3.horizontalLineToRelative(-2.08f);
                        path3.curveToRelative(-0.82f, 2.33f, -3.04f, 4.0f, -5.65f, 4.0f);
                        path3.curveToRelative(-3.31f, 0.0f, -6.0f, -2.69f, -6.0f, -6.0f);
                        path3.reflectiveCurveToRelative(2.69f, -6.0f, 6.0f, -6.0f);
                        path3.curveToRelative(1.66f, 0.0f, 3.14f, 0.69f, 4.22f, 1.78f);
                        path3.lineTo(13.0f, 11.0f);
                        path3.horizontalLineToRelative(7.0f);
                        path3.verticalLineTo(4.0f);
                        path3.lineToRelative(-2.35f, 2.35f);
                        path3.close();
                        VectorBuilder.addPath(builder3, path3.nodes, fill3);
                        refreshIcon = builder3.build();
                        IconCaches.refresh = refreshIcon;
                    }
                    IconViews.vectorIcon(refreshIcon, null, androidx.compose.foundation.layout.SizeKt.i(modifier, 18.0f), 0L, composer10, 432, 8);
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_rotate, composer10), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262142);
                    break;
                } else {
                    composer10.skipToGroupEnd();
                    break;
                }
            case 12:
                ScopeHolder scopeHolder11 = (ScopeHolder) obj;
                UiComposer composer11 = (UiComposer) obj2;
                int intValue11 = ((Number) obj3).intValue();
                scopeHolder11.getClass();
                if (composer11.shouldExecute(intValue11 & 1, (intValue11 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_delete_confirm, composer11), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer11, 0, 0, 262142);
                    break;
                } else {
                    composer11.skipToGroupEnd();
                    break;
                }
            case 13:
                ScopeHolder scopeHolder12 = (ScopeHolder) obj;
                UiComposer composer12 = (UiComposer) obj2;
                int intValue12 = ((Number) obj3).intValue();
                scopeHolder12.getClass();
                if (composer12.shouldExecute(intValue12 & 1, (intValue12 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.editor_delete_cancel, composer12), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer12, 0, 0, 262142);
                    break;
                } else {
                    composer12.skipToGroupEnd();
                    break;
                }
            case 14:
                ScopeHolder scopeHolder13 = (ScopeHolder) obj;
                UiComposer composer13 = (UiComposer) obj2;
                int intValue13 = ((Number) obj3).intValue();
                scopeHolder13.getClass();
                if (composer13.shouldExecute(intValue13 & 1, (intValue13 & 17) != 16)) {
                    // Literal text styled with labelStyle, which is read from the typography local
                    // on each run so it follows whatever value the composer currently provides.
                    // Its last argument is 131070, where the plain text calls pass 262142.
                    TextViews.text("Select All", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyStyles) composer13.consume(TypographyLocals.typography)).labelStyle, composer13, 6, 0, 131070);
                    break;
                } else {
                    composer13.skipToGroupEnd();
                    break;
                }
            case 15:
                ScopeHolder scopeHolder14 = (ScopeHolder) obj;
                UiComposer composer14 = (UiComposer) obj2;
                int intValue14 = ((Number) obj3).intValue();
                scopeHolder14.getClass();
                if (composer14.shouldExecute(intValue14 & 1, (intValue14 & 17) != 16)) {
                    // Same as case 14, with the literal Copy.
                    TextViews.text("Copy", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((TypographyStyles) composer14.consume(TypographyLocals.typography)).labelStyle, composer14, 6, 0, 131070);
                    break;
                } else {
                    composer14.skipToGroupEnd();
                    break;
                }
            case 16:
                ScopeHolder scopeHolder15 = (ScopeHolder) obj;
                UiComposer composer15 = (UiComposer) obj2;
                int intValue15 = ((Number) obj3).intValue();
                scopeHolder15.getClass();
                if (composer15.shouldExecute(intValue15 & 1, (intValue15 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_rename_cancel, composer15), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer15, 0, 0, 262142);
                    break;
                } else {
                    composer15.skipToGroupEnd();
                    break;
                }
            case 17:
                ScopeHolder scopeHolder16 = (ScopeHolder) obj;
                UiComposer composer16 = (UiComposer) obj2;
                int intValue16 = ((Number) obj3).intValue();
                scopeHolder16.getClass();
                if (composer16.shouldExecute(intValue16 & 1, (intValue16 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_rename_save, composer16), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer16, 0, 0, 262142);
                    break;
                } else {
                    composer16.skipToGroupEnd();
                    break;
                }
            case 18:
                ScopeHolder scopeHolder17 = (ScopeHolder) obj;
                UiComposer composer17 = (UiComposer) obj2;
                int intValue17 = ((Number) obj3).intValue();
                scopeHolder17.getClass();
                if (composer17.shouldExecute(intValue17 & 1, (intValue17 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.scanner_delete_confirm, composer17), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer17, 0, 0, 262142);
                    break;
                } else {
                    composer17.skipToGroupEnd();
                    break;
                }
            case 19:
                ScopeHolder scopeHolder18 = (ScopeHolder) obj;
                UiComposer composer18 = (UiComposer) obj2;
                int intValue18 = ((Number) obj3).intValue();
                scopeHolder18.getClass();
                if (composer18.shouldExecute(intValue18 & 1, (intValue18 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.scanner_exit_cancel, composer18), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer18, 0, 0, 262142);
                    break;
                } else {
                    composer18.skipToGroupEnd();
                    break;
                }
            case 20:
                ScopeHolder scopeHolder19 = (ScopeHolder) obj;
                UiComposer composer19 = (UiComposer) obj2;
                int intValue19 = ((Number) obj3).intValue();
                scopeHolder19.getClass();
                if (composer19.shouldExecute(intValue19 & 1, (intValue19 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.scanner_exit_confirm, composer19), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer19, 0, 0, 262142);
                    break;
                } else {
                    composer19.skipToGroupEnd();
                    break;
                }
            case 21:
                ScopeHolder scopeHolder20 = (ScopeHolder) obj;
                UiComposer composer20 = (UiComposer) obj2;
                int intValue20 = ((Number) obj3).intValue();
                scopeHolder20.getClass();
                if (composer20.shouldExecute(intValue20 & 1, (intValue20 & 17) != 16)) {
                    // Shows R.string.scanner_exit_cancel, the same resource as case 19, so editing
                    // one case leaves the other unchanged.
                    TextViews.text(ResourceStrings.stringResource(R.string.scanner_exit_cancel, composer20), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer20, 0, 0, 262142);
                    break;
                } else {
                    composer20.skipToGroupEnd();
                    break;
                }
            case 22:
                ScopeHolder scopeHolder21 = (ScopeHolder) obj;
                UiComposer composer21 = (UiComposer) obj2;
                int intValue21 = ((Number) obj3).intValue();
                scopeHolder21.getClass();
                if (composer21.shouldExecute(intValue21 & 1, (intValue21 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_tags_save, composer21), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer21, 0, 0, 262142);
                    break;
                } else {
                    composer21.skipToGroupEnd();
                    break;
                }
            case 23:
                ScopeHolder scopeHolder22 = (ScopeHolder) obj;
                UiComposer composer22 = (UiComposer) obj2;
                int intValue22 = ((Number) obj3).intValue();
                scopeHolder22.getClass();
                if (composer22.shouldExecute(intValue22 & 1, (intValue22 & 17) != 16)) {
                    TextViews.text(ResourceStrings.stringResource(R.string.document_tags_cancel, composer22), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer22, 0, 0, 262142);
                    break;
                } else {
                    composer22.skipToGroupEnd();
                    break;
                }
            // Reached by any index not listed above. It only checks the argument types, then opens
            // and immediately closes a replace group with a fixed key, emitting nothing in
            // between.
            default:
                ((Integer) obj3).intValue();
                ((ColumnScope) obj).getClass();
                UiComposer composer23 = (UiComposer) obj2;
                composer23.startReplaceGroup(804371584);
                composer23.endGroup(false);
                break;
        }
        // Content branches end here and return Unit; only the two measure branches return
        // something else, the layout result.
        return unit;
    }
}
