/*
 * Tests the menu management tab and the product screen it opens, against the stub's foods array.
 * Before each test a login is stored, MainActivity is built, the manage tab is tapped and the
 * setup waits until the "Lentil Soup" row is laid out; after each test the activity is destroyed.
 * row() finds a child by its text among the views a list has attached, so only rows on screen can
 * be found; the tall screen qualifier lets long lists lay out all their rows, while one test uses
 * a short screen to make rows recycle. food() hands back a deep copy of the stub entry so a test
 * reads a snapshot outside the lock.
 */
package com.valravel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.valravel.ui.activity.main.MainActivity;
import com.valravel.ui.activity.productDetails.ProductDetailActivity;
import com.valravel.ui.activity.productDetails.adapter.FoodQuantityAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Menu management tab and the product screen it opens, against the stub server. */
@Config(qualifiers = "w400dp-h2600dp")
public class FoodManagementTest extends StubServerTest {
    /**
     * Rebuilt before each test; tests pause and resume it around the product screen.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void openManageTab() {
        // Registers Picasso's content provider, which Picasso uses to get its context when images
        // load.
        Robolectric.setupContentProvider(PicassoProvider.class);
        storeLogin();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // 1.5 s of looper time lets the main screen finish its setup before the manage item is
        // tapped.
        settle(1500);
        main.get().findViewById(R.id.action_manage).performClick();
        // The foods load asynchronously, so every test starts only once the first seeded row is
        // laid out.
        waitFor(() -> row(list(), R.id.tv_name, "Lentil Soup") != null);
    }

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    @Test
    public void listShowsFoodsUnderCategories() {
        assertNotNull(row(list(), R.id.tv_type_header, "Starters"));
        assertNotNull(row(list(), R.id.tv_type_header, "Desserts"));
        View soup = row(list(), R.id.tv_name, "Lentil Soup");
        // Prices show with a "£ " prefix and two decimals.
        assertEquals("£ 3.50", text(soup, R.id.tv_amount));
        // The name's left drawable is told apart by the resource it was created from, so the
        // expected mark can be compared by resource id.
        assertEquals(R.drawable.ic_green_agmark, mark(soup));
        assertEquals(R.drawable.ic_red_agmark, mark(row(list(), R.id.tv_name, "Grilled Kebab")));
        assertTrue(((CompoundButton) soup.findViewById(R.id.on_off_switch)).isChecked());
        assertFalse(((CompoundButton) row(list(), R.id.tv_name, "Ayran").findViewById(R.id.on_off_switch)).isChecked());
    }

    @Test
    public void switchSendsAvailabilityAndShowsServerMessage() {
        View falafel = row(list(), R.id.tv_name, "Falafel Plate");
        falafel.findViewById(R.id.on_off_switch).performClick();
        // Each tap flips is_available on the stub, to 1 on the first tap and 2 on the second, and
        // the wait ends on the stored value.
        waitFor(() -> food("Falafel Plate").get("is_available").getAsInt() == 1);
        assertSnackbar(main.get(), "Food is available");
        falafel.findViewById(R.id.on_off_switch).performClick();
        waitFor(() -> food("Falafel Plate").get("is_available").getAsInt() == 2);
        assertSnackbar(main.get(), "Food is unavailable");
    }

    @Test
    @Config(qualifiers = "w400dp-h640dp")
    public void switchStateSurvivesScrollingAndFailedUpdateRestoresIt() {
        switchOf("Lentil Soup").performClick();
        waitFor(() -> food("Lentil Soup").get("is_available").getAsInt() == 2);
        assertSnackbar(main.get(), "Food is unavailable");
        scrollToEndAndBack();
        assertFalse(switchOf("Lentil Soup").isChecked());
        JsonElement soup;
        synchronized (server) {
            // Takes the first entry out of the foods array; the test expects the next update of
            // Lentil Soup to fail with "Status not updated". The entry is added back at the end of
            // the array.
            soup = server.state().getAsJsonArray("foods").remove(0);
        }
        switchOf("Lentil Soup").performClick();
        assertSnackbar(main.get(), "Status not updated");
        synchronized (server) {
            server.state().getAsJsonArray("foods").add(soup);
        }
        // After the failed update the switch goes back to its previous unchecked state, and the
        // scroll afterwards must not bring back a checked one.
        assertFalse(switchOf("Lentil Soup").isChecked());
        scrollToEndAndBack();
        assertFalse(switchOf("Lentil Soup").isChecked());
    }

    @Test
    public void deleteAsksThenRemovesFood() {
        View kunafa = row(list(), R.id.tv_name, "Kunafa");
        kunafa.findViewById(R.id.txt_delete).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The confirmation message names the food being deleted.
        assertTrue(text(dialog.getWindow().getDecorView(), android.R.id.message).contains("Kunafa"));
        int rows = list().getAdapter().getItemCount();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // One row fewer once the delete goes through.
        waitFor(() -> list().getAdapter().getItemCount() == rows - 1);
        // The row is still on screen while it goes; a tap on its switch then does nothing.
        kunafa.findViewById(R.id.on_off_switch).performClick();
        waitFor(() -> food("Kunafa") == null && row(list(), R.id.tv_name, "Kunafa") == null);
        assertSnackbar(main.get(), "Food deleted successfully");
    }

    @Test
    public void addWithImageQuantitiesAndAddOn() throws Exception {
        main.get().findViewById(R.id.btn_add_product).performClick();
        ProductDetailActivity p = product();
        type(p, R.id.edt_food_name, "Hummus Bowl");
        type(p, R.id.edt_food_desc, "Chickpeas and tahini");
        type(p, R.id.edt_price, "4.00");
        p.findViewById(R.id.rd_veg).performClick();
        ((Spinner) p.findViewById(R.id.spin_category)).setSelection(1);
        quantity(p, "Small", "4.25");
        quantity(p, "Large", "6.50");
        // The chk_isdefault box marks Small as the default size, sent later as is_default "1".
        row(p.findViewById(R.id.recy_food_quant), R.id.txt_addon, "Small").findViewById(R.id.chk_isdefault).performClick();
        settle(100);
        TextView price = row(p.findViewById(R.id.recy_food_quant), R.id.txt_addon, "Small").findViewById(R.id.edt_count);
        // The price field must hold exactly one watcher of the holder's type after the rows are
        // rebound, so typing is not handled twice.
        assertEquals(1, shadowOf(price).getWatchers().stream().filter(w -> w instanceof FoodQuantityAdapter.ViewHolder).count());

        ViewGroup addOns = addOnDialog(p);
        ((EditText) addOns.getRootView().findViewById(R.id.search)).setText("sauce");
        // A tick on a row that the search is redrawing is not taken.
        row(addOns, R.id.txt_addon, "Fries").findViewById(R.id.chk_addon_type).performClick();
        waitFor(() -> addOns.getChildCount() == 2 && row(addOns, R.id.txt_addon, "Spicy Sauce") != null);
        row(addOns, R.id.txt_addon, "Spicy Sauce").findViewById(R.id.chk_addon_type).performClick();
        ((EditText) addOns.getRootView().findViewById(R.id.search)).setText("");
        waitFor(() -> addOns.getChildCount() == 6);
        // Once the search is cleared only Spicy Sauce is ticked, which shows the tick on Fries
        // during the redraw was dropped.
        assertEquals(Arrays.asList("Spicy Sauce"), ticked(addOns));
        addOns.getRootView().findViewById(R.id.btn_done).performClick();
        settle(100);
        // Done closes the dialog and each chosen add-on appears as a chip under the form.
        assertNotNull(row(p.findViewById(R.id.flChips), R.id.chip_owner_name, "Spicy Sauce"));

        ImageView photo = p.findViewById(R.id.img_food);
        Drawable placeholder = photo.getDrawable();
        pickImage(p);
        // The placeholder drawable is replaced once the cropped image loads.
        waitFor(() -> photo.getDrawable() != placeholder);
        // The picked photo is shown without the tint list the image view may carry.
        assertNull(photo.getImageTintList());
        p.findViewById(R.id.btn_update).performClick();
        waitFor(p::isFinishing);
        JsonObject food = food("Hummus Bowl");
        assertEquals("2", food.get("category_id").getAsString());
        assertEquals("1", food.get("is_veg").getAsString());
        // The sizes are sent by id with the price as typed and is_default "1" only for Small;
        // add_ons holds the chosen add-on's id.
        assertEquals("[\"3\"]", food.get("add_ons").toString());
        assertEquals("[{\"id\":\"1\",\"price\":\"4.25\",\"is_default\":\"1\"},{\"id\":\"3\",\"price\":\"6.50\",\"is_default\":\"0\"}]",
                food.get("food_quantity").toString());
        // The uploaded image's path on the stub is expected to contain "/uploads/food_".
        assertTrue(food.get("image").getAsString().contains("/uploads/food_"));
        // Resuming the main screen makes the tab load again, so the new food shows in the list.
        main.resume();
        waitFor(() -> row(list(), R.id.tv_name, "Hummus Bowl") != null);
    }

    @Test
    public void editPriceAndAddOnsThroughSearch() {
        row(list(), R.id.tv_name, "Chicken Wings").findViewById(R.id.txt_edit).performClick();
        ProductDetailActivity p = product();
        // The edit screen fills its fields after loading the food, so the wait ends on the name.
        waitFor(() -> text(p.getWindow().getDecorView(), R.id.edt_food_name).equals("Chicken Wings"));
        ViewGroup addOns = addOnDialog(p);
        assertEquals(Arrays.asList("Garlic Sauce", "Spicy Sauce"), ticked(addOns));
        EditText search = addOns.getRootView().findViewById(R.id.search);
        search.setText("ol");
        // "ol" leaves only Olives, which is not ticked; clearing the search must show the earlier
        // ticks again.
        waitFor(() -> addOns.getChildCount() == 1);
        assertEquals(Arrays.asList(), ticked(addOns));
        search.setText("");
        waitFor(() -> addOns.getChildCount() == 6);
        assertEquals(Arrays.asList("Garlic Sauce", "Spicy Sauce"), ticked(addOns));
        row(addOns, R.id.txt_addon, "Olives").findViewById(R.id.chk_addon_type).performClick();
        addOns.getRootView().findViewById(R.id.btn_done).performClick();
        settle(100);
        // Two existing add-ons plus Olives give three chips.
        assertEquals(3, ((ViewGroup) p.findViewById(R.id.flChips)).getChildCount());
        type(p, R.id.edt_price, "6.75");
        p.findViewById(R.id.btn_update).performClick();
        waitFor(p::isFinishing);
        JsonObject food = food("Chicken Wings");
        assertEquals("6.75", food.get("price").getAsString());
        // The add-on ids are sent as strings; here Olives adds "5" to the existing "2" and "3".
        assertEquals("[\"2\",\"3\",\"5\"]", food.get("add_ons").toString());
        main.resume();
        waitFor(() -> text(row(list(), R.id.tv_name, "Chicken Wings"), R.id.tv_amount).equals("£ 6.75"));
    }

    @Test
    public void invalidFormShowsMessageAndSendsNothing() {
        int foods;
        synchronized (server) {
            foods = server.state().getAsJsonArray("foods").size();
        }
        main.get().findViewById(R.id.btn_add_product).performClick();
        ProductDetailActivity p = product();
        View update = p.findViewById(R.id.btn_update);
        update.performClick();
        assertSnackbar(p, "Enter Food Name");
        type(p, R.id.edt_food_name, "Soup");
        type(p, R.id.edt_food_desc, "Hot");
        type(p, R.id.edt_price, "2");
        update.performClick();
        assertSnackbar(p, "Select Food Type");
        p.findViewById(R.id.rd_non_veg).performClick();
        quantity(p, "Medium", "2");
        update.performClick();
        assertSnackbar(p, "Select a default Food Quantity");
        // Ticking a size's chk_addon_type here rebinds the size rows, so the Small tick right
        // after falls on a row being redrawn.
        row(p.findViewById(R.id.recy_food_quant), R.id.txt_addon, "Medium").findViewById(R.id.chk_addon_type).performClick();
        // A tick before the sizes are redrawn is not taken.
        row(p.findViewById(R.id.recy_food_quant), R.id.txt_addon, "Small").findViewById(R.id.chk_addon_type).performClick();
        p.findViewById(R.id.rd_flat).performClick();
        update.performClick();
        assertSnackbar(p, "Enter Target Amount");
        // Half a second later the screen is still open and the stub's food count is unchanged, so
        // no invalid form was sent.
        settle(500);
        assertFalse(p.isFinishing());
        synchronized (server) {
            assertEquals(foods, server.state().getAsJsonArray("foods").size());
        }
    }

    /** Starts the product screen the tab asked for, pausing the tab's activity as the host would. */
    private ProductDetailActivity product() {
        // The tab only records the intent; the test builds ProductDetailActivity from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The main screen is paused first, as it would be when another activity comes to the
        // front.
        main.pause();
        ProductDetailActivity p = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        // The product screen is ready once its size list has loaded up to the "Family" row.
        waitFor(() -> row(p.findViewById(R.id.recy_food_quant), R.id.txt_addon, "Family") != null);
        return p;
    }

