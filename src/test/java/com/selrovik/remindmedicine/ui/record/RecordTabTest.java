/*
 * Drives the record tab of MainActivity against a local backend: reminders are added and given
 * statuses through HttpClient, then the tab loads day records ten per page. Pull-up loads the next
 * page until one comes back empty, and pull-down or reselecting the tab starts again from page
 * one. Backdating a reminder on the backend sets how many days of records exist, and the error and
 * empty views are read through the list's only child. The default time zone is set in setUp and
 * restored in tearDown.
 */
package com.selrovik.remindmedicine.ui.record;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.*;
import java.util.*;

import backend.RemindBackend;

/**
 * The record tab on MainActivity against the backend stand-in: one record per day back
 * to the oldest reminder's day (backdated on the stand-in), statuses set on the remind side today.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordTabTest {

    /**
     * Record dates are compared with today in this zone.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /**
     * All seven weekdays, so each reminder falls due every day.
     */
    private static final String EVERY_DAY = "1,2,3,4,5,6,7";

    private TimeZone zone;
    private RemindBackend backend;
    private ActivityController<MainActivity> controller;
    private View root;
    private RecordListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // Also moves the clock away from midnight, so today's date does not change during a test.
        zone = AppTestSupport.useAppZoneAwayFromMidnight(ZONE);
        backend = AppTestSupport.startBackend();
        AppTestSupport.login(backend, "13900000002");
    }

    @After
    public void tearDown() {
        backend.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void pagesLoadOnPullUpUntilAnEmptyPage() throws InterruptedException {
        String taken = add("08:00", "阿莫西林,维生素C"), skipped = add("20:00", "降压药");
        // Backdating 14 days gives 15 days of records: today plus 14 earlier days.
        backend.backdate(taken, 14);
        status(taken, 3);
        status(skipped, 1);
        show();
        // The first page holds 10 of the 15 days, newest first.
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 10);
        RecordInfo first = adapter.getDatas().get(0);
        assertEquals(LocalDate.now(ZONE).toString(), first.remindDate);
        // Only one of the two reminders was taken, so today is not marked all taken.
        assertFalse(first.isAllEat);
        View row = row(0);
        assertEquals(first.remindDate, ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertFalse(((CheckBox) row.findViewById(R.id.iv_cal)).isChecked());
        // Status 3 shows as the on-time text with its check set; status 1 shows as the not-taken
        // text.
        assertTime(row, 0, "08:00", "已按时服药", "阿莫西林", "维生素C");
        assertTime(row, 1, "20:00", "未服药", "降压药");

        pullUp();
        // The second page adds the remaining 5 days, ending with the day 14 days back.
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 15);
        assertEquals(LocalDate.now(ZONE).minusDays(14).toString(), adapter.getDatas().get(14).remindDate);
        assertEquals(2, viewModel().mCurPage);

        pullUp();
        // The third pull returns no days, which sets isLastPage without moving the page count past
        // 2.
        AppTestSupport.waitFor(() -> viewModel().isLastPage);
        // Older days appear on the stand-in, but the list has ended: no more loads.
        backend.backdate(taken, 24);
        // Once the list has ended, a further pull must not load anything, even though the backend
        // now has older days.
        pullUp();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        TextView footer = root.findViewById(com.selrovik.cymvvm.R.id.view_footer_load).findViewById(com.selrovik.cymvvm.R.id.tv_load_more);
        assertEquals("没有更多数据了", footer.getText().toString());
        assertEquals(15, adapter.getDatas().size());
        assertEquals(2, viewModel().mCurPage);
    }

    @Test
    public void allTakenMarkFollowsTheStatusesAndRefreshStartsFromPageOne() {
        String a = add("08:00", "A"), b = add("09:00", "B");
        // Backdating 11 days gives 12 records: 10 on the first page and 2 on the second.
        backend.backdate(a, 11);
        status(a, 3);
        status(b, 3);
        show();
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 10);
        // Statuses are set for today only, so today alone has both reminders taken and every
        // earlier day does not.
        assertTrue(adapter.getDatas().get(0).isAllEat);
        assertTrue(((CheckBox) row(0).findViewById(R.id.iv_cal)).isChecked());
        for (int i = 1; i < 10; i++) assertFalse(adapter.getDatas().get(i).isAllEat);
        pullUp();
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 12);

        status(b, 1);
        pull(0, 400);
        // Pulling down reloads from page one, so the list shrinks back to 10 and today picks up
        // the changed status.
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 10 && !adapter.getDatas().get(0).isAllEat);
        assertFalse(((CheckBox) row(0).findViewById(R.id.iv_cal)).isChecked());
        assertTime(row(0), 1, "09:00", "未服药", "B");

        // Every show of the tab starts again from page 1.
        pullUp();
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 12);
        // Switching to the Me tab and back shows the record tab again, which reloads page one.
        controller.get().findViewById(R.id.rb_my).performClick();
        controller.get().findViewById(R.id.rb_record).performClick();
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 10);
    }

    @Test
    public void emptyFirstPageShowsNoRecordView() {
        show();
        // With no reminders, the first page is empty and the list shows the no-record view.
        AppTestSupport.waitFor(() -> "暂无用药记录".equals(nullMessage()));
    }

    @Test
    public void failedLoadShowsTheErrorViewWithItsMessage() {
        // An unknown token makes the backend refuse the load, and its message is shown in the
        // error view.
        RootApplication.setToken("ended-token");
        show();
        AppTestSupport.waitFor(() -> "登录已失效，请重新登录".equals(nullMessage()));
    }

    @Test
    public void unreachableBackendShowsTheErrorView() {
        // With the backend stopped, the request fails and the error view shows the generic failure
        // text.
        backend.stop();
        show();
        AppTestSupport.waitFor(() -> "获取数据失败".equals(nullMessage()));
    }

    // ---- helpers ----

    private String add(String time, String drugs) {
        RemindMedicineInfo r = new RemindMedicineInfo();
        r.week = EVERY_DAY;
        r.remindTime = time;
        r.drugs = new ArrayList<>();
        for (String name : drugs.split(",")) {
            RemindMedicineInfo.DrugsBean d = new RemindMedicineInfo.DrugsBean();
            d.setName(name);
            r.drugs.add(d);
        }
        // Returns the new reminder's id from the backend, used later for backdating and status
        // changes.
        return HttpClient.Builder.getService().addRemind(RootApplication.getToken(), r).blockingFirst().data;
    }

    private void status(String id, int status) {
        JsonObject body = new JsonObject();
        body.addProperty("remindId", id);
        body.addProperty("status", status);
        // Code 1 is taken as success; any other code fails the test at once.
        assertEquals(1, HttpClient.Builder.getService().updateRemindStatus(RootApplication.getToken(), body).blockingFirst().code);
    }

    /** Opens MainActivity and its record tab through the bottom bar. */
    private void show() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.rb_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        root = fragment().getView();
        // Kept for the test so rows and loaded data can be read directly.
        adapter = (RecordListAdapter) list().getAdapter();
    }

    private Fragment fragment() {
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // Found by type, since the test does not use the tab's fragment tag.
            if (f instanceof RecordFragment) return f;
        }
        return null;
    }

    private RecordViewModel viewModel() {
        return new ViewModelProvider(fragment()).get(RecordViewModel.class);
    }

    private RecyclerView list() {
        return root.findViewById(R.id.view_swipe_recycleview);
    }

    private View row(int position) {
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Scrolls first so the row is bound and has a view holder to read.
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private void pullUp() {
        // Drags up from the last row to trigger load-more.
        pull(adapter.getItemCount() - 1, -400);
    }

    /** Scrolls to the row and drags the list; the refresh or load-more state ends a second later. */
    private void pull(int position, float dy) {
        list().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        AppTestSupport.drag(root.findViewById(R.id.recycler_view), dy);
        // Advances the looper clock by one second so the refresh or load-more state has ended
        // before the next pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The record row's n-th time shows its time, status text and check, and each medicine. */
    private static void assertTime(View row, int n, String time, String state, String... drugs) {
        RecyclerView times = row.findViewById(R.id.record_recycler);
        View item = times.findViewHolderForAdapterPosition(n).itemView;
        assertEquals(time, ((TextView) item.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(state, ((TextView) item.findViewById(R.id.tv_state)).getText().toString());
        assertEquals(state.equals("已按时服药"), ((CheckBox) item.findViewById(R.id.iv_state)).isChecked());
        String list = ((TextView) item.findViewById(R.id.tv_medicine_list)).getText().toString();
        for (String drug : drugs) assertTrue(list, list.contains(drug));
    }

    private String nullMessage() {
        // The empty and error views replace the rows, so a list with exactly one child is read as
        // showing one of them.
        View child = list().getChildCount() == 1 ? list().getChildAt(0) : null;
        TextView message = child == null ? null : child.findViewById(com.selrovik.cymvvm.R.id.tv_null_msg);
        return message == null ? null : message.getText().toString();
    }
}
