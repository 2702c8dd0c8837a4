/*
 * Describes one promoted training school: name, brief, media and link urls, a main and sub
 * address, a route string, a study count, an ifCollect flag and a list of related courses. Only
 * getters are present, so values change only through a new parse of Base wrapping this class. The
 * related-course bean has the same five fields as PersonalList.ListBean but is a separate type.
 */
package com.peltelin.enclosure.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

public class PromoteInfo {
    private String countStudy;
    /**
     * Reads false when unset, so an entry lacking the key shows as not collected.
     */
    private boolean ifCollect;
    private String linkUrl;
    private String mainAddress;
    private String mediaUrl;
    /**
     * Null, not empty, if the response omits it, so looping over it needs a null check.
     */
    private List<RelatedCourseBean> relatedCourse;
    /**
     * The route is an opaque string here; nothing in the class splits it into coordinates or
     * RoutePoint values.
     */
    private String route;
    private String subAddress;
    private String thumbnailUrl;
    private String trainingSchoolBrief;
    private String trainingSchoolName;

    public static Type getClassType() {
        return new TypeToken<Base<PromoteInfo>>(){}.getType();
    }

    public String getCountStudy() {
        return countStudy;
    }

    public boolean getIfCollect() {
        return ifCollect;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getMainAddress() {
        return mainAddress;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public List<RelatedCourseBean> getRelatedCourse() {
        return relatedCourse;
    }

    public String getRoute() {
        return route;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTrainingSchoolBrief() {
        return trainingSchoolBrief;
    }

    public String getTrainingSchoolName() {
        return trainingSchoolName;
    }

    /**
     * Separate from PersonalList.ListBean despite identical fields, so code handling both must
     * duplicate logic or copy values across.
     */
    public static class RelatedCourseBean {
        private String album;
        private String countStudy;
        private String courseName;
        private String promoteCourseId;
        private String thumbnail;

        public String getAlbum() {
            return album;
        }

        public String getCountStudy() {
            return countStudy;
        }

        public String getCourseName() {
            return courseName;
        }

        public String getPromoteCourseId() {
            return promoteCourseId;
        }

        public String getThumbnail() {
            return thumbnail;
        }
    }
}
