/*
 * Hosts a tab inside a shared layout that holds a progress panel, an empty/error panel and a
 * content area. The content area is inflated from the subclass's getLayout into a ViewStub.
 * setLoadingState switches among the three: LOADING and LOADED cross-fade between progress and
 * content through the fade manager, while ERROR hides both and shows the empty panel with a
 * message. The fade manager is made in onCreate and the views in onCreateView, so loading states
 * can only be set after both have run. Error text depends on network availability and a dealing
 * phone number supplied by the subclass.
 */
package com.ig.legacy.android.ui.tab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import com.ig.legacy.R;
import com.ig.legacy.android.util.FadeViewTransitionManager;
import com.ig.legacy.network.errorhandler.GlobalErrors;

@Deprecated
public abstract class BaseTabFragment extends NewBaseFragment implements TabLoadingState {
    /**
     * Package-visible panel references, filled in onCreateView and switched by setLoadingState.
     */
    TextView progressText;
    TextView emptyText;
    View progressContainer;
    View emptyView;
    private View contentView;
    private FadeViewTransitionManager fadeManager;

    protected String getErrorMessage(GlobalErrors error) {
        // Only an unknown error while offline gets the no-connection text; every other case gets
        // the unexpected-error text.
        if (GlobalErrors.UNKNOWN_ERROR.equals(error) && !isNetworkAvailable()) {
            return getString(R.string.error_no_internet_connection_message);
        } else {
            final String number = getDealingPhoneNumber();
            // An empty number selects the message variant without a phone number; otherwise the
            // number is formatted into the message.
            return number.isEmpty() ? getString(R.string.service_unexpectederror_no_phone_number)
                    : getString(R.string.service_unexpectederror, number);
        }
    }

    protected abstract void onContentViewCreated(View view, Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces NewBaseFragment's inflation: the root is the common tab layout, and the
        // subclass layout goes into the stub inside it.
        View root = inflater.inflate(R.layout.tab_fragment, container, false);

        progressContainer = root.findViewById(R.id.progress_container);
        progressText = root.findViewById(R.id.progress_text);
        emptyText = root.findViewById(R.id.empty_text);
        emptyView = root.findViewById(android.R.id.empty);

        ViewStub stub = root.findViewById(R.id.content_stub);
        if (stub != null) {
            // NO_ID keeps the inflated content's own root id instead of overwriting it.
            stub.setInflatedId(View.NO_ID);
            stub.setLayoutResource(getLayout());
            contentView = stub.inflate();
            // Content starts INVISIBLE, so isContentNotShown stays true until LOADED fades it in.
            contentView.setVisibility(View.INVISIBLE);
        }

        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subclasses receive the inflated content view, not the root; it is null if the layout had
        // no content stub.
        onContentViewCreated(contentView, savedInstanceState);
    }

    public void setLoadingStateRes(PanelLoadingState loadingState, int message) {
        // A resource id of zero or below means no message; setTabLoadingState relies on this by
        // passing 0.
        final String messageText = message > 0 ? getResources().getString(message) : null;
        setLoadingState(loadingState, messageText);
    }


    public void setLoadingState(PanelLoadingState loadingState, String message) {
        switch (loadingState) {
            case LOADING:
                // fadeManager is created in onCreate(), so loading states must not be set before that
                // callback has run.
                fadeManager.transition(contentView, progressContainer);
                hideEmptyView();
                // The progress text changes only when a message is given; a null message leaves
                // its earlier text and visibility.
                if (progressText != null && message != null) {
                    progressText.setText(message);
                    progressText.setVisibility(View.VISIBLE);
                }
                break;

            case LOADED:
                fadeManager.transition(progressContainer, contentView);
                hideEmptyView();
                break;

            case ERROR:
                // ERROR hides both panels at once with GONE, without a fade.
                progressContainer.setVisibility(View.GONE);
                contentView.setVisibility(View.GONE);
                showEmptyView(message);
                break;
        }
    }

    protected final void showEmptyView(String message) {
        // A null message keeps whatever text the empty view already shows.
        if (message != null) {
            emptyText.setText(message);
        }
        emptyView.setVisibility(View.VISIBLE);
    }

    protected final void hideEmptyView() {
        emptyView.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fadeManager = new FadeViewTransitionManager();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the reference makes isContentNotShown report true once the view is gone.
        contentView = null;
    }

    public abstract boolean isNetworkAvailable();

    public abstract String getDealingPhoneNumber();

    protected boolean isContentNotShown() {
        // True when there is no content view or it is INVISIBLE or GONE, which covers both the
        // LOADING and ERROR states.
        return contentView == null || contentView.getVisibility() != View.VISIBLE;
    }

    @Override
    public void setFadeEnabled(boolean fadeEnabled) {
        // Like setLoadingState, this works only after onCreate has created the fade manager.
        fadeManager.setAllowFadeAnimation(fadeEnabled);
    }

    @Override
    public void setTabLoadingState(PanelLoadingState loadingState) {
        setLoadingStateRes(loadingState, 0);
    }
}
