/*
 * Shows a food menu as one scrolling list and lets the user toggle each item's availability,
 * delete items, or open the add-product screen. The menu is requested from the presenter on every
 * resume. The response's categories are flattened into finalFoodList, the list passed to the
 * adapter, and the adapter is then told its data changed. Adapter taps arrive through
 * onStatusUpdate, which records the affected row before calling the presenter. The success, error
 * and logout callbacks then confirm, roll back or remove that row, or leave the screen.
 */
package com.valravel.ui.fragment.foodmanagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.callBacks.StatusUpdateCallback;
import com.valravel.common.data.Global;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.FinalFoodList;
import com.valravel.models.FoodList;
import com.valravel.models.FoodListResponse;
import com.valravel.models.UpdateResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.productDetails.ProductDetailActivity;
import com.valravel.ui.fragment.foodmanagement.adapter.FoodCategoryAdapter;
import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodPresenter;
import com.valravel.ui.fragment.foodmanagement.presenter.ManageFoodView;
import com.caltelio.food.common.Common;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FoodManagementFragment extends Fragment implements ManageFoodView, StatusUpdateCallback {


    @Inject
    ManageFoodPresenter presenter;
    /**
     * Created once in onCreateView; FoodListSuccess, FoodDeleteSuccess and serviceError tell it
     * which rows changed.
     */
    FoodCategoryAdapter foodCategoryAdapter;
    /**
     * Raw category list from the latest response, replaced on each load.
     */
    List<FoodList> foodLists = new ArrayList<>();

    @BindView(R.id.rv_foods_item)
    RecyclerView rvFoodsItem;
    @BindView(R.id.btn_add_product)
    AppCompatTextView btnAddProduct;

    private String mCurrentLanguage;
    private String TAG = "FoodManagementFragment";
    private Activity activity;
    private ProgressDialog progressDialog;
    /**
     * Row of the delete request in flight; FoodDeleteSuccess removes this position from the
     * adapter.
     */
    private int delItemPosition;
    /**
     * Row whose availability switch was last tapped and its state before the tap, kept until the
     * update is answered (-1 when none is waiting), so that a failed update puts the state back.
     */
    private int updItemPosition = -1, updPreviousStatus;
    /**
     * Flattened rows, with each category header followed by its items. Positions here are the
     * adapter positions used by the status and delete callbacks.
     */
    List<FinalFoodList> finalFoodList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Common.changeLang(Global.getCurrentLanguage(getActivity()), getActivity());
        Common.changeLang(Global.getCurrentLanguage(getActivity()), getActivity());
        View rootView = inflater.inflate(R.layout.fragment_food, container, false);
        ButterKnife.bind(this, rootView);

        // Cached for snackbars, the progress dialog and the add-product intent.
        activity = getActivity();
        Global.setLogger(TAG,"FoodListSuccess: Fragment called");
        // Injection must come before attachView, since presenter is null until then.
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        progressDialog = new ProgressDialog(activity);

            // Read once here and passed with each availability update.
            mCurrentLanguage = Global.getCurrentLanguage(activity);

            rvFoodsItem.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
             // this::onStatusUpdate is the adapter's route back for availability taps and delete
             // requests.
             foodCategoryAdapter = new FoodCategoryAdapter(activity, this::onStatusUpdate, finalFoodList);
            rvFoodsItem.setAdapter(foodCategoryAdapter);

        // The list is requested in onResume, after the adapter is set, so FoodListSuccess always
        // has an adapter to notify.


        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Global.setLogger(TAG,"FoodListSuccess: OnResume");
        // Loads on first show and reloads when the screen returns, e.g. after adding or editing.
        refreshFragment();
    }

    @Override
    public void FoodListSuccess(FoodListResponse response) {
        // Clearing rather than replacing keeps the same list object that was given to the adapter.
        if (!finalFoodList.isEmpty())
            finalFoodList.clear();

        Global.setLogger(TAG, "FoodListSuccess: "+response.getDetails().size());

        foodLists = response.getDetails();

        // Flatten categories and their items into one list: view type 0 is a category header, 1 is a food item
        for (int i = 0; i < foodLists.size(); i++) {
            // Example: two categories with 2 and 0 items give rows header, item, item, header, so
            // positions 0 and 3 are headers; a category with no items still gets its header row.
            FinalFoodList categoryRow = new FinalFoodList();
            categoryRow.setCategoryName(foodLists.get(i).getCategory_name());
            categoryRow.setCategoryName_ar(foodLists.get(i).getCategory_name_ar());
            categoryRow.setCategoryName_kur(foodLists.get(i).getCategory_name_kur());
            categoryRow.setCategory_id(foodLists.get(i).getCategory_id());
            categoryRow.setViewType(0);
            finalFoodList.add(categoryRow);
            for (FoodList.Items foodItem : foodLists.get(i).getItems()) {
                Global.setLogger(TAG, "onResponse:foodItem getAdd_ons " + foodItem.getAdd_ons().size());
                FinalFoodList foodRow = new FinalFoodList();
                foodRow.setCategory_id(foodItem.getCategory_id());
                foodRow.setFood_id(foodItem.getFood_id());
                foodRow.setDescription(foodItem.getDescription());
                foodRow.setDescription_ar(foodItem.getDescription_ar());
                foodRow.setDescription_kur(foodItem.getDescription_kur());
                foodRow.setName(foodItem.getName());
                foodRow.setName_ar(foodItem.getName_ar());
                foodRow.setName_kur(foodItem.getName_kur());
                // is_veg, item_count and item_tax arrive as strings and are parsed here; a null or
                // non-numeric value throws out of this method before the adapter is notified.
                foodRow.setIs_veg(Integer.parseInt(foodItem.getIs_veg()));
                foodRow.setPrice(foodItem.getPrice());
                foodRow.setIs_available(foodItem.getIs_available());
                foodRow.setItem_count(Integer.parseInt(foodItem.getItem_count()));
                foodRow.setViewType(1);
                foodRow.setItem_tax(Double.parseDouble(foodItem.getItem_tax()));
                foodRow.setAdd_ons(foodItem.getAdd_ons());
                foodRow.setFood_quantity(foodItem.getFood_quantity());
                foodRow.setImage(foodItem.getImage());
                Global.setLogger(TAG, "onResponse:foodItem Single " + foodRow.getItem_tax());
                finalFoodList.add(foodRow);
            }

        }
        foodCategoryAdapter.notifyDataSetChanged();
    }

    public void refreshFragment() {
        presenter.foodListRequest(getActivity());
    }

    @Override
    public void FoodUpdateSuccess(UpdateResponse response) {
        Global.showSnackbar(response.getMessage(), activity);
        // Success confirms the state already written into the row, so only the pending marker is
        // cleared.
        updItemPosition = -1;
    }

    @Override
    public void FoodDeleteSuccess(UpdateResponse response) {
        Global.showSnackbar(response.getMessage(), activity);
        // Removes the position recorded when the delete was requested.
        foodCategoryAdapter.remove(delItemPosition);

    }

    @Override
    public void serviceError(String error) {
        Global.setLogger("TAG", "serviceError:error " + error);
        Global.showSnackbar(error, activity);
        // If an availability update is pending, this error is treated as its failure: the row gets
        // its earlier state back and is redrawn.
        if (updItemPosition != -1) {
            finalFoodList.get(updItemPosition).setIs_available(updPreviousStatus);
            foodCategoryAdapter.notifyItemChanged(updItemPosition);
            updItemPosition = -1;
        }
    }

    @Override
    public void logoutUser() {
        // Stored login records are wiped and media stopped even when the fragment is detached;
        // only the navigation below needs isAdded, because getActivity() is null once detached.
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();

        if (isAdded()) {
            startActivity(new Intent(getActivity(), LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            getActivity().finish();
        }
    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

    /**
     * Receives taps from the adapter with the row position, food id and requested status.
     */
    @Override
    public void onStatusUpdate(int itemPos, int foodId, int status) {
        Global.setLogger(TAG, "onStatusUpdate: " + status);


        // Status 3 means the item is to be deleted
        if (status != 3) {
            // The row takes the switch's new state, so a rebind after scrolling shows it.
            updItemPosition = itemPos;
            // Example: if the row held status A and the tap asks for B, A is saved here and
            // serviceError restores it if the update fails.
            updPreviousStatus = finalFoodList.get(itemPos).getIs_available();
            finalFoodList.get(itemPos).setIs_available(status);
            presenter.updateFoodSttaus(foodId, status, mCurrentLanguage, getActivity());
        } else {
            // The presenter receives foodId as its first argument, the same as in the update call.
            presenter.deleteFoodItem(foodId, getActivity());
            delItemPosition = itemPos;
        }

    }

    @OnClick(R.id.btn_add_product)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts the product screen with FieldName set to "Add". No result is awaited;
            // onResume reloads the menu when this screen returns.
            case R.id.btn_add_product:
                Intent intent = new Intent(activity, ProductDetailActivity.class);
                intent.putExtra("FieldName", "Add");
                startActivity(intent);
                break;
        }
    }
}
