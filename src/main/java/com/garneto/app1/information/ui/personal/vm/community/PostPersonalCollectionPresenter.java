/*
 * Pages through the posts a user has collected, and offers static helpers that turn a timestamp
 * string into a day label. load() sends the ZoneParams user id and the paging params to
 * loadPostCollection. getCreateDate cuts the timestamp down to its yyyy-MM-dd part and then adds
 * either a today label or a weekday label. It picks between them with isNow and dayForWeek, which
 * both use the default time zone.
 */
package com.garneto.app1.information.ui.personal.vm.community;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.garneto.app1.baselib.utils.AppUtils;
import com.garneto.app1.baselib.utils.StringParser;
import com.garneto.app1.common.presenter.LoadMoreVM;
import com.garneto.app1.information.R;
import com.garneto.app1.information.data.CommunityPost;
import com.garneto.app1.information.data.ZoneParams;
import com.garneto.app1.information.http.PersonalHttpApi;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class PostPersonalCollectionPresenter extends LoadMoreVM<CommunityPost> {

    private PersonalHttpApi httpApi = new PersonalHttpApi();
    private ZoneParams params;

    public PostPersonalCollectionPresenter(@NonNull Application application) {
        super(application);
    }

    // Returns 1 for Monday through 7 for Sunday.
    public static int dayForWeek(String pTime) throws Exception {
        // SimpleDateFormat.parse reads from the start of the text and ignores anything after the
        // date, so a full "yyyy-MM-dd HH:mm:ss" value parses to its date. Text that does not start
        // with a date throws ParseException to the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        c.setTime(format.parse(pTime));
        int dayForWeek = 0;
        // Calendar counts Sunday as 1 and Monday as 2, so Sunday moves to 7 and every other day
        // shifts down by one: Monday 2 becomes 1 and Saturday 7 becomes 6.
        if(c.get(Calendar.DAY_OF_WEEK) == 1){
            dayForWeek = 7;
        }else{
            dayForWeek = c.get(Calendar.DAY_OF_WEEK)-1;
        }
        return dayForWeek;
    }

    /**
     * Returns "" for null or empty input and for any exception, and returns strings of ten
     * characters or fewer unchanged.
     */
    public static String getCreateDate(String createdDate) {
        try {
            if (TextUtils.isEmpty(createdDate)) {
                return "";
            }
            if (createdDate.length() <= 10) {
                return createdDate;
            }
            // For "yyyy-MM-dd HH:mm:ss" this keeps the first ten characters, which is the same
            // form isNow compares against.
            String date = createdDate.substring(0, 10).trim();
            if(isNow(date)){
                // For today's date, the d_x string is appended directly, with no " / " between.
                return date + AppUtils.getString2(R.string.d_x);
            }else{
                String weekDay = "";
                try {
                    // The full string is parsed here, not the cut date; the seven cases cover
                    // every value dayForWeek can return.
                    switch (dayForWeek(createdDate)){
                        case 1:
                            weekDay = AppUtils.getString2(R.string.d_2);
                            break;
                        case 2:
                            weekDay = AppUtils.getString2(R.string.d_t);
                            break;
                        case 3:
                            weekDay = AppUtils.getString2(R.string.d_q);
                            break;
                        case 4:
                            weekDay = AppUtils.getString2(R.string.d_f);
                            break;
                        case 5:
                            weekDay = AppUtils.getString2(R.string.d_o);
                            break;
                        case 6:
                            weekDay = AppUtils.getString2(R.string.d_4);
                            break;
                        case 7:
                            weekDay = AppUtils.getString2(R.string.d_6);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    weekDay = "";
                }
                return date + " / " + weekDay;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * A date string in any layout other than yyyy-MM-dd never matches today.
     */
    private static boolean isNow(String date){
        Date newDate=new Date();
        String now = new SimpleDateFormat("yyyy-MM-dd").format(newDate);
        return date.equals(now);
    }

    private int getUserId(){
        if (params == null) return 0;
        return StringParser.toInt(params.getUserId());
    }

    @Override
    protected void load() {
        onScopeStart(httpApi.loadPostCollection(getUserId(),getParams(),getScopeCallback()));
    }

    public void setZoneParams(ZoneParams params) {
        this.params = params;
    }
}