    private static void quantity(Activity p, String name, String price) {
        row(p.findViewById(R.id.recy_food_quant), R.id.txt_addon, name).findViewById(R.id.chk_addon_type).performClick();
        // The tick rebinds the row; the price field is looked up again after the settle, because
        // the earlier view may have been replaced.
        settle(100);
        ((EditText) row(p.findViewById(R.id.recy_food_quant), R.id.txt_addon, name).findViewById(R.id.edt_count)).setText(price);
    }

    private static ViewGroup addOnDialog(ProductDetailActivity p) {
        p.findViewById(R.id.txt_select_addon).performClick();
        settle(100);
        // The add-on picker is a DialogFragment shown with the tag "ItemSelect".
        DialogFragment dialog = (DialogFragment) p.getSupportFragmentManager().findFragmentByTag("ItemSelect");
        RecyclerView rows = dialog.getDialog().findViewById(R.id.recycler_addon_list);
        // The seeded add-ons fill six rows; the dialog is handed back only once all of them are
        // laid out.
        waitFor(() -> rows.getChildCount() == 6);
        return rows;
    }

    /** Taps the image and answers the cropper's gallery pick with an image file made here. */
    private static void pickImage(ProductDetailActivity p) throws Exception {
        p.findViewById(R.id.img_food).performClick();
        // The image tap starts the cropper for a result, and that intent is recorded here and then
        // used to build the cropper.
        ShadowActivity.IntentForResult crop = shadowOf(p).getNextStartedActivityForResult();
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        File picked = new File(p.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a 60 by 40 PNG as the image the gallery pick returns.
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent pick = shadowOf(cropper).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Answers the cropper's ACTION_GET_CONTENT request with the file's Uri; the cropper is
        // then expected to finish with its own result.
        shadowOf(cropper).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertTrue(cropper.isFinishing());
        // The cropper's result code and intent are passed on to the product screen as the answer
        // to its request.
        shadowOf(p).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        // The image view's tag holds the cropped file's path, which must point to a file that is
        // not empty.
        assertTrue(new File(p.findViewById(R.id.img_food).getTag().toString()).length() > 0);
    }

    /** Names of the ticked add-on rows, in list order. */
    private static List<String> ticked(ViewGroup rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Only attached rows are looked at, so a ticked add-on scrolled out of view would not
            // be listed.
            if (((CompoundButton) rows.getChildAt(i).findViewById(R.id.chk_addon_type)).isChecked())
                names.add(text(rows.getChildAt(i), R.id.txt_addon));
        }
        return names;
    }

