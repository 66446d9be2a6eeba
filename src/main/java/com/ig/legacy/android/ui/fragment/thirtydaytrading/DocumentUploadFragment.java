/*
 * Previews a document image chosen by camera or gallery, compresses it to a file and uploads it
 * for the requirement type given in the arguments. The hosting activity must be a
 * DocumentUploadDiContainer and a DocumentUploadFactory: onCreateView injects the fields and takes
 * a DocumentUploadController from it. onViewCreated then shows the URI restored from saved state
 * or passed in the arguments. Retaking or reselecting goes through onActivityResult, which loads
 * and compresses the new image via showPreview and hands the resulting file to that controller.
 * Uploads report back through onSuccess, which sets result 200 and finishes the activity, or
 * onError, which counts failures and offers emailing support from the third failure on.
 */
package com.ig.legacy.android.ui.fragment.thirtydaytrading;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.SnackbarType;
import com.ig.android.core.base.SnackbarsKt;
import com.ig.android.core.base.dialog.DialogsKt;
import com.ig.android.core.base.dialog.DualActionDialogFragment;
import com.ig.android.core.base.dialog.Linking;
import com.ig.android.core.base.dialog.ProgressDialogFragment;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.legacy.R;
import com.ig.legacy.android.bitmap.BitmapCompressor;
import com.ig.legacy.android.tracking.LegacyTracker;
import com.ig.legacy.android.ui.framework.email.EmailIntentBuilder;
import com.ig.legacy.android.ui.screen.documentupload.DocumentUploadDiContainer;
import com.ig.legacy.android.ui.screen.documentupload.UserImageGalleryIntentBuilder;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadApi;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadBindable;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadController;
import com.ig.legacy.thirtydaytrading.android.documentupload.DocumentUploadFactory;
import com.ig.legacy.thirtydaytrading.android.documentupload.UserManagementApiController;
import com.ig.legacy.utils.android.FileHelper;
import com.ig.android.core.filechooser.ImageFileCreator;
import com.ig.android.core.filechooser.FileProviderWrapper;
import com.ig.legacy.utils.core.logs.Log;

