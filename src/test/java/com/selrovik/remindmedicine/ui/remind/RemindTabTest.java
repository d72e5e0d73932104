/*
 * Drives MainActivity under Robolectric against an in-memory RemindBackend. Each test creates
 * reminders through the app's own HttpClient service, starts the activity, and then checks the
 * remind tab's rows, headers, buttons, dialogs and toasts. setUp logs in a fresh user, and
 * tearDown stops the backend and puts the default time zone back. Reminder times are built
 * relative to the current clock with at(). The expected states come from expected(), which reads
 * the same clock, so the assertions hold at any hour. Rows are looked up by reminder id and
 * scrolled into view first, because the list recycles its views.
 */
package com.selrovik.remindmedicine.ui.remind;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.cymvvm.utils.DateUtil;
import com.selrovik.cymvvm.views.ProgressDialog;
import com.selrovik.remindmedicine.AppTestSupport;
import com.selrovik.remindmedicine.R;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.UserInfo;
import com.selrovik.remindmedicine.ui.login.LoginActivity;
import com.selrovik.remindmedicine.ui.main.MainActivity;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;

import backend.RemindBackend;

/**
 * The remind tab on MainActivity against the backend stand-in. Reminder times are made
 * from the clock (UTC+8, the app's zone, also the device's here), so the expected states are
 * worked out for the times made, at whatever hour the test runs.
 */
@RunWith(RobolectricTestRunner.class)
public class RemindTabTest {

    /**
     * at(), ago() and expected() read "now" and today's weekday in this zone; Asia/Shanghai is
     * UTC+8 with no daylight saving.
     */
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
    /**
     * Monday (1) through Sunday (7), as DayOfWeek.getValue() numbers them, so a reminder with this
     * week falls on today whatever day the test runs.
     */
    private static final String EVERY_DAY = "1,2,3,4,5,6,7";

    /**
     * The value returned by useAppZoneAwayFromMidnight, set back as the default zone in tearDown
     * so the zone change does not reach other tests.
     */
    private TimeZone zone;
    private RemindBackend backend;
    /**
     * controller, root and adapter are only set by start(), so every helper that reads them needs
     * start() to have run.
     */
    private ActivityController<MainActivity> controller;
    private View root;
    private RemindListAdapter adapter;

    @Before
    public void setUp() throws Exception {
        // The order matters: add() and status() send RootApplication.getToken(), so the login must
        // come before any test creates reminders.
        zone = AppTestSupport.useAppZoneAwayFromMidnight(ZONE);
        backend = AppTestSupport.startBackend();
        AppTestSupport.login(backend, "13900000001");
    }

    @After
    public void tearDown() {
        backend.stop();
        TimeZone.setDefault(zone);
    }

    @Test
    public void remindersShownInOrderWithStatesAndTakenReloads() {
        String today = DateUtil.TodayDateUtil.getCurWeek();
        // at(0) is the current minute, so this reminder is between 0 and 59 seconds old, inside
        // the 600 s due window, and expected() gives it state 0.
        String due = add(today, at(0), "阿莫西林");
        // 00:00 every day is earlier today, more than 600 s ago with the clock kept away from
        // midnight, so it stays at state 2.
        add(EVERY_DAY, "00:00", "维生素C");
        // 23:59 is the only time still ahead, so it becomes the next reminder (state 1).
        add(today, "23:59", "降压药");
        start();
        // Checked before loaded() waits, while the first list request is still out.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        loaded(3);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertStatesAndOrder(expected(adapter.getDatas()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.iv_edit).getVisibility());

        // The take-medicine button only shows on due rows, as assertStatesAndOrder checks.
        confirm(row(due).findViewById(R.id.tv_medicine), R.string.are_you_sure_eat_medicine);
        AppTestSupport.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // Right after the toast the row still holds status 0. Only once the main looper moves on a
        // second does a reload bring in status 3.
        assertEquals(0, find(due).status);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitFor(() -> find(due).status == 3);
        // Taken: the list passes over it, so it keeps the stand-in's state 2 and goes to the end.
        assertEquals(2, find(due).state);
        assertStatesAndOrder(expected(adapter.getDatas()));
    }

