/*
 * Shows the user's required documents in a list with a disclaimer, and drives the upload flow for
 * one chosen document. Tapping a row passes its DocumentType to the injected presenter.
 * displayDocumentType stores the type and requests external-storage permission, with a
 * camera-or-gallery dialog as the follow-up action. onTakePhoto and onChooseFile launch the camera
 * or image picker, and onActivityResult forwards the resulting image to DocumentUploadActivity,
 * showing a thank-you dialog when that screen reports back. The host activity must supply both the
 * dependency component and the factory for the controller and bindable. Requirements and file
 * limits arrive through updaters bound in onStart and unbound in onStop, and five pieces of state
 * are carried across recreation in the saved bundle.
 */
package com.ig.legacy.android.ui.fragment.thirtydaytrading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.android.core.base.BuildConfigWrapper;
import com.ig.android.core.base.ContactDetailsProvider;
import com.ig.android.core.base.dialog.DialogsKt;
import com.ig.android.core.base.dialog.SingleActionDialogFragment;
import com.ig.legacy.R;
import com.ig.legacy.accounts.LegacyAccountInfo;
import com.ig.legacy.accounts.LegacyAccountInfoProvider;
import com.ig.legacy.android.dialog.DocumentUploadDialogItemListener;
import com.ig.legacy.android.ui.screen.documentupload.DocumentRequirementsDiContainer;
import com.ig.legacy.android.ui.screen.documentupload.DocumentUploadActivity;
import com.ig.legacy.android.ui.screen.documentupload.UserImageGalleryIntentBuilder;
import com.ig.legacy.android.ui.tab.BaseBindableTabFragment;
import com.ig.legacy.android.widget.recycler.DividerItemDecoration;
import com.ig.legacy.network.ConnectionManager;
import com.ig.legacy.permissions.android.AndroidPermissionChecker;
import com.ig.legacy.permissions.android.AndroidPermissionMapper;
import com.ig.legacy.permissions.android.AndroidPermissionRequester;
import com.ig.legacy.permissions.core.Permission;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsBindable;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsController;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsFactory;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsPresenter;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.DocumentRequirementsView;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentRequirement;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentType;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.FileConstraints;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserRequiredDocuments;
import com.ig.legacy.updatable.Updatable;
import com.ig.legacy.utils.android.FileHelper;
import com.ig.android.core.filechooser.ImageFileCreator;
import com.ig.android.core.filechooser.FileProviderWrapper;

import io.reactivex.disposables.CompositeDisposable;

