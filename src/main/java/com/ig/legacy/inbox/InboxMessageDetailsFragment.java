/*
 * Shows one inbox message. It reads the id and timestamps from its arguments, gets a presenter
 * from the host's service locator, and updates a WebView, a subject label and date labels as the
 * presenter calls back through the view methods. The host context must implement
 * InboxMessageDetailsIoCContainer, because onAttach casts to it. The WebView client passes
 * page-finished, error and link events to the presenter, so the presenter must exist before that
 * client is installed. onDestroyView detaches the presenter and tears the WebView down.
 */
package com.ig.legacy.inbox;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.ContextExtensions;
import com.ig.android.core.base.tracking.TrackableWebViewClientWrapper;
import com.ig.legacy.R;
import com.ig.legacy.android.ui.tab.NewBaseFragment;
import com.ig.legacy.inbox.ioc.InboxMessageDetailsIoCContainer;
import com.ig.legacy.inbox.ioc.InboxMessageDetailsServiceLocator;
import com.ig.legacy.inbox.presentation.InboxMessageDetailsPresenter;
import com.ig.legacy.inbox.presentation.InboxMessageDetailsView;

public class InboxMessageDetailsFragment extends NewBaseFragment implements InboxMessageDetailsView, InboxMessageDetailsIoCContainer, InboxMessageDetailsListener {

    /**
     * Argument keys written by newInstance and read back by readArguments; both must use the same
     * strings.
     */
    private static final String MESSAGE_ID_EXTRA = "messageIdStringExtra";
    private static final String MESSAGE_SENT_TIME_STAMP = "messageSentTimeStamp";
    private static final String READ_TIME_STAMP = "messageReadTimeStamp";

    private InboxMessageDetailsServiceLocator serviceLocator;
    private TextView sentDateTimeView;
    private TextView readDateTimeView;
    private TextView subjectView;
    private WebView webView;
    private InboxMessageDetailsPresenter presenter;
    private String messageId;
    private View progressContainer;
    private View separator;
    private LinearLayout parentContainer;
    private Long messageSentTimeStamp;
    /**
     * Host activity cast in onAttach; serviceLocator is taken from it later, in onActivityCreated.
     */
    private InboxMessageDetailsIoCContainer ioContainer;
    private Long messageReadTimeStamp;

    public static Fragment newInstance(String messageId, Long messageSentTimeStamp, Long messageReadTimeStamp) {
        Fragment fragment = new InboxMessageDetailsFragment();

        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE_ID_EXTRA, messageId);
        // The Long arguments are unboxed here and stored as primitive longs.
        bundle.putLong(MESSAGE_SENT_TIME_STAMP, messageSentTimeStamp);
        bundle.putLong(READ_TIME_STAMP, messageReadTimeStamp);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_inbox_message_details;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the container interface makes this cast throw
        // ClassCastException.
        this.ioContainer = (InboxMessageDetailsIoCContainer) context;
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are looked up here, and every later call that touches them relies on onViewCreated
        // having run first.
        sentDateTimeView = view.findViewById(R.id.inbox_message_details_sent_date_time);
        readDateTimeView = view.findViewById(R.id.inbox_message_details_read_date_time);
        subjectView = view.findViewById(R.id.inbox_message_details_subject);
        webView = view.findViewById(R.id.inbox_message_details_web_view);
        progressContainer = view.findViewById(R.id.progress_container);
        separator = view.findViewById(R.id.separator);
        parentContainer = view.findViewById(R.id.parent_container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments are read first because the presenter receives both timestamps right after it
        // is obtained.
        readArguments();
        serviceLocator = ioContainer.getServiceLocator();
        presenter = serviceLocator.getDetailsPresenter(getResources());
        presenter.setReadTimeStampAndFormat(messageReadTimeStamp);
        presenter.setSentTimestamp(messageSentTimeStamp);
        // The navigation commands get the activity before attach, so a link tapped once the
        // presenter is attached has a host to open from.
        setLocatorActivities();
        // The client calls presenter methods, so it is installed only after presenter has been
        // assigned.
        setupWebViewClient();
        // Attaching last means the labels, WebView and client are all ready for whatever the
        // presenter calls.
        presenter.attach(this);
    }

    private void setLocatorActivities() {
        serviceLocator.getMailAppNavigationCommand().setActivity(getActivity());
        serviceLocator.getExternalBrowserNavigationCommand().setActivity(getActivity());
    }