    @Test
    public void statesFollowTheTimeWindowsButNotOtherDaysOrSkipped() {
        String today = DateUtil.TodayDateUtil.getCurWeek();
        // "1" unless today is "1", so this week never contains today.
        String otherDay = today.equals("1") ? "2" : "1";
        add(today, at(0), "A");
        // 11 minutes ago is at least 660 s, past the 600 s window, so state 2.
        add(today, at(-11), "B");
        // Five minutes ahead, about -300 s: the nearest time ahead, so C is the next reminder.
        add(today, at(5), "C");
        add(EVERY_DAY, at(60), "D");
        add(today, "23:59", "E");
        // Put off ten minutes from at(-3), its new time is about at(7). That is still ahead but
        // farther than C, so F keeps state 2.
        String delayed = add(today, at(-3), "F");
        String notToday = add(otherDay, at(0), "G");
        // Due by its time, but once marked skipped (status 1) expected() gives it 2.
        String skipped = add(today, at(0), "H");
        status(delayed, 2);
        status(skipped, 1);
        start();
        loaded(8);
        Map<String, Integer> states = expected(adapter.getDatas());
        assertEquals(Integer.valueOf(2), states.get(notToday));
        assertEquals(Integer.valueOf(2), states.get(skipped));
        assertStatesAndOrder(states);
        for (RemindMedicineInfo r : adapter.getDatas()) {
            // The countdown of a due row is what is left of its 600 s window. For example, a
            // reminder 30 s old should show 570, within 10 s.
            if (r.state == 0) assertEquals(600 - ago(time(r)), r.gapSTime, 10);
        }
        // The put-off reminder shows its new time.
        TextView delayedTime = row(delayed).findViewById(R.id.tv_time);
        // The row shows the whole timeDesc, not remindTime.
        assertEquals(find(delayed).timeDesc, delayedTime.getText().toString());
    }

