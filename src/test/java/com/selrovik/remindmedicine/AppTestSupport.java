package com.selrovik.remindmedicine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.remindmedicine.http.HttpClient;
import com.selrovik.remindmedicine.http.beans.PhoneLoginRequest;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.UserInfo;

import java.time.Duration;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import backend.RemindBackend;

/** Shared by the app's tests: the backend stand-in on a free port, a logged-in user, waiting for Rx. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the backend stand-in in-process and points the app's settings at it. */
    public static RemindBackend startBackend() throws Exception {
        RemindBackend backend = RemindBackend.start(0);
        Constant.setBaseUrl(backend.baseUrl());
        System.setProperty("qiniu.upload.url", backend.baseUrl() + "upload");
        return backend;
    }

    /** Logs the phone in on the stand-in through the app's service and stores token and user as login does. */
    public static UserInfo login(RemindBackend backend, String phone) {
        HttpClient service = HttpClient.Builder.getService();
        service.getSmsCode(phone, 4).blockingFirst();
        BaseResponse<UserInfo> res = service.phoneLogin(new PhoneLoginRequest(backend.lastCode(phone), phone)).blockingFirst();
        assertEquals(1, res.code);
        RootApplication.setToken(res.data.usertoken);
        UserInfo.saveUserInfo(res.data);
        return res.data;
    }

    /**
     * Sets the device zone to the app's (UTC+8) and waits out the last 90 s before midnight, so
     * "today" holds for a whole test. Returns the zone to restore afterwards.
     */
    public static TimeZone useAppZoneAwayFromMidnight(ZoneId zone) throws InterruptedException {
        TimeZone previous = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone(zone));
        long toMidnight = Duration.between(LocalTime.now(zone), LocalTime.MAX).getSeconds();
        if (toMidnight < 90) Thread.sleep((toMidnight + 2) * 1000);
        return previous;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not reached in 10 s");
    }

    /** A finger drag across the view by dy pixels, from its top edge down (dy > 0) or its bottom edge up. */
    public static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = dy > 0 ? 10 : view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, y + dy, 0));
    }
}
