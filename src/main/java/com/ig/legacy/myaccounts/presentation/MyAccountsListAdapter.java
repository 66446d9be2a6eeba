/*
 * Presents a list of accounts in a RecyclerView, with section title rows, account card rows and an
 * optional add-account row at the end. setAccounts fills the private list and sets the add-account
 * flag; getItemCount and getItemViewType turn each position into one of three view types, and
 * onCreateViewHolder builds the matching holder. Card holders hand all rendering to the shared
 * MyAccountsListController: bind writes the fixed fields, attaching to the window subscribes to
 * live account values, and detaching clears those subscriptions. Clicks on cards, menus and
 * buttons go to listeners set by the owner, which start as no-ops.
 */
package com.ig.legacy.myaccounts.presentation;

import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ig.android.core.base.ValueToColorParser;
import com.ig.legacy.R;
import com.ig.legacy.android.view.UpdatableTextView;
import com.ig.legacy.myaccounts.model.AccountDetailsInfo;
import com.ig.legacy.myaccounts.model.AccountDetailsModel;
import com.ig.legacy.myaccounts.model.MyAccountInfo;
import com.ig.utils.Validate;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows the list of general info about all the available accounts
 */
public class MyAccountsListAdapter extends RecyclerView.Adapter<MyAccountsListAdapter.AttachableViewHolder> {
    /**
     * Shared by every ItemViewHolder this adapter creates, which do all their rendering and
     * subscription work through it.
     */
    private final MyAccountsListController controller;
    /**
     * Rows in display order, holding both title and account entries. Only setAccounts changes its
     * contents, and the add-account row is never stored here; getItemCount adds it after the end.
     */
    private final List<AccountDetailsInfo> accounts = new ArrayList<>();
    /**
     * Starts as a no-op, so a menu choice made before setActionListener is called does nothing.
     */
    private ActionListener actionListener = new ActionListener() {
        @Override
        public void onRenameAccount(@NonNull AccountDetailsInfo accountDetailsItem) {
        }

        @Override
        public void onSetDefaultAccount(@NonNull AccountDetailsInfo accountDetailsItem) {
        }
    };
    /**
     * No-op until setSwitchAccountClickListener replaces it. It is read when the button is
     * clicked, not when the row is bound, so a replacement also reaches rows that are already
     * bound.
     */
    private OnSwitchAccountClickListener switchClickListener = accountDetailsItem -> {
    };
    /**
     * No-op until setAddAccountClickListener replaces it; like the other listeners, it is read at
     * click time.
     */
    private OnAddAccountClickListener addClickListener = () -> {
    };

    /**
     * When true, one extra row follows the accounts; each setAccounts call sets it again.
     */
    private boolean showAddAccount = false;
    /**
     * Only disableRename sets it, and only to true, so once set the rename entry stays hidden in
     * every menu opened afterwards.
     */
    private boolean renameDisabled;

    @Inject
    MyAccountsListAdapter(MyAccountsListController controller) {
        this.controller = controller;
    }

    /**
     * Builds a new popup, anchored at the tapped icon, on every tap. The visibility rules below
     * therefore use the account's state and the rename flag as they are at the moment of the tap.
     */
    private void showContextMenu(View view, AccountDetailsInfo accountDetailsItem) {
        PopupMenu contextMenu = new PopupMenu(view.getContext(), view);
        MenuInflater inflater = contextMenu.getMenuInflater();
        Menu menu = contextMenu.getMenu();
        inflater.inflate(R.menu.my_account_context_menu, menu);
        boolean accSetAsDefault = accountDetailsItem.getAccountDetails().getPreferred();
        // An account already marked as preferred cannot be made default again, so the entry is
        // hidden for it.
        menu.findItem(R.id.set_as_default).setVisible(!accSetAsDefault);
        if (renameDisabled) {
            menu.findItem(R.id.set_account_name).setVisible(false);
        }
        // Returning true marks the click as handled; any other item returns false and is left to
        // default handling.
        contextMenu.setOnMenuItemClickListener(item -> {
            int id = item.getItemId();
            if (id == R.id.set_as_default) {
                actionListener.onSetDefaultAccount(accountDetailsItem);
                return true;
            } else if (id == R.id.set_account_name) {
                actionListener.onRenameAccount(accountDetailsItem);
                return true;
            } else {
                return false;
            }
        });

        contextMenu.show();
    }

