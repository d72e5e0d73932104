/*
 * Drives the add and edit reminder screen through Robolectric against a RemindBackend started for
 * each test and logged in with one phone number, then reads back what was saved through the app's
 * own HTTP service. Tests reach the screen in one of two ways: from MainActivity's remind tab,
 * building AddRemindActivity from the intent the tab started, or directly from an add or edit
 * intent. Helpers fill the inline medicine form, click save and assert the toast that stops it,
 * seed a reminder straight through the service, and gather every text under a view so the reloaded
 * list can be searched.
 */
package com.selrovik.remindmedicine.ui.remind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.cymvvm.base.adapter.BaseRecyclerViewHolder;
import com.selrovik.cymvvm.views.PickerView;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo.DrugsBean;
import com.selrovik.remindmedicine.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;

import backend.RemindBackend;

/**
 * A reminder added from the remind tab and one modified from its edit mode, saved on
 * the backend stand-in; then the save checks, the week-day rule and the medicine list rules.
 */
@RunWith(RobolectricTestRunner.class)
public class AddRemindActivityTest {

    private static final String PHONE = "13812345678";
    /**
     * Week-day rows in the order the stored week string numbers them, index i standing for day
     * i+1, so Monday is 1 and Sunday is 7.
     */
    private static final int[] DAYS = {R.id.ll_monday, R.id.ll_tuesday, R.id.ll_wesneday, R.id.ll_thusday,
            R.id.ll_friday, R.id.ll_saturday, R.id.ll_sunday};

    private RemindBackend backend;

