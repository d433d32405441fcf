// Stand-in for the vendor SDK's bridge activity: creates the delegate named in its Intent and hands it the activity's life cycle.
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

public class BridgeActivity extends Activity {
    public static final String EXTRA_DELEGATE = "intent.extra.DELEGATE_CLASS_NAME";

    private IBridgeActivityDelegate delegate;

    public static Intent getIntentStartBridgeActivity(Activity activity, String delegateClassName) {
        return intentFor(activity, BridgeActivity.class, delegateClassName);
    }

    protected static Intent intentFor(Context context, Class<?> bridge, String delegateClassName) {
        return new Intent(context, bridge).putExtra(EXTRA_DELEGATE, delegateClassName);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            delegate = (IBridgeActivityDelegate) Class.forName(getIntent().getStringExtra(EXTRA_DELEGATE))
                .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | RuntimeException e) {
            finish();
            return;
        }
        delegate.onBridgeActivityCreate(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (delegate == null || !delegate.onBridgeActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (delegate != null) {
            delegate.onBridgeConfigurationChanged();
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (delegate != null) {
            delegate.onKeyUp(keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (delegate != null) {
            delegate.onBridgeActivityDestroy();
        }
        super.onDestroy();
    }
}
