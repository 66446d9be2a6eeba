/*
 * A vertical row that shows a title and content, both optionally set from TitleWithContentRow XML
 * attributes and read or written as plain strings through the child text views. Saving and
 * restoring are rerouted: the default dispatch covers only this view itself, and
 * onSaveInstanceState collects every child's hierarchy state into a private SparseArray carried
 * inside SavedState. SavedState writes the parent state and then the array's entries in a fixed
 * order that its Creator reads back in the same order.
 */
package com.zenmeria.android.payments.customviews

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.widget.LinearLayout
import android.widget.TextView
import com.zenmeria.android.payments.R

class TitleWithContentView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var title: String
        get () = findViewById<TextView>(R.id.rowTitle).text.toString()

        set(value) {
            findViewById<TextView>(R.id.rowTitle).text = value
        }

    var content: String
        get () = findViewById<TextView>(R.id.rowContent).text.toString()

        set(value) {
            findViewById<TextView>(R.id.rowContent).text = value
        }

    init {
        inflate(context, R.layout.view_title_with_content, this)
        val rowAttributes = RowAttributes(context, attrs)
        // Missing attributes become empty strings, because the properties are non-null.
        title = rowAttributes.title ?: ""
        content = rowAttributes.body ?: ""
        orientation = LinearLayout.VERTICAL

    }

    // Children state is saved in SavedState instead of the shared container,
    // so several instances in one layout don't overwrite each other's state
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>?) {
        dispatchFreezeSelfOnly(container)
    }

    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>?) {
        dispatchThawSelfOnly(container)
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val childrenStates = SparseArray<Parcelable>()
        (0..childCount - 1).forEach {
            getChildAt(it).saveHierarchyState(childrenStates)
        }
        return SavedState(superState!!, childrenStates)
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // The state must be the SavedState built by onSaveInstanceState.
        val typedState = state as SavedState
        super.onRestoreInstanceState(typedState.superState)
        (0..childCount - 1).forEach {
            getChildAt(it).restoreHierarchyState(typedState.childrenStates)
        }
    }

    /**
     * Holds the parent state next to the children's array so both travel in one Parcelable.
     */
    class SavedState(private val state: Parcelable, val childrenStates: SparseArray<Parcelable>) : BaseSavedState(state) {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Order: parent state, entry count, then a key and a value for each entry;
            // createFromParcel reads them back in this same order.
            parcel.writeParcelable(state, flags)

            val size = childrenStates.size()
            parcel.writeInt(size)
            for (i in 0..size - 1) {
                parcel.writeInt(childrenStates.keyAt(i))
                parcel.writeParcelable(childrenStates.valueAt(i), flags)
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = Creator()
        }

        private class Creator : Parcelable.Creator<SavedState> {

            override fun createFromParcel(src: Parcel): SavedState {
                // The class's own loader is passed so the nested Parcelables can be created.
                val superState = src.readParcelable<Parcelable>(SavedState::class.java.classLoader)

                var size = src.readInt()
                val childrenStates = SparseArray<Parcelable>(size)
                // Reads exactly size key and value pairs; a count of zero gives an empty array.
                while (size > 0) {
                    childrenStates.put(src.readInt(), src.readParcelable<Parcelable>(SavedState::class.java.classLoader))
                    size--
                }
                return SavedState(superState, childrenStates)
            }

            override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads the title and body XML attributes; both stay null when the view is made from code or
     * an attribute is unset.
     */
    private class RowAttributes(context: Context, attrs: AttributeSet?) {

        var title: String? = null
            private set
        var body: String? = null
            private set

        init {
            attrs?.let {
                val attributes = context.theme.obtainStyledAttributes(
                        it,
                        R.styleable.TitleWithContentRow,
                        0, 0
                )

                attributes?.let {
                    title = it.getString(R.styleable.TitleWithContentRow_title)
                    body = it.getString(R.styleable.TitleWithContentRow_body)
                    // The TypedArray is recycled once both strings are read.
                    it.recycle()
                }
            }
        }
    }
}