import java.io.File;
import java.io.IOException;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class DocumentUploadFragment extends Fragment implements DualActionDialogFragment.Listener,
        SingleActionDialogFragment.LinkClickListener, UserManagementApiController.DocumentUploadListener {

    private static final String FAIL_DIALOG_TAG = "FAIL_DIALOG_TAG";
    private static final String KEY_MAX_FILE_SIZE = "key_max_file_size";
    private static final String KEY_SELECTED_DOCUMENT_TYPE = "key_selected_document_type";
    /**
     * Equals Activity.RESULT_OK (-1); any other result code, such as a cancel, leaves the current
     * preview untouched.
     */
    private static final int RESULT_SUCCESS = -1;
    /**
     * Set as the activity result after a successful upload, just before the activity finishes.
     */
    private static final int RESULT_DOCUMENT_UPLOADED = 200;

    @Inject
    BuildConfigWrapper buildConfig;
    @Inject
    ConnectionManager connectionManager;
    @Inject
    DocumentUploadApi uploadApi;
    @Inject
    ContactDetailsProvider contactDetailsProvider;
    @Inject
    LegacyTracker tracker;
    @Inject
    FileHelper fileHelper;

    protected static final String KEY_DOCUMENT_URI = "key_document_uri";
    private static final String KEY_NUMBER_OF_FAILED_UPLOADS = "key_number_of_failed_uploads";
    private static final String DOCUMENT_UPLOAD_FRAGMENT = "DocumentUploadFragment";
    private static final String FILE_PREFIX = "android_upload";
    private static final String FILE_EXTENSION = ".png";
    private static final String KEY_IMAGE_FILE = "key_image_file";
    private static final String DUAL_FRAGMENT_DIALOG_EMAIL_TAG = "DUAL_FRAGMENT_DIALOG_EMAIL_TAG";
    private static final String KEY_DOCUMENT_SELECTION_TYPE = "key_document_selection_type";
    private static final String KEY_SHOWING_FILE_FIRST_TIME = "key_showing_file_first_time";
    private static final String CORRUPTED_IMAGE_ERROR_DIALOG_TAG = "Image_corrupted_error_dialog";
    private View rootView;
    private ImageView previewImage;
    private Button cancelButton;
    private Button okButton;

    /**
     * Output of the last successful compression in showPreview; this is the file uploaded,
     * attached to support emails and passed to the tracker.
     */
    private File compressedFile;
    private Uri documentUri;
    /**
     * File the camera app writes the photo to; kept in saved state so onActivityResult can still
     * find it after the activity is recreated.
     */
    private File cameraFile;
    /**
     * Upload failures so far; from 2 onward onError offers emailing support instead of the plain
     * failure dialog.
     */
    private int failedUploadCount;
    /**
     * True while a freshly chosen image has not yet been previewed; only then does a failed decode
     * show the corrupted-image dialog, and showPreview clears it in every case.
     */
    private boolean resultPending;

    private FileProviderWrapper fileProvider;
    private DocumentUploadFactory uploadFactory;
    private DocumentUploadController uploadController;

    /**
     * Arguments: the image to show first, the size limit handed to the controller, the selection
     * type that decides how a new image is picked, and the document type sent with the upload.
     */
    public static DocumentUploadFragment newInstance(Uri documentUri, long maximumFileSize,
                                                     int selectionType, String type) {
        DocumentUploadFragment fragment = new DocumentUploadFragment();
        Bundle args = new Bundle();
        args.putParcelable(KEY_DOCUMENT_URI, documentUri);
        args.putLong(KEY_MAX_FILE_SIZE, maximumFileSize);
        args.putInt(KEY_DOCUMENT_SELECTION_TYPE, selectionType);
        args.putString(KEY_SELECTED_DOCUMENT_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The injection below must happen before onViewCreated, which relies on fileHelper and
        // contactDetailsProvider; the casts throw ClassCastException unless the host activity
        // implements both DocumentUploadDiContainer and DocumentUploadFactory.
        View view = inflater.inflate(R.layout.fragment_submit_document, container, false);
        ((DocumentUploadDiContainer) getActivity()).getDocumentUploadComponent().inject(this);
        uploadFactory = (DocumentUploadFactory) getActivity();
        // Fetched again for each new view, since onDestroyView releases the previous one.
        uploadController = uploadFactory.getDocumentUploadController();
        fileProvider = new FileProviderWrapper(getActivity(), buildConfig);
        return view;
    }

    /**
     * Writes bmp as JPEG through BitmapCompressor using file as the target and returns the
     * resulting file; protected, like loadBitmap and showPreview, so a subclass can replace it.
     */
    protected File compressBitmap(Bitmap bmp, File file) {
        return new BitmapCompressor(getApplicationContext()).saveAsJpeg(bmp, file);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        // Request codes match the selection types: launchCamera starts with 1 and the gallery is
        // started with its selection type, 2.
        if (resultCode == RESULT_SUCCESS) {
            // Marks a new result so showPreview reports an unreadable image once.
            resultPending = true;
            Uri documentUri = null;
            File file = null;
            switch (requestCode) {
                case 1: {
                    // The camera returns no data here; the photo is read from cameraFile, and if
                    // that is null both documentUri and file stay null.
                    if (cameraFile != null) {
                        documentUri = Uri.fromFile(cameraFile);
                        scanMediaFile(cameraFile);
                        file = cameraFile;
                    }

                    break;
                }

                case 2: {
                    Uri uri = (imageReturnedIntent != null) ? imageReturnedIntent.getData() : null;
                    if (uri != null) {
                        // A content URI is not resolved to a path, so a temporary file is created
                        // as the compression target; any other URI is resolved to its file path
                        // and that file is passed to compressBitmap.
                        if (isContentUri(uri)) {
                            try {
                                file = fileHelper.createTemporaryFile(getActivity(), FILE_PREFIX, FILE_EXTENSION);
                            } catch (IOException e) {
                                Log.error(DOCUMENT_UPLOAD_FRAGMENT, "Exception createTemporaryFile", e);
                            }
                        } else {
                            String filePath = fileHelper.getFilePath(getActivity(), uri);
                            file = new File(filePath);
                        }
                    }
                    documentUri = uri;
                }
                break;
            }
            // Stored for onSaveInstanceState before the preview runs.
            this.documentUri = documentUri;
            showPreview(documentUri, file);

            // These must follow showPreview, which is what assigns compressedFile.
            uploadController.setMaximumFileSize(getArguments().getLong(KEY_MAX_FILE_SIZE));
            uploadController.setDocumentType(getArguments().getString(KEY_SELECTED_DOCUMENT_TYPE));
            uploadController.setFile(compressedFile);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    /**
     * Broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE so the media scanner indexes the new photo.
     */
    private void scanMediaFile(File imageFile) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        getActivity().sendBroadcast(mediaScanIntent);
    }

    private boolean isContentUri(Uri uri) {
        return uri.toString().startsWith("content://");
    }

    private Context getApplicationContext() {
        return getActivity().getApplicationContext();
    }

    /**
     * Returns the camera file saved by onSaveInstanceState, or null when there is no saved state.
     */
    @Nullable
    private File restoreImageFile(Bundle args) {
        if (args != null && args.containsKey(KEY_IMAGE_FILE)) {
            return (File) args.getSerializable(KEY_IMAGE_FILE);
        }
        return null;
    }

    private int restoreFailedUploadCount(Bundle args) {
        return (args != null && args.containsKey(KEY_NUMBER_OF_FAILED_UPLOADS)) ?
                args.getInt(KEY_NUMBER_OF_FAILED_UPLOADS) : 0;
    }

    /**
     * Defaults to true with no saved state, so the first preview of the argument URI can show the
     * corrupted-image dialog; after recreation it takes the saved value, which showPreview
     * normally has cleared. The value is stored with putSerializable as a Boolean, which
     * getBoolean reads back.
     */
    private boolean restoreResultPending(Bundle args) {
        return args == null || args.getBoolean(KEY_SHOWING_FILE_FIRST_TIME, true);
    }

    /**
     * Prefers the URI from saved state, which reflects a later retake, over the one in the
     * arguments, and also stores it in documentUri.
     */
    private Uri restoreDocumentUri(Bundle bundle) {
        Bundle arguments = bundle != null && bundle.containsKey(KEY_DOCUMENT_URI) ?
                bundle : getArguments();
        documentUri = (Uri) arguments.getParcelable(KEY_DOCUMENT_URI);
        return documentUri;
    }

    /**
     * Does nothing when no app handles ACTION_IMAGE_CAPTURE or the file can't be created;
     * cameraFile is reset first so an earlier photo isn't reused.
     */
    private void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        cameraFile = null;
        ComponentName component = intent.resolveActivity(getActivity().getApplicationContext().getPackageManager());
        if (component != null) {
            try {
                cameraFile = createImageFile();
            } catch (IOException e) {
                Log.error(DOCUMENT_UPLOAD_FRAGMENT, "Exception createImageFile", e);
            }

            if (cameraFile != null) {
                // The camera app writes through a FileProvider URI and needs the write grant to do
                // so.
                Uri outputUri = fileProvider.getUriForFile(cameraFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, 1);
            }
        }
    }

    private File createImageFile() throws IOException {
        return new ImageFileCreator(requireContext()).createImageFile();
    }

    /**
     * Decodes the image, enables OK and shows the bitmap, then compresses it into file and keeps
     * the result in compressedFile. A null bitmap disables OK and hides the preview, and the
     * corrupted-image dialog with the support number appears only when resultPending is set. An
     * IOException while loading is rethrown as IllegalStateException.
     */
    protected void showPreview(Uri documentUri, File file) {
        try {
            Bitmap previewBitmap = loadBitmap(documentUri);
            if (previewBitmap == null) {
                okButton.setEnabled(false);
                previewImage.setVisibility(View.INVISIBLE);
                if (resultPending) {
                    String supportNumber = contactDetailsProvider.getPrimarySupportPhoneNumber();
                    String errorMessage = getString(R.string.error_image_file_corrupted_one_support_number, supportNumber);
                    String title = getString(R.string.sorry);
                    String okButtonText = getString(R.string.ok);

                    SingleActionDialogFragment.Companion
                            .newInstance(CORRUPTED_IMAGE_ERROR_DIALOG_TAG,
                                    title,
                                    errorMessage,
                                    okButtonText)
                            .show(getFragmentManager());
                }
            } else {
                okButton.setEnabled(true);
                previewImage.setVisibility(View.VISIBLE);
                previewImage.setImageBitmap(previewBitmap);
                compressedFile = compressBitmap(previewBitmap, file);
            }
        } catch (IOException e) {
            Log.error(DOCUMENT_UPLOAD_FRAGMENT, "Exception compressImageFile", e);
            throw new IllegalStateException("Could not load preview image bitmap", e);
        } finally {
            // Cleared in all cases so the dialog isn't shown again when the same image is
            // previewed later, for example after recreation.
            resultPending = false;
        }
    }

    /**
     * Selection types other than 1 and 2 keep the button's default text.
     */
    private void updateReselectLabel() {
        int selectionType = getArguments().getInt(KEY_DOCUMENT_SELECTION_TYPE);
        switch (selectionType) {
            case 1:
                cancelButton.setText(R.string.document_upload_retake_label);
                break;
            case 2:
                cancelButton.setText(R.string.document_reselect_image_label);
                break;
        }
    }

    private void launchDocumentSelection() {
        Intent intent = null;
        // Selection type 1 takes a photo with the camera, 2 picks one from the gallery.
        int selectionType = getArguments().getInt(KEY_DOCUMENT_SELECTION_TYPE);
        switch (selectionType) {
            case 1:
                launchCamera();
                break;
            case 2:
                intent = new UserImageGalleryIntentBuilder()
                        .configureForImages()
                        .build();
                // The request code is the selection type, 2, which onActivityResult handles as a
                // gallery pick.
                startActivityForResult(intent, selectionType);
                break;
        }

    }

    /**
     * Uses a new UserManagementApiController held in a local that is separate from the
     * uploadController field, with this fragment passed in as its listener, so the outcome arrives
     * in onSuccess or onError; both dismiss the progress dialog shown here. Without a network
     * connection only a snackbar is shown and nothing is uploaded.
     */
    private void uploadSelectedDocument() {
        if (connectionManager.isNetworkConnected()) {
            UserManagementApiController uploadController = new UserManagementApiController(this, uploadApi);
            String documentType = getArguments().getString(KEY_SELECTED_DOCUMENT_TYPE);
            ProgressDialogFragment.show(getFragmentManager(), R.string.service_connection_indicator_message_loading);
            uploadController.uploadDocument(documentType, compressedFile);
        } else {
            SnackbarsKt.showSnackBar(rootView, SnackbarType.INFO, getString(R.string.error_no_internet_connection_message), -1, null);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up before showPreview below, which uses okButton and previewImage.
        rootView = view.findViewById(R.id.document_upload_root);
        previewImage = view.findViewById(R.id.document_submit_image_preview);
        cancelButton = view.findViewById(R.id.button_bar_cancel_button);
        updateReselectLabel();
        cancelButton.setOnClickListener(v -> launchDocumentSelection());

        okButton = view.findViewById(R.id.button_bar_ok_button);
        okButton.setText(R.string.document_upload_use_this_image_label);
        okButton.setOnClickListener(v -> uploadSelectedDocument());

        // State is restored before the first preview so that resultPending and cameraFile already
        // hold their saved values.
        final Uri uri = restoreDocumentUri(savedInstanceState);

        cameraFile = restoreImageFile(savedInstanceState);
        failedUploadCount = restoreFailedUploadCount(savedInstanceState);
        resultPending = restoreResultPending(savedInstanceState);

        // Local compression target, separate from the compressedFile field that showPreview
        // assigns; chosen the same way as in onActivityResult.
        File compressedFile = null;
        if (isContentUri(uri)) {
            try {
                compressedFile = fileHelper.createTemporaryFile(getActivity(), FILE_PREFIX, FILE_EXTENSION);
            } catch (IOException e) {
                Log.error(DOCUMENT_UPLOAD_FRAGMENT, "Exception createTemporaryFile", e);
            }
        } else {
            String filePath = fileHelper.getFilePath(getActivity(), uri);
            compressedFile = new File(filePath);
        }

        showPreview(uri, compressedFile);
    }

    /**
     * Decodes a sampled bitmap from the URI through BitmapCompressor; a null result sends
     * showPreview down its corrupted-image path.
     */
    protected Bitmap loadBitmap(Uri imageUri) throws IOException {
        return new BitmapCompressor(getApplicationContext()).decodeSampled(imageUri);
    }

    /**
     * Saves exactly the values the restore helpers read back in onViewCreated.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_DOCUMENT_URI, documentUri);
        outState.putInt(KEY_NUMBER_OF_FAILED_UPLOADS, failedUploadCount);
        outState.putSerializable(KEY_IMAGE_FILE, cameraFile);
        outState.putSerializable(KEY_SHOWING_FILE_FIRST_TIME, resultPending);
    }


    /**
     * Attaches the compressed image under a fixed name; no email is started when no support
     * address is available.
     */
    private void emailSupport() {
        String receiver = contactDetailsProvider.getSupportEmailAddress();
        List attachments = Collections.singletonList(
                fileHelper.createAttachment(compressedFile, FILE_PREFIX + FILE_EXTENSION));
        if (receiver != null) {
            Intent emailIntent = new EmailIntentBuilder(getResources())
                    .configure(receiver, null, attachments, getString(R.string.email_us_label))
                    .buildIntent();

            startActivity(emailIntent);
        }
    }

    /**
     * Ends the flow: the progress dialog is closed, the upload tracked, and the activity finished
     * with RESULT_DOCUMENT_UPLOADED.
     */
    @Override
    public void onSuccess() {
        ProgressDialogFragment.Companion.dismiss(getFragmentManager());
        tracker.uploadFileSucceeded(FILE_PREFIX + FILE_EXTENSION, FILE_EXTENSION, compressedFile, getArguments().getString(KEY_SELECTED_DOCUMENT_TYPE));
        getActivity().setResult(RESULT_DOCUMENT_UPLOADED);
        getActivity().finish();
    }

    @Override
    public void onError(String message) {
        // Checked before the increment below. Example: counts 0 and 1 give the sorry dialog, so
        // the first two failures look the same; at count 2, the third failure, the email dialog
        // appears, and so on for every later one.
        if (failedUploadCount >= 2) {
            String support = contactDetailsProvider.getSupportEmailAddress();
            String errorMessage = getString(R.string.document_upload_service_error_message, support);
            // The email button of this dialog leads to onConfirm and so to emailSupport.
            DualActionDialogFragment dialog = DualActionDialogFragment.Companion.newInstance(DUAL_FRAGMENT_DIALOG_EMAIL_TAG,
                    getString(R.string.error),
                    errorMessage,
                    new Linking.WithLinkifying.CustomClickableMessage(support), false,
                    Bundle.EMPTY,
                    getString(R.string.email_us_label), getString(R.string.cancel));
            DialogsKt.showAllowingStateLoss(dialog, getChildFragmentManager(), DUAL_FRAGMENT_DIALOG_EMAIL_TAG);

        } else {
            String title = getString(R.string.sorry);
            String errorMessage = getString(R.string.document_upload_failure_message);
            String okButtonText = getString(R.string.ok);
            DialogsKt.showAllowingStateLoss(SingleActionDialogFragment.Companion
                            .newInstance(FAIL_DIALOG_TAG, title, errorMessage, okButtonText),
                    getFragmentManager(),
                    FAIL_DIALOG_TAG);
        }
        // The failure is recorded through uploadFileFailed, while the success path uses uploadFileSucceeded.
        tracker.uploadFileFailed(FILE_PREFIX + FILE_EXTENSION, FILE_EXTENSION, compressedFile, getArguments().getString(KEY_SELECTED_DOCUMENT_TYPE));
        failedUploadCount++;
        ProgressDialogFragment.Companion.dismiss(getFragmentManager());
    }

    @Override
    public void onNegativeClick(@NotNull String tag, @NotNull Bundle data) {

    }

    /**
     * No tag check is made: the email dialog is the only dual-action dialog this fragment shows.
     */
    @Override
    public void onConfirm(@NotNull String tag, @NotNull Bundle data) {
        emailSupport();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps fields such as cameraFile, failedUploadCount and compressedFile across
        // configuration changes, while the views are still recreated.
        setRetainInstance(true);
    }

    @Override
    public void onDismissed(@NotNull String tag, @NotNull Bundle data) {

    }

    @Override
    public void onLinkClick(@NotNull String link) {
        emailSupport();
    }

    /**
     * Returns the factory's bindable; uploadFactory is set only once onCreateView has run.
     */
    protected DocumentUploadBindable getBindable() {
        return uploadFactory.getDocumentUploadBindable();
    }

    @Override
    public void onDestroyView() {
        // Releases the controller fetched in onCreateView; the next onCreateView fetches it again.
        uploadController.release();
        super.onDestroyView();
    }
}