    /**
     * RecyclerView calls this after the row has been bound, so an ItemViewHolder already holds the
     * flowable and details it subscribes to here.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull AttachableViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        holder.onAttached();
    }

    @Override
    public void onBindViewHolder(@NonNull AttachableViewHolder holder, int position) {
        // The add-account row sits at position accounts.size() and has no entry in the list, so it
        // gets null instead of a read past the end.
        holder.bind(holder instanceof AddAccountItemViewHolder ? null : accounts.get(position),
                position);
    }

    /**
     * Replaces all rows and the add-account flag together, then asks for a full rebind because no
     * per-row change is tracked. For example, three entries with showAddAccount true give four
     * rows, and the row at position 3 is the add-account row.
     */
    void setAccounts(@NonNull List<AccountDetailsInfo> items, boolean showAddAccount) {
        this.showAddAccount = showAddAccount;
        accounts.clear();
        accounts.addAll(Validate.notNull(items));
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public AttachableViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is the int returned earlier by getItemViewType, turned back into the enum here.
        ViewType type = ViewType.find(viewType);
        switch (type) {
            case TITLE:
                return new TitleViewHolder(inflater.inflate(R.layout.list_item_account_title, parent, false));
            case ITEM:
                return new ItemViewHolder(inflater.inflate(R.layout.list_item_account, parent, false), controller);
            case ADD_ACCOUNT:
                return new AddAccountItemViewHolder(inflater.inflate(R.layout.list_item_add_account, parent, false));
        }
        // Reached only if the switch misses a constant; find already throws for any int that
        // matches none.
        throw new IllegalStateException("Not supported type");
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull AttachableViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        holder.onDetached();
    }

    @Override
    public int getItemViewType(int position) {
        ViewType itemViewType;
        // With showAddAccount false, getItemCount equals accounts.size(), so this position is
        // never requested; it occurs only for the extra row at the end.
        if (position == accounts.size()) {
            itemViewType = ViewType.ADD_ACCOUNT;
        } else {
            AccountDetailsInfo.Type type = accounts.get(position).getType();
            switch (type) {
                case TITLE:
                    itemViewType = ViewType.TITLE;
                    break;
                case ITEM:
                    itemViewType = ViewType.ITEM;
                    break;
                default:
                    itemViewType = null;
            }
        }
        // RecyclerView stores this int and later passes it to onCreateViewHolder. For example, a
        // title entry gives 0 and the add-account row gives 2.
        return itemViewType.value;
    }

    void disableRename() {
        this.renameDisabled = true;
    }

    /**
     * One row more than the list holds when the add-account row is on.
     */
    @Override
    public int getItemCount() {
        return showAddAccount ? accounts.size() + 1 : accounts.size();
    }

    void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    void setAddAccountClickListener(OnAddAccountClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    void setSwitchAccountClickListener(OnSwitchAccountClickListener switchClickListener) {
        this.switchClickListener = switchClickListener;
    }

    public interface OnAddAccountClickListener {
        void onAddAccountClicked();
    }

    public interface OnSwitchAccountClickListener {
        void onSwitchAccountClicked(@NonNull AccountDetailsInfo accountDetailsItem);
    }

    /**
     * Maps the kinds of row to the int view types RecyclerView works with. The ints must stay
     * distinct, because find returns the first match.
     */
    private enum ViewType {
        TITLE(0),
        ITEM(1),
        ADD_ACCOUNT(2);

        private int value;

        ViewType(int value) {
            this.value = value;
        }

        /**
         * Searches the three constants in order and throws if none matches, so only values
         * produced by getItemViewType are expected here.
         */
        static ViewType find(int position) {
            for (ViewType v : values()) {
                if (v.value == position) {
                    return v;
                }
            }
            throw new IllegalArgumentException("Value not found" + position);
        }
    }

    /**
     * Row that shows the heading of a title entry.
     */
    class TitleViewHolder extends AttachableViewHolder {
        private final TextView titleView;

        TitleViewHolder(View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.account_type);
        }

        @Override
        void bind(AccountDetailsInfo item, int position) {
            // Title rows always come from the accounts list, so item here is a real entry, unlike
            // for the add-account row.
            titleView.setText(item.getTitle());
        }
    }

    /**
     * Receives the two context-menu choices for an account; set through setActionListener.
     */
    interface ActionListener {
        void onRenameAccount(@NonNull AccountDetailsInfo accountDetailsItem);

        void onSetDefaultAccount(@NonNull AccountDetailsInfo accountDetailsItem);
    }

