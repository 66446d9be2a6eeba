/*
 * Keeps the account list, which setAccounts replaces as a whole, and binds each card through
 * CardHolder. The text comes from the account's title and description resources, and the picture
 * is loaded from its image URL with a placeholder. A tap goes to the shared item presenter.
 * CardHolder is inner, so it can reach the adapter's image loader and presenter.
 */
package com.zenmeria.android.accounts.addaccount.presentation

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ig.android.core.base.imageloader.ImageLoader
import com.ig.android.core.base.imageloader.ImageLoaderRequest
import com.ig.core.android.commons.view.inflate
import com.zenmeria.android.accounts.R
import com.zenmeria.android.accounts.addaccount.AddableAccount
import javax.inject.Inject

/**
 * One card per account type the client can add: picture, name and description.
 */
class AddableAccountsAdapter @Inject constructor(
        private val itemPresenter: AddableAccountItemPresenter,
        private val imageLoader: ImageLoader
) : RecyclerView.Adapter<AddableAccountsAdapter.CardHolder>() {

    private var accounts: List<AddableAccount> = emptyList()

    fun setAccounts(items: List<AddableAccount>) {
        accounts = items
        // No diff is computed, so every card is redrawn.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = accounts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            CardHolder(parent.inflate(R.layout.list_item_addable_account))

    override fun onBindViewHolder(holder: CardHolder, position: Int) = holder.bind(accounts[position])

    inner class CardHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.accountImage)
        private val title: TextView = view.findViewById(R.id.accountTitle)
        private val description: TextView = view.findViewById(R.id.accountDescription)

        fun bind(account: AddableAccount) {
            title.setText(account.titleRes)
            description.setText(account.descriptionRes)
            imageLoader.load(ImageLoaderRequest(target = image, uri = Uri.parse(account.imageUrl),
                    placeholderRes = R.drawable.addable_account_placeholder))
            // The listener is set again on every bind, so a recycled card opens the account it now
            // shows. The tapped view's context is passed on for navigation.
            itemView.setOnClickListener { itemPresenter.onAccountClicked(it.context, account) }
        }
    }
}
