package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.armanmaurya.archiv.data.local.ArchivDatabase_Impl;
import java.io.File;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ActionDispatcherDocumentsTest {
    @Test
    public void openShowsAChooserOfTheDocumentsUriOrSaysWhyNot() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DocumentsViewModel viewModel = new DocumentsViewModel(activity, new DocumentRepository(new ArchivDatabase_Impl(new File(activity.getFilesDir(), "archiv.db"))),
                CoroutineScopeKt.CoroutineScope(Dispatchers.getUnconfined()));
        viewModel.storage.directory.mkdirs();
        for (String name : new String[]{"a.pdf", "b.pdf"}) {
            File file = new File(viewModel.storage.directory, name);
            file.createNewFile();
            new ActionDispatcher(viewModel, 7, activity).invoke(file.getPath());
            Intent chooser = shadowOf(activity).getNextStartedActivity();
            assertEquals("Open scan", chooser.getStringExtra(Intent.EXTRA_TITLE));
            Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals("application/pdf", view.getType());
            assertEquals(viewModel.storage.contentUriFor(file.getPath()), view.getData());
        }
        new ActionDispatcher(viewModel, 7, activity).invoke("/elsewhere/c.pdf");
        assertEquals("Not one of the app's documents: /elsewhere/c.pdf", viewModel.getMessage().getValue());
        shadowOf(activity.getApplication()).checkActivities(true);
        new ActionDispatcher(viewModel, 7, activity).invoke(new File(viewModel.storage.directory, "a.pdf").getPath());
        assertEquals("No PDF app found to open this document.", viewModel.getMessage().getValue());
    }

    @Test
    public void exportRunsOnceThePermissionIsGrantedAndSaysSoWhenDenied() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CompletableJob exports = JobKt.Job(null);
        DocumentsViewModel viewModel = new DocumentsViewModel(activity, new DocumentRepository(new ArchivDatabase_Impl(new File(activity.getFilesDir(), "archiv.db"))),
                CoroutineScopeKt.CoroutineScope(exports.plus(Dispatchers.getUnconfined())));
        MutableValueState<Object> pending = StateSupport.mutableStateOf("missing.pdf");
        new ActionDispatcher(viewModel, 8, pending).invoke(Boolean.FALSE);
        assertNull(pending.getValue());
        assertEquals("Storage permission is required to export on this Android version.", viewModel.getMessage().getValue());
        viewModel.showMessage("");
        new ActionDispatcher(viewModel, 8, pending).invoke(Boolean.TRUE);
        assertEquals("", viewModel.getMessage().getValue());
        pending.setValue("missing.pdf");
        new ActionDispatcher(viewModel, 8, pending).invoke(Boolean.TRUE);
        exports.complete();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> exports.join(cont));
        assertEquals("Document not found.", viewModel.getMessage().getValue());
    }
}
