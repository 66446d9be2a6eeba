/*
 * Headless fragment that runs the chooser for its host. The presenter decides when to start it and
 * receives the result. The fragment keeps the pending photo URI across recreation and removes
 * itself when told to dismiss.
 */
package com.ig.android.core.filechooser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.NoUiFragment
import javax.inject.Inject

private const val TAG = "file_chooser_fragment"
/**
 * Marks this fragment's own chooser results in onActivityResult.
 */
private const val REQUEST_CHOOSE_FILE = 4301
private const val STATE_PHOTO_URI = "photo_uri"

/**
 * Headless fragment that starts the system chooser for the FileChooserController of its host.
 */
class FileChooserFragment : NoUiFragment(), FileChooserView {

    @Inject
    lateinit var presenter: FileChooserPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A parent fragment that is a container wins over the activity; if neither is one, the
        // cast throws.
        val container = parentFragment as? FileChooserContainer ?: activity as FileChooserContainer
        container.getFileChooserComponent().inject(this)
        presenter.attachView(this, savedInstanceState?.getParcelable<Uri>(STATE_PHOTO_URI))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a photo being taken survives recreation and is handed back to attachView in
        // onCreate.
        outState.putParcelable(STATE_PHOTO_URI, presenter.photoUri)
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    override fun startChooser(intent: Intent) {
        startActivityForResult(intent, REQUEST_CHOOSE_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CHOOSE_FILE) {
            presenter.onChooserResult(resultCode == Activity.RESULT_OK, data?.data)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun dismiss() {
        // Allows the removal even after the host's state has been saved.
        parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
    }

    companion object {
        /**
         * Adds the fragment to the given manager once; a second call finds it by its tag.
         */
        fun show(fragmentManager: FragmentManager) {
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                // commitNow makes the tag findable at once, so a quick second call does not add
                // another fragment.
                fragmentManager.beginTransaction().add(FileChooserFragment(), TAG).commitNow()
            }
        }
    }
}