    @Before
    public void setUp() throws Exception {
        // A backend is started before and stopped after every test; assertions such as a stored
        // size of 1 rely on it holding no reminders for this login at the start.
        backend = AppTestSupport.startBackend();
        AppTestSupport.login(backend, PHONE);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void addFromRemindTabSavesAndListReloads() {
        // setup() runs create, start and resume, so the remind tab fragment is attached and its
        // view can be searched.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = remindTab(main.get()).getView();
        tab.findViewById(R.id.iv_add).performClick();
        AddRemindActivity add = open(main);
        // Add mode is recognised by the title string.
        assertEquals(add.getString(R.string.add_remind_str), text(add.findViewById(R.id.tv_title)));

        // Fills the inline form, then tv_add_medicine moves the medicine into the list; the bare
        // "2" is stored below as "2粒".
        medicine(add, "阿莫西林", "2");
        add.findViewById(R.id.tv_add_medicine).performClick();
        ((PickerView) add.findViewById(R.id.pv_hour)).setValue(8);
        ((PickerView) add.findViewById(R.id.pv_minute)).setValue(30);
        // Every day starts selected, so this click clears Sunday and the saved week becomes
        // "1,2,3,4,5,6".
        add.findViewById(R.id.ll_sunday).performClick();
        add.findViewById(R.id.tv_save).performClick();
        // The screen finishes only after the save completes, so the test waits before reading
        // back.
        AppTestSupport.waitFor(add::isFinishing);

        List<RemindMedicineInfo> stored = stored();
        assertEquals(1, stored.size());
        RemindMedicineInfo r = stored.get(0);
        assertEquals("1,2,3,4,5,6", r.week);
        // PickerView values 8 and 30 are zero-padded into "08:30"; the app notice is on and the
        // SMS notice off by default.
        assertEquals("08:30", r.remindTime);
        assertEquals("阿莫西林", r.drugs.get(0).getName());
        assertEquals("2粒", r.drugs.get(0).getNums());
        assertEquals(1, r.appNoticeStatus);
        assertEquals(0, r.smsNoticeStatus);

        // MainActivity was stopped in open(), so restart().resume() runs it through restart and
        // resume; the wait then expects the new medicine among the tab's texts.
        main.restart().resume();
        AppTestSupport.waitFor(() -> texts(tab).contains("阿莫西林"));
    }

    @Test
    public void modifyFromEditModeUpdatesSameId() {
        // Seeds a reminder for Monday, Wednesday and Friday at 07:15 through the service and keeps
        // the id it returns.
        String id = saved("1,3,5", "07:15", "维生素C", "1片");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        View tab = remindTab(main.get()).getView();
        // The tab loads its list asynchronously, so the edit button is clicked only once the
        // seeded medicine shows.
        AppTestSupport.waitFor(() -> texts(tab).contains("维生素C"));
        tab.findViewById(R.id.iv_edit).performClick();
        tab.findViewById(R.id.tv_modify).performClick();
        AddRemindActivity edit = open(main);

        assertEquals(edit.getString(R.string.edit_remind_str), text(edit.findViewById(R.id.tv_title)));
        assertEquals(7, ((PickerView) edit.findViewById(R.id.pv_hour)).getValue());
        assertEquals(15, ((PickerView) edit.findViewById(R.id.pv_minute)).getValue());
        // Week "1,3,5" selects indices 0, 2 and 4: i%2==0 holds for 0, 2, 4 and 6, and i<5 drops
        // Sunday at 6.
        for (int i = 0; i < 7; i++) assertEquals(i % 2 == 0 && i < 5, edit.findViewById(DAYS[i]).isSelected());
        View row = ((RecyclerView) edit.findViewById(R.id.medicine_recycler)).getChildAt(0);
        assertEquals("维生素C", text(row.findViewById(R.id.et_medicine_name)));
        // With a medicine already listed, the inline form's container is hidden in edit mode.
        assertEquals(View.GONE, ((View) edit.findViewById(R.id.include_add_medicine).getParent()).getVisibility());

        ((EditText) row.findViewById(R.id.et_medicine_name)).setText("布洛芬");
        ((PickerView) edit.findViewById(R.id.pv_hour)).setValue(21);
        ((PickerView) edit.findViewById(R.id.pv_minute)).setValue(5);
        // Monday was selected, so this click clears it and the week becomes "3,5".
        edit.findViewById(R.id.ll_monday).performClick();
        edit.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(edit::isFinishing);

        List<RemindMedicineInfo> stored = stored();
        assertEquals(1, stored.size());
        RemindMedicineInfo r = stored.get(0);
        // The edit updates the seeded reminder in place: still one stored, with the same id.
        assertEquals(id, r.id);
        assertEquals("3,5", r.week);
        assertEquals("21:05", r.remindTime);
        assertEquals("布洛芬", r.drugs.get(0).getName());

        main.restart().resume();
        AppTestSupport.waitFor(() -> texts(tab).contains("布洛芬") && texts(tab).contains("21:05"));
    }

    @Test
    public void saveChecksStopWithTheirToast() {
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class, addIntent()).setup().get();
        // The checks run in order, each stopping the save with its own toast: empty name, then
        // empty number, then a phone that fails validation.
        saveExpecting(add, R.string.please_input_medicine_name);
        medicine(add, "阿莫西林", "");
        saveExpecting(add, R.string.please_input_medicine_num);
        medicine(add, "阿莫西林", "2");
        ((EditText) add.findViewById(R.id.sms_edit_phone1)).setText("12345");
        saveExpecting(add, R.string.please_input_valid_phone);
        ((EditText) add.findViewById(R.id.sms_edit_phone1)).setText("");
        ((EditText) add.findViewById(R.id.call_edit_phone1)).setText("2345678");
        saveExpecting(add, R.string.please_input_valid_phone);

        // SMS or call notice on (as a listed reminder may have it) needs a valid number.
        saved("1,2,3,4,5,6,7", "09:00", "钙片", "1片");
        RemindMedicineInfo item = stored().get(0);
        // Changed only on the local copy, so the backend's reminder keeps its stored flags; the
        // screen opens with the SMS notice ticked.
        item.smsNoticeStatus = 1;
        AddRemindActivity sms = Robolectric.buildActivity(AddRemindActivity.class, editIntent(item)).setup().get();
        assertTrue(((CheckBox) sms.findViewById(R.id.cb_sms_notify)).isChecked());
        saveExpecting(sms, R.string.please_input_sms_notify_phone);
        item.smsNoticeStatus = 0;
        item.callNoticeStatus = 1;
        AddRemindActivity call = Robolectric.buildActivity(AddRemindActivity.class, editIntent(item)).setup().get();
        saveExpecting(call, R.string.please_input_call_notify_phone);
        // The refused save wrote nothing, so the stored reminder still has the call notice off.
        assertEquals(0, stored().get(0).callNoticeStatus);
    }

    @Test
    public void refusedSaveDoesNotCopyInlineMedicineTwice() {
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class, addIntent()).setup().get();
        medicine(add, "阿司匹林", "1");
        ((EditText) add.findViewById(R.id.sms_edit_phone1)).setText("1390000222");
        saveExpecting(add, R.string.please_input_valid_phone);
        ((EditText) add.findViewById(R.id.sms_edit_phone1)).setText("13900002222");
        add.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(add::isFinishing);