    private void setupWebViewClient() {
        WebViewClient webViewClient = new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // The instrumentation callback is told about the finished page before the normal
                // handling runs and the loading indicator is hidden.
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                super.onPageFinished(view, url);
                presenter.hideLoading();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // A null URL is swallowed: returning true keeps the WebView from loading anything.
                if (url == null) {
                    return true;
                }

                // Every non-null link goes to the presenter and true is returned, so the WebView
                // itself never navigates away from the message.
                presenter.navigateToLink(url);

                return true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // An error reported through this callback, for the page or any resource it loads,
                // leads to the presenter's load-error path.
                presenter.showLoadError();
            }
        };

        // The real client is wrapped so page events are also reported to the web view tracker
        // under this name.
        webView.setWebViewClient(new TrackableWebViewClientWrapper("webview.inboxmessages.details", serviceLocator.getWebViewTracker(), webViewClient));
    }

    private void readArguments() {
        Bundle arguments = getArguments();

        // Without arguments, the id and both timestamps stay null.
        if (arguments != null) {
            messageId = arguments.getString(MESSAGE_ID_EXTRA);
            messageSentTimeStamp = arguments.getLong(MESSAGE_SENT_TIME_STAMP);
            // getLong returns 0 for a key that is missing.
            messageReadTimeStamp = arguments.getLong(READ_TIME_STAMP);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        webView.resumeTimers();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.pauseTimers();
    }

    @Override
    public void resetState() {
        // The background colour comes from the theme's windowBackground attribute.
        webView.setBackgroundColor(ContextCompat.getColor(getContext(), ContextExtensions.getResourceIdFromAttribute(getContext(), android.R.attr.windowBackground)));
        // Cached content is used when present, and the network only otherwise.
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
    }

    @Override
    public void updateConnectionStatus() {
        // Each connection status update reloads the message by its id.
        presenter.loadMessage(messageId);
    }

    @Override
    public InboxMessageDetailsServiceLocator getServiceLocator() {
        return serviceLocator;
    }

    @Override
    public void showSentTime(String dateText) {
        sentDateTimeView.setText(getString(R.string.inbox_message_details_sent_time_text, dateText));
    }

    @Override
    public void showReadTime(final String dateText) {
        readDateTimeView.setVisibility(View.VISIBLE);
        readDateTimeView.setText(getString(R.string.inbox_message_details_read_time_text, dateText));
    }

    @Override
    public void showMessage(final String subject, final String sanitisedHtml) {
        subjectView.setText(subject);
        setSeparatorVisibility(View.VISIBLE);
        // Read status is handled only when a message is actually shown, using the read timestamp
        // from the arguments.
        presenter.handleReadStatus(messageId, messageReadTimeStamp);
        loadHtmlContent(sanitisedHtml);
    }

    public void loadHtmlContent(String html) {
        // In compact mode a stylesheet link is prepended and the base URL is set to the asset
        // folder, so the relative href resolves to web_view_style_dark.css in the app's assets;
        // otherwise no stylesheet is added and the base URL is null.
        if (serviceLocator.getThemeProvider().isCompactMode()) {
            String webviewDarkStyles = "<link rel=\"stylesheet\" type=\"text/css\" href=\"web_view_style_dark.css\" />";
            html = webviewDarkStyles + html;
            // Instrumentation is told about each load just before it happens.
            InstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadDataWithBaseURL("file:///android_asset/", html, "text/html", "utf-8", null);
        } else {
            InstrumentationCallbacks.loadUrlCalled(webView);
            webView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
        }
    }

    @Override
    public void showErrorMessage(String sanitisedErrorMessage) {
        // The separator is hidden for errors and shown again by showMessage.
        setSeparatorVisibility(View.GONE);
        showError(sanitisedErrorMessage);
    }

    @Override
    public void showError(String sanitisedErrorMessage) {
        // The error HTML replaces the WebView content, with no base URL.
        webView.loadData(sanitisedErrorMessage, "text/html", "utf-8");
    }

    private void setSeparatorVisibility(int visibility) {
        separator.setVisibility(visibility);
    }

    @Override
    public void showLoading() {
        progressContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressContainer.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The presenter is detached first, so it stops calling into views that are being torn
        // down.
        presenter.detach();
        // The WebView is removed from its parent before it is destroyed.
        parentContainer.removeView(webView);
        webView.removeAllViews();
        // A plain client is swapped in, so late callbacks no longer reach the wrapped client that
        // calls the presenter.
        webView.setWebViewClient(new WebViewClient());
        webView.destroy();
    }

    @Override
    public Long getReadTimeStamp() {
        // Returns the presenter's value, not the messageReadTimeStamp field read from the
        // arguments.
        return presenter.getReadTimeStamp();
    }
}
