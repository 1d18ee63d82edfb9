/*
 * Plain data for one calendar cell: the adapter draws day, extraText, isToday and isDisEnable, and
 * CalendarView reads date when a cell is tapped. toString leaves out isDisEnable and extraText.
 */
package com.garneto.app1.score.component.widget.calendar;

public class CalendarDateEntity {

    public long million;
    public String weekName;
    public int weekNum;
    public String date;
    public boolean isToday;
    public boolean isDisEnable;
    public String day;
    public String extraText;

    @Override
    public String toString() {
        return "CalendarDateEntity{" +
                "million=" + million +
                ", weekName='" + weekName + '\'' +
                ", weekNum=" + weekNum +
                ", date='" + date + '\'' +
                ", isToday=" + isToday +
                ", day='" + day + '\'' +
                '}';
    }
}