        List<DrugsBean> drugs = stored().get(0).drugs;
        // Exactly one drug: the refused save must not leave behind a copy of the inline medicine
        // that the accepted save adds again.
        assertEquals(1, drugs.size());
        assertEquals("阿司匹林", drugs.get(0).getName());
        // The bare "1" gains the default unit and becomes "1粒".
        assertEquals("1粒", drugs.get(0).getNums());
    }

    @Test
    public void lastWeekDayCannotBeCleared() {
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class, addIntent()).setup().get();
        // A new reminder starts with all seven days selected.
        for (int day : DAYS) assertTrue(add.findViewById(day).isSelected());
        // Clears Monday through Saturday, leaving only Sunday.
        for (int i = 0; i < 6; i++) add.findViewById(DAYS[i]).performClick();
        // Reset so that the toast asserted below can only come from the Sunday click.
        ShadowToast.reset();
        // Clearing the last selected day is refused: Sunday stays selected and the toast asks for
        // at least one day.
        add.findViewById(R.id.ll_sunday).performClick();
        assertTrue(add.findViewById(R.id.ll_sunday).isSelected());
        assertEquals(add.getString(R.string.less_select_one_day), ShadowToast.getTextOfLatestToast());
        // Once Friday is selected again, Sunday is no longer the last selected day and can be
        // cleared.
        add.findViewById(R.id.ll_friday).performClick();
        add.findViewById(R.id.ll_sunday).performClick();
        assertFalse(add.findViewById(R.id.ll_sunday).isSelected());
        assertTrue(add.findViewById(R.id.ll_friday).isSelected());
    }

    @Test
    public void medicineListRules() {
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class, addIntent()).setup().get();
        RecyclerView list = add.findViewById(R.id.medicine_recycler);
        // Visibility is checked on the form's parent container, the view that is actually shown or
        // hidden.
        View form = (View) add.findViewById(R.id.include_add_medicine).getParent();
        // the inline form can't be hidden while the list is empty
        add.findViewById(R.id.include_add_medicine).findViewById(R.id.tv_delete).performClick();
        assertEquals(add.getString(R.string.less_have_medicine), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.getVisibility());

        // Two medicines are added through the form; "2" gets the "粒" unit, while "1袋", which
        // already has one, is kept as typed.
        medicine(add, "阿莫西林", "2");
        add.findViewById(R.id.tv_add_medicine).performClick();
        medicine(add, "板蓝根", "1袋");
        add.findViewById(R.id.tv_add_medicine).performClick();
        // Draining the main looper lets the RecyclerView lay out the new rows before they are
        // counted.
        idle();
        assertEquals(2, list.getChildCount());
        assertEquals("2粒", text(list.getChildAt(0).findViewById(R.id.et_medicine_num)));
        assertEquals("1袋", text(list.getChildAt(1).findViewById(R.id.et_medicine_num)));
        // Adding clears the form for the next medicine.
        assertEquals("", text(add.findViewById(R.id.include_add_medicine).findViewById(R.id.et_medicine_name)));

        // With two medicines listed, the form may now be hidden.
        add.findViewById(R.id.include_add_medicine).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(View.GONE, form.getVisibility());
        list.getChildAt(1).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(1, list.getChildCount());
        ShadowToast.reset();
        // With the form hidden, deleting the only listed medicine is refused: at least one
        // medicine must remain between the list and the form.
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(add.getString(R.string.less_have_medicine), ShadowToast.getTextOfLatestToast());
        assertEquals(1, list.getChildCount());

        // Showing the form again counts toward that rule, so the last row can now be deleted,
        // leaving zero rows.
        add.findViewById(R.id.tv_add_medicine).performClick();
        idle();
        assertEquals(View.VISIBLE, form.getVisibility());
        list.getChildAt(0).findViewById(R.id.tv_delete).performClick();
        idle();
        assertEquals(0, list.getChildCount());
    }

    /**
     * Clicks save and expects it to be refused: the given toast appears and the screen stays open.
     * The looper is drained so that a posted toast is shown before it is read.
     */
    private void saveExpecting(AddRemindActivity activity, int toast) {
        ShadowToast.reset();
        activity.findViewById(R.id.tv_save).performClick();
        idle();
        assertEquals(activity.getString(toast), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /**
     * Writes into the inline form only; callers then click tv_add_medicine or save to use what was
     * typed.
     */
    private static void medicine(AddRemindActivity activity, String name, String num) {
        View form = activity.findViewById(R.id.include_add_medicine);
        ((EditText) form.findViewById(R.id.et_medicine_name)).setText(name);
        ((EditText) form.findViewById(R.id.et_medicine_num)).setText(num);
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so work posted by clicks completes before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the intent MainActivity started, checks that it targets AddRemindActivity and builds
     * that activity from it. MainActivity is paused and stopped, as it would be behind the new
     * screen, which lets tests later call restart().resume() on it.
     */
    private AddRemindActivity open(ActivityController<MainActivity> main) {
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(AddRemindActivity.class.getName(), intent.getComponent().getClassName());
        main.pause().stop();
        return Robolectric.buildActivity(AddRemindActivity.class, intent).setup().get();
    }

    private static Intent addIntent() {
        Intent intent = new Intent();
        intent.putExtra(AddRemindActivity.PARAM_IS_ADD, true);
        return intent;
    }

    private static Intent editIntent(RemindMedicineInfo item) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(AddRemindActivity.PARAM_IS_ADD, false);
        // The reminder travels as a Serializable extra next to the edit flag.
        bundle.putSerializable(AddRemindActivity.PARAM_BEAN, item);
        return new Intent().putExtras(bundle);
    }

    private static RemindFragment remindTab(MainActivity activity) {
        // Finds the remind tab among MainActivity's fragments and fails the test if none is
        // attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof RemindFragment) return (RemindFragment) f;
        }
        throw new AssertionError("no remind tab");
    }

    private String saved(String week, String time, String name, String nums) {
        RemindMedicineInfo r = new RemindMedicineInfo();
        r.week = week;
        r.remindTime = time;
        DrugsBean drug = new DrugsBean();
        drug.setName(name);
        drug.setNums(nums);
        r.drugs = Collections.singletonList(drug);
        r.appNoticeStatus = 1;
        // Posts the reminder straight through the app's HTTP service with the logged-in token and
        // blocks for the response, whose data is the new reminder's id.
        return HttpClient.Builder.getService().addRemind(RootApplication.getToken(), r).blockingFirst().data;
    }

    private static List<RemindMedicineInfo> stored() {
        // Reads the reminders back through the same service, blocking; this is how each test
        // checks what a save wrote.
        return HttpClient.Builder.getService().getRemindList(RootApplication.getToken()).blockingFirst().data;
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    /**
     * Concatenates the text of every TextView under v depth-first, one per line, so a test can
     * check with contains() whether a value appears anywhere in the tab.
     */
    private static String texts(View v) {
        // TextView is tested first, so an EditText or other TextView subclass contributes its own
        // text and is not searched further.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return all.toString();
    }

    @Test
    public void reusedMedicineRowKeepsTheItemsApartAndDropsThePicture() {
        AddRemindActivity add = Robolectric.buildActivity(AddRemindActivity.class, addIntent()).setup().get();
        medicine(add, "阿莫西林", "2");
        add.findViewById(R.id.tv_add_medicine).performClick();
        medicine(add, "板蓝根", "1袋");
        add.findViewById(R.id.tv_add_medicine).performClick();
        idle();
        // a row that the list reuses: shown for the first medicine, with its picture, then for the second
        RecyclerView list = add.findViewById(R.id.medicine_recycler);
        // Creates a holder of view type 1 outside the RecyclerView's own pool, so that one holder
        // can be bound to two positions in turn.
        BaseRecyclerViewHolder<?> row = (BaseRecyclerViewHolder<?>) list.getAdapter().createViewHolder(list, 1);
        list.getAdapter().bindViewHolder(row, 0);
        // Flushes the data binding so the row shows position 0 before its picture is set.
        row.mBinding.executePendingBindings();
        ImageView picture = row.itemView.findViewById(R.id.iv_medicine);
        // Simulates a loaded picture on the row while it shows the first medicine.
        picture.setImageDrawable(new ColorDrawable(Color.RED));
        list.getAdapter().bindViewHolder(row, 1);
        row.mBinding.executePendingBindings();
        assertEquals("板蓝根", text(row.itemView.findViewById(R.id.et_medicine_name)));
        // Rebinding to a medicine without a picture resets the image to the default resource
        // instead of keeping the first item's picture.
        assertEquals(R.drawable.ic_default_medicine_add_remind, shadowOf(picture.getDrawable()).getCreatedFromResId());

        // Hides the empty inline form so that the save stores only the two listed medicines.
        add.findViewById(R.id.include_add_medicine).findViewById(R.id.tv_delete).performClick();
        add.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(add::isFinishing);
        List<DrugsBean> drugs = stored().get(0).drugs;
        // The rebind left each item's data with its own item: both names are stored, in list
        // order.
        assertEquals("阿莫西林", drugs.get(0).getName());
        assertEquals("板蓝根", drugs.get(1).getName());
    }
}