    private CompoundButton switchOf(String food) {
        return row(list(), R.id.tv_name, food).findViewById(R.id.on_off_switch);
    }

    /** Scrolls the menu to its last row and back to the top, so the rows are bound again from recycled views. */
    private void scrollToEndAndBack() {
        // Jumps to the last row, then back to the top, settling 100 ms after each jump so layout
        // runs.
        list().scrollToPosition(list().getAdapter().getItemCount() - 1);
        settle(100);
        list().scrollToPosition(0);
        settle(100);
    }

    private RecyclerView list() {
        return main.get().findViewById(R.id.rv_foods_item);
    }

    /** The child of the list whose view textId shows text, or null. */
    private static View row(ViewGroup list, int textId, String text) {
        // Looks only at the children the list has attached; a row scrolled out of view or not laid
        // out yet gives null.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(textId);
            if (t != null && t.getText().toString().equals(text)) return list.getChildAt(i);
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int mark(View row) {
        // Index 0 of getCompoundDrawables is the left drawable.
        return shadowOf(((TextView) row.findViewById(R.id.tv_name)).getCompoundDrawables()[0]).getCreatedFromResId();
    }

    private static void type(Activity a, int id, String value) {
        ((EditText) a.findViewById(id)).setText(value);
    }

    private static void settle(long millis) {
        // Advances the main looper's clock by the given time, running every task that falls due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static JsonObject food(String name) {
        synchronized (server) {
            for (JsonElement f : server.state().getAsJsonArray("foods")) {
                // Returns a deep copy, so the caller reads a snapshot after the lock is released
                // and cannot change the stub's state through it.
                if (f.getAsJsonObject().get("name").getAsString().equals(name)) return f.getAsJsonObject().deepCopy();
            }
        }
        return null;
    }
}