    /**
     * Account card row. It is the AccountDetailsView the controller writes into, and the
     * controller decides which fields show and what they hold.
     */
    class ItemViewHolder extends AttachableViewHolder implements AccountDetailsView {

        private final MyAccountsListController controller;
        private View cardView;
        private TextView nameView;
        private TextView numberView;
        private TextView fundsView;
        private TextView fundsValueView;
        private TextView profitView;
        private UpdatableTextView profitValueView;
        private TextView activeIndicator;
        private ImageView menuIcon;
        private View additionalFields;
        private TextView equityView;
        private TextView equityValueView;
        private TextView marginView;
        private TextView marginValueView;
        private TextView availableView;
        private TextView availableValueView;
        private TextView equityPctView;
        private UpdatableTextView equityPctValueView;
        private Button switchButton;
        private TextView boughtOptionView;
        private TextView boughtOptionValueView;
        private TextView soldOptionView;
        private TextView soldOptionValueView;

        /**
         * Holds the live-value subscription for the account this holder last showed. It is cleared
         * on detach rather than disposed, so the same container can take a new subscription when
         * the holder is attached again.
         */
        private CompositeDisposable disposables = new CompositeDisposable();
        /**
         * Set by bind and read by onAttached, so it refers to the account bound most recently.
         */
        private Flowable<MyAccountInfo> accountInfoFlowable;
        private AccountDetailsModel accountDetails;

        private ItemViewHolder(View itemView, MyAccountsListController controller) {
            super(itemView);
            this.controller = controller;
            this.cardView = itemView.findViewById(R.id.account_card);
            this.nameView = itemView.findViewById(R.id.account_name);
            this.numberView = itemView.findViewById(R.id.account_number);
            this.fundsView = itemView.findViewById(R.id.account_funds);
            this.fundsValueView = itemView.findViewById(R.id.account_funds_value);
            this.profitView = itemView.findViewById(R.id.account_pl);
            this.profitValueView = itemView.findViewById(R.id.account_pl_value);
            this.activeIndicator = itemView.findViewById(R.id.activeAccountIndicator);
            this.menuIcon = itemView.findViewById(R.id.expanded_menu);

            this.additionalFields = itemView.findViewById(R.id.additional_info_fields);

            this.equityView = itemView.findViewById(R.id.account_equity);
            this.equityValueView = itemView.findViewById(R.id.account_equity_value);

            this.marginView = itemView.findViewById(R.id.account_margin);
            this.marginValueView = itemView.findViewById(R.id.account_margin_value);

            this.availableView = itemView.findViewById(R.id.account_available);
            this.availableValueView = itemView.findViewById(R.id.account_available_value);

            this.equityPctView = itemView.findViewById(R.id.account_equity_pct);
            this.equityPctValueView = itemView.findViewById(R.id.account_equity_pct_value);

            this.switchButton = itemView.findViewById(R.id.switch_account);

            boughtOptionView = itemView.findViewById(R.id.account_bought_option);
            boughtOptionValueView = itemView.findViewById(R.id.account_bought_option_value);
            soldOptionView = itemView.findViewById(R.id.account_sold_option);
            soldOptionValueView = itemView.findViewById(R.id.account_sold_option_value);
        }

        /**
         * Starts live updates for the bound account. Each attach adds one subscription and each
         * detach clears them, so a reused holder does not keep updating from an earlier account.
         */
        @Override
        void onAttached() {
            controller.bindValues(this, accountInfoFlowable, disposables, accountDetails);
        }

        @Override
        void onDetached() {
            controller.clearSubscriptions(disposables);
        }

        /**
         * Stores the account's stream and details for the later attach, renders the fixed fields,
         * then wires the click handlers.
         */
        @Override
        void bind(AccountDetailsInfo item, int position) {
            accountInfoFlowable = item.getAccountInfoFlowable();
            accountDetails = item.getAccountDetails();
            controller.bindAccount(this, item);
            // Tapping the card flips the item's expanded flag and rebinds this row, so bindAccount
            // shows or hides the extra fields and the account number. The position used is the one
            // captured at bind time.
            InstrumentationCallbacks.setOnClickListenerCalled(cardView, v -> {
                controller.toggleExpanded(item);
                notifyItemChanged(position);
            });
            // switchClickListener is looked up at click time, and the current listener receives
            // the bound item.
            InstrumentationCallbacks.setOnClickListenerCalled(switchButton, view -> switchClickListener.onSwitchAccountClicked(item));
        }

