/*
 * Holds a multi-page capture screen's state as observable values: the page list, a saving flag, an
 * error message and a notice. addPage appends a page by storing a new list. save checks the list,
 * returns early while saving is true, and starts a coroutine with a snapshot of the pages, the
 * context and the callback. decodePage turns one page into a bitmap by decoding, rotating, colour
 * filtering and warping to the page's corners in that order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

public final class CaptureViewModel extends ViewModelBase {
   public final MutableValueState pages = StateSupport.mutableStateOf(EmptyList.INSTANCE);
   public final MutableValueState saving = StateSupport.mutableStateOf(Boolean.FALSE);
   public final MutableValueState errorMessage = StateSupport.mutableStateOf(null);
   public final MutableValueState notice = StateSupport.mutableStateOf(null);

   /**
    * Returns null after logging when decoding fails. If a later step throws, each bitmap made so
    * far is recycled and the original throwable is rethrown.
    */
   public static final Bitmap decodePage(CaptureViewModel viewModel, Context context, PageItem page) {
      Bitmap decoded = BitmapLoader.decodeBitmap(context, page.uri, 2000);
      if (decoded != null) {
         Bitmap rotated;
         Bitmap filtered;
         Throwable error;
         failed: {
            try {
               // (rotation % 4 + 4) % 4 maps any int to 0..3, so negative turns work: rotation -1
               // gives (-1 + 4) % 4 = 3, and rotation 6 gives 2.
               rotated = UiHelpers.rotateQuarterTurns(decoded, (page.rotation % 4 + 4) % 4);
            } catch (Throwable e) {
               error = e;
               // Pointing rotated and filtered at decoded lets the identity checks in the failure
               // cleanup skip them, so decoded is recycled once.
               rotated = decoded;
               filtered = rotated;
               break failed;
            }

            try {
               filtered = UiHelpers.applyColorFilter(rotated, page.filterPreset);
            } catch (Throwable e) {
               error = e;
               // filtered points at decoded, which the failure cleanup recycles first, so the
               // isRecycled check stops a second recycle.
               filtered = decoded;
               break failed;
            }

            Bitmap warped;
            try {
               warped = MiscUtilsKt.warpBitmapToQuad(filtered, page.corners);
            } catch (Throwable e) {
               error = e;
               break failed;
            }

            Bitmap result;
            // A null warp result falls back to the filtered bitmap.
            if (warped == null) {
               result = filtered;
            } else {
               result = warped;
            }

            // release every intermediate bitmap that is not the result
            if (decoded != result && !decoded.isRecycled()) {
               decoded.recycle();
            }

            // The identity checks keep a bitmap that a step returned unchanged from being recycled
            // while it is still the result or still in use.
            if (rotated != decoded && rotated != result && !rotated.isRecycled()) {
               rotated.recycle();
            }

            if (filtered != rotated && filtered != result && !filtered.isRecycled()) {
               filtered.recycle();
            }

            if (warped != null && warped != result && !warped.isRecycled()) {
               warped.recycle();
            }

            return result;
         }

         // Reached only by break failed, with error holding the throwable.
         if (!decoded.isRecycled()) {
            decoded.recycle();
         }

         if (rotated != decoded && !rotated.isRecycled()) {
            rotated.recycle();
         }

         if (filtered != rotated && !filtered.isRecycled()) {
            filtered.recycle();
         }

         // rethrow always throws, so the outer throw is never reached. It only ends the path.
         throw rethrow(error);
      }

      Check.logError(page.uri, "Unable to decode captured page: ");
      return null;
   }

   public final void addPage(Uri uri, List corners) {
      List pageCorners;
      // A null corner list, or one whose size is not 4, is replaced by unit square corners.
      if (corners != null && corners.size() == 4) {
         pageCorners = corners;
      } else {
         pageCorners = MiscUtilsKt.unitSquareCorners();
      }

      // plus builds a new list with the page at the end, so observers of pages see a new value
      // rather than an in-place change.
      this.setPages(CollectionsKt.plus(this.getPages(), new PageItem(uri, pageCorners, 0, 0)));
   }

   public final List getPages() {
      return (List)this.pages.getValue();
   }

   public final void save(Context context, SaveCallback callback) {
      List pageList = this.getPages();
      if (pageList.isEmpty()) {
         this.setErrorMessage("Capture at least one page before saving.");
         return;
      }

      // setSaving(true) runs before the launch, so a second call made during a save returns here.
      if ((Boolean)this.saving.getValue()) {
         return;
      }

      this.setSaving(true);
      this.setErrorMessage(null);
      // The coroutine gets the list taken at entry, so pages added afterwards are not part of this
      // save.
      Launcher.launch$default(UiHelpers.viewModelScopeOf(this), null, null, new SaveCoroutine(this, pageList, context, callback, null, 11), 3);
   }

   public final void setPages(List pages) {
      this.pages.setValue(pages);
   }

   public final void setErrorMessage(String message) {
      this.errorMessage.setValue(message);
   }

   public final void setSaving(boolean saving) {
      this.saving.setValue(saving);
   }

   // throws any Throwable without declaring it
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast to T is unchecked, so the original throwable propagates as is.
      throw (T)thrown;
   }
}
