/*
 * Screen for adding or editing a food product. The injected presenter fetches catalog data
 * (categories, menus, quantities, add-ons) and reports back through the ProductDetailView
 * callbacks. productDataSuccess fills the spinners and the quantity index. In edit mode it then
 * asks for the saved product, which addedProductSuccess merges in before the form is pre-filled.
 * Adapter callbacks keep preferredFoodData (one row per catalog quantity) and selectedFoodData
 * (chosen quantities) in step, often through the same FoodQuantity objects, and track the default
 * quantity id. Pressing update validates the form, flattens the selections into id, price and
 * add-on lists, and sends a multipart request through the presenter.
 */
package com.valravel.ui.activity.productDetails;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valravel.R;
import com.valravel.app.App;
import com.valravel.common.activities.BaseActivity;
import com.valravel.common.callBacks.ChipCloseCallBack;
import com.valravel.common.callBacks.OnFoodChecked;
import com.valravel.common.callBacks.onAddOnSelect;
import com.valravel.common.data.Global;
import com.valravel.common.data.ImageFilePath;
import com.valravel.common.data.ProgressDialog;
import com.valravel.common.data.WebUtils;
import com.valravel.common.data.fcm.MyMessagingService;
import com.valravel.models.AddOns;
import com.valravel.models.AddedProductResponse;
import com.valravel.models.FoodQuantity;
import com.valravel.models.MenuList;
import com.valravel.models.ProductsDetailResponse;
import com.valravel.models.SuccessResponse;
import com.valravel.mvpComponents.injection.component.DaggerAppComponent;
import com.valravel.ui.activity.login.LoginActivity;
import com.valravel.ui.activity.productDetails.adapter.CustomSpinAdapter;
import com.valravel.ui.activity.productDetails.adapter.FlexChipView;
import com.valravel.ui.activity.productDetails.adapter.FoodQuantityAdapter;
import com.valravel.ui.activity.productDetails.dialog.AddOnDialog;
import com.valravel.ui.activity.productDetails.presenter.ProductDetailPresenter;
import com.valravel.ui.activity.productDetails.presenter.ProductDetailView;
import com.caltelio.food.common.Common;
import com.google.android.flexbox.FlexboxLayout;
import com.squareup.picasso.Picasso;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ProductDetailActivity extends BaseActivity implements ProductDetailView {

    @BindView(R.id.edt_rest_name)
    AppCompatEditText edtRestName;
    @BindView(R.id.edt_food_name)
    AppCompatEditText edtFoodName;
    @BindView(R.id.edt_food_desc)
    AppCompatEditText edtFoodDesc;
    @BindView(R.id.rd_veg)
    AppCompatRadioButton rdVeg;
    @BindView(R.id.rd_non_veg)
    AppCompatRadioButton rdNonVeg;
    @BindView(R.id.rd_food_grp)
    RadioGroup rdFoodGrp;
    @BindView(R.id.edt_price)
    AppCompatEditText edtPrice;
    @BindView(R.id.recy_food_quant)
    RecyclerView recyFoodQuant;
    private FoodQuantityAdapter foodQuantityAdapter;
    private CustomSpinAdapter categoryAdapter;
    private CustomSpinAdapter menuAdapter;
    @BindView(R.id.spin_category)
    Spinner spinCategory;
    @BindView(R.id.spin_menu)
    Spinner spinMenu;
    @BindView(R.id.switch_special)
    SwitchCompat switchSpecial;
    @BindView(R.id.img_food)
    AppCompatImageView imgFood;
    @BindView(R.id.rd_flat)
    AppCompatRadioButton rdFlat;
    @BindView(R.id.rd_percent)
    AppCompatRadioButton rdPercent;
    @BindView(R.id.rd_offer_type)
    RadioGroup rdOfferType;
    @BindView(R.id.edt_target_amt)
    AppCompatEditText edtTargetAmt;
    @BindView(R.id.edt_offer_amt)
    AppCompatEditText edtOfferAmt;
    @BindView(R.id.txt_select_addon)
    AppCompatTextView txtSelectAddon;
    @BindView(R.id.flChips)
    FlexboxLayout flChips;
    @BindView(R.id.btn_update)
    AppCompatButton btnUpdate;
    @Inject
    ProductDetailPresenter presenter;
    /**
     * Add-ons chosen for the product. The dialog result or the saved add-ons replace this list as
     * a whole, and the chips and getServiceList read from it.
     */
    List<AddOns> updatedAddOnsList = new ArrayList<>();
    /**
     * Filled from the catalog's add-ons each time the add-on dialog is opened.
     */
    List<AddOns> fullAddOnsList = new ArrayList<>();
    private LinearLayoutManager linearLayoutManager;
    /**
     * Both come from intent extras; a fieldName of "Edit" switches the screen to edit mode for the
     * product foodId.
     */
    String fieldName, foodId;
    FlexChipView flexChipView;
    /**
     * Kept because spinner selection, the update request and the add-on dialog all index into its
     * category, menu and add-on lists.
     */
    ProductsDetailResponse productsDetailResponse;
    private ProgressDialog progressDialog;
    /**
     * Mirrors the special switch as 1 or 0 and is sent as is_special.
     */
    private Integer isSpecial = 0;
    /**
     * One entry per catalog quantity, in food_quantity order, so an adapter row position is also
     * an index here.
     */
    List<FoodQuantity> preferredFoodData = new ArrayList<>();
    /**
     * Quantities the user ticked or that were saved for the product, in the order they were added.
     */
    List<FoodQuantity> selectedFoodData = new ArrayList<>();
    /**
     * These three lists are rebuilt by getServiceList just before each update request.
     */
    ArrayList<String> selectedQuantityId = new ArrayList<>();
    ArrayList<String> selectedQuantityPrice = new ArrayList<>();
    ArrayList<String> selectedAddOnId = new ArrayList<>();
    HashMap<String, Integer> quantityIndexById = new HashMap<>();
    /**
     * Null until a food type radio is checked; 1 means veg and 0 means non-veg. validate rejects
     * null.
     */
    private Integer selectedFoodType;
    /**
     * Null means no discount type; 1 is flat and 2 is percent. Once set, validate requires target
     * and offer amounts and the request carries discount_type.
     */
    private Integer selectedoffer;
    /**
     * An empty string means no default quantity; validate rejects that while any quantity is
     * selected.
     */
    private String defaultFoodQuantityId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Common.changeLang(Global.getCurrentLanguage(this), this);
        Common.changeLayDirection(Global.getCurrentLanguage(this), this);
        setContentView(R.layout.activity_product_detail);
        // Views are bound and the view is attached to the presenter before the first request,
        // because the presenter answers through this activity's callbacks.
        ButterKnife.bind(this);
        DaggerAppComponent.create().inject(this);
        presenter.attachView(this);
        linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recyFoodQuant.setLayoutManager(linearLayoutManager);
        progressDialog = new ProgressDialog(this);
        // Starts the load; the answer arrives in productDataSuccess or serviceError.
        presenter.getProductData(this);
        fieldName = getIntent().getStringExtra("FieldName");
        foodId = getIntent().getStringExtra("FoodId");
    }

    @Override
    public void serviceError(String message) {
        Global.showSnackbar(message, this);
    }

    @Override
    public void productDataSuccess(ProductsDetailResponse productsDetailResponse) {
        this.productsDetailResponse = productsDetailResponse;
        // Maps each quantity id to its position in the full quantity list
        for (int i = 0; i < productsDetailResponse.getFood_quantity().size(); i++) {
            quantityIndexById.put(productsDetailResponse.getFood_quantity().get(i).getId(), i);
        }
        // The indexes in quantityIndexById match this list only because it was empty before this append.
        preferredFoodData.addAll(productsDetailResponse.getFood_quantity());
        // Spinners get their adapters before the edit request, so setSelectedData can later move
        // them to the saved category and menu.
        setSpinnerData();
        // Only the exact string "Edit" takes the edit path. In add mode the quantity list is shown
        // at once with nothing selected.
        if (fieldName.equals("Edit")) {
            presenter.getAddedProductDetails(foodId, this);
        } else {
            setQuantityData();
        }
    }


    /**
     * Example: catalog ids [a, b, c] and saved quantities [c]. Slot 2 of preferredFoodData becomes
     * the saved c, and selectedFoodData becomes [c].
     */
    @Override
    public void addedProductSuccess(AddedProductResponse addedProductResponse) {
        if (!addedProductResponse.getDetails().getFood_quantity().isEmpty()) {
            for (FoodQuantity foodQuantity : addedProductResponse.getDetails().getFood_quantity()) {
                try {
                    // Each saved quantity replaces the catalog entry at the same position, so its
                    // row shows the saved price and default. An id missing from quantityIndexById yields
                    // null, and unboxing it throws; that exception is swallowed. The quantity then
                    // lives only in selectedFoodData.
                    preferredFoodData.set(quantityIndexById.get(foodQuantity.getId()), foodQuantity);
                } catch (Exception ignored) {

                }
            }
            selectedFoodData.addAll(addedProductResponse.getDetails().getFood_quantity());
        }
        Global.setLogger("TAG", "addedProductSuccess:selectedFoodData " + selectedFoodData.size());
        // The adapter is built only after the saved quantities are merged, so its first draw
        // already shows them ticked with their saved prices.
        setQuantityData();
        setSelectedData(addedProductResponse);
    }

    @Override
    public void UpdateProductSuccess(SuccessResponse successResponse) {
        Global.showSnackbar("Updated Successfully", this);
        // The screen closes right after the success message.
        finish();
    }

    @Override
    public void logoutUser() {
        // Stored login rows are deleted and media stopped before the login screen opens.
        App.getInstance().getmDaoSession().getLoginResponseDao().deleteAll();
        MyMessagingService.stopMedia();
        Intent intent = new Intent(this, LoginActivity.class);
        // CLEAR_TASK drops every signed-in screen of the task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();

    }

    /**
     * Pre-fills the form from the saved product. Checking a radio or the switch here fires
     * onCheckedChanged, which sets selectedFoodType, selectedoffer and isSpecial the same way a
     * tap would.
     */
    private void setSelectedData(AddedProductResponse addedProductResponse) {
        edtFoodName.setText(addedProductResponse.getDetails().getName());
        edtFoodDesc.setText(addedProductResponse.getDetails().getDescription());
        edtPrice.setText(addedProductResponse.getDetails().getPrice());
        edtTargetAmt.setText(addedProductResponse.getDetails().getTarget_amount());
        edtOfferAmt.setText(addedProductResponse.getDetails().getOffer_amount());
        // Any is_veg other than "1" selects non-veg.
        if (addedProductResponse.getDetails().getIs_veg().equals("1")) {
            rdVeg.setChecked(true);
        } else {
            rdNonVeg.setChecked(true);
        }
        // A discount_type other than "1" or "2" leaves both offer radios unchecked, so
        // selectedoffer stays null.
        if (addedProductResponse.getDetails().getDiscount_type().equals("1")) {
            rdFlat.setChecked(true);
        } else if (addedProductResponse.getDetails().getDiscount_type().equals("2")) {
            rdPercent.setChecked(true);
        }

        if (addedProductResponse.getDetails().getIs_special().equals("1")) {
            switchSpecial.setChecked(true);
        } else {
            switchSpecial.setChecked(false);
        }
        // Spinner positions match category list indexes. If no id matches, the spinner keeps its
        // current selection.
        for (int i = 0; i < productsDetailResponse.getCategory().size(); i++) {
            if (productsDetailResponse.getCategory().get(i).getId().equals(addedProductResponse.getDetails().getCategory_id())) {
                spinCategory.setSelection(i);
                break;
            }
        }
        for (int i = 0; i < productsDetailResponse.getMenu_list().size(); i++) {
            if (productsDetailResponse.getMenu_list().get(i).getId().equals(addedProductResponse.getDetails().getMenu_id())) {
                spinMenu.setSelection(i);
                break;
            }

        }
        if (!addedProductResponse.getDetails().getImage().isEmpty()) {
            Picasso.get().load(addedProductResponse.getDetails().getImage()).fit().into(imgFood);
            // The tag holds the remote URL so the update click can tell a kept image from a newly
            // picked local file.
            imgFood.setTag(addedProductResponse.getDetails().getImage());
        }

        if (!addedProductResponse.getDetails().getAdd_ons().isEmpty()) {
            // The saved add-ons replace the list, and the chips are drawn from them.
            updatedAddOnsList = addedProductResponse.getDetails().getAdd_ons();
            setFlexChipView();
        }

    }

    /**
     * Builds the quantity adapter over both lists. Its callbacks change prices and default flags
     * on the shared FoodQuantity objects and keep defaultFoodQuantityId current.
     */
    private void setQuantityData() {
        foodQuantityAdapter = new FoodQuantityAdapter(this, fieldName, preferredFoodData, selectedFoodData, new OnFoodChecked() {
            @Override
            public void onChecked(int position, boolean checkedStatus, String price, int type, int previousPosition, boolean isDefaultChecked) {

                Global.setLogger("setQuantityData", "onChecked:checkedStatus ");
                // Type 0 means a row was ticked or unticked; any other type means a row was made
                // the default.
                if (type == 0) {
                    if (checkedStatus) {
                        Global.setLogger("TAG", "onChecked: " + checkedStatus);
                        // A ticked row gets the entered price and is_default "0", and the same
                        // object goes into selectedFoodData.
                        FoodQuantity foodQuantity = preferredFoodData.get(position);
                        foodQuantity.setPrice(price);
                        foodQuantity.setIs_default(String.valueOf(type));
                        selectedFoodData.add(foodQuantity);
                        preferredFoodData.set(position, foodQuantity);

                    } else {
                        if (!selectedFoodData.isEmpty()) {
                            // The row is found in selectedFoodData with indexOf, which compares by
                            // equals.
                            int itemIndex = selectedFoodData.indexOf(preferredFoodData.get(position));
                            if (itemIndex >= 0) {
                                boolean defaultValue = false;
                                if (selectedFoodData.get(itemIndex).getIs_default() != null)
                                    defaultValue = (selectedFoodData.get(itemIndex).getIs_default().equals("1"));
                                selectedFoodData.remove(preferredFoodData.get(position));
                                preferredFoodData.get(position).setIs_default("0");
                                // Price "0" is the value getServiceList treats as not chosen, so
                                // the unticked row is not sent.
                                preferredFoodData.get(position).setPrice("0");
                                // A removed default hands the default over to the previous selected quantity
                                if (defaultValue && selectedFoodData.size() > 0) {
                                    // Example: selected [a, b, c] with default b at index 1.
                                    // Removing b leaves [a, c], and a at index 0 becomes default.
                                    // If the removed default was at index 0, the new first entry
                                    // takes over.
                                    selectedFoodData.get(itemIndex - 1 >= 0 ? itemIndex - 1 : 0).setIs_default("1");
                                    defaultFoodQuantityId = selectedFoodData.get(itemIndex - 1 >= 0 ? itemIndex - 1 : 0).getId();
                                } else if (defaultValue) {
                                    // The last selected quantity was the default, so no default
                                    // remains and validate will not complain with an empty
                                    // selection.
                                    defaultFoodQuantityId = "";
                                }
                            }

                        }

                    }
                } else {
                    // The new default row gets is_default "1", and its id becomes
                    // defaultFoodQuantityId.
                    FoodQuantity foodQuantity = preferredFoodData.get(position);
                    defaultFoodQuantityId = foodQuantity.getId();
                    if (!checkedStatus) {
                        // A row made default without being ticked gets price "0". getServiceList
                        // then leaves it out of the quantity lists, but its id is still sent as
                        // food_quantity_default.
                        foodQuantity.setPrice("0");
                    }
                    foodQuantity.setIs_default("1");
                    // A row already ticked is in the list; adding it again would send it twice.
                    if (!selectedFoodData.contains(foodQuantity))
                        selectedFoodData.add(foodQuantity);
                    preferredFoodData.set(position, foodQuantity);
                    if (previousPosition != -1) {
                        // The previous default's flag is cleared in both lists when it is among
                        // the selected quantities.
                        int previousItemIndex = selectedFoodData.indexOf(preferredFoodData.get(previousPosition));
                        Global.setLogger("TAG", "onDefaultChanged: previousItemIndex" + previousItemIndex);
                        if (previousItemIndex >= 0) {
                            FoodQuantity previousFoodQuantity = selectedFoodData.get(previousItemIndex);
                            previousFoodQuantity.setIs_default("0");
                            selectedFoodData.set(previousItemIndex, previousFoodQuantity);
                            preferredFoodData.set(previousPosition, previousFoodQuantity);
                        }

                    }
                }
                Global.setLogger("setQuantityData", "onChecked:selectedFoodData " + selectedFoodData.size());
                // Redraws every row so the checkboxes and default markers match the lists.
                foodQuantityAdapter.notifyDataSetChanged();

            }

            @Override
            public void onPriceChanged(int position, boolean checkedStatus, String price) {
                // Price edits only count for ticked rows, and they are written to both the
                // selected entry and the catalog row.
                if (checkedStatus) {
                    int itemIndex = selectedFoodData.indexOf(preferredFoodData.get(position));
                    Global.setLogger("TAG", "onPriceChanged: index" + itemIndex);
                    Global.setLogger("TAG", "onPriceChanged: selectedFoodData" + selectedFoodData.size());
                    if (itemIndex >= 0) {
                        selectedFoodData.get(itemIndex).setPrice(price);
                        preferredFoodData.get(position).setPrice(price);
                        Global.setLogger("TAG", "onPriceChanged: Price After" + selectedFoodData.get(itemIndex).getPrice());
                    }
                }
            }

            @Override
            public void onDefaultFoodSelected(String id) {
                defaultFoodQuantityId = id;
            }

            @Override
            public void onDefaultChanged(int position, int previousPosition) {
                if (selectedFoodData.size() > 0) {
                    if (previousPosition != -1) {
                        int previousItemIndex = selectedFoodData.indexOf(preferredFoodData.get(previousPosition));
                        Global.setLogger("TAG", "onDefaultChanged: previousItemIndex" + previousItemIndex);
                        FoodQuantity foodQuantity = selectedFoodData.get(previousItemIndex);
                        if (foodQuantity.getPrice() == null) {
                            foodQuantity.setIs_default("0");
                            foodQuantity.setPrice("0");
                        } else {
                            foodQuantity.setIs_default("0");
                        }
                    }

                    int currentItemIndex = selectedFoodData.indexOf(preferredFoodData.get(position));
                    Global.setLogger("TAG", "onDefaultChanged: currentItemIndex" + currentItemIndex);
                    FoodQuantity foodQuantity = selectedFoodData.get(currentItemIndex);
                    if (foodQuantity.getPrice() == null) {
                        foodQuantity.setIs_default("1");
                        foodQuantity.setPrice("0");
                    } else {
                        foodQuantity.setIs_default("1");
                    }
                }
            }

            @Override
            public void onBottomReached(int position) {

                Global.setLogger("Robin ", "refresh:position " + position);

            }


        });
        recyFoodQuant.setAdapter(foodQuantityAdapter);
    }

    /**
     * Spinner position equals the index in the category and menu lists, which the update click
     * relies on.
     */
    private void setSpinnerData() {
        categoryAdapter = new CustomSpinAdapter(this, productsDetailResponse.getCategory(), "category");
        spinCategory.setAdapter(categoryAdapter);
        menuAdapter = new CustomSpinAdapter(this, productsDetailResponse.getMenu_list(), "menu");
        spinMenu.setAdapter(menuAdapter);


    }

    @Override
    public void showProgress() {
        progressDialog.showProgressDialog();
    }

    @Override
    public void hideProgress() {
        progressDialog.removeProgressDialog();
    }

    @OnClick({R.id.img_food, R.id.txt_select_addon, R.id.btn_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_food:
                // The crop result arrives in onActivityResult.
                CropImage.activity().setCropMenuCropButtonTitle("SELECT")
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .start(this);
                break;
            case R.id.txt_select_addon:
                // The add-on dialog gets the full catalog list each time it opens.
                fullAddOnsList = productsDetailResponse.getAdd_ons();
                setAddonDialog();
                break;
            case R.id.btn_update:
                if (validate()) {
                    // Every value is a request body from WebUtils.createRequest, keyed by its form
                    // field name.
                    HashMap requestBodyHashMap = new HashMap<>();
                    MultipartBody.Part part = null;
                    // The selected spinner positions index straight into the response lists.
                    MenuList categoryData = productsDetailResponse.getCategory().get(spinCategory.getSelectedItemPosition());
                    Global.setLogger("TAG", "onViewClicked:categoryData " + categoryData.getId());
                    Global.setLogger("TAG", "onViewClickedcategoryData: " + categoryData.getCategory_name());
                    MenuList menuData = productsDetailResponse.getMenu_list().get(spinMenu.getSelectedItemPosition());
                    Global.setLogger("TAG", "onViewClicked:menuData " + menuData.getId());
                    Global.setLogger("TAG", "onViewClicked:menuData " + menuData.getMenu_name());

                    // The three id and price lists are rebuilt from the current selections before
                    // they are sent.
                    getServiceList();
                    requestBodyHashMap.put("name", WebUtils.createRequest(edtFoodName.getText().toString()));
                    requestBodyHashMap.put("description", WebUtils.createRequest(edtFoodDesc.getText().toString()));
                    requestBodyHashMap.put("category", WebUtils.createRequest(categoryData.getId()));
                    requestBodyHashMap.put("menu", WebUtils.createRequest(menuData.getId()));
                    requestBodyHashMap.put("is_veg", WebUtils.createRequest(String.valueOf(selectedFoodType)));
                    System.out.println("SELECTED_FOOD " + selectedFoodType);
                    requestBodyHashMap.put("price", WebUtils.createRequest(edtPrice.getText().toString()));
                    if (selectedoffer != null) {
                        // discount_type is sent only when a flat or percent radio was checked.
                        requestBodyHashMap.put("discount_type", WebUtils.createRequest(String.valueOf(selectedoffer)));

                    }
                    requestBodyHashMap.put("target_amount", WebUtils.createRequest(edtTargetAmt.getText().toString()));
                    requestBodyHashMap.put("offer_amount", WebUtils.createRequest(edtOfferAmt.getText().toString()));
                    requestBodyHashMap.put("is_special", WebUtils.createRequest(String.valueOf(isSpecial)));
                    requestBodyHashMap.put("food_quantity_default", WebUtils.createRequest(defaultFoodQuantityId));
                    if (fieldName.equalsIgnoreCase("Edit")) {
                        // Only edit mode sends the product id.
                        requestBodyHashMap.put("id", WebUtils.createRequest(foodId));
                    }

                    // A remote image is kept as is; a local file is uploaded as a part
                    if (imgFood.getTag() != null && !imgFood.getTag().toString().isEmpty()) {
                        if (imgFood.getTag().toString().contains("http")) {
                            // A tag with "http" in it is the saved URL, and an empty image field
                            // is sent for it. Any other non-empty tag is a local path, uploaded as
                            // a file part. With no tag, neither is sent.
                            requestBodyHashMap.put("image", WebUtils.createRequest(""));
                        } else {
                            part = WebUtils.getImagePart("image", new File(imgFood.getTag().toString()));
                        }
                    }
                    Global.setLogger("TAG", "onViewClicked:FINALLIST " + selectedAddOnId.toString());
                    Global.setLogger("TAG", "onViewClicked:FINALLIST " + selectedQuantityId.toString());
                    Global.setLogger("TAG", "onViewClicked:FINALLIST " + selectedQuantityPrice.toString());
                    Global.setLogger("TAG", "onViewClicked:FINALLIST " + requestBodyHashMap.toString());
                    Global.setLogger("TAG", "onViewClicked:FINALLIST " + part);
                    // When offline, only a snackbar is shown and nothing is sent.
                    if (Global.isOnline(this)) {
                        presenter.UpdateProductDetails(requestBodyHashMap, part, selectedAddOnId, selectedQuantityId, selectedQuantityPrice, this);
                    } else
                        Global.showSnackbar(getResources().getString(R.string.no_internet), this);
                }
                break;
        }

    }

    /**
     * Clearing first keeps repeated update taps from piling up entries. Example: selected a at
     * "50" and b at "0" gives ids [a] and prices ["50"].
     */
    private void getServiceList() {
        selectedQuantityId.clear();
        selectedQuantityPrice.clear();
        selectedAddOnId.clear();
        if (!selectedFoodData.isEmpty()) {
            for (FoodQuantity foodQuantity : selectedFoodData) {
                if (!foodQuantity.getPrice().equals("0")) {
                    selectedQuantityId.add(foodQuantity.getId());
                    selectedQuantityPrice.add(foodQuantity.getPrice());
                }
            }
        }
        if (!updatedAddOnsList.isEmpty()) {
            for (AddOns addOns : updatedAddOnsList) {
                // Every chosen add-on id is sent, in list order.
                selectedAddOnId.add(addOns.getId());
            }
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own snackbar.
     * getSelectedItem is null when a spinner's list is empty.
     */
    private boolean validate() {
        if (edtFoodName.getText().toString().isEmpty()) {
            Global.setLogger("TAG", "validate:edtFoodName ");
            Global.showSnackbar("Enter Food Name", this);
            return false;
        } else if (edtFoodDesc.getText().toString().isEmpty()) {
            Global.setLogger("TAG", "validate:edtFoodDesc ");
            Global.showSnackbar("Enter Food Description", this);
            return false;
        } else if (edtPrice.getText().toString().isEmpty()) {
            Global.setLogger("TAG", "validate:edtPrice ");
            Global.showSnackbar("Enter Food Price", this);
            return false;
        } else if (selectedFoodType == null) {
            Global.setLogger("TAG", "validate:selectedFoodType ");
            Global.showSnackbar("Select Food Type", this);
            return false;
        } else if (spinCategory.getSelectedItem() == null) {
            Global.setLogger("TAG", "validate:spinCategory ");
            Global.showSnackbar("Select Food Category", this);
            return false;
        } else if (spinMenu.getSelectedItem() == null) {
            Global.setLogger("TAG", "validate:spinMenu ");
            Global.showSnackbar("Select Menu Type", this);
            return false;
        } else if (selectedFoodData.size() > 0 && defaultFoodQuantityId.isEmpty()) {
            Global.setLogger("TAG", "validate:selectedFoodData ");
            Global.showSnackbar("Select a default Food Quantity", this);
            return false;
        } else if (selectedoffer != null) {
            Global.setLogger("TAG", "validate:selectedoffer ");
            if (edtTargetAmt.getText().toString().isEmpty()) {
                Global.showSnackbar("Enter Target Amount", this);
                return false;
            } else if (edtOfferAmt.getText().toString().isEmpty()) {
                Global.showSnackbar("Enter Offer Amount", this);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * For the radios, only checked events set a value, because checking one radio of a group
     * unchecks its sibling. The switch sets isSpecial both ways. Nothing here sets the type or
     * offer back to null.
     */
    @OnCheckedChanged({R.id.rd_veg, R.id.rd_non_veg, R.id.rd_flat, R.id.rd_percent, R.id.switch_special})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.rd_veg:
                if (isChecked) {
                    selectedFoodType = 1;
                    System.out.println("SELECTED_FOOD_V " + selectedFoodType);

                }
                break;
            case R.id.rd_non_veg:
                if (isChecked) {
                    selectedFoodType = 0;
                    System.out.println("SELECTED_FOOD_NV " + selectedFoodType);

                }
                break;
            case R.id.rd_flat:
                if (isChecked) {
                    selectedoffer = 1;
                }
                break;
            case R.id.rd_percent:
                if (isChecked) {
                    selectedoffer = 2;
                }
                break;
            case R.id.switch_special:

                Global.setLogger("TAG", "onViewChecked:switch_special");
                if (isChecked) {
                    isSpecial = 1;
                } else {
                    isSpecial = 0;
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                // The file path is stored as the tag for the upload, while the image is drawn
                // straight from the crop URI.
                Uri resultUri = result.getUri();
                String filePath = ImageFilePath.getPath(ProductDetailActivity.this, resultUri);
                Global.setLogger("filePath ", filePath + "");
                imgFood.setTag(filePath);
                Picasso.get().load(resultUri).fit().into(imgFood);
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                // A crop error shows its message and leaves the previous image and tag in place.
                Global.showSnackbar("Error Upload: " + result.getError(), this);
            }
        }

    }

    /**
     * The dialog starts from the current selection and the catalog list. Its result replaces
     * updatedAddOnsList, the chips are redrawn, and the dialog closes.
     */
    private void setAddonDialog() {
        AddOnDialog dialog = new AddOnDialog();
        dialog.setCallBack(new onAddOnSelect() {
            @Override
            public void onAddOnListSelect(Bundle bundle) {
                updatedAddOnsList = bundle.getParcelableArrayList("selected_addons");
                setFlexChipView();
                dialog.dismiss();

            }
        });
        dialog.setUpdatedList(updatedAddOnsList);
        dialog.setFullList(fullAddOnsList);
        dialog.setCancelable(true);
        dialog.setTitle(getResources().getString(R.string.addon_select));
        dialog.show(getSupportFragmentManager(), "ItemSelect");
    }

    private void setFlexChipView() {
        // Rebuilt each time updatedAddOnsList is replaced, so chips are made from the current
        // list. Closing a chip only triggers a redraw.
        flexChipView = new FlexChipView(updatedAddOnsList, new ChipCloseCallBack() {
            @Override
            public void closeCallback(int position, View view) {
                refresh();
            }
        });
        refresh();
    }

    /**
     * All chips are removed first and then one is created per add-on, in order, so the chips
     * always mirror updatedAddOnsList.
     */
    private void refresh() {
        flChips.removeAllViews();
        for (int i = 0; i < updatedAddOnsList.size(); i++) {
            View viewChip = flexChipView.createChip(this, i);
            flChips.addView(viewChip, i);
        }
    }
}
