/*
 * Exercises library widgets hosted in a bare Robolectric Activity. It covers ConfirmDialog's texts
 * and clickable names, SwipeRecycleView's refresh, load-more and last-page states, ToastUtil
 * called from a worker thread, and BaseRecyclerAdapter's placeholder row for an empty list. Each
 * test builds its view and runs the main looper so that posted work executes. It then checks
 * texts, visibilities, drawables, or an event list that the callbacks append to, where the order
 * of entries is part of the check.
 */
package com.selrovik.cymvvm.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovik.cymvvm.R;
import com.selrovik.cymvvm.base.adapter.BaseRecyclerAdapter;
import com.selrovik.cymvvm.base.adapter.NullData;
import com.selrovik.cymvvm.utils.ToastUtil;
import com.selrovik.cymvvm.views.dialogs.ConfirmDialog;
import com.selrovik.cymvvm.views.recyclerviews.SwipeRecycleView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The library's dialog, swipe list and empty-list placeholder, as the app's screens use them. */
@RunWith(RobolectricTestRunner.class)
public class LibraryViewsTest {

    private Activity activity;

    @Before
    public void setUp() {
        // A fresh, fully created Activity for each test hosts the views and supplies resources and
        // layout parameters.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void confirmDialogShowsItsTextsAndReportsConfirmAndNameClicks() {
        List<String> events = new ArrayList<>();
        ConfirmDialog dialog = new ConfirmDialog(activity, "服务协议", "请阅读《用户协议》和《隐私政策》",
                R.color.cy_text_main, R.color.cy_text_green).setPositiveButton("同意");
        // The test expects each listed name in the content to become a ClickableSpan whose click
        // passes that name to the callback, which here appends it to events.
        dialog.setAtsNames(new String[]{"《用户协议》", "《隐私政策》"}, events::add);
        dialog.setOnClickConfirmListener(s -> events.add("confirm"));
        dialog.show();
        // Idling runs anything the dialog posted to the main looper before its views are looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("服务协议", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("同意", ((TextView) dialog.findViewById(R.id.tv_confirm)).getText().toString());
        TextView content = dialog.findViewById(R.id.tv_content);
        assertEquals("请阅读《用户协议》和《隐私政策》", content.getText().toString());
        ClickableSpan[] spans = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The expected event list shows that index 1 is the span over the second name.
        spans[1].onClick(content);

        dialog.findViewById(R.id.tv_confirm).performClick();
        // Order matters: the name click is recorded first, then the confirm. The confirm click is
        // also expected to dismiss the dialog.
        assertEquals("[《隐私政策》, confirm]", events.toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void swipeRecycleViewReportsRefreshAndLoadMoreAndShowsLastPage() {
        List<String> events = new ArrayList<>();
        SwipeRecycleView swipe = new SwipeRecycleView(activity);
        activity.setContentView(swipe);
        // The first lambda is the refresh callback and the second is the load-more callback, as
        // the event order checked below shows.
        swipe.setListener(() -> events.add("refresh"), () -> events.add("more"));

        swipe.setRefreshing(true);
        assertEquals(activity.getString(R.string.cy_refresh_ing),
                ((TextView) swipe.findViewById(R.id.tv_refresh)).getText().toString());
        // Advancing the looper two seconds runs whatever the view posted for the refresh. Only
        // after that is the refresh callback expected to appear in events.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        swipe.setLoadingMore(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("[refresh, more]", events.toString());

        View footer = swipe.findViewById(R.id.view_footer_load);
        // The last-page state swaps the footer text and hides its spinner, and clearing it shows
        // the spinner again.
        swipe.setLastPage(true);
        assertEquals(activity.getString(R.string.cy_load_more_no_more),
                ((TextView) footer.findViewById(R.id.tv_load_more)).getText().toString());
        assertEquals(View.GONE, footer.findViewById(R.id.progress_load_more).getVisibility());
        swipe.setLastPage(false);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.progress_load_more).getVisibility());
    }

    @Test
    public void swipeRecycleViewEndsRefreshAndLoadMoreWithoutListeners() {
        SwipeRecycleView swipe = new SwipeRecycleView(activity);
        activity.setContentView(swipe);
        TextView header = swipe.findViewById(R.id.tv_refresh);
        swipe.setRefreshing(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // With no listener set, the refresh is still expected to end on its own, returning the
        // header to its pull text after two seconds of looper time.
        assertEquals(activity.getString(R.string.cy_refresh_pull), header.getText().toString());
        swipe.setLoadingMore(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // a refresh is refused while loading more
        swipe.setRefreshing(true);
        assertEquals(activity.getString(R.string.cy_refresh_ing), header.getText().toString());
    }

    @Test
    public void toastFromAThreadWithoutLooperReturnsAndShowsOnTheMainThread() throws Exception {
        // The worker thread has no Looper. showToast must still return there, and the toast must
        // reach the main thread.
        Thread worker = new Thread(() -> ToastUtil.showToast("已保存"));
        worker.start();
        // join gives up after three seconds, so isAlive catches a showToast that blocked the
        // worker.
        worker.join(3000);
        assertFalse(worker.isAlive());
        // The toast exists only once the main looper has run, which shows it was posted rather
        // than shown on the worker.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void recyclerAdapterShowsTheNullDataRowForAnEmptyList() {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The list is empty, so the test expects no item row to be inflated from these ids, only
        // the placeholder row.
        BaseRecyclerAdapter<?, String> adapter = new BaseRecyclerAdapter<androidx.databinding.ViewDataBinding, String>(activity, new ArrayList<>()) {
            @Override protected int getItemLayoutResId() { return 0; }
            @Override protected int getBRId() { return 1; }
        };
        // No image id is given here, and the assertions below expect the placeholder to fall back
        // to the no-network drawable.
        adapter.setNullData(new NullData("暂无提醒", 0));
        list.setAdapter(adapter);
        // Both dimensions set to -1, which is MATCH_PARENT, give the RecyclerView a size, so
        // layout actually creates the placeholder row.
        activity.setContentView(list, new LinearLayout.LayoutParams(-1, -1));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, list.getChildCount());
        View row = list.getChildAt(0);
        assertEquals("暂无提醒", ((TextView) row.findViewById(R.id.tv_null_msg)).getText().toString());
        ImageView image = row.findViewById(R.id.iv_null_img);
        assertNotNull(image.getDrawable());
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertEquals(R.drawable.ic_no_network, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
