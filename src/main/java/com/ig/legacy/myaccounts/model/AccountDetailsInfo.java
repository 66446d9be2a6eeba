/*
 * Holds one row of an accounts list: either a TITLE row carrying only a heading, or an ITEM row
 * carrying an account's details, its live figures stream and the binder that draws its card.
 * Instances are made only through Builder, whose build picks the Type from which fields are set.
 * toBuilder copies an instance back into a Builder so that a changed copy can be built. Only
 * expanded can change after construction, through setExpanded.
 */
package com.ig.legacy.myaccounts.model;

import androidx.annotation.NonNull;

import com.ig.legacy.myaccounts.presentation.MyAccountsListCardBinder;
import com.ig.utils.Validate;

import io.reactivex.Flowable;

public class AccountDetailsInfo {

	private final AccountDetailsModel accountDetails;
	private final Flowable<MyAccountInfo> accountInfoFlowable;
	private final String title;
	/**
	 * Never set directly; build derives it, so a copy made through toBuilder has its type worked
	 * out again.
	 */
	private final Type type;
	private final MyAccountsListCardBinder cardBinder;
	/**
	 * Non-final but with no setter, so it keeps the value given to Builder.setActive;
	 * AccountDetailsInfoMapper sets it true only for the account whose id matches the current
	 * account id.
	 */
	private boolean active;
	private boolean expanded;

	private AccountDetailsInfo(Builder builder) {
		this.accountDetails = builder.accountDetails;
		this.accountInfoFlowable = builder.accountInfoFlowable;
		this.title = builder.title;
		this.type = builder.type;
		this.cardBinder = builder.cardBinder;
		this.active = builder.active;
		this.expanded = builder.expanded;
	}

	public Builder toBuilder() {
		return new Builder(this);
	}

	public AccountDetailsModel getAccountDetails() {
		return accountDetails;
	}

	public Flowable<MyAccountInfo> getAccountInfoFlowable() {
		return accountInfoFlowable;
	}

	public MyAccountsListCardBinder getCardBinder() {
		return cardBinder;
	}

	public String getTitle() {
		return title;
	}

	public Type getType() {
		return type;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
	}

	public enum Type {
		TITLE, ITEM
	}

	public static class Builder {
		private AccountDetailsModel accountDetails;
		private MyAccountsListCardBinder cardBinder;
		private boolean expanded;
		private Flowable<MyAccountInfo> accountInfoFlowable;
		private String title;
		private Type type;
		private boolean active;

		public Builder() {
		}

		public Builder(AccountDetailsInfo accountDetailsInfo) {
			this.accountDetails = accountDetailsInfo.accountDetails;
			this.cardBinder = accountDetailsInfo.cardBinder;
			this.expanded = accountDetailsInfo.expanded;
			this.accountInfoFlowable = accountDetailsInfo.accountInfoFlowable;
			this.title = accountDetailsInfo.title;
			this.type = accountDetailsInfo.type;
			this.active = accountDetailsInfo.active;
		}

		public Builder setAccountDetails(@NonNull AccountDetailsModel accountDetails) {
			Validate.notNull(accountDetails);
			this.accountDetails = accountDetails;
			return this;
		}

		/**
		 * Unlike the other reference setters, this one has no null check, so a missing binder
		 * surfaces only in build, and only when no title is set.
		 */
		public Builder setCardBinder(MyAccountsListCardBinder cardBinder) {
			this.cardBinder = cardBinder;
			return this;
		}

		public Builder setExpanded(boolean expanded) {
			this.expanded = expanded;
			return this;
		}

		public Builder setAccountInfoFlowable(@NonNull Flowable<MyAccountInfo> accountInfoFlowable) {
			Validate.notNull(accountInfoFlowable);
			this.accountInfoFlowable = accountInfoFlowable;
			return this;
		}

		public Builder setTitle(@NonNull String title) {
			Validate.notNull(title);
			this.title = title;
			return this;
		}

		public Builder setActive(boolean active) {
			this.active = active;
			return this;
		}

		/**
		 * A title wins over everything else: a Builder holding a title and all item fields still
		 * builds a TITLE row. With no title, accountDetails, accountInfoFlowable and cardBinder
		 * must all be non-null to get ITEM; if any one is missing, for example the binder, build
		 * throws IllegalStateException.
		 */
		public AccountDetailsInfo build() {
			if (title != null) {
				type = Type.TITLE;
			} else if (accountDetails != null && accountInfoFlowable != null && cardBinder != null) {
				type = Type.ITEM;
			} else {
				throw new IllegalStateException("Not supported type");
			}

			return new AccountDetailsInfo(this);
		}

	}
}
