/*
 * Hosts the password reset form. It builds its injection graph, wires its views, and hands the
 * trimmed email to the presenter on submit, while the presenter calls back to show progress, field
 * errors or a dialog. The navigation command receives this activity before the presenter attaches,
 * so a result can move on to the sent screen.
 */
package com.ig.legacy.passwordreset.android.presentation;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ig.android.core.base.BaseActivity;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.legacy.R;
import com.ig.legacy.di.GraphFlyweight;
import com.ig.legacy.passwordreset.android.di.PasswordResetComponent;
import com.ig.legacy.passwordreset.android.di.PasswordResetGraphFactory;
import com.ig.legacy.passwordreset.core.presentation.PasswordResetPresenter;
import com.ig.legacy.passwordreset.core.presentation.PasswordResetView;
import javax.inject.Inject;

/**
 * Asks for the email address of the account whose details the user has forgotten.
 */
public class PasswordResetActivity extends BaseActivity implements PasswordResetView {
    private static final String MESSAGE_DIALOG_TAG = "password_reset_message_dialog_tag";

    @Inject PasswordResetPresenter presenter;
    @Inject PasswordSentNavigationCommand sentNavigationCommand;

    private GraphFlyweight<PasswordResetComponent> graphFlyweight;
    private TextInputLayout emailLayout;
    private EditText email;
    private View progress;

    @Override
    public boolean getRefreshSessionRequired() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        graphFlyweight = new GraphFlyweight<>(this, new PasswordResetGraphFactory());
        // Injection comes first so the presenter and navigation command exist before anything
        // below uses them.
        graphFlyweight.getGraph().inject(this);
        setContentView(R.layout.activity_password_reset);
        emailLayout = findViewById(R.id.passwordResetEmailLayout);
        email = findViewById(R.id.passwordResetEmail);
        progress = findViewById(R.id.passwordResetProgress);
        // Set before attachView so any navigation the presenter triggers finds an activity.
        sentNavigationCommand.setActivity(this);
        presenter.attachView(this);
        // Surrounding spaces are trimmed, so an email of only spaces reaches the presenter as an
        // empty string.
        findViewById(R.id.passwordResetSubmit).setOnClickListener(v -> presenter.onResetPassword(email.getText().toString().trim()));
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity's own teardown runs.
        presenter.detachView();
        super.onDestroy();
    }

    @Override
    public void showProgress(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showEmailEmptyError() {
        emailLayout.setError(getString(R.string.lost_details_email_empty));
    }

    @Override
    public void showEmailInvalidError() {
        emailLayout.setError(getString(R.string.lost_details_email_invalid));
    }

    @Override
    public void showNoConnection() {
        showMessage(getString(R.string.error_no_internet_connection_title), getString(R.string.error_no_internet_connection_message));
    }

    @Override
    public void showMessage(String title, String message) {
        // Any field error is cleared first, so the dialog never appears alongside an earlier
        // inline error.
        emailLayout.setError(null);
        SingleActionDialogFragment.Companion.newInstance(MESSAGE_DIALOG_TAG, title, message, getString(R.string.ok))
                .show(getSupportFragmentManager());
    }
}
