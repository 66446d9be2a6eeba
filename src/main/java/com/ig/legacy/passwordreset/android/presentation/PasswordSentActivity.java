package com.ig.legacy.passwordreset.android.presentation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import com.ig.android.core.base.BaseActivity;
import com.ig.legacy.R;

/**
 * Tells the user that the details were sent to their email address; OK goes back to the login.
 */
public class PasswordSentActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, PasswordSentActivity.class);
    }

    @Override
    public boolean getRefreshSessionRequired() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_sent);
        findViewById(R.id.passwordSentOk).setOnClickListener(v -> finish());
    }
}