    @Test
    public void reloadsOnPullCountdownEndAndReturnAfterAChange() throws InterruptedException {
        add(DateUtil.TodayDateUtil.getCurWeek(), at(0), "A");
        start();
        loaded(1);
        // Seconds until A's due window ends, used below to move the clock past it.
        long gap = adapter.getDatas().get(0).gapSTime;

        add(EVERY_DAY, "00:00", "B");
        // B is only visible to the list after a reload, so reaching 2 rows proves the pull-down
        // reloaded.
        AppTestSupport.drag(root.findViewById(R.id.recycler_view), 400);
        loaded(2);

        add(EVERY_DAY, "00:01", "C");
        // Moving the main looper past the countdown's end makes the tab reload and pick up C.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(gap + 1));
        loaded(3);

        add(EVERY_DAY, "00:02", "D");
        // With this flag set, resuming reloads (D appears) and clears the flag.
        RootApplication.isNeedRefreshRemind = true;
        controller.pause().resume();
        loaded(4);
        assertFalse(RootApplication.isNeedRefreshRemind);
        add(EVERY_DAY, "00:03", "E");
        // Without the flag, resuming must not reload. The sleep gives any request time to answer,
        // so the count of 4 means E was not fetched.
        controller.pause().resume();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, adapter.getDatas().size());
    }

    @Test
    public void editModeDeleteSkipAndTenMoreMinutes() {
        String today = DateUtil.TodayDateUtil.getCurWeek();
        // Two reminders due in the same minute: one is skipped and the other put off below.
        String first = add(today, at(0), "A"), second = add(today, at(0), "B");
        String gone = add(EVERY_DAY, "00:00", "C");
        start();
        loaded(3);
        root.findViewById(R.id.iv_add).performClick();
        Intent add = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AddRemindActivity.class.getName(), add.getComponent().getClassName());
        assertTrue(add.getBooleanExtra("isAdd", false));

        root.findViewById(R.id.iv_edit).performClick();
        assertTrue(adapter.isEditState());
        for (RemindMedicineInfo r : adapter.getDatas()) assertEquals(View.VISIBLE, editBar(r.id));
        // Pausing and resuming leaves edit mode and hides every row's edit bar.
        controller.pause().resume();
        assertFalse(adapter.isEditState());
        for (RemindMedicineInfo r : adapter.getDatas()) assertEquals(View.GONE, editBar(r.id));

        root.findViewById(R.id.iv_edit).performClick();
        // 0 accepts any question text in the delete dialog.
        confirm(row(gone).findViewById(R.id.tv_delete), 0);
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == 2);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        // Checks the server's list as well as the adapter, so the delete reached the backend.
        assertEquals(2, HttpClient.Builder.getService().getRemindList(RootApplication.getToken()).blockingFirst().data.size());

        confirm(row(first).findViewById(R.id.tv_jump), R.string.are_you_sure_jump_remind);
        AppTestSupport.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppTestSupport.waitFor(() -> find(first).status == 1);

        // The last toast is still "操作成功" from the skip, so without this reset the wait below would
        // pass at once.
        ShadowToast.reset();
        confirm(row(second).findViewById(R.id.tv_add_ten), R.string.are_you_sure_add_ten_munite_remind);
        AppTestSupport.waitFor(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The null check keeps the wait from failing while the list may not hold the row.
        AppTestSupport.waitFor(() -> find(second) != null && find(second).status == 2);
        // The skipped row is no longer open. The put-off row's time is now about ten minutes
        // ahead, so expected() makes it the next one (state 1).
        assertStatesAndOrder(expected(adapter.getDatas()));
    }

    @Test
    public void emptyListShowsNoReminderViewWithItsAddLink() {
        start();
        // The empty view is the list's only child; wait until it is laid out.
        AppTestSupport.waitFor(() -> nullMessage() != null);
        assertEquals("暂无吃药提醒，点击右上角“+”添加", nullMessage().getText().toString());
        Spanned text = (Spanned) nullMessage().getText();
        ClickableSpan[] link = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(1, link.length);
        // Only the “+” is clickable.
        assertEquals("“+”", text.subSequence(text.getSpanStart(link[0]), text.getSpanEnd(link[0])).toString());
        assertEquals(View.INVISIBLE, root.findViewById(R.id.iv_edit).getVisibility());
    }

    @Test
    public void failedLoadShowsTheErrorViewWithItsMessage() {
        // Stopping the backend first makes the first list request fail.
        backend.stop();
        start();
        AppTestSupport.waitFor(() -> nullMessage() != null);
        assertEquals("获取数据失败", nullMessage().getText().toString());
    }

    @Test
    public void expiredTokenClearsUserAndTokenAndOpensLogin() {
        // A token the backend never issued, so the first request is refused as expired.
        RootApplication.setToken("ended-token");
        start();
        AppTestSupport.waitFor(() -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The token is reset to an empty string, not null.
        assertEquals("", RootApplication.getToken());
        assertNull(UserInfo.getUserInfo());
        assertTrue(controller.get().isFinishing());
        Intent login = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
    }

    // ---- helpers ----

    private static String at(int minutes) {
        // Wraps past midnight: at 23:58, at(5) gives "00:03".
        return LocalTime.now(ZONE).plusMinutes(minutes).format(DateTimeFormatter.ofPattern("HH:mm"));
    }

    /** Seconds since the "HH:mm" fell today, negative while it is still ahead. */
    private static long ago(String hm) {
        // For example, at 10:00:30, "10:00" gives 30 and "10:05" gives -270.
        LocalDateTime time = LocalDate.now(ZONE).atTime(LocalTime.parse(hm));
        return Duration.between(time, LocalDateTime.now(ZONE)).getSeconds();
    }

    private static String time(RemindMedicineInfo r) {
        // A put-off reminder's timeDesc starts with its new "HH:mm", so the first five characters
        // are the time it is now due.
        return r.status == 2 ? r.timeDesc.substring(0, 5) : r.remindTime;
    }

    /**
     * The expected states of the reminders listed: today's open ones are due (0) within
     * 600 s after their time, the nearest one ahead is next (1), others, and those of other days
     * or skipped or taken, keep the stand-in's 2.
     */
    private static Map<String, Integer> expected(List<RemindMedicineInfo> list) {
        Map<String, Integer> states = new HashMap<>();
        String next = null;
        // Times still ahead have a negative ago, so the largest negative value, starting from
        // MIN_VALUE, is the closest one: -300 beats -3600.
        long nearest = Long.MIN_VALUE;
        String today = String.valueOf(LocalDate.now(ZONE).getDayOfWeek().getValue());
        for (RemindMedicineInfo r : list) {
            long ago = ago(time(r));
            // Status 1 (skipped) and 3 (taken) are not open; status 2 (put off) still is.
            boolean open = r.week.contains(today) && r.status != 1 && r.status != 3;
            // Both ends are inclusive: 0 s and 600 s are still due.
            states.put(r.id, open && ago >= 0 && ago <= 600 ? 0 : 2);
            // The strict > keeps the first of two reminders with the same time as the next one.
            if (open && ago < 0 && ago > nearest) {
                nearest = ago;
                next = r.id;
            }
        }
        if (next != null) states.put(next, 1);
        return states;
    }

    /** Each row has its state, the rows go due, next, then the rest, each by time, and show it. */
    private void assertStatesAndOrder(Map<String, Integer> states) {
        List<RemindMedicineInfo> rows = adapter.getDatas();
        // The remindTime is the failure message, naming the wrong row.
        for (RemindMedicineInfo r : rows) assertEquals(r.remindTime, states.get(r.id).intValue(), r.state);
        List<RemindMedicineInfo> sorted = new ArrayList<>(rows);
        // Ordered by state 0, 1, 2, then by remindTime. "HH:mm" is zero-padded, so string order is
        // time order.
        sorted.sort(Comparator.<RemindMedicineInfo>comparingInt(r -> states.get(r.id)).thenComparing(r -> r.remindTime));
        for (int i = 0; i < rows.size(); i++) {
            assertEquals(sorted.get(i).id, rows.get(i).id);
            View row = row(rows.get(i).id);
            TextView header = row.findViewById(R.id.tv_current_state);
            int state = rows.get(i).state;
            // The header's parent is the part that is hidden when the state is 2.
            assertEquals(state == 2 ? View.GONE : View.VISIBLE, ((View) header.getParent()).getVisibility());
            if (state != 2) assertEquals(state == 0 ? "现在服药" : "下一次", header.getText().toString());
            assertEquals(state == 0 ? View.VISIBLE : View.GONE, row.findViewById(R.id.tv_medicine).getVisibility());
        }
    }

    @Test
    public void reusedMedicineRowDropsThePreviousPicture() {
        String id = add(EVERY_DAY, "23:59", "维生素C");
        start();
        loaded(1);
        RecyclerView drugs = row(id).findViewById(R.id.medicine_recycler);
        // Creates a fresh holder of view type 1 in the row's inner drug list, outside of layout.
        RecyclerView.ViewHolder holder = drugs.getAdapter().createViewHolder(drugs, 1);
        ImageView picture = holder.itemView.findViewById(R.id.iv_medicine);
        // A picture left by an earlier use of the holder.
        picture.setImageDrawable(new ColorDrawable(Color.RED));
        drugs.getAdapter().bindViewHolder(holder, 0);
        // The drug from add() has only a name and amount, so binding must clear the old picture
        // rather than keep it.
        assertNull(picture.getDrawable());
    }

    private String add(String week, String time, String drug) {
        RemindMedicineInfo r = new RemindMedicineInfo();
        r.week = week;
        r.remindTime = time;
        RemindMedicineInfo.DrugsBean d = new RemindMedicineInfo.DrugsBean();
        d.setName(drug);
        d.setNums("1片");
        // Wrapped in ArrayList so the bean holds a list that can be changed.
        r.drugs = new ArrayList<>(List.of(d));
        // The backend's data is the new reminder's id.
        return HttpClient.Builder.getService().addRemind(RootApplication.getToken(), r).blockingFirst().data;
    }

    private void status(String id, int status) {
        JsonObject body = new JsonObject();
        body.addProperty("remindId", id);
        body.addProperty("status", status);
        // Code 1 is success in the backend's answers.
        assertEquals(1, HttpClient.Builder.getService().updateRemindStatus(RootApplication.getToken(), body).blockingFirst().code);
    }

    private void start() {
        // setup() creates, starts, resumes and shows the activity, so the first list request is
        // already sent.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        for (Fragment f : controller.get().getSupportFragmentManager().getFragments()) {
            // root stays null if no RemindFragment is attached, and every helper would then throw.
            if (f instanceof RemindFragment) root = f.getView();
        }
        adapter = (RemindListAdapter) list().getAdapter();
    }

    private RecyclerView list() {
        return root.findViewById(R.id.view_swipe_recycleview);
    }

    private void loaded(int count) {
        AppTestSupport.waitFor(() -> adapter.getDatas().size() == count);
    }

    private RemindMedicineInfo find(String id) {
        for (RemindMedicineInfo r : adapter.getDatas()) if (r.id.equals(id)) return r;
        return null;
    }

    private View row(String id) {
        // indexOf gives -1 when the id is not listed, which makes the lookup below fail.
        int position = adapter.getDatas().indexOf(find(id));
        list().scrollToPosition(position);
        // Scrolling only takes effect once the main looper runs. Without it,
        // findViewHolderForAdapterPosition gives null for a row off screen.
        shadowOf(Looper.getMainLooper()).idle();
        return list().findViewHolderForAdapterPosition(position).itemView;
    }

    private int editBar(String id) {
        // The parent of tv_modify is the row's edit bar.
        return ((View) row(id).findViewById(R.id.tv_modify).getParent()).getVisibility();
    }

    private TextView nullMessage() {
        // The empty or error view is the list's only child; with any other count there is no
        // message.
        View child = list().getChildCount() == 1 ? list().getChildAt(0) : null;
        return child == null ? null : child.findViewById(com.selrovik.cymvvm.R.id.tv_null_msg);
    }

    /** Taps the button, checks the question asked (0: any) and confirms. */
    private void confirm(View button, int question) {
        button.performClick();
        // The click must have opened a new dialog, which is now the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        if (question != 0) {
            TextView content = dialog.findViewById(com.selrovik.cymvvm.R.id.tv_content);
            assertEquals(root.getResources().getString(question), content.getText().toString());
        }
        dialog.findViewById(com.selrovik.cymvvm.R.id.tv_confirm).performClick();
    }
}
