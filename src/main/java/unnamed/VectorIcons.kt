@file:JvmName("UiHelpers")
@file:JvmMultifileClass

package unnamed

// The vector-icon part of the first commit's UiHelpers.kt (one UiHelpers facade with it); pending/UiHelpers.kt holds the same lines
// and replaces this file once all its parts build.

var cachedAddIcon: VectorIcon? = null
var cachedArrowBackIcon: VectorIcon? = null

fun addIcon(): VectorIcon {
    // The icon is built on first use and then reused on every later call.
    val cached = cachedAddIcon
    if (cached != null) {
        return cached
    }
    val builder = VectorBuilder("Filled.Add", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
    val fillType = VectorDefaults.defaultFillType
    val fill = SolidFill(ColorValues.black)
    val path = VectorPathBuilder()
    path.moveTo(19.0f, 13.0f)
    path.horizontalLineToRelative(-6.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineToRelative(-2.0f)
    path.verticalLineToRelative(-6.0f)
    path.horizontalLineTo(5.0f)
    path.verticalLineToRelative(-2.0f)
    path.horizontalLineToRelative(6.0f)
    path.verticalLineTo(5.0f)
    path.horizontalLineToRelative(2.0f)
    path.verticalLineToRelative(6.0f)
    path.horizontalLineToRelative(6.0f)
    path.verticalLineToRelative(2.0f)
    path.close()
    VectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    cachedAddIcon = icon
    return icon
}

fun arrowBackIcon(): VectorIcon {
    val cached = cachedArrowBackIcon
    if (cached != null) {
        return cached
    }
    // Compared with addIcon, the only builder argument that differs is the true flag, which
    // matches the AutoMirrored name.
    val builder = VectorBuilder("AutoMirrored.Filled.ArrowBack", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, true, 96)
    val fillType = VectorDefaults.defaultFillType
    val fill = SolidFill(ColorValues.black)
    val path = VectorPathBuilder()
    path.moveTo(20.0f, 11.0f)
    path.horizontalLineTo(7.83f)
    path.lineToRelative(5.59f, -5.59f)
    path.lineTo(12.0f, 4.0f)
    path.lineToRelative(-8.0f, 8.0f)
    path.lineToRelative(8.0f, 8.0f)
    path.lineToRelative(1.41f, -1.41f)
    path.lineTo(7.83f, 13.0f)
    path.horizontalLineTo(20.0f)
    path.verticalLineToRelative(-2.0f)
    path.close()
    VectorBuilder.addPath(builder, path.nodes, fill)
    val icon = builder.build()
    cachedArrowBackIcon = icon
    return icon
}
