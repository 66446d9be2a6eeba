/*
 * Shows one help guide page from the resource ids that newInstance stores in its arguments.
 * Because arguments survive recreation, the page can be rebuilt without the HelpGuideStep object.
 */
package com.zenmeria.onboarding.helpguide.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.android.core.base.imageloader.ImageLoaderRequest
import com.zenmeria.onboarding.R
import com.zenmeria.onboarding.communityandsupport.di.SupportAndCommunityComponentHolder
import com.zenmeria.onboarding.helpguide.HelpGuideStep
import kotlinx.android.synthetic.main.fragment_help_guide.*
import javax.inject.Inject

/**
 * One page of the help guide.
 */
class HelpGuideFragment : Fragment() {

    @Inject
    lateinit var imageLoader: ImageLoader

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_help_guide, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection happens here, before imageLoader is used a few lines below, through the host
        // activity's component.
        SupportAndCommunityComponentHolder.getComponent(requireActivity()).inject(this)
        val arguments = requireArguments()
        // The ids are read back with the same keys newInstance wrote; getInt returns 0 for a
        // missing key.
        stepTitle.setText(arguments.getInt(ARG_TITLE))
        stepDescription.setText(arguments.getInt(ARG_DESCRIPTION))
        // The picture goes through the injected loader into stepImage, not through
        // setImageResource.
        imageLoader.load(ImageLoaderRequest(resourceId = arguments.getInt(ARG_IMAGE), target = stepImage))
    }

    companion object {
        private const val ARG_IMAGE = "image"
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"

        /**
         * Only int resource ids are stored, so the Bundle holds plain values.
         */
        fun newInstance(step: HelpGuideStep) = HelpGuideFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_IMAGE, step.imageRes)
                putInt(ARG_TITLE, step.titleRes)
                putInt(ARG_DESCRIPTION, step.descriptionRes)
            }
        }
    }
}