import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class DocumentRequirementsFragment extends BaseBindableTabFragment
        implements DocumentUploadDialogItemListener, DocumentRequirementsListAdapter.OnItemClickListener, DocumentRequirementsView {

    /**
     * Request codes 1 and 2 tag camera and gallery results, and 200 tags the upload screen; the
     * same 1 or 2 is also sent to that screen as key_document_selection_type.
     */
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int REQUEST_CODE_IMAGE_SELECT = 2;
    private static final int REQUEST_CODE_POST_UPLOAD_INFO = 200;
    /**
     * Starting value of maxFileSize until the file constraints updater delivers one.
     */
    private static final int MAX_FILE_SIZE_MB_DEFAULT_VALUE = 20;

    /**
     * These keys are written together in onSaveInstanceState and read back in onViewCreated.
     */
    private static final String BUNDLE_KEY_SELECTED_DOCUMENT_TYPE = "key_selected_document_type";
    private static final String BUNDLE_KEY_IMAGE_FILE = "key_image_file";
    private static final String BUNDLE_KEY_ID_CONTAINS_ADDRESS = "key_id_contains_address";
    private static final String BUNDLE_KEY_NUMBER_OF_REQUIRED_ADDRESS_DOCUMENTS = "key_number_of_required_address_documents";
    private static final String BUNDLE_KEY_MAX_FILE_SIZE_MB = "key_max_file_size";

    private static final String SUCCESS_DIALOG_TAG = "SUCCESS_DIALOG_TAG";

    /**
     * Holds the connection-status and account-info subscriptions; it is cleared when the view is
     * destroyed and disposed with the fragment.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private RecyclerView documentsList;
    private TextView disclaimerText;

    private DocumentRequirementsController controller;

    private AndroidPermissionRequester permissionRequester;

    private String selectedDocumentType;
    /**
     * Camera target created in onTakePhoto, or a File built from a gallery URI's path. It is saved
     * across recreation, so a camera result delivered after a restart still finds the file.
     */
    private File imageFile;
    private UserRequiredDocuments requiredDocuments;
    private DocumentRequirementsFactory factory;
    @Inject
    DocumentRequirementsPresenter presenter;
    private FileProviderWrapper fileProviderWrapper;

    @Inject
    ContactDetailsProvider contactDetailsProvider;

    private long maxFileSize = MAX_FILE_SIZE_MB_DEFAULT_VALUE;
    private boolean idContainsAddress;

    /**
     * Kept in a field so onStop can unbind the same instance that onStart bound. Each update
     * overwrites maxFileSize, which is then forwarded to the upload screen.
     */
    private final Updatable<FileConstraints> fileConstraintsUpdater = (input, displaySettings) ->
            maxFileSize = input.getMaxFileSize();
    /**
     * -1 means no address-document count has come from the list's checkbox yet, so
     * setDocumentsRequirements leaves the delivered counts unchanged.
     */
    private int addressDocumentCount = -1;

    private File createImageFile() throws IOException {
        return new ImageFileCreator(requireContext()).createImageFile();
    }

    @Inject
    LegacyAccountInfoProvider accountInfoProvider;

    @Inject
    ConnectionManager connectionManager;

    /**
     * Application context taken in onCreateView and used for the package manager, broadcasts and
     * the file provider.
     */
    private Context context;
    @Inject
    BuildConfigWrapper buildConfig;
    @Inject
    FileHelper fileHelper;

    public DocumentRequirementsFragment() {
        super();
    }

    /**
     * One mapper is shared by the checker and the requester. Attaching this fragment lets the
     * requester issue requests whose results come back through onRequestPermissionsResult.
     */
    private void initPermissionRequester() {
        AndroidPermissionMapper permissionMapper = new AndroidPermissionMapper();

        permissionRequester = new AndroidPermissionRequester(
                new AndroidPermissionChecker(permissionMapper),
                permissionMapper
        );

        permissionRequester.setFragment(this);
    }

    public static DocumentRequirementsFragment newInstance() {
        return new DocumentRequirementsFragment();
    }

    private void showImageSourceDialog() {
        // The list items depend on whether the device reports a camera feature, and the dialog
        // targets this fragment.
        PhotoGallerySelectionDialog photoGalleryDialogFragment = PhotoGallerySelectionDialog.newInstance(R.string.upload_documents_title, getDialogListItems());
        photoGalleryDialogFragment.setTargetFragment(this, 0);
        photoGalleryDialogFragment.show(getFragmentManager(), DocumentRequirementsFragment.class.getSimpleName());
    }

    private void notifyMediaScanner() {
        // Asks the media scanner to index the captured file. imageFile must already be set;
        // onTakePhoto only launches the camera once the file exists.
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(imageFile);
        mediaScanIntent.setData(contentUri);
        context.sendBroadcast(mediaScanIntent);
    }

    private String getFilePath(Uri contentURI) {
        // Returns a blank name for a null URI, e.g. for every camera result, where
        // onActivityResult passes null; otherwise the name comes from the file helper.
        String filePath = "";
        if (contentURI != null) {
            filePath = fileHelper.getFileName(getActivity(), contentURI);
        }
        return filePath;
    }

    private int getDialogListItems() {
        if (hasCamera()) {
            return R.array.add_picture_options_array;
        }
        return R.array.add_picture_options_array_no_camera;
    }

    private void setDisclaimerText(LegacyAccountInfo accountInfo) {
        // Pending documents select a different disclaimer; both strings take the primary support
        // phone number as their single format argument.
        int resId = accountInfo.getDocumentInfoIsPending() ?
                R.string.document_requirements_disclaimer_pending :
                R.string.document_requirements_disclaimer;

        String text = getString(resId, new Object[]{contactDetailsProvider.getPrimarySupportPhoneNumber()});
        disclaimerText.setText(text);
    }

    private void setDocumentsRequirements(UserRequiredDocuments documents) {
        requiredDocuments = documents;
        List<DocumentRequirement> documentRequirements = documents.getDocumentRequirements();

        // Applies only when the documents report that the ID contains an address and the checkbox
        // has reported a count. For example, addressDocumentCount 1 sets every ADDRESS requirement
        // to 1 required document, editing the delivered list in place.
        if (documents.isIdContainsAddress() && addressDocumentCount > -1) {
            for (int index = 0; index < documentRequirements.size(); index++){
                DocumentRequirement documentRequirement = documentRequirements.get(index);
                // Types are matched by enum name.
                if (DocumentType.ADDRESS.name().equals(documentRequirement.getDocumentType().name())) {
                    documentRequirements.get(index).setNumberOfRequiredDocuments(addressDocumentCount);
                }
            }
        }

        // A new adapter is built on every delivery, using this fragment's own idContainsAddress
        // flag rather than the value held in documents.
        DocumentRequirementsListAdapter adapter = new DocumentRequirementsListAdapter(requiredDocuments, getResources(), this, idContainsAddress);
        documentsList.setAdapter(adapter);
    }

    private boolean hasCamera() {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    protected void loadContent() {
        // Counterpart of the stop issued in onCreateView; the controller is released in onDestroy.
        controller.start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View result = super.onCreateView(inflater, container, savedInstanceState);
        initPermissionRequester();

        context = getActivity().getApplicationContext();

        // The host activity must implement both DocumentRequirementsFactory and
        // DocumentRequirementsDiContainer, or these casts throw ClassCastException. Injection here
        // happens before onViewCreated uses the presenter and connection manager.
        factory = (DocumentRequirementsFactory) getActivity();

        ((DocumentRequirementsDiContainer) getActivity()).getDocumentRequirementsComponent().inject(this);

        controller = factory.getDocumentRequirementsController();
        // The controller stays stopped until loadContent starts it.
        controller.stop();

        // Builds the content URI handed to the camera app in onTakePhoto.
        fileProviderWrapper = new FileProviderWrapper(context, buildConfig);

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful camera or gallery result is forwarded to the upload screen along with the
        // file name, size limit and selected type; the outcome comes back under request code 200.
        if (resultCode == Activity.RESULT_OK) {
            Intent intent = new Intent(getActivity(), DocumentUploadActivity.class);
            Uri uri = null;

            switch (requestCode) {
                case REQUEST_CODE_IMAGE_CAPTURE:
                    // For the camera, uri stays null, so the file name sent below is blank and the
                    // document URI is built from imageFile.
                    notifyMediaScanner();
                    intent.putExtra("key_document_selection_type", REQUEST_CODE_IMAGE_CAPTURE);
                    intent.putExtra("key_document_uri", Uri.parse(imageFile.toURI().toString()));
                    break;
                case REQUEST_CODE_IMAGE_SELECT:
                    intent.putExtra("key_document_selection_type", REQUEST_CODE_IMAGE_SELECT);
                    // When data is null, the upload screen receives no document URI at all.
                    if (data != null) {
                        uri = data.getData();
                        intent.putExtra("key_document_uri", uri);
                        imageFile = new File(uri.getPath());
                    }
                    break;
            }

            String fileName = getFilePath(uri);
            intent.putExtra("key_max_file_size", maxFileSize);
            intent.putExtra("key_file_name", fileName);
            intent.putExtra("key_selected_document_type", selectedDocumentType);
            startActivityForResult(intent, REQUEST_CODE_POST_UPLOAD_INFO);
        } else if (resultCode == REQUEST_CODE_POST_UPLOAD_INFO) {
            SingleActionDialogFragment uploadSuccessDialog = SingleActionDialogFragment.Companion.newInstance(SUCCESS_DIALOG_TAG,
                    getString(R.string.thank_you),
                    getString(R.string.document_upload_success_message), getString(R.string.ok)
            );

            DialogsKt.showAllowingStateLoss(uploadSuccessDialog, getFragmentManager(), SUCCESS_DIALOG_TAG);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the grant results so the requester can finish the request started in
        // displayDocumentType.
        permissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onItemClick(View itemView, int position) {
        // The position indexes the same list the current adapter was built from.
        DocumentType documentType = requiredDocuments.getDocumentRequirements().get(position).getDocumentType();
        presenter.showDocumentType(documentType);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_document_requirements;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Attaches this fragment as the presenter's view; resetView in onDestroy detaches it.
        presenter.setView(this);
        DocumentRequirementsFragment fragment = this;
        // Connection status changes are handed to handleLoadResult until the view is destroyed.
        disposables.add(connectionManager.observeConnectionStatus().subscribe(fragment::handleLoadResult));

        // Restoring depends on the selected-type key alone, which onSaveInstanceState writes along
        // with the other four values.
        if (savedInstanceState != null && savedInstanceState.containsKey(BUNDLE_KEY_SELECTED_DOCUMENT_TYPE)) {
            selectedDocumentType = savedInstanceState.getString(BUNDLE_KEY_SELECTED_DOCUMENT_TYPE);
            imageFile = (File) savedInstanceState.getSerializable(BUNDLE_KEY_IMAGE_FILE);
            idContainsAddress = savedInstanceState.getBoolean(BUNDLE_KEY_ID_CONTAINS_ADDRESS);
            addressDocumentCount = savedInstanceState.getInt(BUNDLE_KEY_NUMBER_OF_REQUIRED_ADDRESS_DOCUMENTS);
            maxFileSize = savedInstanceState.getLong(BUNDLE_KEY_MAX_FILE_SIZE_MB);
        }
    }

    @Override
    public void displayDocumentType(DocumentType type) {
        // The enum name is what later goes to the upload screen and into saved state. The
        // image-source dialog is passed to the requester as the action for the external-storage
        // permission.
        selectedDocumentType = type.name();
        DocumentRequirementsFragment fragment = this;
        permissionRequester.request(fragment::showImageSourceDialog, new Permission[]{Permission.EXTERNAL_STORAGE});
    }

    @Override
    public void onItemCheckedChanged(boolean checked, int requiredEntryAddressDocuments) {
        // Both values are kept for the next requirements delivery and for saved state; they do not
        // rebuild the current list.
        this.idContainsAddress = checked;
        addressDocumentCount = requiredEntryAddressDocuments;
    }

    @Override
    protected void onContentViewCreated(@NonNull View contentView,
                                        @Nullable Bundle savedInstanceState) {
        disclaimerText = contentView.findViewById(R.id.document_disclaimer_text);
        disposables.add(accountInfoProvider.observeAccountInfo().subscribe(this::setDisclaimerText));

        documentsList = contentView.findViewById(R.id.document_upload_list);
        documentsList.addItemDecoration(new DividerItemDecoration(contentView.getContext(), null));

        // Fixed size tells RecyclerView that adapter changes do not change the size of the list
        // view itself.
        documentsList.setHasFixedSize(true);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);

        documentsList.setLayoutManager(linearLayoutManager);
    }

    @Override
    public void onTakePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Nothing happens when no app can handle image capture.
        if (intent.resolveActivity(context.getApplicationContext().getPackageManager()) != null) {
            // Reset first, so a failed file creation leaves null and the camera is not launched.
            imageFile = null;
            try {
                imageFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e(DocumentRequirementsFragment.class.getSimpleName(), "Could not create image file", ex);
            }

            if (imageFile != null) {
                // The camera writes through a FileProvider URI, so write permission on that URI is
                // granted to it.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, fileProviderWrapper.getUriForFile(imageFile));
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, REQUEST_CODE_IMAGE_CAPTURE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // All five values are saved, even when the type or the file is null.
        outState.putString(BUNDLE_KEY_SELECTED_DOCUMENT_TYPE, selectedDocumentType);
        outState.putSerializable(BUNDLE_KEY_IMAGE_FILE, imageFile);
        outState.putBoolean(BUNDLE_KEY_ID_CONTAINS_ADDRESS, idContainsAddress);
        outState.putInt(BUNDLE_KEY_NUMBER_OF_REQUIRED_ADDRESS_DOCUMENTS, addressDocumentCount);
        outState.putLong(BUNDLE_KEY_MAX_FILE_SIZE_MB, maxFileSize);
    }

    /**
     * A field for the same reason as fileConstraintsUpdater: bind and unbind must receive the same
     * instance. Every delivery rebuilds the list.
     */
    private final Updatable<UserRequiredDocuments> documentsUpdater = (documents, displaySettings) ->
            setDocumentsRequirements(documents);

    @Override
    protected DocumentRequirementsBindable getBindable() {
        // Comes from the host activity through the factory set in onCreateView, so it is only
        // available after that call.
        return factory.getDocumentRequirementsBindable();
    }

    @Override
    public String getDealingPhoneNumber() {
        return contactDetailsProvider.getPrimaryDealingPhoneNumber();
    }

    @Override
    public boolean isNetworkAvailable() {
        return connectionManager.isNetworkConnected();
    }

    @Override
    public void onChooseFile() {
        // Gallery results come back under code 2, with the picked image URI read from the data
        // intent.
        startActivityForResult(
                new UserImageGalleryIntentBuilder().configureForImages().build(),
                REQUEST_CODE_IMAGE_SELECT
        );
    }

    @Override
    public void onDestroyView() {
        // clear disposes the subscriptions but keeps the container usable, because a new view
        // subscribes again.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        controller.release();
        presenter.resetView();
        // dispose is final: anything added to the container afterwards is disposed at once.
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        DocumentRequirementsBindable documentRequirementsBindable = getBindable();
        // Updates are received only between onStart and onStop.
        documentRequirementsBindable.bindModifiableDocumentRequirements(documentsUpdater);
        documentRequirementsBindable.bindFileConstraints(fileConstraintsUpdater);
    }

    @Override
    public void onStop() {
        super.onStop();
        DocumentRequirementsBindable documentRequirementsBindable = getBindable();
        documentRequirementsBindable.unbindModifiableDocumentRequirements(documentsUpdater);
        documentRequirementsBindable.unbindFileConstraints(fileConstraintsUpdater);
    }
}
