/*
 * Packs eleven short coroutine bodies into one Function2 lambda class and picks the body by kind.
 * invoke(value, completion) asks create for a fresh instance that carries the same captured value,
 * and for kinds 1, 2, 3 and 7 also the argument as receiver, then runs that instance's
 * invokeSuspend at once. None of the bodies has a suspension point, so each finishes in that one
 * call and returns its result or Unit. The bodies request the camera permission, swap a job into a
 * shared slot, feed a snapshot to a listener, compare ranks, export a PDF to Downloads, warp a
 * bitmap, publish pages, launch loaders and a prewarm, and copy picked images into the cache.
 */
package unnamed;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.io.ByteStreamsKt;
import kotlin.io.ConstantsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlin.io.CloseableKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class ExportAndPickTask extends SuspendLambdaBase implements Function2 {
   // Selects which of the merged coroutine bodies this instance runs.
   public final int kind;
   /**
    * Second value, fixed at construction, whose type depends on kind: for example the
    * MutableValueState for kind 0 or the file name String for kind 4.
    */
   public final Object captured;
   /**
    * First value. Kinds 1, 2, 3 and 7 leave it null at construction and create fills it from
    * invoke's argument; the other kinds copy it from the instance that create is called on.
    */
   public Object receiver;

   /**
    * Arity 2 goes to the base because invoke takes one argument plus the completion.
    */
   public ExportAndPickTask(Object receiver, Object captured, Continuation completion, int kind) {
      super(2, completion);
      this.kind = kind;
      this.receiver = receiver;
      this.captured = captured;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            CoroutineScope scope = (CoroutineScope) value;
            ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 2: {
            Source source = (Source) value;
            return ((ExportAndPickTask) create((Continuation) completion, source)).invokeSuspend(unit);
         }
         case 3: {
            Ranked ranked = (Ranked) value;
            return ((ExportAndPickTask) create((Continuation) completion, ranked)).invokeSuspend(unit);
         }
         case 4: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 5: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 6: {
            CoroutineScope scope = (CoroutineScope) value;
            ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 7: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         case 8: {
            CoroutineScope scope = (CoroutineScope) value;
            ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
         case 9: {
            CoroutineScope scope = (CoroutineScope) value;
            return ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
         }
         default: {
            CoroutineScope scope = (CoroutineScope) value;
            ((ExportAndPickTask) create((Continuation) completion, scope)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final Continuation create(Continuation completion, Object value) {
      switch (kind) {
         case 0:
            return new ExportAndPickTask((PermissionRequester) receiver, (MutableValueState) captured, completion, 0);
         case 1: {
            ExportAndPickTask task = new ExportAndPickTask(1, completion, (Holder) captured);
            task.receiver = value;
            return task;
         }
         case 2: {
            ExportAndPickTask task = new ExportAndPickTask(completion, (ListenerMarker) captured);
            task.receiver = value;
            return task;
         }
         case 3: {
            ExportAndPickTask task = new ExportAndPickTask(3, completion, (Ranked) captured);
            task.receiver = value;
            return task;
         }
         case 4:
            return new ExportAndPickTask((ExportHost) receiver, (String) captured, completion, 4);
         case 5:
            return new ExportAndPickTask((Bitmap) receiver, (List) captured, completion, 5);
         case 6:
            return new ExportAndPickTask((PagesState) receiver, (ArrayList) captured, completion, 6);
         case 7: {
            ExportAndPickTask task = new ExportAndPickTask(7, completion, (LoadRequest) captured);
            task.receiver = value;
            return task;
         }
         case 8:
            return new ExportAndPickTask((CoroutineScope) receiver, (Context) captured, completion, 8);
         case 9:
            return new ExportAndPickTask((List) receiver, (Context) captured, completion, 9);
         default:
            // Any kind outside 0 to 9 is rebuilt as kind 10, which the default branch of
            // invokeSuspend handles.
            return new ExportAndPickTask((List) receiver, (LazyListState) captured, completion, 10);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         Unit unit = Unit.INSTANCE;
         switch (kind) {
            case 0: {
               ResultKt.throwOnFailure(result);
               // Requests the permission only while the state reads false; when it reads true,
               // nothing is asked.
               if (!(Boolean) ((MutableValueState) captured).getValue()) {
                  ((PermissionRequester) receiver).request(Manifest.permission.CAMERA);
               }

               return unit;
            }
            case 1: {
               ResultKt.throwOnFailure(result);
               boolean started = true;
               CoroutineScope scope = (CoroutineScope) receiver;
               Holder holder = (Holder) captured;
               // Takes the current job out first so the Watcher launched below receives it; the
               // slot stays null until the new job is installed.
               Job previous = (Job) holder.slot.getAndSet(null);
               AtomicReference slot = holder.slot;
               Job job = Launcher.launch(scope, null, null, new Watcher(previous, holder, null, 13), 3);

               // Installs the new job only if the slot is still empty. Trace: the slot holds A,
               // getAndSet leaves null, job B is launched, CAS(null, B) succeeds and true is
               // returned. If another caller stored C in between, the CAS fails, get sees C and
               // the result is false. The loop retries only when the slot reads null again after a
               // failed CAS.
               while (!slot.compareAndSet(null, job)) {
                  if (slot.get() != null) {
                     started = false;
                     break;
                  }
               }

               return started;
            }
            case 2: {
               ResultKt.throwOnFailure(result);
               Source source = (Source) receiver;
               // The cast requires the argument passed to invoke to be a SnapshotSource; whatever
               // the listener returns becomes the result.
               Snapshot snapshot = ((SnapshotSource) source).open();
               return ((ListenerMarker) captured).invoke(snapshot);
            }
            case 3: {
               ResultKt.throwOnFailure(result);
               Ranked ranked = (Ranked) receiver;
               // True only for a LoadResult whose rank is at most the captured rank. Rank 2
               // against 3 gives true, 4 against 3 gives false, and any other Ranked type gives
               // false.
               return ranked instanceof LoadResult && ranked.rank <= ((Ranked) captured).rank;
            }
            case 4: {
               ResultKt.throwOnFailure(result);
               DocumentStore store = ((ExportHost) receiver).store;
               String fileName = (String) captured;
               // A failed lookup throws here, whereas a source that is missing on disk is handled
               // further down through Reporter.fail.
               File sourceFile = store.findFile(fileName);
               if (sourceFile == null) {
                  throw new FileNotFoundException("Document not found.");
               }

               Context context = store.context;
               if (sourceFile.exists() && sourceFile.isFile()) {
                  // API 29 and later write through MediaStore.Downloads; older releases write
                  // straight into the public Downloads directory.
                  if (Build.VERSION.SDK_INT >= 29) {
                     ContentResolver resolver = context.getContentResolver();
                     ContentValues values = new ContentValues();
                     values.put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.getName());
                     values.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
                     values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS);
                     // IS_PENDING set to 1 keeps the new entry hidden from other apps until the
                     // copy finishes and the flag is set back to 0.
                     values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(1));
                     Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                     if (uri != null) {
                        // Any I/O or permission failure removes the pending Downloads entry.
                        FileInputStream input;
                        try {
                           input = new FileInputStream(sourceFile);
                        } catch (IOException | SecurityException e) {
                           resolver.delete(uri, null, null);
                           throw e;
                        }

                        try {
                           // A null stream is turned into an IOException so that the entry removal
                           // below runs.
                           OutputStream output = resolver.openOutputStream(uri, "w");
                           if (output == null) {
                              throw new IOException("Unable to open export destination output stream.");
                           }

                           try {
                              // On a copy failure the output is closed with the error attached and
                              // the error is rethrown, so the input close and the entry removal
                              // below still run.
                              ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                              output.flush();
                           } catch (Throwable copyError) {
                              CloseableKt.closeFinally(output, copyError);
                              throw copyError;
                           }

                           output.close();
                        } catch (Throwable error) {
                           try {
                              CloseableKt.closeFinally(input, error);
                              throw error;
                           } catch (IOException | SecurityException e) {
                              resolver.delete(uri, null, null);
                              throw e;
                           }
                        }

                        try {
                           input.close();
                           // The values are cleared so the update changes only IS_PENDING, which
                           // publishes the finished entry.
                           values.clear();
                           values.put(MediaStore.MediaColumns.IS_PENDING, Integer.valueOf(0));
                           resolver.update(uri, values, null, null);
                           return uri;
                        } catch (IOException | SecurityException e) {
                           resolver.delete(uri, null, null);
                           throw e;
                        }
                     }

                     // Reached when insert returns null; after this call the branch ends at the
                     // null return at the end of the case.
                     Reporter.fail("Unable to create export destination in Downloads.");
                  } else {
                     File downloadsDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                     if (downloadsDir != null) {
                        // The directory must either exist or be created; a failed mkdirs leads to
                        // the Reporter.fail call below.
                        if (downloadsDir.exists() || downloadsDir.mkdirs()) {
                           String name = sourceFile.getName();
                           // Targets a file with the source's name inside Downloads; an existing
                           // file of that name is truncated and overwritten by the
                           // FileOutputStream.
                           File targetFile = FilesKt.resolve(downloadsDir, name);
                           FileInputStream input = new FileInputStream(sourceFile);

                           try {
                              FileOutputStream output = new FileOutputStream(targetFile);

                              try {
                                 ByteStreamsKt.copyTo(input, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                                 output.flush();
                              } catch (Throwable copyError) {
                                 CloseableKt.closeFinally(output, copyError);
                                 throw copyError;
                              }

                              output.close();
                           } catch (Throwable error) {
                              CloseableKt.closeFinally(input, error);
                              throw error;
                           }

                           input.close();
                           // A zero-length copy counts as a failure: the file is deleted and
                           // reported, so an empty PDF is neither left behind nor returned.
                           if (targetFile.length() != 0L) {
                              // The scan registers the file with the media index as a PDF. The
                              // result here is a file Uri, unlike the content Uri returned on the
                              // MediaStore path.
                              MediaScannerConnection.scanFile(context, new String[]{targetFile.getAbsolutePath()}, new String[]{"application/pdf"}, null);
                              return Uri.fromFile(targetFile);
                           }

                           targetFile.delete();
                           Reporter.fail("Exported PDF is empty.");
                           return null;
                        }

                        Reporter.fail("Unable to create Downloads directory.");
                     } else {
                        Reporter.fail("Downloads directory is unavailable.");
                     }
                  }
               } else {
                  Reporter.fail("Source PDF does not exist.");
               }

               return null;
            }
            case 5: {
               ResultKt.throwOnFailure(result);
               // Returns the bitmap warped to the points in captured; this body does no checks of
               // its own.
               return MiscUtilsKt.warpBitmapToQuad((Bitmap) receiver, (List) captured);
            }
            case 6: {
               ResultKt.throwOnFailure(result);
               PagesState state = (PagesState) receiver;
               ArrayList pages = (ArrayList) captured;
               state.pages.setValue(pages);
               // Index 0 selects the first page; -1 marks that there is no page when the list is
               // empty.
               state.setCurrentIndex(pages.isEmpty() ? -1 : 0);
               // Loading is cleared last, only after the pages and the index are set.
               state.loading.setValue(Boolean.FALSE);
               return unit;
            }
            case 7: {
               CoroutineScope scope = (CoroutineScope) receiver;
               ResultKt.throwOnFailure(result);
               LoadRequest request = (LoadRequest) captured;
               // Starts LoadCoroutine variants 0, 1 and 2 for the same request side by side. Only
               // the last job is returned; the first two run in the scope and are not tracked
               // here.
               Launcher.launch(scope, null, null, new LoadCoroutine(request, null, 0), 3);
               Launcher.launch(scope, null, null, new LoadCoroutine(request, null, 1), 3);
               return Launcher.launch(scope, null, null, new LoadCoroutine(request, null, 2), 3);
            }
            case 8: {
               ResultKt.throwOnFailure(result);
               CoroutineScope scope = (CoroutineScope) receiver;
               CoroutineDispatcher dispatcher = Defaults.defaultPolicy;
               Context context = (Context) captured;
               // Launches the prewarm on Defaults.defaultPolicy; the job is not kept, and Unit is
               // returned.
               Launcher.launch(scope, dispatcher, null, new PrewarmCoroutine(context, null, 0), 2);
               return unit;
            }
            case 9: {
               ResultKt.throwOnFailure(result);
               Iterable originalUris = (List) receiver;
               Context context = (Context) captured;
               ArrayList<Uri> copiedUris = new ArrayList<>();

               // Copies each picked image into the cache so it stays readable later.
               for (Uri uri : (Iterable<Uri>) originalUris) {
                  Uri copiedUri;
                  try {
                     // The directory check runs for every URI. If mkdirs fails, the
                     // FileOutputStream below throws, and only that URI is dropped.
                     File cacheDir = context.getCacheDir();
                     File pagesDir = new File(cacheDir, "captured_pages");
                     if (!pagesDir.exists()) {
                        pagesDir.mkdirs();
                     }

                     long timeStamp = System.currentTimeMillis();
                     String lastSegment = uri.getLastPathSegment();
                     String safeName;
                     if (lastSegment != null) {
                        int length = lastSegment.length();
                        int keep = 20;
                        if (20 > length) {
                           keep = length;
                        }

                        // Keeps at most the last 20 characters of the segment and replaces
                        // slashes. Example: primary:Pictures/scan_0001.jpg is 30 characters long,
                        // so its last 20 are ctures/scan_0001.jpg, and the name becomes
                        // gallery_<millis>_ctures_scan_0001.jpg.jpg.
                        safeName = StringsKt.replace(lastSegment.substring(length - keep), "/", "_", false);
                     } else {
                        safeName = null;
                     }

                     // A null segment is concatenated as the text null; the millisecond timestamp
                     // separates copies of the same source.
                     String fileName = "gallery_" + timeStamp + "_" + safeName + ".jpg";
                     File file = new File(pagesDir, fileName);
                     InputStream inputStream = context.getContentResolver().openInputStream(uri);
                     // A provider that returns no stream causes this URI to be skipped instead of
                     // failing the whole pick.
                     if (inputStream == null) {
                        Log.e("PickImages", "Could not open input stream for " + uri);
                        copiedUri = null;
                     } else {
                        try {
                           FileOutputStream output = new FileOutputStream(file);

                           try {
                              ByteStreamsKt.copyTo(inputStream, output, ConstantsKt.DEFAULT_BUFFER_SIZE);
                           } catch (Throwable copyError) {
                              CloseableKt.closeFinally(output, copyError);
                              throw copyError;
                           }

                           output.close();
                        } catch (Throwable error) {
                           CloseableKt.closeFinally(inputStream, error);
                           throw error;
                        }

                        inputStream.close();
                        // Empty copies are deleted and skipped, so every returned Uri points to a
                        // non-empty cache file.
                        if (file.length() == 0L) {
                           file.delete();
                           Log.e("PickImages", "Copied file is empty for " + uri);
                           copiedUri = null;
                        } else {
                           copiedUri = Uri.fromFile(file);
                        }
                     }
                  } catch (Exception e) {
                     String msg = e.getMessage();
                     Log.e("PickImages", "Failed to copy URI " + uri + ": " + msg, e);
                     copiedUri = null;
                  }

                  if (copiedUri != null) {
                     copiedUris.add(copiedUri);
                  }
               }

               // The list may be shorter than the input, or empty, when copies fail.
               return copiedUris;
            }
            default: {
               // Kind 10 carries a list and a LazyListState but only checks the result and returns
               // Unit.
               ResultKt.throwOnFailure(result);
               return unit;
            }
         }
      } catch (Throwable thrown) {
         // The throwable leaves unchanged. rethrowUnchecked never returns; the throw keyword is
         // there only for the compiler.
         throw rethrowUnchecked(thrown);
      }
   }

   /**
    * Used by create for kind 2; receiver stays null until create sets it.
    */
   public ExportAndPickTask(Continuation completion, ListenerMarker listener) {
      super(2, completion);
      this.kind = 2;
      this.captured = listener;
   }

   /**
    * Used by create for kinds 1, 3 and 7, which set receiver afterwards.
    */
   public ExportAndPickTask(int kind, Continuation completion, Object captured) {
      super(2, completion);
      this.kind = kind;
      this.captured = captured;
   }

   // Rethrows checked exceptions without declaring them.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so nothing is checked at runtime and the original throwable
      // propagates with its own type and stack.
      throw (T) thrown;
   }
}
