package com.selrovik.remindmedicine.ui.beans;

import androidx.annotation.NonNull;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.selrovik.remindmedicine.BR;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A reminder: sent as is to add or update it, and answered in the list with the user's notice
 * expiry dates, today's status and, once put off, timeDesc. state is worked out by the list for
 * today (0 due now, 1 next, 2 other) and decides the order.
 */
public class RemindMedicineInfo extends BaseObservable implements Serializable, Comparable<RemindMedicineInfo> {

    private static final long serialVersionUID = 1L;
    private static final Pattern TIME = Pattern.compile("\\d{1,2}:\\d{2}");

    public String id;
    /** Week days "1" (Monday) to "7", comma-separated. */
    public String week;
    /** "HH:mm". */
    public String remindTime;
    /** The put-off time, "HH:mm" with a note, while status is 2. */
    public String timeDesc;
    /** Today's status from the backend: 0 none, 1 skipped, 2 ten more minutes, 3 taken. */
    public int status;
    public int state;
    /** Seconds left of the 600 s window while due now. */
    public long gapSTime;
    public List<DrugsBean> drugs;
    public int appNoticeStatus;
    public int smsNoticeStatus;
    public int callNoticeStatus;
    public String smsExpireDate;
    public String callExpireDate;
    /** Phone numbers, comma-separated. */
    public String smsNotice;
    public String callNotice;

    /** Put off by ten minutes today. */
    @Bindable
    public boolean isDelay() {
        return status == 2;
    }

    /** Done with for today, skipped or taken: the list passes over it. */
    @Bindable
    public boolean isJump() {
        return status == 1 || status == 3;
    }

    /** The "HH:mm" of timeDesc, or remindTime if it holds none. */
    public String getTimeDescTimeStr() {
        Matcher m = TIME.matcher(timeDesc == null ? "" : timeDesc);
        return m.find() ? m.group() : remindTime;
    }

    /** Due now first, then next, then the rest, each by time. */
    @Override
    public int compareTo(RemindMedicineInfo o) {
        if (state != o.state) {
            return Integer.compare(state, o.state);
        }
        return String.valueOf(remindTime).compareTo(String.valueOf(o.remindTime));
    }

    @NonNull
    @Override
    public String toString() {
        return "RemindMedicineInfo{id='" + id + "', week='" + week + "', remindTime='" + remindTime
                + "', timeDesc='" + timeDesc + "', status=" + status + ", state=" + state + ", drugs=" + drugs
                + ", appNoticeStatus=" + appNoticeStatus + ", smsNoticeStatus=" + smsNoticeStatus
                + ", callNoticeStatus=" + callNoticeStatus + ", smsNotice='" + smsNotice
                + "', callNotice='" + callNotice + "'}";
    }

    /**
     * A medicine of the reminder: name, dose, the upload key of its picture (imgUrl) and, while
     * being added, the local picture file.
     */
    public static class DrugsBean extends BaseObservable implements Serializable {

        private static final long serialVersionUID = 1L;

        private String name;
        private String nums;
        private String imgUrl;
        private String filePath;

        @Bindable
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
            notifyPropertyChanged(BR.name);
        }

        @Bindable
        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
            notifyPropertyChanged(BR.nums);
        }

        @Bindable
        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
            notifyPropertyChanged(BR.imgUrl);
        }

        @Bindable
        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
            notifyPropertyChanged(BR.filePath);
        }

        public void clearData() {
            name = null;
            nums = null;
            imgUrl = null;
            filePath = null;
            notifyChange();
        }

        @NonNull
        @Override
        public String toString() {
            return "DrugsBean{name='" + name + "', nums='" + nums + "', imgUrl='" + imgUrl + "'}";
        }
    }
}
