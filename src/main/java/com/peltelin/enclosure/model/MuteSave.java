/*
 * Groups a schoolbag id with a list of mute periods, each period holding a weeks string, a start
 * time, an end time and an in-use flag, all as strings. Mutes is an inner class rather than a
 * static nested one, so each instance needs an enclosing MuteSave, is created as outer.new
 * Mutes(...), and holds a reference to that MuteSave.
 */
package com.peltelin.enclosure.model;

import java.util.List;

public class MuteSave {
    private String schoolbagId;
    /**
     * mutes is public as well as having a getter and a setter, so it can be replaced directly; it
     * is null until set.
     */
    public List<Mutes> mutes;



    public String getSchoolbagId() {
        return schoolbagId;
    }

    public void setSchoolbagId(String schoolbagId) {
        this.schoolbagId = schoolbagId;
    }

    public List<Mutes> getMutes() {
        return mutes;
    }

    public void setMutes(List<Mutes> mutes) {
        this.mutes = mutes;
    }

    public class Mutes{
        private String weeks;
        private String startTime;
        private String endTime;
        private String isUsing;

        public Mutes(String weeks, String startTime, String endTime,String isUsing,String schoolbagId) {
            this.weeks = weeks;
            this.startTime = startTime;
            this.endTime = endTime;
            this.isUsing = isUsing;
        }

        public String getWeeks() {
            return weeks;
        }

        public void setWeeks(String weeks) {
            this.weeks = weeks;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getIsUsing() {
            return isUsing;
        }

        public void setIsUsing(String isUsing) {
            this.isUsing = isUsing;
        }
    }

}
