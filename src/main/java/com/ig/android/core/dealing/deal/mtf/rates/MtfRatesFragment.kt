/*
 * Shows the rate figures of an MTF epic's reference instrument as a passive view. The presenter
 * pushes preformatted strings through the MtfRatesView setters, and this fragment writes them into
 * TextViews looked up in the inflated layout. Lifecycle callbacks drive the presenter in a fixed
 * order: inject in onCreate, attach once the view exists, toggle resume and pause, and detach
 * before the view is destroyed. Every setter calls requireView, so it works only between
 * onViewCreated and onDestroyView, and the attach and detach calls keep the presenter inside that
 * window.
 */
package com.ig.android.core.dealing.deal.mtf.rates

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.ig.android.core.base.ValueToColorParser
import com.ig.android.core.dealing.R
import com.ig.android.core.dealing.di.DealingComponentContainer
import javax.inject.Inject

class MtfRatesFragment : Fragment(), MtfRatesView {

    @Inject
    lateinit var presenter: MtfRatesPresenter

    companion object {
        fun show(fragmentManager: FragmentManager, id: Int) {
            fragmentManager.beginTransaction()
                    .add(id, MtfRatesFragment())
                    .commit()
        }
    }

    /**
     * The cast throws ClassCastException if the host activity is not a DealingComponentContainer;
     * it must run before onViewCreated reads the lateinit presenter.
     */
    private fun injectDependencies() {
        (activity as DealingComponentContainer).mtfInjector().injectMtfRatesFragment(this)
    }

    /**
     * One colour is derived from the raw change string and applied to both the change and
     * percentage fields, so the two always match.
     */
    override fun setChangeColor(value: String) {
        val view = requireView().findViewById<TextView>(R.id.change)
        val color = ValueToColorParser.colorForValue(value, view.context)

        view.setTextColor(color)
        requireView().findViewById<TextView>(R.id.percentageChange).setTextColor(color)
    }

    override fun setPercentageChange(value: String) {
        requireView().findViewById<TextView>(R.id.percentageChange).text = value
    }

    override fun setHigh(value: String) {
        requireView().findViewById<TextView>(R.id.high).text = value
    }

    override fun setLow(value: String) {
        requireView().findViewById<TextView>(R.id.low).text = value
    }

    override fun setReferencePrice(value: String) {
        requireView().findViewById<TextView>(R.id.referencePrice).text = value
    }

    override fun setChange(value: String) {
        requireView().findViewById<TextView>(R.id.change).text = value
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_mtf_rates, container, false)

    /**
     * Attaching here rather than in onCreate means the view exists before the presenter can push
     * any values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        injectDependencies()
    }

    /**
     * Detaching before super stops the presenter from writing to a view that is being destroyed.
     */
    override fun onDestroyView() {
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }

    override fun onPause() {
        presenter.pause()
        super.onPause()
    }
}
