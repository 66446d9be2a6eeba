/*
 * Shows a RecyclerView list of document requirements, one row per requirement, with a title, a
 * count note, the accepted document names and a picture button that reports its row position to
 * the listener. ID rows carry a checkbox, shown only when the ID also covers the address and the
 * full list holds an address requirement. Checking it removes address rows from the visible list,
 * and unchecking restores them from a fixed snapshot taken at construction. The checkbox value
 * lives in the adapter so recycled rows rebind it consistently. Each toggle rebuilds the list,
 * refreshes every row and notifies the listener.
 */
package com.ig.legacy.android.ui.fragment.thirtydaytrading;

import android.content.res.Resources;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ig.legacy.R;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentRequirement;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.DocumentType;
import com.ig.legacy.thirtydaytrading.android.documentrequirements.model.UserRequiredDocuments;
import com.ig.legacy.thirtydaytrading.android.model.Document;
import com.ig.legacy.utils.android.TextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DocumentRequirementsListAdapter extends RecyclerView.Adapter<DocumentRequirementsListAdapter.DocumentViewHolder> {
    private final Resources resources;
    /**
     * The list returned by getDocumentRequirements, cleared and refilled in place whenever the
     * checkbox filters or restores rows; getItemCount and binding read from it.
     */
    private final List<DocumentRequirement> visibleRequirements;
    /**
     * Unmodifiable copy of every requirement taken before any filtering, used as the source when
     * rebuilding the visible list and when deciding whether an address requirement exists at all.
     */
    private final List<DocumentRequirement> allRequirements;
    private final OnItemClickListener itemClickListener;
    private final boolean idContainsAddress;

    /**
     * Current checkbox value; applied to each bound ID row's checkbox and updated by
     * checkedChangeListener.
     */
    private boolean checkboxChecked;
    private int selectedPosition = RecyclerView.NO_POSITION;

    public DocumentRequirementsListAdapter(@NonNull UserRequiredDocuments userRequiredDocuments,
                                           @NonNull Resources resources,
                                           @NonNull OnItemClickListener itemClickListener,
                                           boolean checkboxChecked) {
        visibleRequirements = userRequiredDocuments.getDocumentRequirements();
        // The copy must be taken before filtering, because filterOutAddressRequirements clears the
        // visible list and refills it from this snapshot.
        allRequirements = Collections.unmodifiableList(new ArrayList<>(visibleRequirements));
        // Filtering here touches only the two lists, so it can run before the remaining fields are
        // assigned.
        if (checkboxChecked) {
            filterOutAddressRequirements();
        }

        this.resources = resources;
        this.itemClickListener = itemClickListener;
        this.checkboxChecked = checkboxChecked;
        this.idContainsAddress = userRequiredDocuments.isIdContainsAddress();
    }

    class DocumentViewHolder extends RecyclerView.ViewHolder {
        View itemRoot;
        TextView titleView;
        TextView noteView;
        TextView typesRequiredView;
        Button pictureButton;
        CheckBox checkBox;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            itemRoot = itemView.findViewById(R.id.document_requirement_list_item_root);
            titleView = itemView.findViewById(R.id.document_title);
            noteView = itemView.findViewById(R.id.document_note);
            typesRequiredView = itemView.findViewById(R.id.document_types_required);
            pictureButton = itemView.findViewById(R.id.document_picture_cta);
            pictureButton.setActivated(true);
            checkBox = itemView.findViewById(R.id.id_address_checkable);
            // getAdapterPosition gives the row's position at click time, so a recycled holder
            // reports its current row; it can be RecyclerView.NO_POSITION (-1) while changes are
            // pending layout.
            pictureButton.setOnClickListener(v -> itemClickListener.onItemClick(v, getAdapterPosition()));
        }

    }

    /**
     * Picks the note from the required count and the number of accepted documents: one accepted
     * document selects the single-item strings, otherwise the general ones; counts 1 and 2 have
     * their own strings and any other count is formatted in. Example: noteNumber 3 with
     * documentsSize 1 gives documents_required_spec_x_single_items formatted with 3.
     */
    private void setDocumentCountText(TextView noteView, int noteNumber, int documentsSize) {
        String text;
        if (documentsSize == 1) {
            switch (noteNumber) {
                case 1:
                    text = resources.getString(R.string.documents_required_spec_one_single_item);
                    break;
                case 2:
                    text = resources.getString(R.string.documents_required_spec_two_single_items);
                    break;
                default:
                    text = resources.getString(R.string.documents_required_spec_x_single_items, noteNumber);
            }
        } else {
            switch (noteNumber) {
                case 1:
                    text = resources.getString(R.string.documents_required_spec);
                    break;
                case 2:
                    text = resources.getString(R.string.documents_required_spec_two);
                    break;
                default:
                    text = resources.getString(R.string.documents_required_spec_multiple, noteNumber);
            }
        }
        // The strings are parsed as HTML, so markup in them is rendered rather than shown as text.
        noteView.setText(Html.fromHtml(text));
    }

    /**
     * Each name is trimmed before TextHelper.formatList combines them into the single text shown
     * under the note.
     */
    private void setDocumentNamesText(TextView typesRequiredView, List<Document> documentsList) {
        List<String> namesList = new ArrayList<>();
        for (Document document : documentsList) {
            namesList.add(document.getDocumentName().trim());
        }
        CharSequence stringText = new TextHelper().formatList(namesList);
        typesRequiredView.setText(stringText);
    }

    /**
     * Fills one recycled row; every visibility the row can change is set again here because a
     * holder may still carry the state of the requirement it showed before.
     */
    private void bindRequirement(DocumentViewHolder holder, DocumentRequirement documentRequirement) {
        List<Document> documentsList = documentRequirement.getDocumentsList();
        DocumentType documentType = documentRequirement.getDocumentType();
        // Reset first so a row hidden earlier as an empty address requirement becomes visible
        // again when reused for another requirement.
        holder.itemRoot.setVisibility(View.VISIBLE);
        switch (documentType) {
            case ID:
                // Only ID rows can carry the checkbox, and only when idContainsAddress is true and
                // some address requirement exists in the full list.
                if (isProofOfAddressRequired()) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    setUpInitialStateOfCheckbox(holder);
                } else {
                    holder.checkBox.setVisibility(View.GONE);
                }
                break;
            case ADDRESS:
                // An address requirement needing zero documents stays in the list, but its row is
                // hidden.
                if (documentRequirement.getNumberOfRequiredDocuments() == 0) {
                    holder.itemRoot.setVisibility(View.GONE);
                    holder.checkBox.setVisibility(View.GONE);
                } else {
                    holder.itemRoot.setVisibility(View.VISIBLE);
                    holder.checkBox.setVisibility(View.GONE);
                }
                break;
            default:
                holder.checkBox.setVisibility(View.GONE);
                break;
        }
        String title = documentRequirement.getTitle();
        holder.titleView.setText(title);
        // The title is lowercased with the device's default locale before being formatted into the
        // button label.
        String uploadYourDocumentType = resources.getString(R.string.upload_your_document_type,
                title.toLowerCase());
        holder.pictureButton.setText(uploadYourDocumentType);
        // TERMS rows use their own wording for single-document notes; setTermsDocumentCountText
        // falls back to setDocumentCountText otherwise.
        if (documentType == DocumentType.TERMS) {
            setTermsDocumentCountText(holder.noteView, documentRequirement.getNumberOfRequiredDocuments(), documentsList.size());
        } else {
            setDocumentCountText(holder.noteView, documentRequirement.getNumberOfRequiredDocuments(), documentsList.size());
        }
        setDocumentNamesText(holder.typesRequiredView, documentsList);
    }

    private boolean isAddressRequirement(DocumentRequirement requirement) {
        return DocumentType.ADDRESS == requirement.getDocumentType();
    }

    /**
     * Returns true on the first ADDRESS entry; an empty list gives false.
     */
    private boolean containsAddressRequirement(List<DocumentRequirement> requirements) {
        for (DocumentRequirement requirement : requirements) {
            if (DocumentType.ADDRESS == requirement.getDocumentType()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same selection as setDocumentCountText but with the terms strings, used only when exactly
     * one document is accepted. Example: noteNumber 2 with documentsSize 1 gives
     * documents_terms_required_spec_two_single_items, while documentsSize 3 delegates to
     * setDocumentCountText.
     */
    private void setTermsDocumentCountText(TextView noteView, int noteNumber, int documentsSize) {
        if (documentsSize == 1) {
            String text;
            switch (noteNumber) {
                case 1:
                    text = resources.getString(R.string.documents_terms_required_spec_one_single_item);
                    break;
                case 2:
                    text = resources.getString(R.string.documents_terms_required_spec_two_single_items);
                    break;
                default:
                    text = resources.getString(R.string.documents_terms_required_spec_x_single_items, noteNumber);
            }
            noteView.setText(Html.fromHtml(text));
        } else {
            setDocumentCountText(noteView, noteNumber, documentsSize);
        }
    }

    /**
     * Rebuilds from allRequirements rather than removing from the visible list, so calling it
     * twice gives the same result.
     */
    private void filterOutAddressRequirements() {
        visibleRequirements.clear();
        for (DocumentRequirement requirement : allRequirements) {
            if (!isAddressRequirement(requirement)) {
                visibleRequirements.add(requirement);
            }
        }
    }

    /**
     * Puts every requirement back in its original order.
     */
    private void restoreAllRequirements() {
        visibleRequirements.clear();
        visibleRequirements.addAll(allRequirements);
    }

    private DocumentRequirement getRequirementAt(int position) {
        return visibleRequirements.get(position);
    }

    /**
     * Reads allRequirements rather than the visible list, so after address rows are filtered out
     * the ID row still shows its checkbox and the user can uncheck it.
     */
    private boolean isProofOfAddressRequired() {
        return idContainsAddress && containsAddressRequirement(allRequirements);
    }

    /**
     * The listener is detached while setting the value: setChecked fires onCheckedChanged when the
     * state changes, which would otherwise filter the list and call notifyDataSetChanged in the
     * middle of binding a row.
     */
    private void setUpInitialStateOfCheckbox(DocumentViewHolder holder) {
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(checkboxChecked);
        holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
    }

    @Override
    public void onBindViewHolder(DocumentViewHolder holder, int position) {
        // Positions index the visible list, so they shift once address rows are filtered out.
        DocumentRequirement requirement = getRequirementAt(position);
        bindRequirement(holder, requirement);
    }

    @Override
    public DocumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_item_document_requirements, parent, false);
        return new DocumentViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return visibleRequirements.size();
    }

    private final CheckBox.OnCheckedChangeListener checkedChangeListener = new CheckBox.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            checkboxChecked = isChecked;
            if (isChecked) {
                filterOutAddressRequirements();
            } else {
                restoreAllRequirements();
            }
            // The list size changes on every toggle, so all rows are refreshed rather than a
            // single item.
            notifyDataSetChanged();
            // Called after the list is rebuilt, with the stored selectedPosition as the item
            // position.
            itemClickListener.onItemCheckedChanged(isChecked, selectedPosition);
        }
    };

    /**
     * Callbacks for a row's picture button and for the ID row's checkbox.
     */
    public interface OnItemClickListener {
        void onItemClick(View tile, int itemPosition);

        void onItemCheckedChanged(boolean isChecked, int itemPosition);
    }
}
