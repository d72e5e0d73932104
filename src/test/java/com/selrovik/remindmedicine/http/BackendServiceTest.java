/*
 * Drives the app's HttpClient service against an in-process RemindBackend created afresh for each
 * test. The single test walks one session in order: SMS code, login (first with a wrong code),
 * adding a reminder, listing it, changing its status twice, reading the record pages, posting
 * feedback without an explicit token, and logging out. Every call blocks on its first emission.
 * Each step reuses the token or reminder id from an earlier one, so the steps cannot be reordered.
 */
package com.selrovik.remindmedicine.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.selrovik.cymvvm.http.BaseResponse;
import com.selrovik.cymvvm.utils.DateUtil;
import com.selrovik.remindmedicine.http.beans.PhoneLoginRequest;
import com.selrovik.remindmedicine.ui.base.Constant;
import com.selrovik.remindmedicine.ui.base.RootApplication;
import com.selrovik.remindmedicine.ui.beans.RecordInfo;
import com.selrovik.remindmedicine.ui.beans.RemindMedicineInfo;
import com.selrovik.remindmedicine.ui.beans.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.RemindBackend;

/**
 * The app's own service (HttpClient, its factory, TokenInterceptor, the beans' JSON) against the
 * backend stand-in: login by SMS code, a reminder added, listed, put off and taken, its record,
 * feedback with the token the interceptor adds, and an ended token.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendServiceTest {

    private static final String PHONE = "13812345678";

    private RemindBackend backend;

    @Before
    public void startBackend() throws Exception {
        // Port 0 is passed to start, and Constant's base URL is then pointed at this instance so
        // HttpClient calls reach it.
        backend = RemindBackend.start(0);
        Constant.setBaseUrl(backend.baseUrl());
    }

    @After
    public void stopBackend() {
        // The backend is stopped after every test, so no state is shared between tests.
        backend.stop();
    }

    @Test
    public void loginRemindStatusRecordsAndEndedToken() {
        HttpClient service = HttpClient.Builder.getService();

        // Response code 1 means success throughout, and a mismatched SMS code is expected to give
        // code 4.
        assertEquals(1, service.getSmsCode(PHONE, 4).blockingFirst().code);
        String code = backend.lastCode(PHONE);
        // Picks a code certain to differ from the issued one: if the backend sent 000000, then
        // 111111 is used instead.
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals(4, service.phoneLogin(new PhoneLoginRequest(wrong, PHONE)).blockingFirst().code);
        BaseResponse<UserInfo> login = service.phoneLogin(new PhoneLoginRequest(code, PHONE)).blockingFirst();
        assertEquals(1, login.code);
        assertEquals(PHONE, login.data.phone);
        assertNotNull(login.data.id);
        String token = login.data.usertoken;
        // The stored token is what TokenInterceptor attaches later to addMessageBoard, which takes
        // no token argument.
        RootApplication.setToken(token);

        RemindMedicineInfo remind = new RemindMedicineInfo();
        // All seven days are listed, so the reminder applies on whatever weekday the test runs,
        // which the record check relies on.
        remind.week = "1,2,3,4,5,6,7";
        remind.remindTime = "08:00";
        remind.appNoticeStatus = 1;
        RemindMedicineInfo.DrugsBean drug = new RemindMedicineInfo.DrugsBean();
        drug.setName("阿莫西林胶囊");
        drug.setNums("1粒");
        remind.drugs = new ArrayList<>();
        remind.drugs.add(drug);
        assertEquals(1, service.addRemind(token, remind).blockingFirst().code);

        List<RemindMedicineInfo> list = service.getRemindList(token).blockingFirst().data;
        assertEquals(1, list.size());
        RemindMedicineInfo item = list.get(0);
        assertEquals("08:00", item.remindTime);
        assertEquals("阿莫西林胶囊", item.drugs.get(0).getName());
        assertEquals("1粒", item.drugs.get(0).getNums());
        assertEquals(1, item.appNoticeStatus);
        assertFalse(item.isDelay());
        assertFalse(item.isJump());

        // Status 2 puts the reminder off. The list then reports it as delayed, with its shown time
        // ten minutes later, 08:00 becoming 08:10.
        assertEquals(1, service.updateRemindStatus(token, status(item.id, 2)).blockingFirst().code);
        item = service.getRemindList(token).blockingFirst().data.get(0);
        assertTrue(item.isDelay());
        assertEquals("08:10", item.getTimeDescTimeStr());

        // Status 3 clears the delay flag and sets isJump instead.
        assertEquals(1, service.updateRemindStatus(token, status(item.id, 3)).blockingFirst().code);
        item = service.getRemindList(token).blockingFirst().data.get(0);
        assertFalse(item.isDelay());
        assertTrue(item.isJump());

        // Page 1 of size 10 holds one record for today, whose 08:00 entry has status 1. Page 2
        // must be empty.
        List<RecordInfo> records = service.getRecordList(token, 1, 10).blockingFirst().data;
        assertEquals(1, records.size());
        assertEquals(DateUtil.TodayDateUtil.getCurDate(), records.get(0).remindDate);
        RecordInfo.TimeDatasBean taken = records.get(0).timeDatas.get(0);
        assertEquals("08:00", taken.remindTime);
        assertEquals("阿莫西林胶囊", taken.drugs);
        assertEquals(1, taken.status);
        assertTrue(service.getRecordList(token, 2, 10).blockingFirst().data.isEmpty());

        // addMessageBoard has no token parameter: TokenInterceptor adds the stored one.
        assertEquals(1, service.addMessageBoard("很好用").blockingFirst().code);
        assertEquals(List.of(PHONE + ": 很好用"), backend.feedbacks());

        assertEquals(1, service.logout(token).blockingFirst().code);
        // After logout, the same token is refused with code 3.
        assertEquals(3, service.getRemindList(token).blockingFirst().code);
    }

    /**
     * Builds the JSON body that updateRemindStatus takes: the reminder id and a numeric status.
     */
    private static JsonObject status(String remindId, int status) {
        JsonObject body = new JsonObject();
        body.addProperty("remindId", remindId);
        body.addProperty("status", status);
        return body;
    }
}
