// Stands in for AndroidX Activity's ComponentActivity: lifecycle events, the view-model store, the view tree's owner tag and permission answers.
package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import com.armanmaurya.archiv.R;

public class HostActivity extends Activity implements Owner, StoreOwner {
    public final ContextHelper contextHelper = new ContextHelper();
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry(this);
    public final DrawListener drawListener = new DrawListener(this);
    public Store store;
    public final List<PermissionRequester> permissionRequesters = new ArrayList<>();

    public HostActivity() {
        lifecycleRegistry.addObserver(new ActivityLifecycleObserver(this, 0));
        lifecycleRegistry.addObserver(new ActivityLifecycleObserver(this, 1));
        lifecycleRegistry.addObserver(new ActivityLifecycleObserver(this, 2));
    }

    @Override
    public Store getStore() {
        // This never checks that the activity is attached, unlike ComponentActivity, which throws
        // IllegalStateException when the store is asked for before the activity has its
        // application.
        if (store == null) {
            ConfigHolder retained = (ConfigHolder) getLastNonConfigurationInstance();
            if (retained != null) {
                store = retained.store;
            }
            if (store == null) {
                store = new Store();
            }
        }
        return store;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        // This always returns a holder, unlike ComponentActivity, which returns null when it has
        // no store and no custom retained object.
        ConfigHolder holder = new ConfigHolder();
        holder.store = getStore();
        return holder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        contextHelper.context = this;
        super.onCreate(savedInstanceState);
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleRegistry.handleEvent(LifecycleEvent.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode < permissionRequesters.size()) {
            permissionRequesters.get(requestCode).answer(grantResults);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        initViewTree();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initViewTree();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        initViewTree();
    }

    private void initViewTree() {
        View decor = getWindow().getDecorView();
        // Only this tag is set, unlike ComponentActivity, which also tags the decor view with its
        // lifecycle, saved-state and back-press owners.
        decor.setTag(R.id.view_tree_view_model_store_owner, this);
        drawListener.viewCreated(decor);
    }
}
