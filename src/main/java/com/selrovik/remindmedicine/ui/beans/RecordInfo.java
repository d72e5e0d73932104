package com.selrovik.remindmedicine.ui.beans;

import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * One day of the medicine records: its date and the reminders due on it.
 */
public class RecordInfo {

    public String remindDate;
    public List<TimeDatasBean> timeDatas;
    /**
     * Set by the app: true when no reminder of the day is left untaken.
     */
    public boolean isAllEat;

    /**
     * One reminder of the day: its time, its medicine names (comma-separated) and status 1 taken,
     * 0 not.
     */
    public static class TimeDatasBean extends BaseObservable {
        public String remindTime;
        public String drugs;
        public int status;
    }
}