        /**
         * Hides every optional group of fields, so a reused card does not show the previous
         * account's values until bindAccount turns the needed groups back on.
         */
        @Override
        public void showLoadingIndicator() {
            setAdditionalFieldsVisible(false);

            setAccountEquityPctVisible(false);
            setAccountProfitVisible(false);
            setBoughtOptionVisible(false);
            setSoldOptionVisible(false);
            setAccountAvailableVisible(false);
        }

        @Override
        public void setAccountAvailable(@NonNull String text) {
            availableView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountAvailableValue(@NonNull String text) {
            availableValueView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountAvailableVisible(boolean visible) {
            availableView.setVisibility(visible ? View.VISIBLE : View.GONE);
            availableValueView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setAccountEquity(@NonNull String text) {
            equityView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountEquityPctLabel(@NonNull String text) {
            equityPctView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountEquityPctValue(@NonNull String text) {
            equityPctValueView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountEquityPctVisible(boolean visible) {
            equityPctView.setVisibility(visible ? View.VISIBLE : View.GONE);
            equityPctValueView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setAccountEquityValue(@NonNull String text) {
            equityValueView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountFunds(@NonNull String text) {
            fundsView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountFundsValue(@NonNull String text) {
            fundsValueView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountMargin(@NonNull String label) {
            marginView.setText(Validate.notNull(label));
        }

        @Override
        public void setAccountMarginValue(@NonNull String text) {
            marginValueView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountName(@NonNull String text) {
            nameView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountNumber(@NonNull String text) {
            numberView.setText(Validate.notNull(text));
        }

        @Override
        public void setAccountNumberVisible(boolean visible) {
            numberView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setAccountProfitValueWithColor(@NonNull String text) {
            profitValueView.setText(Validate.notNull(text));
            // The colour is chosen by ValueToColorParser from the displayed profit text.
            int color = ValueToColorParser.INSTANCE.profitColorForText(text, profitValueView.getContext());
            profitValueView.setTextColor(color);
        }

        @Override
        public void setAccountProfitVisible(boolean visible) {
            profitView.setVisibility(visible ? View.VISIBLE : View.GONE);
            profitValueView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setActiveAccountIndicatorVisible(boolean visible) {
            activeIndicator.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setAdditionalFieldsVisible(boolean visible) {
            additionalFields.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setBoughtOptionValue(@NonNull String value) {
            boughtOptionValueView.setText(Validate.notNull(value));
        }

        @Override
        public void setBoughtOptionVisible(boolean visible) {
            boughtOptionView.setVisibility(visible ? View.VISIBLE : View.GONE);
            boughtOptionValueView.setVisibility(visible ? View.VISIBLE : View.GONE);

        }

        @Override
        public void setSoldOptionValue(@NonNull String value) {
            soldOptionValueView.setText(Validate.notNull(value));
        }

        @Override
        public void setSoldOptionVisible(boolean visible) {
            soldOptionView.setVisibility(visible ? View.VISIBLE : View.GONE);
            soldOptionValueView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setSwitchAccountVisible(boolean visible) {
            switchButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        @Override
        public void setupAccountAction(@NonNull AccountDetailsInfo accountDetailsItem) {
            Validate.notNull(accountDetailsItem);
            menuIcon.setVisibility(View.VISIBLE);
            // The menu reads the account's preferred state only when the icon is tapped, not here.
            InstrumentationCallbacks.setOnClickListenerCalled(menuIcon, v -> showContextMenu(v, accountDetailsItem));
        }
    }

    /**
     * Row at the end with a single button. It carries no account data, so bind ignores both
     * arguments.
     */
    class AddAccountItemViewHolder extends AttachableViewHolder {

        private Button addButton;

        AddAccountItemViewHolder(View itemView) {
            super(itemView);
            this.addButton = itemView.findViewById(R.id.addAccountButton);
        }

        @Override
        void bind(AccountDetailsInfo item, int position) {
            InstrumentationCallbacks.setOnClickListenerCalled(addButton, view -> addClickListener.onAddAccountClicked());
        }
    }

    /**
     * Base for every row holder. It adds window attach and detach hooks that do nothing unless a
     * subclass overrides them, as ItemViewHolder does.
     */
    abstract class AttachableViewHolder extends RecyclerView.ViewHolder {

        AttachableViewHolder(View itemView) {
            super(itemView);
        }

        void onAttached() {

        }

        void onDetached() {

        }

        /**
         * item is null for the add-account row and an entry from the adapter's list for every
         * other row.
         */
        abstract void bind(AccountDetailsInfo item, int position);
    }
}
