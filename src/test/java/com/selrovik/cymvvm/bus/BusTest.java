/*
 * Covers three shared event tools under Robolectric, running the main looper by hand so timed and
 * posted work happens inside each test. The tests check a countdown that posts the millis left on
 * bus code 1001, bus filtering by both code and value type, and a live event that hands each value
 * to only one observer. Each subscription is disposed before its assertions so later posts cannot
 * change the lists.
 */
package com.selrovik.cymvvm.bus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.selrovik.cymvvm.bus.rxbus.RxBus;
import com.selrovik.cymvvm.other.TimerCount;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

/** The countdown, the code bus and the one-shot UI events that screens and view models share. */
@RunWith(RobolectricTestRunner.class)
public class BusTest {

    @Test
    public void timerCountPostsRemainingMillisOn1001AndEndsWithZero() {
        List<Long> ticks = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(1001, Long.class).subscribe(ticks::add);
        new TimerCount(3000L, 1000L).start();
        // Advancing the main looper 4 s covers the whole 3 s countdown, so its final zero is
        // posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        d.dispose();
        // Expects at least three ticks. The first is above 2000 and at most 3000, the ticks fall
        // strictly, and the last is 0.
        assertTrue(ticks.toString(), ticks.size() >= 3);
        assertTrue(ticks.get(0) > 2000 && ticks.get(0) <= 3000);
        assertEquals(0L, (long) ticks.get(ticks.size() - 1));
        for (int i = 1; i < ticks.size(); i++) assertTrue(ticks.get(i) < ticks.get(i - 1));
    }

    @Test
    public void rxBusDeliversOnlyItsCodeAndType() {
        List<Object> got = new ArrayList<>();
        Disposable d = RxBus.getDefault().toObservable(1301, Boolean.class).subscribe(got::add);
        // The wrong code (1302) and the wrong type (a String on 1301) are both dropped, and the
        // post after dispose is not seen, so only false arrives.
        RxBus.getDefault().post(1302, true);
        RxBus.getDefault().post(1301, "text");
        RxBus.getDefault().post(1301, false);
        d.dispose();
        RxBus.getDefault().post(1301, true);
        assertEquals(Arrays.asList(false), got);
    }

    @Test
    public void singleLiveEventDeliversEachValueOnce() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);
            { registry.setCurrentState(Lifecycle.State.RESUMED); }
            @NonNull @Override public Lifecycle getLifecycle() { return registry; }
        };
        SingleLiveEvent<String> event = new SingleLiveEvent<>();
        List<String> first = new ArrayList<>();
        List<String> second = new ArrayList<>();
        event.observe(owner, first::add);
        event.setValue("a");
        // Registered after "a" was delivered to the first observer, so it must not receive "a".
        event.observe(owner, second::add);
        // call() posts a null value, which exactly one of the two observers must get, making two
        // deliveries in total.
        event.call();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, first.size() + second.size());
        assertTrue(first.contains("a"));
        assertTrue(first.contains(null) || second.contains(null));
        assertTrue(!second.contains("a"));
    }
}
