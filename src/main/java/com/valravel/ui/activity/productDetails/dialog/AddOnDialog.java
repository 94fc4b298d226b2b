/*
 * A dialog for choosing add-ons from a searchable list. setFullList adds the rows and
 * setUpdatedList gives the current choice; both must be set before the view is created, because
 * onCreateView builds the adapter from them. Checking or unchecking a row adds the shown item to
 * selectedAddOnData or removes it. Done passes that list to the callback in a Bundle under
 * "selected_addons", or shows a toast when the list is empty. Cancel dismisses the dialog, and
 * Done does not close it.
 */
package com.valravel.ui.activity.productDetails.dialog;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valravel.R;
import com.valravel.common.callBacks.OnChecked;
import com.valravel.common.callBacks.onAddOnSelect;
import com.valravel.common.data.Global;
import com.valravel.common.data.ToastMaker;
import com.valravel.models.AddOns;
import com.valravel.ui.activity.productDetails.adapter.AddOnAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddOnDialog extends DialogFragment {

    @BindView(R.id.txt_title)
    AppCompatTextView txtTitle;
    @BindView(R.id.search)
    AppCompatEditText search;
    @BindView(R.id.progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.btn_cancel)
    AppCompatTextView btnCancel;
    @BindView(R.id.btn_done)
    AppCompatTextView btnDone;
    @BindView(R.id.btn_lay)
    RelativeLayout btnLay;
    /**
     * Every row the adapter can show; setFullList appends to it, so calling setFullList twice
     * lists each item twice.
     */
    List<AddOns> preferredAddOnData = new ArrayList<>();
    /**
     * The working choice: setAdapter seeds it from updatedAddOnData, the check callback changes
     * it, and Done sends it. The same list object is handed to the adapter.
     */
    List<AddOns> selectedAddOnData = new ArrayList<>();
    List<AddOns> updatedAddOnData = new ArrayList<>();
    AddOnAdapter addOnAdapter;
    /**
     * Must be set before Done is tapped with a non-empty choice, since onViewClicked calls it
     * without a null check.
     */
    onAddOnSelect onAddOnSelect;
    String title;
    @BindView(R.id.recycler_addon_list)
    RecyclerView recyclerAddonList;
    private String nextUrl;
    private LinearLayoutManager linearLayoutManager;
    Unbinder unbinder;
    private String defaultUrl = "owners-list";

    public void setCallBack(onAddOnSelect onAddOnSelect) {
        this.onAddOnSelect = onAddOnSelect;
    }

    /**
     * Appends to the existing list rather than replacing it.
     */
    public void setFullList(List<AddOns> fullList) {
        this.preferredAddOnData.addAll(fullList);
    }

    /**
     * Stores the given list reference itself. It must be set before the view is created, since
     * setAdapter starts the dialog's choice from this field. A null list throws at the size call
     * in the log line.
     */
    public void setUpdatedList(List<AddOns> updatedList) {
        Global.setLogger("Dana", "setUpdatedList: setUpdatedList" + updatedList.size());
        this.updatedAddOnData = updatedList;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Hides the dialog's title bar before any content is inflated.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_addon, container);
        // Every bound field is null until this call. The Unbinder is kept so onDestroyView can
        // release the views.
        unbinder = ButterKnife.bind(this, view);
        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerAddonList.setLayoutManager(linearLayoutManager);
        // The adapter must exist before the search listener is added, because the listener calls
        // addOnAdapter.getFilter on every edit.
        setAdapter();
        setSearchListener();
        return view;
    }

    private void setSearchListener() {
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                Global.setLogger("edtSearch", "afterTextChanged: " + s.toString());
                // The query is lowercased before filtering, so typing "Cheese" filters with
                // "cheese".
                addOnAdapter.getFilter().filter(s.toString().toLowerCase());
            }
        });
    }

    private void setAdapter() {
        // The choice starts as the current selection, and the rows show the choice as it changes.
        selectedAddOnData.addAll(updatedAddOnData);
        addOnAdapter = new AddOnAdapter(getActivity(), preferredAddOnData, selectedAddOnData, new OnChecked() {
            @Override
            public void onChecked(int position, boolean isChecked) {
                if (isChecked) {
                    // position indexes the adapter's searchList, the rows shown after filtering,
                    // not preferredAddOnData. With a filter applied, position 0 is the first row
                    // that matched.
                    selectedAddOnData.add(addOnAdapter.searchList.get(position));
                } else if (!selectedAddOnData.isEmpty()) {
                    // remove(Object) drops the first element equal to the row's item and does
                    // nothing if there is no such element; an empty list is skipped.
                    selectedAddOnData.remove(addOnAdapter.searchList.get(position));
                }
            }

            @Override
            public void onBottomReached(int position) {
                Global.setLogger("Dana ", "refresh:position " + position);
                Global.setLogger("Dana ", "refresh:nextUrl " + nextUrl);
            }
        });

        // The adapter is attached only when the list has none yet.
        if (recyclerAddonList.getAdapter() == null) {
            recyclerAddonList.setAdapter(addOnAdapter);
        } else {
            addOnAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and click listeners; a second unbind throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.btn_cancel, R.id.btn_done})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                getDialog().dismiss();
                break;
            case R.id.btn_done:
                // At least one add-on must be chosen; with none, the callback is not called and
                // only a toast is shown.
                if (!selectedAddOnData.isEmpty()) {
                    Bundle bundle = new Bundle();
                    // The cast holds at run time because selectedAddOnData was created as an
                    // ArrayList.
                    bundle.putParcelableArrayList("selected_addons", (ArrayList<? extends Parcelable>) selectedAddOnData);
                    onAddOnSelect.onAddOnListSelect(bundle);
                } else {
                    ToastMaker.makeToast(getActivity(), getString(R.string.select_addon));
                }
                break;
        }
    }
}
